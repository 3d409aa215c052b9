package com.lanrevo.android.tictactoe;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/** The screen that the menu's About item opens: the app's name and a line about it. */
public class About extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.about);
    }
}
