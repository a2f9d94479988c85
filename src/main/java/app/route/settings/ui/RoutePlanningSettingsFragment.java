/*
 * Shows route settings as preferences, loading either the route-profile or the route-planning XML
 * in onCreate according to an intent flag. In onResume it seeds values from the intent or
 * UserSettings, enables or disables controls and registers itself as the change and click
 * listener. onPreferenceChange sends each routing or audio change to one of two places: into the
 * host activity's intent when its request code is non-negative, otherwise into UserSettings.
 * Between onResume and onPause it also tracks network state, unchecking and disabling the traffic
 * audio checkbox while offline if the screen was launched from route planning.
 */
package app.route.settings.ui;

import android.content.Intent;
import android.os.Bundle;
import android.preference.CheckBoxPreference;
import android.preference.ListPreference;
import android.preference.Preference;
import android.preference.PreferenceFragment;
import android.widget.Toast;

import app.datastore.DashboardStore;
import app.datastore.UserSettings;
import app.dialog.request.BaseActivity;
import app.dialog.request.TabCallbacks;
import app.location.listener.StateListener;
import app.route.guidance.RouteStrategy;

import com.fenvovel.app.android.uscc.R;
import com.fenvovel.core.connectivity.TnConnectivityManager;
import com.fenvovel.map.vo.RouteOption;
import com.fenvovel.scout.module.nav.routeplanning.RoutePlanningActivity;
import com.fenvovel.scout.module.nav.routesetting.RouteSettingActivity;

/**
 * This class provides UI to handle Route settings
 *
 */
public class RoutePlanningSettingsFragment extends PreferenceFragment implements Preference.OnPreferenceChangeListener, Preference.OnPreferenceClickListener, StateListener {
    /**
     * Set in onCreate from the sourceActivityType extra; when true, the route-style list gets a
     * listener and the reverse item is left without one.
     */
    public boolean routeProfile;
     // Indicates whether the preferences are for route profile or route planning settings
    public boolean reverseAvailable;
     // Indicates whether reverse route is available

    /**
     * Instantiates RoutePlanningSettingsFragment
     */
    public RoutePlanningSettingsFragment() {
        super();
        // Both defaults are replaced in onCreate from the intent.
        routeProfile = false;
        reverseAvailable = true;
    }

    /**
     * Applies route options to preference
     *
     * @param routeType route type
     */
    public final void applyAvoidOptions(int routeType) {
        // Only route type 0 allows avoid options: any other value unchecks and disables all four
        // checkboxes, while 0 enables them and checks them from the intent's routeOption if
        // present, else from UserSettings.
        boolean shouldEnabled = (routeType == 0);

        // These lookups have no null checks, so all four avoid keys must exist in whichever
        // preference XML was loaded.
        CheckBoxPreference avoidHighwayPreference = (CheckBoxPreference) findPreference(getString(R.string.navRouteSettingKeyAvoidHighway));
        CheckBoxPreference avoidTollsPreference = (CheckBoxPreference) findPreference(getString(R.string.navRouteSettingKeyAvoidTolls));
        CheckBoxPreference avoidCarpoolPreference = (CheckBoxPreference) findPreference(getString(R.string.navRouteSettingKeyAvoidCarpool));
        CheckBoxPreference avoidFerryPreference = (CheckBoxPreference) findPreference(getString(R.string.navRouteSettingKeyAvoidFerry));

        if (!shouldEnabled) {
            avoidHighwayPreference.setChecked(false);
            avoidTollsPreference.setChecked(false);
            avoidCarpoolPreference.setChecked(false);
            avoidFerryPreference.setChecked(false);
        } else {
            RouteOption routeOption = UserSettings.INSTANCE.getRouteOption();
            if (getActivity().getIntent().hasExtra(TabCallbacks.ExtraKey.routeOption.name())) {
                routeOption = getActivity().getIntent().getParcelableExtra(TabCallbacks.ExtraKey.routeOption.name());
            }
            // Each checkbox reads the same RouteOption field that onPreferenceChange writes for
            // its key, so the pairings here and there must stay matched.
            avoidHighwayPreference.setChecked(routeOption.avoidTolls);
            avoidTollsPreference.setChecked(routeOption.avoidCarpool);
            avoidCarpoolPreference.setChecked(routeOption.avoidUturns);
            avoidFerryPreference.setChecked(routeOption.avoidFerries);
        }


        avoidHighwayPreference.setEnabled(shouldEnabled);
        avoidTollsPreference.setEnabled(shouldEnabled);
        avoidCarpoolPreference.setEnabled(shouldEnabled);
        avoidFerryPreference.setEnabled(shouldEnabled);
    }

