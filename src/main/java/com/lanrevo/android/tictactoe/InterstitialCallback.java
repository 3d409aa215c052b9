package com.lanrevo.android.tictactoe;

import android.util.Log;

import ads_mobile_sdk.InterstitialListener;
import ads_mobile_sdk.md1;

/** The interstitial load callback (type 5): a loaded ad is kept for newGame, a failure logged. */
public final class InterstitialCallback implements InterstitialListener {
    public InterstitialCallback(int type) {
    }

    @Override
    public void onAdLoaded(md1 ad) {
        TicTacToe.interstitialAd = ad;
    }

    @Override
    public void onAdFailed(String error) {
        Log.w("TicTacToe", "Interstitial failed to load: " + error);
    }
}
