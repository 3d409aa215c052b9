/*
 * Click handler for a dialog that finishes the activity it was built with; it ignores the which
 * index, so any button wired to it exits.
 */
package com.lanrevo.android.tictactoe;

import android.app.Activity;
import android.content.DialogInterface;

/** The exit dialog's "yes": finishes the activity. */
public final class ExitListener implements DialogInterface.OnClickListener {
    private final Activity activity;

    public ExitListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.finish();
    }
}
