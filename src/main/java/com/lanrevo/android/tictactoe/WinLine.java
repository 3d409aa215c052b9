package com.lanrevo.android.tictactoe;

/**
 * One winning line of the board: its first cell, last cell and step. Cell k lies in column k % 3
 * and row k / 3; points is the line to draw, {x1, y1, x2, y2} in cell units, from the centre of the
 * first cell to the centre of the last.
 */
public final class WinLine {
    public final int first;
    public final int last;
    public final int step;
    public final float[] points;

    public WinLine(int first, int last, int step) {
        this.first = first;
        this.last = last;
        this.step = step;
        this.points = new float[]{first % 3 + 0.5F, first / 3 + 0.5F, last % 3 + 0.5F, last / 3 + 0.5F};
    }
}
