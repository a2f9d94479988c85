/*
 * Builds a screen of hidden developer settings from R.xml.secret, fills it from
 * SecretSettingsStore, and sends every change and click back through this fragment's two listener
 * methods. Changes are saved to SecretSettingsStore or to the logger PrefsStore. Some of them also
 * restart LocationService, reset the cached environment config, or set the session phone number.
 * The server category is rebuilt by populateEnvironmentList, which calls populateApplicationIds
 * when the shared arrowImage is selected. The follow-mode, analytics and logger categories fill on
 * one click and empty on the next, following each arrow ImageView's selected flag. Most handled
 * events also flag the hosting activity's intent through markPreferenceUpdated.
 */
package app.files.copy;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.preference.CheckBoxPreference;
import android.preference.EditTextPreference;
import android.preference.ListPreference;
import android.preference.Preference;
import android.preference.PreferenceCategory;
import android.preference.PreferenceFragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import app.resource.cache.ResourceManager;
import app.config2.ApplicationIdConfig;
import app.config2.EnvironmentConfig;
import app.config2.LocationConfig;
import app.config2.PlaceConfig;
import app.context.ContextFactory;
import app.datastore.AppSetting;
import app.datastore.GcmStore;
import app.datastore.SecretSettingsStore;
import app.datastore.SessionStore;
import app.datastore.StoreManager;
import app.location.gps.LocationService;
import app.config.PlaceholderProperties;
import storage.PrefsStore;

import com.fenvovel.app.android.uscc.R;
import com.fenvovel.scout.module.secretkeys.SecretKeysActivity;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Serves as both the change listener and the click listener for every preference it wires up,
 * including the ones it creates at runtime, so each handler picks its branch by comparing the
 * preference key with a string resource.
 */
public class SecretSettingsFragment extends PreferenceFragment implements Preference.OnPreferenceChangeListener, Preference.OnPreferenceClickListener {

