/*
 * Back-press handler that sends each Back press to the activity's confirmExit instead of leaving
 * the screen straight away.
 */
package com.lanrevo.android.tictactoe;

import androidx.activity.OnBackPressedCallback;

/** Back asks before the game is left. */
public final class ConfirmExitCallback extends OnBackPressedCallback {
    private final TicTacToe activity;

    public ConfirmExitCallback(TicTacToe activity) {
        // Passing true enables the callback as soon as it is built, so it catches Back from the
        // moment it is registered.
        super(true);
        this.activity = activity;
    }

    @Override
    public void handleOnBackPressed() {
        activity.confirmExit();
    }
}
