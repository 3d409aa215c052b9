/*
 * One failure callback serves the consent and banner paths. Both interfaces end in a single
 * warning under the TicTacToe tag, labelled by the type given at construction.
 */
package com.lanrevo.android.tictactoe;

import android.util.Log;

import ads_mobile_sdk.AdFailureListener;

import y2.FailureListener;
import y2.r0_2;

/** Failure callbacks that log the error: 4 consent update, 5 consent form load, 6 banner load. */
public final class FailureLogger implements FailureListener, AdFailureListener {
    private final int type;

    public FailureLogger(int type) {
        this.type = type;
    }

    @Override
    public void onFailure(r0_2 error) {
        onAdFailed(error.getMessage());
    }

    @Override
    public void onAdFailed(String error) {
        // Any type other than 4 or 5, not only 6, gets the Banner load label.
        String what = type == 4 ? "Consent update" : type == 5 ? "Consent form load" : "Banner load";
        Log.w("TicTacToe", what + " failed: " + error);
    }
}
