package com.lanrevo.android.tictactoe;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import java.io.FileOutputStream;
import java.io.IOException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * The app's start here, with Robolectric as its host (the README's start command; not part of the
 * plain test run): creates MyApplication and TicTacToe as Android does, clicks the cells given in
 * -Dcells=4,0,8, and after each click prints the board and saves the screen to target/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launcher {
    @Test
    public void play() throws IOException {
        TicTacToe activity = Robolectric.buildActivity(TicTacToe.class).setup().get();
        show(activity, 0, "start");
        int clicks = 0;
        for (String cell : System.getProperty("cells", "").split(",")) {
            if (!cell.isBlank()) {
                activity.buttons[Integer.parseInt(cell.trim())].performClick();
                shadowOf(getMainLooper()).idle();
                show(activity, ++clicks, "click on cell " + cell.trim());
            }
        }
    }

    private static void show(TicTacToe activity, int number, String what) throws IOException {
        StringBuilder board = new StringBuilder(what).append(":\n");
        for (int i = 0; i < 9; i++) {
            Object tag = activity.buttons[i].getTag();
            board.append("".equals(tag) ? "." : tag).append(i % 3 == 2 ? "\n" : " ");
        }
        View screen = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        String file = "target/screen-" + number + ".png";
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println(board + "result: " + activity.resultText.getText() + "   score: " + activity.countText.getText()
                + "   level: " + activity.levelText.getText() + "\nsaved " + file);
    }
}
