/*
 * Robolectric tests that play through TicTacToe's own views. position writes tags straight onto
 * the nine buttons, click does performClick and then idles the main looper, and board reads the
 * tags back as a nine-character string. Each test starts from an activity that is already set up,
 * with gamerFirst cleared. The tests cover moves, wins, draws, the computer's choices, level
 * storage, menu items, the exit dialog and recreation. NATIVE graphics gives the drawn background
 * real pixels.
 */
package com.lanrevo.android.tictactoe;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;

/** The game's jobs, driven through the screen as a player would. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GameTest {
    /**
     * The controller is kept so rotationKeepsTheGame can recreate the same activity.
     */
    private ActivityController<TicTacToe> controller;
    private TicTacToe activity;

    @Before
    public void start() {
        controller = Robolectric.buildActivity(TicTacToe.class).setup();
        activity = controller.get();
        // The next new game is the player's to open.
        activity.gamerFirst = false;
    }

    /** Puts a position on the board: X, 0 or . for each cell, row by row. */
    private void position(String cells) {
        for (int i = 0; i < 9; i++) {
            char c = cells.charAt(i);
            // A dot becomes the empty-string tag that every free cell carries at start.
            activity.buttons[i].setTag(c == '.' ? "" : String.valueOf(c));
        }
    }

    private String board() {
        StringBuilder board = new StringBuilder();
        for (int i = 0; i < 9; i++) {
            Object tag = activity.buttons[i].getTag();
            // This is the inverse of position, so "XX.00...." round-trips unchanged.
            board.append("".equals(tag) ? "." : tag);
        }
        return board.toString();
    }

    private void click(int id) {
        activity.findViewById(id).performClick();
        // Idling runs any work the click posted to the main looper before the board is read.
        shadowOf(getMainLooper()).idle();
    }

    private static int resourceOf(Drawable drawable) {
        // This gives the resource id the drawable was created from, so backgrounds compare by
        // resource.
        return shadowOf(drawable).getCreatedFromResId();
    }

    @Test
    public void playerPlacesXAndComputerAnswers() {
        click(R.id.button_4);
        assertEquals("X", activity.buttons[4].getTag());
        assertEquals(R.drawable.cross, resourceOf(activity.buttons[4].getBackground()));
        // There is exactly one 0 on the board, so the computer answered once.
        assertEquals(1, board().replaceAll("[^0]", "").length());
        int zero = board().indexOf('0');
        assertEquals(R.drawable.zero, resourceOf(activity.buttons[zero].getBackground()));

        String before = board();
        // A click on the cell already holding 0 must leave the board unchanged.
        click(activity.buttonIds[zero]);
        assertEquals(before, board());
    }

    @Test
    public void winDrawsTheLineAndCountsTheScore() {
        // Row 0 is X X free and row 1 is 0 0 free, so cell 2 completes X's top row.
        position("XX.00....");
        click(R.id.button_2);
        assertEquals(1, activity.status);
        assertEquals("You win!", activity.resultText.getText().toString());
        assertEquals(Color.GREEN, activity.resultText.getCurrentTextColor());
        assertEquals("1   :   0", activity.countText.getText().toString());
        assertEquals(Color.GREEN, activity.countText.getCurrentTextColor());
        assertEquals(View.VISIBLE, activity.ampelLayout.getVisibility());
        // The grid is 300 px: the line through the first row runs at y = 50 from x = 50 to 250.
        BitmapDrawable background = (BitmapDrawable) activity.tableLayout.getBackground();
        // Pixel (150, 50) lies on the drawn line; (150, 150) is the grid's centre and lies off it.
        assertEquals(Color.DKGRAY, background.getBitmap().getPixel(150, 50));
        assertEquals(Color.WHITE, background.getBitmap().getPixel(150, 150));

        // A cell click after the win starts a new game, emptying the board and hiding the level
        // strip.
        click(R.id.button_5);
        assertEquals(".........", board());
        assertEquals(View.GONE, activity.ampelLayout.getVisibility());
    }

    @Test
    public void computerWinsBeforeItBlocks() {
        position("XX.00....");
        // X plays 8 instead of 2, so 0 could block at 2 or complete its middle row at 5; it takes
        // 5 and wins.
        click(R.id.button_8);
        assertEquals("XX.000..X", board());
        assertEquals("I win!", activity.resultText.getText().toString());
        assertEquals(Color.RED, activity.resultText.getCurrentTextColor());
        assertEquals("0   :   1", activity.countText.getText().toString());
        assertEquals(Color.RED, activity.countText.getCurrentTextColor());
    }

    @Test
    public void computerBlocks() {
        position("X...0....");
        // X in cells 0 and 1 threatens cell 2, and 0 takes it.
        click(R.id.button_1);
        assertEquals("XX0.0....", board());
    }

    @Test
    public void fullBoardWithoutLineIsADraw() {
        // The rows are X0X, X00 and 0X free, with no line in any row, column or diagonal; X on
        // cell 8 fills the board and still makes none.
        position("X0XX000X.");
        assertNull(activity.findResult());
        click(R.id.button_8);
        assertEquals("Draw", activity.resultText.getText().toString());
        assertEquals(Color.GRAY, activity.resultText.getCurrentTextColor());
        assertEquals("0   :   0", activity.countText.getText().toString());
        // With no winning line the grid keeps its plain tictactoe drawable instead of a drawn
        // bitmap.
        assertEquals(R.drawable.tictactoe, resourceOf(activity.tableLayout.getBackground()));
    }

    @Test
    public void hardLevelTakesCentreThenCornersAndSides() {
        // On Hard, after X opens in corner 0, the computer takes the centre.
        click(R.id.button_red);
        click(R.id.button_0);
        assertEquals("X...0....", board());

        position("X...0....");
        // Against X in the opposite corners 0 and 8, it answers on side 1, not in a corner.
        click(R.id.button_8);
        assertEquals("X0..0...X", board());

        position(".X..0....");
        // Against X on sides 1 and 3, it takes corner 0, which touches both.
        click(R.id.button_3);
        assertEquals("0X.X0....", board());
    }

    @Test
    public void levelButtonsSetStoreAndRestartTheLevel() {
        click(R.id.button_4);
        // Changing the level mid-game empties the board and stores 2 under level_value.
        click(R.id.button_red);
        assertEquals(2, activity.level);
        assertEquals("Hard", activity.levelText.getText().toString());
        assertEquals(R.drawable.ampel_red_hor, resourceOf(activity.ampelLayout.getBackground()));
        assertEquals(".........", board());
        assertEquals(2, activity.prefs.getInt("level_value", -1));

        // The landscape activity reads the stored level back, and its green button sets
        // ampel_green where portrait used the _hor drawables.
        RuntimeEnvironment.setQualifiers("+land");
        TicTacToe again = Robolectric.setupActivity(TicTacToe.class);
        assertEquals("Hard", again.levelText.getText().toString());
        again.findViewById(R.id.button_green).performClick();
        assertEquals(R.drawable.ampel_green, resourceOf(again.ampelLayout.getBackground()));

        // Level 7 falls back to Normal.
        again.setLevel(7);
        assertEquals("Normal", again.levelText.getText().toString());
    }

    @Test
    public void newGameItemEmptiesTheBoard() {
        click(R.id.button_4);
        shadowOf(activity).clickMenuItem(R.id.menu_new_game);
        assertEquals(".........", board());
    }

    @Test
    public void aboutItemOpensAbout() {
        shadowOf(activity).clickMenuItem(R.id.menu_about);
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(About.class.getName(), started.getComponent().getClassName());
        // About must also set up without error from the intent that was started.
        Robolectric.buildActivity(About.class, started).setup();
    }

    @Test
    public void exitAsksFirst() {
        // Back opens the exit dialog; its negative button leaves the activity running.
        activity.getOnBackPressedDispatcher().onBackPressed();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        assertFalse(activity.isFinishing());

        shadowOf(activity).clickMenuItem(android.R.id.home);
        // The home item opens a new dialog rather than reusing the first one.
        assertTrue(ShadowAlertDialog.getLatestAlertDialog() != dialog);

        shadowOf(activity).clickMenuItem(R.id.menu_finish);
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The dialog delivers the click through a posted message, so the looper is run before
        // finishing is checked.
        shadowOf(getMainLooper()).idle();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void rotationKeepsTheGame() {
        position("XX.00....");
        click(R.id.button_2);
        boolean gamerFirst = activity.gamerFirst;
        // After a win the activity is recreated; board, status, gamerFirst, score, result text and
        // the drawn line must all come back.
        activity = controller.recreate().get();
        assertEquals("XXX00....", board());
        assertEquals(1, activity.status);
        assertEquals(gamerFirst, activity.gamerFirst);
        assertEquals("1   :   0", activity.countText.getText().toString());
        assertEquals("You win!", activity.resultText.getText().toString());
        assertEquals(Color.DKGRAY, ((BitmapDrawable) activity.tableLayout.getBackground()).getBitmap().getPixel(150, 50));
    }
}
