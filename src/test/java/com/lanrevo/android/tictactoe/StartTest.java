package com.lanrevo.android.tictactoe;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @Test
    public void startsWithAnEmptyBoard() {
        TicTacToe activity = Robolectric.setupActivity(TicTacToe.class);
        for (int i = 0; i < 9; i++) {
            assertEquals("", activity.buttons[i].getTag());
        }
        assertEquals("0   :   0", ((TextView) activity.findViewById(R.id.count)).getText().toString());
        assertEquals("Normal", ((TextView) activity.findViewById(R.id.level)).getText().toString());
    }
}
