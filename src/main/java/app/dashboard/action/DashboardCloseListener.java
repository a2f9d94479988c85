package app.dashboard.action;

import android.content.DialogInterface;

import com.fenvovel.scout.module.dashboard.DashboardFragmentActivity;

/**
 * A dialog click listener that takes no action.
 * 
 */
public class DashboardCloseListener implements DialogInterface.OnClickListener {
	/**
	 * The activity argument is not stored; a click runs no code of its own.
	 */
	public DashboardCloseListener(DashboardFragmentActivity activity) {
		// Blank function
	}

	@Override
	public void onClick(DialogInterface dialog, int id) {
		// Empty function
	}
}