    @Override
    public void onStateChanged(boolean networkAvailable, boolean entitiesLoaded) {
        // Returns early when the loaded XML has no traffic audio checkbox.
        CheckBoxPreference trafficPreference = (CheckBoxPreference) findPreference(getString(R.string.profileKeyAudioGuidanceTraffic));
        if (trafficPreference == null) {
            return;
        }
        // Offline while launched from route planning: uncheck and lock the box. Otherwise it is
        // re-enabled but keeps its checked state, so a box unchecked while offline stays unchecked
        // when the network returns.
        if (RouteSettingActivity.launchingActivity instanceof RoutePlanningActivity && !networkAvailable) {
            trafficPreference.setChecked(false);
            trafficPreference.setEnabled(false);
        } else {
            trafficPreference.setEnabled(true);
        }
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getActivity().getIntent();
        // An absent extra counts as false and selects the route-planning settings XML.
        routeProfile = intent.getBooleanExtra(TabCallbacks.ExtraKey.sourceActivityType.name(), false);
        if (routeProfile) {
            addPreferencesFromResource(R.xml.route_profile_settings);
        } else {
            addPreferencesFromResource(R.xml.route_planning_settings);
        }
        // Defaults to true when the intent has no isReverseAvailable extra.
        reverseAvailable = intent.getBooleanExtra(TabCallbacks.ExtraKey.isReverseAvailable.name(), true);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Removes the listener added in onResume, so network callbacks arrive only while the
        // fragment is resumed.
        TnConnectivityManager.getInstance().removeListener(this);
    }

