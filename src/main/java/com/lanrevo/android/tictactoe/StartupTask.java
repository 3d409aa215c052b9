package com.lanrevo.android.tictactoe;

import android.app.Application;

import ads_mobile_sdk.ut0;

/** Start-up work that MyApplication runs on a new thread; type 15 initializes the ad SDK. */
public final class StartupTask implements Runnable {
    private final int type;
    private final Application application;

    public StartupTask(int type, Application application) {
        this.type = type;
        this.application = application;
    }

    @Override
    public void run() {
        if (type == 15) {
            ut0.c.getValue().initialize(application);
        }
    }
}
