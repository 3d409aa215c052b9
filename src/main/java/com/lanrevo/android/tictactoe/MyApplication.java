/*
 * Starts a StartupTask, given 15 and this application, on a new background thread when the process
 * starts.
 */
package com.lanrevo.android.tictactoe;

import android.app.Application;

public class MyApplication extends Application {
    public static final int defaultValue=0;
    @Override
    public final void onCreate()
    {
        super.onCreate();
        new Thread(new StartupTask(15, this)).start();
    }
}
