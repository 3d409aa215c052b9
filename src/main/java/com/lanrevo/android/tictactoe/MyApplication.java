package com.lanrevo.android.tictactoe;

import android.app.Application;

import androidx.activity.d_2;

public class MyApplication extends Application {
    public static final int defaultValue=0;
    @Override
    public final void onCreate()
    {
        super.onCreate();
        // Runs on a new thread so onCreate does not wait for it.
        new Thread(new d_2(15, this)).start();
    }
}
