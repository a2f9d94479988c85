package app.dashboard.action;

import android.content.DialogInterface;

import com.fenvovel.scout.module.dashboard.DashboardFragmentActivity;

/**
 * A dialog click listener that takes no action.
 * 
 */
public class DashboardNoopListener implements DialogInterface.OnClickListener {

	/**
	 * The activity is neither stored nor used; clicks run no code.
	 */
	public DashboardNoopListener(DashboardFragmentActivity activity) {
	}

	@Override
	public void onClick(DialogInterface dialog, int id) {
		// do nothing
	}
}
