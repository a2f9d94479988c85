/*
 * Reacts to the profile drawer of a dashboard activity. Opening and closing each send an
 * OpenProfile analytics packet, and closing also refreshes the activity's favorites and asks it to
 * sync the profile. Slide progress and state changes are ignored.
 */
package app.dashboard.action;

import android.view.View;

import androidx.drawerlayout.widget.DrawerLayout;

import app.analytics.events.AnalyticsEvent;
import app.analytics.events.AnalyticsLogger;
import app.analytics.events.EventName;
import app.analytics.events.UserAction;

import com.fenvovel.scout.log.Analytics.OpenProfileLog;
import com.fenvovel.scout.module.dashboard.DashboardFragmentActivity;

/**
 * Logs profile drawer open and close events, and refreshes favorites and syncs
 * the profile when the drawer closes.
 * 
 */
public class DashboardDrawerListener implements DrawerLayout.DrawerListener {

	public final DashboardFragmentActivity activity;

	public DashboardDrawerListener(DashboardFragmentActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onDrawerStateChanged(int arg0) {
		// Empty method
	}

	@Override
	public void onDrawerSlide(View arg0, float arg1) {
		// Empty method
	}

	@Override
	public void onDrawerOpened(View arg0) {

		// Opening is logged with the CLICK action, and closing reuses the same event and name with
		// BACK.
		String action = UserAction.CLICK.name();
		OpenProfileLog log = new OpenProfileLog();
		log.action = action;
		AnalyticsLogger.logJsonPacket(
				log,
				AnalyticsEvent.OPEN_PROFILE, EventName.OpenProfile
		);
	}

	@Override
	public void onDrawerClosed(View arg0) {

		String action = UserAction.BACK.name();
		OpenProfileLog log = new OpenProfileLog();
		log.action = action;
		AnalyticsLogger.logJsonPacket(
				log,
				AnalyticsEvent.OPEN_PROFILE, EventName.OpenProfile
		);

		// Favorites are refreshed before the sync request is sent, and the request reaches
		// navigateTo as the enum constant's name string.
		activity.refreshFavorites();

		activity.navigateTo(DashboardFragmentActivity.DashboardRequest.syncProfile.name());
	}
}
