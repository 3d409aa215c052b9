package com.lanrevo.android.tictactoe;

import y2.FormLoadListener;
import y2.InfoUpdateListener;
import y2.k_2;

/** Consent success: updated consent information sets the form up, and a loaded form is shown. */
public final class ConsentListener implements InfoUpdateListener, FormLoadListener {
    private final TicTacToe activity;

    public ConsentListener(TicTacToe activity) {
        this.activity = activity;
    }

    @Override
    public void onInfoUpdated() {
        activity.setupForm();
    }

    @Override
    public void onFormLoaded(k_2 form) {
        form.show(activity);
    }
}
