package o;

/**
 * One winning line of the board: its first cell b, last cell c and step d. Cell k lies in column
 * k % 3 and row k / 3; e is the line to draw, {x1, y1, x2, y2} in cell units, from the centre of
 * the first cell to the centre of the last.
 */
public final class g_2 {
    public final int b;
    public final int c;
    public final int d;
    public final float[] e;

    public g_2(int first, int last, int step) {
        this.b = first;
        this.c = last;
        this.d = step;
        this.e = new float[]{first % 3 + 0.5F, first / 3 + 0.5F, last % 3 + 0.5F, last / 3 + 0.5F};
    }
}
