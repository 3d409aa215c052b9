package z1;

import android.app.Activity;
import android.content.DialogInterface;

/** The exit dialog's "yes": finishes the activity. */
public final class c_2 implements DialogInterface.OnClickListener {
    private final Activity activity;

    public c_2(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.finish();
    }
}
