/*
 * Opens a preference screen whose content comes from an XML resource id passed in the launching
 * intent. startProfile puts that id and a title into the intent under ProfileExtra names. onCreate
 * reads them back, sets the action bar title, and on first creation adds a ProfileFragment that
 * receives the resource id and a fixed tag; onCreateContextMenu later finds the fragment by that
 * tag. AltItemProvider is the presenter. An OK result from request code 0 or 1 closes the screen,
 * and the back key may log analytics or open the dashboard first.
 */
package com.fenvovel.scout.module.preference.profile;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.preference.PreferenceFragment;
import android.view.ContextMenu;
import android.view.View;

import app.analytics.events.AnalyticsLogger;
import app.analytics.events.UserAction;
import app.dialog.request.BaseActivity;
import app.dialog.request.BasePresenter;
import app.profile.preference.AltItemProvider;
import app.profile.preference.ProfileFragment;

import com.fenvovel.app.android.uscc.R;
import com.fenvovel.scout.module.dashboard.DashboardFragmentActivity;

public class ProfileActivity extends BaseActivity {
	public static final int zero = 0;

	/**
	 * profileType is compared later with R.xml.profile and R.xml.profile_navigation, so it is a
	 * preference XML resource id, stored under profileFileName. Always returns true once the
	 * activity is started.
	 */
	public static boolean startProfile(Activity callingActivity, int profileType, String profileTitle) {
		Intent next = new Intent();
		next.setClass(callingActivity, ProfileActivity.class);
		next.putExtra(ProfileExtra.profileFileName.name(), profileType);
		next.putExtra(ProfileExtra.profileTitle.name(), profileTitle);
		callingActivity.startActivity(next);
		return true;
	}

	@Override
	public BasePresenter createPresenter() {
		return new AltItemProvider(this);
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// request codes 0 and 1 come from the selection screens started by the presenter
		if (resultCode == RESULT_OK && (requestCode == 0 || requestCode == 1)) {
			finish();
		}
	}

	@Override
	public void onBackPressed() {
		// When the extra is missing, the id falls back to R.xml.profile, so only screens started
		// with profile_navigation log the back action.
		if (getIntent().getIntExtra(ProfileExtra.profileFileName.name(), R.xml.profile) == R.xml.profile_navigation) {
			AnalyticsLogger.logMapAndNav(UserAction.BACK.name());
		}
		// With no recorded previous activity, the dashboard is launched before the default back
		// handling runs.
		if (getPreviousActivityName() == null) {
			DashboardFragmentActivity.launchFromActivity(this);
		}
		super.onBackPressed();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(com.fenvovel.app.android.uscc.R.layout.profile);

		findViewById(com.fenvovel.app.android.uscc.R.id.suscriptionContainer).setVisibility(View.GONE);

		if (getIntent().getStringExtra(ProfileExtra.profileTitle.name()) != null) {
			setupActionBar(getIntent().getStringExtra(ProfileExtra.profileTitle.name()));
		}
		// Only on first creation: after a restore the fragment manager re-creates the fragment
		// itself, and replacing it again would discard its restored state.
		if (savedInstanceState == null) {
			PreferenceFragment newFragment = new ProfileFragment();
			Bundle args = new Bundle();
			args.putInt(ProfileExtra.profileFileName.name(), getIntent().getIntExtra(ProfileExtra.profileFileName.name(), R.xml.profile));
			newFragment.setArguments(args);
			// The tag must match the lookup in onCreateContextMenu.
			getFragmentManager().beginTransaction().replace(R.id.profile_root, newFragment, "profileFragmentTag").commit();

		}
	}

	@Override
	public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
		// Hands menu building to the fragment found by tag, which relies on onCreate having
		// committed it.
		getFragmentManager().findFragmentByTag("profileFragmentTag").onCreateContextMenu(menu, v, menuInfo);
	}

	@Override
	public void onUnhandledClick(View v) {
	}

	@Override
	public void handleFragmentEvent(String responseName) {
	}

	@Override
	public boolean handleUnknownRequest(String requestId) {

		// Reports every request id as handled without acting on it.
		return true;
	}

	/**
	 * Keys for intent extras and fragment arguments, used through name(); only the first two are
	 * read or written in this class.
	 */
	public enum ProfileExtra {
		profileFileName, profileTitle, isTrafficClicked, selectCarIcon
	}
}