    /**
     * customized key
     */
    public static String[] configKeys = new String[] { "USER", "ENTITY", "MAP", "ADS", "SPEECH",
                                                        "VECTORMAP", "TRAFFICTILE", "MAPDATA", "WEATHER", "RASTER_MAP_URL",
                                                        "SCOUT4A_SERVER", "BILLING" };
    /**
     * Inflated from R.layout.secret_dropdown_more in onCreate; here it is used only to reach
     * arrowImage.
     */
    public View dropdownView;
    /**
     * Arrow of the "more" entry. Its selected flag decides whether the server category also lists
     * application ids and per-key hosts; onPreferenceClick flips it and populateEnvironmentList
     * reads it.
     */
    public ImageView arrowImage;
    /*
     * Add more Preference Changed Listeners below to react on preference value changes
     */
    @Override
    public boolean onPreferenceChange(Preference preference, Object newValue) {

        // update the preference value
        if (preference instanceof EditTextPreference) {
            // Mock location server address: saved under MViewer_IP, passed to LocationService at
            // once, and shown as the summary.
            if (getString(R.string.keyMViewerIP).equals(preference.getKey())) {
                SecretSettingsStore.instance.setString("MViewer_IP", newValue.toString());
                SecretSettingsStore.instance.getStore().save();
                LocationService.INSTANCE.setMockServerUrl(newValue.toString());
                preference.setSummary(newValue.toString());
            }
            else if (getString(R.string.keyAlongRouteGpsSpeed).equals(preference.getKey())) {
                // Playback speed is kept as text, and LocationService receives the same raw
                // string.
                SecretSettingsStore.instance.setString("alongRouteGpsSpeed", newValue.toString());
                SecretSettingsStore.instance.getStore().save();
                LocationService.INSTANCE.setMockSpeed(newValue.toString());
                preference.setSummary(newValue.toString());
            } else if (getString(R.string.keyMockPtn).equals(preference.getKey())) {
                // The full value is stored, displayed and written back to the field, because
                // returning false below keeps the framework from setting it; only the session
                // phone number is shortened.
                String mockPtnNum = newValue.toString();
                SecretSettingsStore.instance.setString("mockPtn", mockPtnNum);
                SecretSettingsStore.instance.getStore().save();
                preference.setSummary(mockPtnNum);
                ((EditTextPreference) preference).setText(mockPtnNum);
                if (!TextUtils.isEmpty(mockPtnNum) && !TextUtils.isEmpty(mockPtnNum) && mockPtnNum.length() > 10) {
                    // Keeps the last ten characters, so the 12-character "001234567890" becomes
                    // "1234567890"; values of ten characters or fewer pass through unchanged.
                    mockPtnNum = mockPtnNum.substring(mockPtnNum.length() - 10);
                }
                SessionStore.instance.setPhoneNumber(mockPtnNum);
            } else {
                // Any other text preference, including the per-host rows added by
                // populateApplicationIds, is stored as a secret under its own key. The value is
                // read from the dialog's EditText rather than from newValue.
                EditTextPreference editTextPreference = (EditTextPreference) preference;
                String value = null;
                if (editTextPreference.getEditText() != null) {
                    if (editTextPreference.getEditText().getText() != null) {
                        try {
                            value = editTextPreference.getEditText().getText().toString();
                        } catch (NullPointerException e) {
                            e.printStackTrace();
                        }
                    }
                }
                // When the text cannot be read nothing is stored, but the summary is still set, to
                // null in that case.
                if (value != null) {
                    SecretSettingsStore.instance.putSecret(editTextPreference.getKey(), value);
                }
                editTextPreference.setSummary(value);
            }
        }
        // This check runs for any preference type; the application-id entry created in
        // populateApplicationIds is a plain Preference.
        if (getString(R.string.keyApplicationIdList).equals(preference.getKey())) {
            preference.setSummary(newValue.toString());
            SecretSettingsStore.instance.setString("applicationId", newValue.toString());
            SecretSettingsStore.instance.getStore().save();
        }

        // A new environment wipes every store through StoreManager, saves the new name, and
        // removes each configKeys override, so populateApplicationIds falls back to the new
        // environment's hosts.
        if (getString(R.string.keyEnvironmentList).equals(preference.getKey())) {
            StoreManager.INSTANCE.clearAll();
            preference.setSummary(newValue.toString());
            SecretSettingsStore.instance.setString("environmentConfig", newValue.toString());
            SecretSettingsStore.instance.getStore().save();
            for (String key : configKeys) {
                if (key != null) {
                    SecretSettingsStore.instance.remove(key);
                }
            }
            // Drop the cached place config
            PlaceConfig placeConfig = PlaceConfig.instance;
            placeConfig.commonSearch = null;
            placeConfig.htmlFeedback = null;
            placeConfig.htmlPoi = null;
            // Drop the cached environment and load it again
            EnvironmentConfig environmentConfig = EnvironmentConfig.instance;
            environmentConfig.envJson = null;
            environmentConfig.hosts = null;
            environmentConfig.loadBootstrapEnv();
            environmentConfig.selectEnvironment();
            // The GPS source list is reset to its first entry with an empty summary; the stored
            // gpsConfig string is not changed here.
            ListPreference gpsListPreference = (ListPreference) findPreference(getString(R.string.keyGPSConfigCategory));
            if (gpsListPreference != null) {
                gpsListPreference.setValueIndex(0);
                gpsListPreference.setSummary("");
            }
            // Only the on-screen mock number is blanked; the stored mockPtn and the session phone
            // number keep their values.
            EditTextPreference mockPtnPreference = (EditTextPreference) findPreference(getString(R.string.keyMockPtn));
            if (mockPtnPreference != null) {
                mockPtnPreference.setText("");
                mockPtnPreference.setSummary("");
            }
            // Rebuilds the server category for the new environment, which also deletes the
            // resource cache and saves the application id again.
            populateEnvironmentList();
        }
        // newValue must be the name of a LocationService.ProviderType constant, because valueOf is
        // applied to it below.
        if (getString(R.string.keyGPSConfigCategory).equals(preference.getKey())) {
            preference.setSummary(newValue.toString());
            SecretSettingsStore.instance.setString("gpsConfig", newValue.toString());
            SecretSettingsStore.instance.getStore().save();
            // This is the same preference that is being changed. setValue is needed because a
            // false return from this listener stops the framework from storing newValue itself.
            ListPreference gpsListPreference = (ListPreference) findPreference(getString(R.string.keyGPSConfigCategory));
            if (gpsListPreference != null) {
                if (!TextUtils.isEmpty(newValue.toString())) {
                    gpsListPreference.setValue(newValue.toString());
                }
                gpsListPreference.setSummary(gpsListPreference.getValue());
            }
            // Either coarse or fine location permission is enough to restart tracking.
            boolean hasPermission = ContextFactory.instance.hasPermission(Manifest.permission.ACCESS_COARSE_LOCATION)
                    || ContextFactory.instance.hasPermission(Manifest.permission.ACCESS_FINE_LOCATION) ? true : false;
            if (hasPermission) {
                // Stops the provider and starts it again with the new type and the stored speed,
                // mock server, and default latitude and longitude strings.
                LocationService.INSTANCE.stop();
                LocationService.INSTANCE.start(LocationService.ProviderType.valueOf(newValue.toString()),
                        SecretSettingsStore.instance.getString("alongRouteGpsSpeed"),
                        SecretSettingsStore.instance.getString("MViewer_IP"), //MViewer_IP
                        SecretSettingsStore.instance.getString("LatOfDefaultLocation"),
                        SecretSettingsStore.instance.getString("LonOfDefaultLocation"));
            }
        }

        // Zoom must parse as a float, so "4.5" is saved while "abc" returns false before anything
        // is written and before markPreferenceUpdated runs.
        if (getString(R.string.keyFollowModeZoomLevel).equalsIgnoreCase(preference.getKey())) {
            Float zoomLevel;
            try {
                zoomLevel = Float.valueOf(newValue.toString());
            } catch (NumberFormatException e) {
                return false;
            }
            // Each getStore call is made while holding the StoreManager monitor, once to edit and
            // again before commit.
            StoreManager storeManager = StoreManager.INSTANCE;
            PrefsStore loggerStore;
            synchronized (storeManager) {
                loggerStore = storeManager.getStore(StoreManager.StoreId.loggerStore);
            }
            loggerStore.editor.putFloat(AppSetting.followModeZoomLevel.name(), zoomLevel);
            synchronized (storeManager) {
                loggerStore = storeManager.getStore(StoreManager.StoreId.loggerStore);
            }
            loggerStore.commit();
            preference.setSummary(newValue.toString());
        }

        // Angle must parse as an integer, so "65" is accepted while "65.5" rejects the change with
        // no write.
        if (getString(R.string.keyFollowModeAngle).equalsIgnoreCase(preference.getKey())) {
            int zoomAngle;
            try {
                zoomAngle = Integer.valueOf(newValue.toString());
            } catch (NumberFormatException e) {
                return false;
            }
            StoreManager storeManager = StoreManager.INSTANCE;
            PrefsStore loggerStore;
            synchronized (storeManager) {
                loggerStore = storeManager.getStore(StoreManager.StoreId.loggerStore);
            }
            loggerStore.editor.putInt(AppSetting.followModeAngle.name(), zoomAngle);
            synchronized (storeManager) {
                loggerStore = storeManager.getStore(StoreManager.StoreId.loggerStore);
            }
            loggerStore.commit();
            preference.setSummary(newValue.toString());
        }


        // The box is flipped by hand because this listener returns false, which keeps the
        // framework from applying the new state. The flipped state is then saved as "true" or
        // "false".
        if (getString(R.string.keyNavEngineLog).equals(preference.getKey())) {
            CheckBoxPreference mapLogPreference = (CheckBoxPreference) preference;
            mapLogPreference.setChecked(!mapLogPreference.isChecked());
            SecretSettingsStore.instance.setString("navLogEnabled", Boolean.toString(mapLogPreference.isChecked()));
            SecretSettingsStore.instance.getStore().save();
        }
        // Same toggle-and-save steps, stored under zoomButtonEnabled.
        if (getString(R.string.keyZoomSwitch).equals(preference.getKey())) {
            CheckBoxPreference mapLogPreference = (CheckBoxPreference) preference;
            mapLogPreference.setChecked(!mapLogPreference.isChecked());
            SecretSettingsStore.instance.setString("zoomButtonEnabled", Boolean.toString(mapLogPreference.isChecked()));
            SecretSettingsStore.instance.getStore().save();
        }

        // Same toggle-and-save steps, stored under mapResourcePathEnabled.
        if (getString(R.string.keyMapEngineResourcePath).equals(preference.getKey())) {
            CheckBoxPreference mapLogPreference = (CheckBoxPreference) preference;
            mapLogPreference.setChecked(!mapLogPreference.isChecked());
            SecretSettingsStore.instance.setString("mapResourcePathEnabled", Boolean.toString(mapLogPreference.isChecked()));
            SecretSettingsStore.instance.getStore().save();
        }

        // Same toggle-and-save steps, stored under QA_Test.
        if (getString(R.string.keyQATest).equals(preference.getKey())) {
            CheckBoxPreference mapLogPreference = (CheckBoxPreference) preference;
            mapLogPreference.setChecked(!mapLogPreference.isChecked());
            SecretSettingsStore.instance.setString("QA_Test", Boolean.toString(mapLogPreference.isChecked()));
            SecretSettingsStore.instance.getStore().save();
        }

        // Mark preference as updated
        markPreferenceUpdated();
        // A false return means the framework never stores newValue; every branch above applies its
        // own value to the preference and to the store.
        return false;
    }

