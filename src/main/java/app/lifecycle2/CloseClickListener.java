/*
 * Dialog button handler that finishes the given activity and then ends the whole process,
 * whichever button was pressed.
 */
package app.lifecycle2;

import android.content.DialogInterface;

import com.fenvovel.scout.app.ScoutActivity;

public class CloseClickListener implements DialogInterface.OnClickListener {

    public final ScoutActivity activity;

    public CloseClickListener(ScoutActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.finish();
        // System.exit does not return; it stops the process right after finish() is requested.
        System.exit(0);

    }
}