    @Override
    public boolean onPreferenceChange(final Preference preference, final Object newValue) {
        // The host must be a BaseActivity; its request code decides where changes go, with
        // non-negative writing to the intent and negative writing to UserSettings.
        BaseActivity baseActivity = ((BaseActivity) getActivity());

        boolean v;
        UserSettings.RouteType routeType;
        // Handled only in profile mode. Index 0 maps to fastest; any other index, including -1 for
        // an unknown value, maps to pedestrian and selects entry 1.
        if (routeProfile && preference.getKey().equals(getString(R.string.navRouteSettingKeyRouteStyle))) {
            ListPreference listPreference = (ListPreference) preference;
            int i = listPreference.findIndexOfValue(newValue.toString());
            if (i == 0) {
                listPreference.setValueIndex(0);
                // The summary shows the entry value at the chosen index, not its display entry.
                listPreference.setSummary(listPreference.getEntryValues()[0]);
                routeType = UserSettings.RouteType.fastest;
            } else {
                listPreference.setValueIndex(1);
                listPreference.setSummary(listPreference.getEntryValues()[1]);
                routeType = UserSettings.RouteType.pedestrian;
            }
            if (baseActivity.getRequestCode() >= 0) {
                baseActivity.getIntent().putExtra(TabCallbacks.ExtraKey.routeStyle.name(), UserSettings.INSTANCE.toNavigationType(routeType).name());
            } else {
                UserSettings.INSTANCE.setRouteType(routeType);
            }
            // The list index is passed as the route type, so any choice except index 0 unchecks
            // and disables the avoid options.
            applyAvoidOptions(i);
            // Zeroes DashboardStore's last update time after each routing change; the audio, map
            // and backlight branches leave it untouched.
            DashboardStore.Holder.INSTANCE.setLastUpdateTime(0L);
        }

        // The four avoid branches share one pattern: show the new checkbox state, then write it
        // either to the routeOption object read from the intent or to the matching UserSettings
        // key.
        if (preference.getKey().equals(getString(R.string.navRouteSettingKeyAvoidHighway))) {
            ((CheckBoxPreference) preference).setChecked(Boolean.valueOf(newValue.toString()));
            if (baseActivity.getRequestCode() >= 0) {
                RouteOption routeOption = baseActivity.getIntent().getParcelableExtra(TabCallbacks.ExtraKey.routeOption.name());
                routeOption.avoidTolls = Boolean.valueOf(newValue.toString());
            } else {
                // Stored as the string "true" or "false".
                UserSettings.INSTANCE.setSetting(UserSettings.SettingKey.map_routing_avoidHighway, newValue.toString());
            }
            DashboardStore.Holder.INSTANCE.setLastUpdateTime(0L);
        } else if (preference.getKey().equals(getString(R.string.navRouteSettingKeyAvoidTolls))) {
            ((CheckBoxPreference) preference).setChecked(Boolean.valueOf(newValue.toString()));
            if (baseActivity.getRequestCode() >= 0) {
                RouteOption routeOption = baseActivity.getIntent().getParcelableExtra(TabCallbacks.ExtraKey.routeOption.name());
                routeOption.avoidCarpool = Boolean.valueOf(newValue.toString());
            } else {
                UserSettings.INSTANCE.setSetting(UserSettings.SettingKey.map_routing_avoidTolls, newValue.toString());
            }
            DashboardStore.Holder.INSTANCE.setLastUpdateTime(0L);
        } else if (preference.getKey().equals(getString(R.string.navRouteSettingKeyAvoidFerry))) {
            ((CheckBoxPreference) preference).setChecked(Boolean.valueOf(newValue.toString()));
            if (baseActivity.getRequestCode() >= 0) {
                RouteOption routeOption = baseActivity.getIntent().getParcelableExtra(TabCallbacks.ExtraKey.routeOption.name());
                routeOption.avoidFerries = Boolean.valueOf(newValue.toString());
            } else {
                UserSettings.INSTANCE.setSetting(UserSettings.SettingKey.map_routing_avoidFerry, newValue.toString());
            }
            DashboardStore.Holder.INSTANCE.setLastUpdateTime(0L);
        } else if (preference.getKey().equals(getString(R.string.navRouteSettingKeyAvoidCarpool))) {
            ((CheckBoxPreference) preference).setChecked(Boolean.valueOf(newValue.toString()));
            // For carpool the stored setting is inverted: checking avoid carpool saves
            // useCarPoolLanes as "false", and unchecking saves "true".
            v = Boolean.valueOf(newValue.toString());
            if (baseActivity.getRequestCode() >= 0) {
                RouteOption routeOption = baseActivity.getIntent().getParcelableExtra(TabCallbacks.ExtraKey.routeOption.name());
                routeOption.avoidUturns = v;
            } else {
                UserSettings.INSTANCE.setSetting(UserSettings.SettingKey.map_routing_useCarPoolLanes, Boolean.toString(!v));
            }
            DashboardStore.Holder.INSTANCE.setLastUpdateTime(0L);
        } else if (preference.getKey().equals(getString(R.string.profileKeyAudioGuidanceDirections)) || preference.getKey().equals(getString(R.string.profileKeyAudioGuidanceTraffic))) {
            UserSettings.VoiceMode currentVoiceMode;

            CheckBoxPreference directionsPreference = (CheckBoxPreference) findPreference(getString(R.string.profileKeyAudioGuidanceDirections));
            CheckBoxPreference trafficPreference = (CheckBoxPreference) findPreference(getString(R.string.profileKeyAudioGuidanceTraffic));

            // The new value has not been applied yet, so the clicked box still shows its old state
            // and its opposite becomes the new one, while the other box keeps its state. E.g. with
            // directions checked and traffic unchecked, clicking traffic yields
            // directions_traffic.
            boolean isAudioGuidance = directionsPreference.isChecked();
            boolean isTrafficGuidance = trafficPreference.isChecked();
            if (preference.getKey().equals(getString(R.string.profileKeyAudioGuidanceDirections))) {
                isAudioGuidance = !((CheckBoxPreference) preference).isChecked();
            } else if (preference.getKey().equals(getString(R.string.profileKeyAudioGuidanceTraffic))) {
                isTrafficGuidance = !((CheckBoxPreference) preference).isChecked();
            }

            directionsPreference.setChecked(isAudioGuidance);
            // A disabled traffic box is not rechecked here.
            if (trafficPreference.isEnabled()) {
                trafficPreference.setChecked(isTrafficGuidance);
            }

            if (isAudioGuidance && isTrafficGuidance) {
                currentVoiceMode = UserSettings.VoiceMode.directions_traffic;
            } else if (isAudioGuidance) {
                currentVoiceMode = UserSettings.VoiceMode.directions_only;
            } else if (isTrafficGuidance) {
                currentVoiceMode = UserSettings.VoiceMode.traffic_only;
            } else {
                currentVoiceMode = UserSettings.VoiceMode.no_voice;
            }
            // The voice mode follows the same intent-or-settings rule as routing changes and is
            // stored by enum name.
            if (baseActivity.getRequestCode() >= 0) {
                baseActivity.getIntent().putExtra(TabCallbacks.ExtraKey.audioGuidance.name(), currentVoiceMode.name());
            } else {
                UserSettings.INSTANCE.setVoiceMode(currentVoiceMode);
            }
        } else if (preference.getKey().equals(getString(R.string.profileKeyMapColor))) {
            // The map color, map style and backlight always go to UserSettings, whatever the
            // request code. valueOf throws on a name outside the enum, so the list's entry values
            // must match the enum names.
            UserSettings.MapColor mapColor = UserSettings.MapColor.valueOf(newValue.toString());
            UserSettings.INSTANCE.saveProfileValue(UserSettings.SettingKey.scout_navigation_mapColor.name(), mapColor.name());
        } else if (preference.getKey().equals(getString(R.string.profileKeyMapStyle))) {
            UserSettings.INSTANCE.setMapStyle(UserSettings.MapStyle.valueOf(newValue.toString()));
        } else if (preference.getKey().equals(getString(R.string.profileKeyBacklight))) {
            UserSettings.BacklightMode mode = UserSettings.BacklightMode.valueOf(newValue.toString());
            UserSettings.INSTANCE.saveProfileValue(UserSettings.SettingKey.scout_navigation_backlight.name(), mode.name());
        }
        // Marks the intent as changed on every call, whatever the key.
        baseActivity.getIntent().putExtra(TabCallbacks.ExtraKey.isSetChange.name(), true);
        // Returning false tells the framework not to store newValue itself; the state lives only
        // in the checkboxes, the intent and UserSettings as set above.
        return false;
    }