    /*
     * Add more Preference Clicked Listeners below to react on preference clicks
     */
    @Override
    public boolean onPreferenceClick(Preference preference) {
        // The crash entry throws on purpose, so nothing after this line runs for that key.
        if (getString(R.string.keyCrashLytics).equals(preference.getKey())) {
            throw new RuntimeException("Simulated run time crash!!");
        }
        // Empties every store through StoreManager; the values already on screen are left as they
        // are.
        if (getString(R.string.keyClearStorage).equals(preference.getKey())) {
            StoreManager.INSTANCE.clearAll();
            // Mark preference as updated
            markPreferenceUpdated();
        }

        // Selecting the arrow appends the application-id and host rows. Deselecting it rebuilds
        // the category, which removes those rows.
        if (getString(R.string.more).equals(preference.getKey())&& arrowImage!=null) {
            arrowImage.setSelected(!arrowImage.isSelected());
            if(arrowImage.isSelected()){
                arrowImage.setImageResource(R.drawable.arrow_up);
                populateApplicationIds();
            }else {
                arrowImage.setImageResource(R.drawable.arrow_down);
                populateEnvironmentList();
            }
        }

        if (getString(R.string.keyFollowMode).equals(preference.getKey())) {
            // The arrow is looked up in the activity's view tree, and the click does nothing if it
            // is not found. Its selected flag records whether the category is expanded.
            ImageView imageView = (ImageView) getActivity().findViewById(R.id.followMe0arrowImageView);
            if(imageView!=null){
                imageView.setSelected(!imageView.isSelected());
                    if (imageView.isSelected()) {
                        imageView.setImageResource(R.drawable.arrow_up);
                        // add follow mode setting
                        PreferenceCategory keyFollowModeCategory = (PreferenceCategory) findPreference(getString(R.string.keyCategoryFollowMode));
                        // The zoom and angle editors are created anew on each expand and removed
                        // on collapse, so toggling twice does not stack copies.
                        EditTextPreference editTextPreference = new EditTextPreference(getActivity());
                        editTextPreference.setTitle(R.string.TitleFollowModeZoomLevel);
                        editTextPreference.setKey(getString(R.string.keyFollowModeZoomLevel));
                        StoreManager storeManager = StoreManager.INSTANCE;
                        PrefsStore loggerStore;
                        synchronized (storeManager) {
                            loggerStore = storeManager.getStore(StoreManager.StoreId.loggerStore);
                        }
                        // Shows the stored zoom, or 4.0 when none is saved, read straight from
                        // prefs.
                        String zoom = String.valueOf(loggerStore.prefs.getFloat(AppSetting.followModeZoomLevel.name(), 4.0F));
                        editTextPreference.setText(zoom);
                        editTextPreference.setSummary(editTextPreference.getText());
                        editTextPreference.setOnPreferenceChangeListener(this);
                        editTextPreference.setOnPreferenceClickListener(this);
                        keyFollowModeCategory.addItemFromInflater(editTextPreference);

                        EditTextPreference angleEditTextPreference = new EditTextPreference(getActivity());
                        angleEditTextPreference.setTitle(R.string.TitleFollowModeAngle);
                        angleEditTextPreference.setKey(getString(R.string.keyFollowModeAngle));
                        synchronized (storeManager) {
                            loggerStore = storeManager.getStore(StoreManager.StoreId.loggerStore);
                        }
                        // The angle falls back to 65 when nothing is stored.
                        String angle = String.valueOf(loggerStore.readInt(AppSetting.followModeAngle.name(), 65));
                        angleEditTextPreference.setText(angle);
                        angleEditTextPreference.setSummary(angleEditTextPreference.getText());
                        angleEditTextPreference.setOnPreferenceChangeListener(this);
                        angleEditTextPreference.setOnPreferenceClickListener(this);
                        keyFollowModeCategory.addItemFromInflater(angleEditTextPreference);
                    }else{
                        imageView.setImageResource(R.drawable.arrow_down);
                        // remove follow mode setting
                        PreferenceCategory keyFollowModeCategory = (PreferenceCategory) findPreference(getString(R.string.keyCategoryFollowMode));
                        if(keyFollowModeCategory!=null){
                            keyFollowModeCategory.removeAll();
                        }
                    }

                }
        }
        if (getString(R.string.keyLogAnalytic).equals(preference.getKey())) {
            // Expands or collapses two check boxes, navigation log and QA test. Each is checked
            // only when its stored string is exactly "true".
            ImageView imageView = (ImageView) getActivity().findViewById(R.id.analytic0arrowImageView);
            if(imageView!=null){
                imageView.setSelected(!imageView.isSelected());
                if(imageView.isSelected()){
                imageView.setImageResource(R.drawable.arrow_up);
                PreferenceCategory keyLogAnalyticCategory = (PreferenceCategory) findPreference(getString(R.string.keyCategoryLogAnalytic));
                    CheckBoxPreference mapLogPreference = new CheckBoxPreference(getActivity());
                    String bNavLogEnabled = SecretSettingsStore.instance.getString("navLogEnabled");
                    mapLogPreference.setTitle(getString(R.string.titleNavEngineLog));
                    mapLogPreference.setKey(getString(R.string.keyNavEngineLog));
                    mapLogPreference.setOnPreferenceChangeListener(this);
                    mapLogPreference.setChecked(Boolean.TRUE.toString().equals(bNavLogEnabled));
                    keyLogAnalyticCategory.addItemFromInflater(mapLogPreference);

                    CheckBoxPreference qaPreference = new CheckBoxPreference(getActivity());
                    qaPreference.setTitle(getString(R.string.titleQATest));
                    qaPreference.setKey(getString(R.string.keyQATest));
                    String bQATestEnabled = SecretSettingsStore.instance.getString("QA_Test");
                    qaPreference.setOnPreferenceChangeListener(this);
                    qaPreference.setOnPreferenceClickListener(this);
                    qaPreference.setChecked(Boolean.TRUE.toString().equals(bQATestEnabled));
                    keyLogAnalyticCategory.addItemFromInflater(qaPreference);
                }else{
                    imageView.setImageResource(R.drawable.arrow_down);
                    PreferenceCategory keyLogAnalyticCategory = (PreferenceCategory) findPreference(getString(R.string.keyCategoryLogAnalytic));
                    if(keyLogAnalyticCategory!=null){
                        keyLogAnalyticCategory.removeAll();
                    }
                }
            }
        }

        // Expanding adds three entries: one that starts an activity by intent action, one showing
        // the visitor id, and one showing the stored registration id (empty if none).
        if (getString(R.string.keyLoggerSetting).equals(preference.getKey())) {
            ImageView imageView = (ImageView) getActivity().findViewById(R.id.logger0arrowImageView);
            if(imageView!=null){
                imageView.setSelected(!imageView.isSelected());
                if(imageView.isSelected()){
                imageView.setImageResource(R.drawable.arrow_up);
                PreferenceCategory keyLoggerCategory = (PreferenceCategory) findPreference(getString(R.string.keyCategoryLoggerSetting));
                    Preference loggerPreference = new Preference(getActivity());
                    loggerPreference.setTitle(R.string.titleLogger);
                    loggerPreference.setKey(getString(R.string.keyLogger));
                    // Because onPreferenceClick returns false, the framework still starts this
                    // entry's intent after the listener runs; not persistent, so clicking stores
                    // no value.
                    loggerPreference.setPersistent(false);
                    Intent it = new Intent("com.fenvovel.intent.action.SecretKeyLogger");
                    loggerPreference.setIntent(it);
                    loggerPreference.setOnPreferenceChangeListener(this);
                    loggerPreference.setOnPreferenceClickListener(this);
                    keyLoggerCategory.addItemFromInflater(loggerPreference);

                    Preference loggerDeviceIdPreference = new Preference(getActivity());
                    loggerDeviceIdPreference.setTitle("Visitor_Id");
                    loggerDeviceIdPreference.setKey(getString(R.string.keyVisitorId));
                    loggerDeviceIdPreference.setSummary(ContextFactory.instance.getVisitorId());
                    keyLoggerCategory.addItemFromInflater(loggerDeviceIdPreference);

                    Preference registrationTokenPreference = new Preference(getActivity());
                    registrationTokenPreference.setTitle("Registration_Token");
                    registrationTokenPreference.setKey(getString(R.string.keyRegistrationToken));
                    StoreManager storeManager = StoreManager.INSTANCE;
                    PrefsStore gcmRegisterStore;
                    synchronized (storeManager) {
                        gcmRegisterStore = storeManager.getStore(StoreManager.StoreId.gcmRegisterStore);
                    }
                    registrationTokenPreference.setSummary(gcmRegisterStore.readString(GcmStore.GcmKey.registerId.name(),""));
                    keyLoggerCategory.addItemFromInflater(registrationTokenPreference);
                }else{
                    imageView.setImageResource(R.drawable.arrow_down);
                PreferenceCategory keyLoggerCategory = (PreferenceCategory) findPreference(getString(R.string.keyCategoryLoggerSetting));
                if(null!=keyLoggerCategory){
                    keyLoggerCategory.removeAll();
                }
            }
            }
        }

        // Copies the app's private data directory into a new folder under the external cache,
        // named with the yyyyMMddHHmmss pattern so each dump gets its own folder to the second.
        // The copy runs on the calling thread before the toast appears.
        if (getString(R.string.dumpfiles).equals(preference.getKey())) {
            FileCopier copy = FileCopier.getInstance();
            File oriDir = new File("/data/data/" + ContextFactory.instance.getAppState().application.getPackageName());
            String dumpRoot = ContextFactory.instance.getAppState().application.getExternalCacheDir().getAbsolutePath() + "/dumpfile/" + (new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()));
            File dumpDir = new File(dumpRoot);
            copy.copyDirectory(oriDir, dumpDir);
            Toast.makeText(ContextFactory.instance.getAppState().application, "Dump is finished", Toast.LENGTH_LONG).show();

            // Mark preference as updated
            markPreferenceUpdated();
        }
        // logger
        if (getString(R.string.keyLogger).equals(preference.getKey())) {
            // Mark preference as updated
            markPreferenceUpdated();
        }
       // A false return lets the framework go on with its default click handling, such as starting
       // a preference's intent.
       return false;
    }

    /**
     * Loads R.xml.secret, builds the server category, then fills each known preference from
     * SecretSettingsStore and registers this fragment as its listener.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        addPreferencesFromResource(R.xml.secret);
        LayoutInflater inflater  = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated with a null parent only to reach the arrow ImageView.
        dropdownView = inflater.inflate(R.layout.secret_dropdown_more, null);
        arrowImage = (ImageView) dropdownView.findViewById(R.id.more0arrowImageView);
        Preference morePreference = findPreference(getString(R.string.more));
        if (morePreference != null) {
            morePreference.setOnPreferenceClickListener(this);
        }

        // Runs on each creation, so opening the screen also deletes the resource cache directory.
        populateEnvironmentList();

        //Add GPS list
        ListPreference listGPSPreference = (ListPreference) findPreference(getString(R.string.keyGPSConfigCategory));
        if (listGPSPreference != null) {
            // A stored gpsConfig wins; otherwise the list keeps its current value, and that value
            // becomes the summary.
            String gpsInList = SecretSettingsStore.instance.getString("gpsConfig");
            listGPSPreference.setOnPreferenceChangeListener(this);
            if (!TextUtils.isEmpty(gpsInList)) {
                listGPSPreference.setValue(gpsInList);
            }
            listGPSPreference.setSummary(listGPSPreference.getValue());

            // add MViewer_IP
            EditTextPreference mViewerIP = (EditTextPreference) findPreference(getString(R.string.keyMViewerIP));
            if ( mViewerIP!= null) {
                String mviewerIP = SecretSettingsStore.instance.getString("MViewer_IP");
                // Falls back to the location.mviewer.server.url property when nothing is stored.
                if (TextUtils.isEmpty(mviewerIP)){
                    mviewerIP = LocationService.INSTANCE.config.getProperty("location.mviewer.server.url");
                }
                mViewerIP.setText(mviewerIP);
                mViewerIP.setSummary(mViewerIP.getText());
                mViewerIP.setOnPreferenceChangeListener(this);
            }
            // add GPS playing speed
            EditTextPreference gpsSpeed = (EditTextPreference) findPreference(getString(R.string.keyAlongRouteGpsSpeed));
            if (gpsSpeed != null) {
                String getGPSPlayingSpeed = SecretSettingsStore.instance.getString("alongRouteGpsSpeed");
                // "0" is a display default only and is not saved.
                if (TextUtils.isEmpty(getGPSPlayingSpeed)) {
                    getGPSPlayingSpeed = "0";
                }
                gpsSpeed.setText(getGPSPlayingSpeed);
                gpsSpeed.setSummary(gpsSpeed.getText());
                gpsSpeed.setOnPreferenceChangeListener(this);
            }

            //Set Default Location
            Preference defaultLocationPreference = findPreference(getString(R.string.keySetDefaultLocation));
            if (defaultLocationPreference != null) {
                String lat = SecretSettingsStore.instance.getString("LatOfDefaultLocation");
                String lon = SecretSettingsStore.instance.getString("LonOfDefaultLocation");
                // Only when both coordinates are empty, location.default.anchor is trimmed and
                // split at its first comma, so " 12.5, 34.25 " gives lat "12.5" and lon "34.25".
                if(TextUtils.isEmpty(lat)&&TextUtils.isEmpty(lon)){
                    String defaultAnchorValue = LocationConfig.instance.loadLocationConfig().getProperty("location.default.anchor").trim();
                    lat = defaultAnchorValue.substring(0,defaultAnchorValue.indexOf(",")).trim();
                    lon = defaultAnchorValue.substring(defaultAnchorValue.indexOf(",")+1,defaultAnchorValue.length()).trim();
                }
                defaultLocationPreference.setSummary(lat+" , "+lon);
            }
        }

        // Add Mock PTN
        EditTextPreference mockPtnPreference = (EditTextPreference) findPreference(getString(R.string.keyMockPtn));
        if (null != mockPtnPreference) {
            // Shows the stored value in full, not the ten-character form kept in the session.
            String mockPtnNum = SecretSettingsStore.instance.getString("mockPtn");
            mockPtnPreference.setText(mockPtnNum);
            mockPtnPreference.setSummary(mockPtnPreference.getText());
            mockPtnPreference.setOnPreferenceChangeListener(this);
        }

        Preference logAnalytic = findPreference(getString(R.string.keyLogAnalytic));
        if (logAnalytic != null) {
            logAnalytic.setOnPreferenceClickListener(this);
        }

        Preference crashLytics = findPreference(getString(R.string.keyCrashLytics));
        if (crashLytics != null) {
            crashLytics.setOnPreferenceClickListener(this);
        }

        // Enable zoom button
        String bZoomSwitchEnabled = SecretSettingsStore.instance.getString("zoomButtonEnabled");
        // These two check boxes are used without null checks, so R.xml.secret must define both
        // keys.
        CheckBoxPreference zoomPreference = (CheckBoxPreference) findPreference(getString(R.string.keyZoomSwitch));
        zoomPreference.setOnPreferenceChangeListener(this);
        zoomPreference.setChecked(Boolean.TRUE.toString().equals(bZoomSwitchEnabled));
        // Enable map engine resource path
        String bNavLogEnabled = SecretSettingsStore.instance.getString("mapResourcePathEnabled");
        CheckBoxPreference mapPathPreference = (CheckBoxPreference) findPreference(getString(R.string.keyMapEngineResourcePath));
        mapPathPreference.setOnPreferenceChangeListener(this);
        mapPathPreference.setChecked(Boolean.TRUE.toString().equals(bNavLogEnabled));

        // add Logger setting
        Preference loggerSetting = findPreference(getString(R.string.keyLoggerSetting));
        if (loggerSetting != null) {
            loggerSetting.setOnPreferenceClickListener(this);
        }

        // follow me setting
        Preference followModePreference = findPreference(getString(R.string.keyFollowMode));
        if (followModePreference != null) {
            followModePreference.setOnPreferenceClickListener(this);
        }

        Preference clearStorage = findPreference(getString(R.string.keyClearStorage));
        if (clearStorage != null) {
            clearStorage.setOnPreferenceClickListener(this);
        }

        Preference dumpPreference = findPreference(getString(R.string.dumpfiles));
        if (null != dumpPreference) {
            dumpPreference.setOnPreferenceClickListener(this);
        }
    }

    /**
     * Appends an application-id row and one editable row per configKeys name without clearing the
     * category first, so callers must start from a freshly rebuilt category.
     */
    public final void populateApplicationIds() {

        PreferenceCategory serverConfigCategory = (PreferenceCategory) findPreference(getString(R.string.keyServerConfigCategory));
        String environment = SecretSettingsStore.instance.getString("environmentConfig");
        Preference appIdPreference = new Preference(getActivity());
        appIdPreference.setTitle(R.string.titleApplicationIdList);
        appIdPreference.setKey(getString(R.string.keyApplicationIdList));
        appIdPreference.setOnPreferenceChangeListener(this);
        serverConfigCategory.addItemFromInflater(appIdPreference);

        // applyEnvironment also overwrites the stored applicationId with "production" or
        // "non-production", and that key is then matched against each group's NAME.
        String environmentKey = applyEnvironment(environment);
        appIdPreference = (Preference) serverConfigCategory.findPreference(getString(R.string.keyApplicationIdList));
        ApplicationIdConfig applicationIdConfig = ApplicationIdConfig.instance;
        JSONObject jsonObject = applicationIdConfig.loadIdsJson();
        JSONArray itemArray;
        try {
            itemArray = jsonObject.getJSONArray("applicationIdGroups");
            // The first group whose NAME matches sets appId. With key "production" and groups
            // [{NAME:"non-production"},{NAME:"production",APPLICATIONID:"x"}], the loop stops at
            // index 1 with appId "x"; with no match, appId keeps its earlier value.
            for (int i = 0; i < itemArray.length(); i++) {
                JSONObject keyValue = itemArray.getJSONObject(i);
                if (environmentKey.equals(keyValue.getString("NAME"))) {
                    applicationIdConfig.appId = keyValue.getString("APPLICATIONID");
                    break;
                }
            }
        } catch (JSONException e) {
            // A malformed document is only logged, and the summary then shows whatever appId
            // already held.
            e.printStackTrace();
        }
        appIdPreference.setSummary(applicationIdConfig.appId);

        PlaceholderProperties hosts = EnvironmentConfig.instance.getHosts();
        // Host rows are added only when hosts are loaded and the fragment is still attached.
        if (hosts != null)
        if (getActivity() != null) {
            for (String key : configKeys) {
                String value = SecretSettingsStore.instance.getString(key);
                // An empty stored string counts as unset. A stored override wins; otherwise the
                // environment's host value is used, and a key missing from both, such as WEATHER
                // with no override and no host entry, gets no row.
                if (value.length() == 0) {
                    if (!hosts.containsKey(key)) {
                        continue;
                    }
                    value = hosts.getProperty(key);
                }
                Activity context = getActivity();
                EditTextPreference pref = new EditTextPreference(context);
                pref.setTitle(key);
                pref.setKey(key);
                pref.setText(value);
                pref.setSummary(value);
                // Edits to these rows reach the generic text branch of onPreferenceChange, which
                // stores them with putSecret under the same key.
                pref.setOnPreferenceChangeListener(this);
                serverConfigCategory.addItemFromInflater(pref);
            }

        }
    }
    /**
     * Rebuilds the server category from scratch: removes all children, adds a new environment
     * list, deletes the resource cache directory, fills the list from EnvironmentConfig, and saves
     * the application id again.
     */
    public final void populateEnvironmentList() {
        PreferenceCategory serverConfigCategory = (PreferenceCategory) findPreference(getString(R.string.keyServerConfigCategory));
        if (serverConfigCategory != null) {
            serverConfigCategory.removeAll();
            Activity context = getActivity();
            if (context != null) {
                ListPreference listPreference = new ListPreference(context);
                listPreference.setTitle(R.string.titleEnvironmentList);
                listPreference.setKey(getString(R.string.keyEnvironmentList));
                listPreference.setOnPreferenceChangeListener(this);
                listPreference.setDialogTitle(R.string.titleEnvironmentList);
                serverConfigCategory.addItemFromInflater(listPreference);
            }

            // Clear resource cache
            ResourceManager resourceManager = ResourceManager.INSTANCE;
            try {
                // A failure while deleting the cache is logged and ignored, so the list is still
                // built.
                resourceManager.deleteRecursively(new File(resourceManager.rootDirectory));
            } catch (Exception e) {
                e.printStackTrace();
            }

            ListPreference listPreference = (ListPreference) serverConfigCategory.findPreference(getString(R.string.keyEnvironmentList));
            String environment = SecretSettingsStore.instance.getString("environmentConfig");
            // Names serve as both labels and values, so the stored environmentConfig string
            // selects its matching entry.
            String[] names = EnvironmentConfig.instance.listEnvironments();
            listPreference.setEntries(names);
            listPreference.setEntryValues(names);
            listPreference.setValue(environment);
            listPreference.setSummary(environment);
            listPreference.setOnPreferenceChangeListener(this);
            serverConfigCategory.addPreference(listPreference);

            // The return value is not used here; the call matters for the applicationId it saves.
            applyEnvironment(environment);
            // When "more" is expanded, the application-id and host rows are added again after the
            // list, because removeAll above dropped them.
            if (arrowImage != null) {
                if (arrowImage.isSelected()) {
                    arrowImage.setImageResource(R.drawable.arrow_up);
                    populateApplicationIds();
                } else {
                    arrowImage.setImageResource(R.drawable.arrow_down);
                }
            }
        }
    }
    /**
     * Maps an empty name, "prod" or "prod_lollipop" (any case) to "production" and all other names
     * to "non-production", so "PROD" gives "production" and "staging" gives "non-production". The
     * result is saved as applicationId before it is returned.
     */
    public final String applyEnvironment(String environment) {
        String environmentKey = "non-production";
        if (TextUtils.isEmpty(environment) || environment.equalsIgnoreCase("prod") || environment.equalsIgnoreCase("prod_lollipop")) {
            environmentKey = "production";
        }
        SecretSettingsStore.instance.setString("applicationId", environmentKey);
        SecretSettingsStore.instance.getStore().save();
        return environmentKey;
    }

    /**
     * Sets the isPreferenceUpdated extra on the hosting activity's intent. It needs the fragment
     * attached, because getActivity() is dereferenced.
     */
    public final void markPreferenceUpdated() {
        Intent it = getActivity().getIntent();
        it.putExtra(SecretKeysActivity.ExtraKey.isPreferenceUpdated.name(), true);
    }
}
