/*
 * Edits four boolean navigation-alert settings through on/off switches. The static layoutId
 * chooses the layout that onCreate inflates. Only for the alerts-and-warnings layout does onCreate
 * set the title, show the lane-assist row when the map source is TomTom, bind each switch and load
 * its stored value. A tap on a row flips its switch. Each switch change is written to UserSettings
 * as the string "true" or "false". The back key logs an analytics event for that layout.
 */
package com.fenvovel.scout.module.preference.profile;

import android.annotation.TargetApi;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.CompoundButton.OnCheckedChangeListener;
import android.widget.Switch;
import android.widget.TextView;

import app.analytics.events.AnalyticsLogger;
import app.analytics.events.UserAction;
import app.datastore.SessionStore;
import app.datastore.UserSettings;
import app.dialog.request.BaseActivity;
import app.dialog.request.BasePresenter;

import com.fenvovel.app.android.uscc.R;

public class SwitchPreferenceActivity extends BaseActivity implements OnCheckedChangeListener {
	public Switch audioSpeedSwitch;
	public Switch trafficIncidentSwitch;
	public Switch laneAssistSwitch;
	public Switch speedTrapSwitch;
	/**
	 * Static and read in onCreate and onBackPressed. A caller must assign it before the activity
	 * is created, because setContentView uses it directly.
	 */
	public static int layoutId;

	@Override
	public BasePresenter createPresenter() {
		return null;
	}
	@Override
	@TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
	public void onUnhandledClick(View v) {
		// Each known row container flips its switch. When setChecked changes the value it fires
		// onCheckedChanged, which saves the new state. Other ids do nothing.
		switch (v.getId()) {
			case R.id.audioSpeedContainer :
				audioSpeedSwitch.setChecked(!audioSpeedSwitch.isChecked());
				break;
			case R.id.laneAssistContainer :
				laneAssistSwitch.setChecked(!laneAssistSwitch.isChecked());
				break;
			case R.id.trafficIncidentContainer :
				trafficIncidentSwitch.setChecked(!trafficIncidentSwitch.isChecked());
				break;
			case R.id.speedTrapContainer :
				speedTrapSwitch.setChecked(!speedTrapSwitch.isChecked());
				break;
			default :
				break;
		}
	}

	@Override
	public void onBackPressed() {
		// Only the alerts-and-warnings layout logs the back action.
		if (layoutId == R.layout.profile_settings_alerts_warnings) {
			AnalyticsLogger.logAlertsWarnings(UserAction.BACK.name());
		}
		super.onBackPressed();
		finish();
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		// Each case stores its switch's state as a string under its own setting key, for example
		// checked gives "true". Unknown ids are ignored.
		switch (buttonView.getId()) {
			case R.id.audioSpeedSwitch :
				UserSettings.INSTANCE.setSetting(UserSettings.SettingKey.scout_navigation_showAudioSpeedAlert, String.valueOf(audioSpeedSwitch.isChecked()));
				break;
			case R.id.trafficIncidentSwitch :
				UserSettings.INSTANCE.setSetting(UserSettings.SettingKey.scout_navigation_showTrafficIncidents, String.valueOf(trafficIncidentSwitch.isChecked()));
				break;
			case R.id.laneAssistSwitch :
				UserSettings.INSTANCE.setSetting(UserSettings.SettingKey.scout_navigation_showLaneAssistance, String.valueOf(laneAssistSwitch.isChecked()));
				break;
			case R.id.speedTrapSwitch :
				UserSettings.INSTANCE.setSetting(UserSettings.SettingKey.scout_navigation_showSpeedTraps, String.valueOf(speedTrapSwitch.isChecked()));
				break;
			default :
				break;
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(layoutId);


		if (layoutId == R.layout.profile_settings_alerts_warnings) {
			View laneAssistContainer = findViewById(R.id.laneAssistContainer);
			// lane assistance is only offered for TomTom map data
			if(SessionStore.instance.getMapSource().equalsIgnoreCase("TomTom")){
				laneAssistContainer.setVisibility(View.VISIBLE);
			}
			
		}

		// The title view is looked up for every layout but is only changed for the
		// alerts-and-warnings layout.
		TextView commonTitleTextView = (TextView) findViewById(R.id.commonTitleTextView);

		if (layoutId == R.layout.profile_settings_alerts_warnings) {
			commonTitleTextView.setText(getString(R.string.profileTitleWarnings));
		}

		if (layoutId == R.layout.profile_settings_alerts_warnings) {
			// Each switch is null-checked, so a layout without a given switch simply skips it.
			audioSpeedSwitch = (Switch) findViewById(R.id.audioSpeedSwitch);
			if (audioSpeedSwitch != null) {
				// The listener is attached before setChecked. If the stored value differs from the
				// layout's initial state, onCheckedChanged fires and writes that same value back.
				audioSpeedSwitch.setOnCheckedChangeListener(this);
				// Boolean.valueOf gives true only for "true" in any casing, so a missing or null
				// setting shows the switch as off.
				boolean showAudioSpeedAlert = Boolean.valueOf(UserSettings.INSTANCE.getSettingValue(UserSettings.SettingKey.scout_navigation_showAudioSpeedAlert));
				audioSpeedSwitch.setChecked(showAudioSpeedAlert);
			}

			trafficIncidentSwitch = (Switch) findViewById(R.id.trafficIncidentSwitch);
			if (trafficIncidentSwitch != null) {
				trafficIncidentSwitch.setOnCheckedChangeListener(this);
				boolean showTrafficIncidents = Boolean.valueOf(UserSettings.INSTANCE.getSettingValue(UserSettings.SettingKey.scout_navigation_showTrafficIncidents));
				trafficIncidentSwitch.setChecked(showTrafficIncidents);
			}

			laneAssistSwitch = (Switch) findViewById(R.id.laneAssistSwitch);
			if (laneAssistSwitch != null) {
				laneAssistSwitch.setOnCheckedChangeListener(this);
				boolean showLaneAssistance = Boolean.valueOf(UserSettings.INSTANCE.getSettingValue(UserSettings.SettingKey.scout_navigation_showLaneAssistance));
				laneAssistSwitch.setChecked(showLaneAssistance);
			}

			speedTrapSwitch = (Switch) findViewById(R.id.speedTrapSwitch);
			if (speedTrapSwitch != null) {
				speedTrapSwitch.setOnCheckedChangeListener(this);
				boolean showSpeedTrap = Boolean.valueOf(UserSettings.INSTANCE.getSettingValue(UserSettings.SettingKey.scout_navigation_showSpeedTraps));
				speedTrapSwitch.setChecked(showSpeedTrap);
			}

		}
	}

	@Override
	public boolean handleUnknownRequest(String requestId) {
		return false;
	}

	@Override
	public void handleFragmentEvent(String responseName) {
	}
}
