/*
 * Dialog button listener that ignores the activity passed to it and does nothing when clicked.
 */
package app.route.planning;

import android.content.DialogInterface;

import com.fenvovel.scout.module.nav.routeplanning.RoutePlanningActivity;

public class EmptyDialogClickListener implements DialogInterface.OnClickListener {
    public EmptyDialogClickListener(RoutePlanningActivity activity) {
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {

    }
}
