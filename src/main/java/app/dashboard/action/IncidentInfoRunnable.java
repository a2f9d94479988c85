/*
 * Holds an incident's title, image, type and message so that the full dialog is built only when
 * run executes.
 */
package app.dashboard.action;

import android.graphics.Bitmap;

import com.fenvovel.app.android.uscc.R;
import com.fenvovel.scout.module.dashboard.DashboardFragmentActivity;

/**
 * Shows the incident info dialog on the dashboard.
 * 
 */
public class IncidentInfoRunnable implements Runnable {

	public final Bitmap image;
	public final DashboardFragmentActivity activity;
	public final String title;
	public final int incidentType;
	public final String message;

	public IncidentInfoRunnable(DashboardFragmentActivity activity, String title,
	        Bitmap image, int incidentType, String message) {
		super();
		this.activity = activity;
		this.title = title;
		this.image = image;
		this.incidentType = incidentType;
		this.message = message;
	}

	@Override
	public void run() {
		// The dialog gets an empty string as its third argument, the default incident info string
		// resource, and exactly one button, labelled OK.
		activity.showDialogFull(title, image, "", incidentType, message, R.string.DefaultIncidentInfo,
		        new int[] { R.string.commonOk }, true);
	}
}
