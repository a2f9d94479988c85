/*
 * Shows the map zoom level in the zoomLevel text view, rounded to one decimal place.
 */
package app.dashboard.action;

import android.view.View;
import android.widget.TextView;

import com.fenvovel.app.android.uscc.R;
import com.fenvovel.scout.module.dashboard.DashboardFragmentActivity;

import java.util.Locale;

/**
 * Updates the zoom label showing what current zoom level the map is running
 * at.
 * 
 */
public class ZoomLabelUpdater implements Runnable {

	public final DashboardFragmentActivity activity;
	public final float zoomLevel;

	public ZoomLabelUpdater(DashboardFragmentActivity activity, float zoomLevel) {
		super();
		this.activity = activity;
		this.zoomLevel = zoomLevel;
	}

	@Override
	public void run() {
		TextView view = (TextView) activity.findViewById(R.id.zoomLevel);
		view.setVisibility(View.VISIBLE);
		// Locale.US forces a dot separator so that Float.valueOf can parse the text. For example,
		// 12.34 is shown as 12.3, and 12 as 12.0.
		String prefix = "" +  Float.valueOf(String.format(Locale.US, "%.1f", this.zoomLevel));
		view.setText(prefix);
	}
}