    @Override
    public boolean onPreferenceClick(final Preference preference) {
        // The reverse item is handled only in planning mode. When reverse is available, isReverse
        // is set only for a non-negative request code, the change flag is always set, and the
        // screen is left through a back press.
        if (!routeProfile && preference.getKey().equals(getString(R.string.navRouteSettingReverseStyle))) {
            if (reverseAvailable) {
                // Here the host must be a RouteSettingActivity, whereas onPreferenceChange needs
                // only a BaseActivity.
                RouteSettingActivity routeSettingActivity = (RouteSettingActivity) getActivity();
                if(routeSettingActivity.getRequestCode() >= 0){
                    routeSettingActivity.getIntent().putExtra(TabCallbacks.ExtraKey.isReverse.name(), true);
                }
                routeSettingActivity.getIntent().putExtra(TabCallbacks.ExtraKey.isSetChange.name(), true);
                routeSettingActivity.onBackPressed();
            } else {
                Toast.makeText(getActivity(), R.string.commonMapPedestrianRouteNotAvilable,
                        Toast.LENGTH_SHORT)
                        .show();
            }
        }
        // Always reports the click as handled.
        return true;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Registering first lets later network changes reach onStateChanged, while the check below
        // covers the state at resume time.
        TnConnectivityManager.getInstance().addListener(this);
        if (RouteSettingActivity.launchingActivity instanceof RoutePlanningActivity) {
            boolean networkAvailable = TnConnectivityManager.getInstance().isNetworkAvailable();
            if (!networkAvailable) {
                CheckBoxPreference trafficPreference = (CheckBoxPreference) findPreference(getString(R.string.profileKeyAudioGuidanceTraffic));
                if (trafficPreference != null) {
                    trafficPreference.setChecked(false);
                    trafficPreference.setEnabled(false);
                }
            }
        }

        // These lookups have no null checks, so both preference XMLs must define all four avoid
        // keys.
        CheckBoxPreference avoidHighwayPreference = (CheckBoxPreference) findPreference(getString(R.string.navRouteSettingKeyAvoidHighway));
        CheckBoxPreference avoidTollsPreference = (CheckBoxPreference) findPreference(getString(R.string.navRouteSettingKeyAvoidTolls));
        CheckBoxPreference avoidCarpoolPreference = (CheckBoxPreference) findPreference(getString(R.string.navRouteSettingKeyAvoidCarpool));
        CheckBoxPreference avoidFerryPreference = (CheckBoxPreference) findPreference(getString(R.string.navRouteSettingKeyAvoidFerry));

        avoidHighwayPreference.setOnPreferenceChangeListener(this);
        avoidTollsPreference.setOnPreferenceChangeListener(this);
        avoidCarpoolPreference.setOnPreferenceChangeListener(this);
        avoidFerryPreference.setOnPreferenceChangeListener(this);
        if (routeProfile) {
            ListPreference listPreference = (ListPreference) findPreference(getString(R.string.navRouteSettingKeyRouteStyle));
            listPreference.setOnPreferenceChangeListener(this);
            RouteStrategy routeStrategy = UserSettings.INSTANCE.getNavigationType();
            if (getActivity().getIntent().hasExtra(TabCallbacks.ExtraKey.routeStyle.name())) {
                // A routeStyle extra in the intent overrides the stored navigation type.
                routeStrategy = RouteStrategy.valueOf(getActivity().getIntent().getStringExtra(TabCallbacks.ExtraKey.routeStyle.name()));
            }
            // the strategy at ordinal 2 selects the second route style entry
            if (routeStrategy.ordinal() == 2) {
                // Uses type 1 to match list index 1, which onPreferenceChange maps to pedestrian,
                // keeping the selection and the avoid state in step.
                applyAvoidOptions(1);
                listPreference.setValueIndex(1);
                listPreference.setSummary(listPreference.getEntryValues()[1]);
            } else {
                applyAvoidOptions(0);
                listPreference.setValueIndex(0);
                listPreference.setSummary(listPreference.getEntryValues()[0]);
            }
        } else {
            findPreference(getString(R.string.navRouteSettingReverseStyle)).setOnPreferenceClickListener(this);
            // In planning mode the avoid options are editable only in drive mode; otherwise they
            // are cleared and disabled.
            if (getActivity().getIntent().getBooleanExtra(TabCallbacks.ExtraKey.isDriveMode.name(), false)) {
                applyAvoidOptions(0);
            } else {
                applyAvoidOptions(1);
            }
        }

        ListPreference mapColorPreference = (ListPreference) findPreference(getResources().getString(R.string.profileKeyMapColor));
        // Each of these optional preferences is seeded from UserSettings and given the listener
        // only when the loaded XML contains it.
        if (mapColorPreference != null) {
            String mapColor = UserSettings.INSTANCE.getMapColor().name();
            mapColorPreference.setValue(mapColor);
            int i = mapColorPreference.findIndexOfValue(mapColor);
            // The stored enum name must be one of the entry values; a missing name gives index -1,
            // which is not a valid array index.
            mapColorPreference.setSummary(mapColorPreference.getEntries()[i]);
            mapColorPreference.setOnPreferenceChangeListener(this);
        }

        ListPreference mapStylePreference = (ListPreference) findPreference(getResources().getString(R.string.profileKeyMapStyle));
        if (mapStylePreference != null) {
            String mapStyle = UserSettings.INSTANCE.getMapStyle().name();
            mapStylePreference.setValue(mapStyle);
            int i = mapStylePreference.findIndexOfValue(mapStyle);
            mapStylePreference.setSummary(mapStylePreference.getEntries()[i]);
            mapStylePreference.setOnPreferenceChangeListener(this);
        }

        ListPreference backlightPreference = (ListPreference) findPreference(getResources().getString(R.string.profileKeyBacklight));
        if (backlightPreference != null) {
            String backlight = UserSettings.INSTANCE.getBacklight().name();
            backlightPreference.setValue(backlight);
            int i = backlightPreference.findIndexOfValue(backlight);
            backlightPreference.setSummary(backlightPreference.getEntries()[i]);
            backlightPreference.setOnPreferenceChangeListener(this);
        }

    }
}
