package app.dashboard.action;

import android.os.Handler;
import android.view.View;

import com.fenvovel.app.android.uscc.R;
import com.fenvovel.scout.module.dashboard.DashboardFragmentActivity;

/**
 * Uses activity.tapCount as the shared event counter; it must be 0 before the first event, and
 * both branches reset it.
 */
public class PanelToggleRunnable implements Runnable {

	public final DashboardFragmentActivity activity;

	public PanelToggleRunnable(DashboardFragmentActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void run() {

		// A single event toggles the bottom panel after a short delay. A second
		// event within that delay cancels the toggle and hides the panel if it
		// is shown.
		activity.tapCount++;
		if (activity.tapCount == 1) {
			new Handler().postDelayed(new Runnable() {
				@Override
				public void run() {
					if (activity.tapCount == 1) {
						if (activity.isBottomPanelHidden) {
							activity.isBottomPanelHidden = false;
							activity.findViewById(R.id.bottomPanel).setVisibility(View.VISIBLE);
							activity.updateMapOverlayVisibility();
						} else {
							activity.hideBottomPanel();
						}

					}
					// Runs whether or not the toggle happened, so the next event starts a fresh
					// 350 ms window.
					activity.tapCount = 0;
				}
			}, 350);
		} else if (activity.tapCount == 2) {
			activity.tapCount = 0;

			if (!activity.isBottomPanelHidden) {
				activity.hideBottomPanel();
			}
		}
	}
}
