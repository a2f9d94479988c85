/*
 * Presents profile and settings preference screens chosen by an XML resource id passed in the
 * fragment arguments, fills them from stored user settings on each resume, and writes user changes
 * back. Value changes go through onPreferenceChange, which maps preference keys to setting keys
 * and saves the new value, while taps go through onPreferenceTreeClick, which opens other screens,
 * web pages or the upsell flow. The car icon screen is rebuilt from the configured model groups.
 * Picking an icon whose model files are not on disk starts a background download whose result
 * arrives in downloadHandler and is handled on the UI thread by onDownloadTaskFinish. These steps
 * share selection state through selectedCarPreference and the host activity's intent extras, such
 * as the selected icon name and the traffic-tap flag.
 */
package app.profile.preference;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.preference.CheckBoxPreference;
import android.preference.ListPreference;
import android.preference.Preference;
import android.preference.PreferenceCategory;
import android.preference.PreferenceScreen;
import android.preference.SwitchPreference;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import app.util.AppUtils;

import app.analytics.events.AnalyticsLogger;
import app.analytics.events.AppSection;
import app.analytics.events.ButtonAction;
import app.analytics.events.EntryPoint;
import app.analytics.events.TermsEntryPoint;
import app.analytics.events.InteractionType;
import app.analytics.events.MapServiceMode;
import app.analytics.events.PlaceKind;
import app.analytics.events.TapAction;
import app.analytics.events.ToggleState;
import app.analytics.events.UserAction;
import app.audio.AudioPlaybackManager;
import app.cache.CachedPreferenceCategory;
import app.cache.CachedPreferenceFragment;
import app.config.legal.ExternalUrls;
import app.config2.PlaceConfig;
import app.config3.MapEngineConfig;
import app.datastore.AddressCache;
import app.datastore.DownloadStore;
import app.datastore.RatingStore;
import app.datastore.SecretSettingsStore;
import app.datastore.SessionStore;
import app.datastore.UserMarkerManager;
import app.datastore.UserSettings;
import app.datastore.UserSettings.SettingKey;
import app.dialog.request.BaseActivity;
import app.dialog.request.TabCallbacks;
import app.filedownload.DownloadTask;
import app.filedownload.FileDownloadListener;
import app.filedownload.ResourceLoadRunnable;
import app.log.Level;
import storage.PersistentSortedMap;
import app.ui.carprofile.CarProfilePreference;
import app.webview.bridge.NativeServiceBridge;

import com.fenvovel.app.android.uscc.R;
import com.fenvovel.core.connectivity.TnConnectivityManager;
import com.fenvovel.scout.data.vo.offer.TnOffer;
import com.fenvovel.scout.data.vo.offer.TnSubscription;
import com.fenvovel.scout.log.Analytics.AboutNavigatorLog;
import com.fenvovel.scout.log.Analytics.AudioGuidanceLog;
import com.fenvovel.scout.log.Analytics.CustomNavIconLog;
import com.fenvovel.scout.log.Analytics.FusionLinkLog;
import com.fenvovel.scout.log.Analytics.MapAttributesShortcutLog;
import com.fenvovel.scout.log.Analytics.PlacesOnMapLog;
import com.fenvovel.scout.log.Analytics.RateAppLog;
import com.fenvovel.scout.log.Analytics.RouteOptionLog;
import com.fenvovel.scout.module.address.AddressSetupActivity;
import com.fenvovel.scout.module.feedback.FeedbackActivity;
import com.fenvovel.scout.module.nav.routesetting.RouteSettingActivity;
import com.fenvovel.scout.module.preference.about.AboutActivity;
import com.fenvovel.scout.module.preference.help.HelpActivity;
import com.fenvovel.scout.module.preference.profile.ProfileActivity;
import com.fenvovel.scout.module.preference.profile.SwitchPreferenceActivity;
import com.fenvovel.scout.module.upsell.SubscriptionStatusActivity;
import com.fenvovel.scout.module.upsell.UpSellOptionsActivity;
import com.fenvovel.scout.module.webview.WebViewActivity;
import com.fenvovel.scout.service.module.entity.vo.Entity;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * Registers itself as the change listener on the list and switch preferences set up in onResume;
 * taps on every screen are handled by overriding onPreferenceTreeClick.
 */
public class ProfileFragment extends CachedPreferenceFragment implements Preference.OnPreferenceChangeListener, Preference.OnPreferenceClickListener {
    /**
     * The car preference last tapped on the icon screen, set in onPreferenceTreeClick and read by
     * the download callbacks, so it must be non-null before onDownloadTaskFinish or
     * handleMissingCarModel runs.
     */
    public CarProfilePreference selectedCarPreference;
    /**
     * Static lookup from model names to analytics icon names, built lazily on the first toLogName
     * call and then shared by all instances.
     */
    public static HashMap<String, String> carIconNames;
    /**
     * Download progress view looked up in the host activity when a car is tapped and made visible
     * there.
     */
    public View carDownloadView;
    /**
     * Names of model files to download; two entries, the model and its grey variant, are appended
     * each time a missing model is tapped, and the whole list is passed to buildDownloadPath.
     */
    public ArrayList<String> carModFiles = new ArrayList<String>();
    /**
     * Categories this fragment added to the car screen, kept so onResume can remove them before
     * rebuilding and not add a duplicate set of groups on each resume.
     */
    private final ArrayList<PreferenceCategory> carCategories = new ArrayList<PreferenceCategory>();
    /**
     * Receives download results posted by the shared FileDownloadListener; msg.obj must hold a
     * DownloadTask. Broken data triggers cleanup of the models folder here, and the UI update is
     * handed to the activity's UI thread.
     */
    public Handler downloadHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // A null message or a null task is ignored without touching the UI.
            if (msg == null) {
                return;
            }
            final DownloadTask task = (DownloadTask) msg.obj;
            if (task == null) {
                return;
            }
            if (task.status == DownloadTask.DownloadStatus.dataBroken) {
                // Delete the broken models folder, renamed first when possible
                DownloadStore downloadStore = DownloadStore.INSTANCE;
                // The models folder path comes from the download store; nothing is cleaned when it
                // does not exist on disk.
                File modelDirectory = new File(downloadStore.getDirectory("models"));
                if (modelDirectory.exists()) {
                    // renameTo returns false on failure, and deleteRecursively then gets the
                    // original folder instead of the _tmp one.
                    File tmpDirectory = new File(modelDirectory.getAbsolutePath() + "_tmp");
                    boolean isDeleted = downloadStore.deleteRecursively(modelDirectory.renameTo(tmpDirectory) ? tmpDirectory : modelDirectory);
                    AppUtils.logErrorEvent(Level.debug, DownloadStore.class, "isDeleted: " + isDeleted);
                    // Only after a successful delete is the saved download status dropped, both
                    // through remove and from the store's in-memory map, and the store is then
                    // written back with save.
                    if (isDeleted) {
                        String storeName = downloadStore.getStore().fileName;
                        DownloadStore.DownloadKey downloadStatus = DownloadStore.DownloadKey.downloadStatus;
                        downloadStore.remove(storeName, downloadStatus.name());
                        PersistentSortedMap store = downloadStore.getStore();
                        store.map.remove(downloadStatus.name());
                        downloadStore.getStore().save();
                    }
                }
            }
            // When the fragment is detached, getActivity is null and the finish step is skipped,
            // leaving the car preference flags as they were.
            if (getActivity() != null)
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        onDownloadTaskFinish(task);
                    }
                });

        }
    };

    /**
     * Updates the tapped car preference from a finished download; a task still in progress returns
     * at once.
     */
    private void onDownloadTaskFinish(DownloadTask task) {
        if (task.inProgress) {
            return;
        }
        // Dispatch on the position of the status in DownloadTask.Status
        switch (task.status.ordinal()) {
            // Ordinals follow the declaration order of the status enum, so reordering its
            // constants changes which branch runs. Ordinal 0 keeps the preference marked as
            // downloading.
            case 0:
                selectedCarPreference.setDownloadSelected(true);
                break;
            // Ordinals 1, 2 and 5 re-check the disk through handleMissingCarModel, which either
            // reports a network error or applies the selection when the files are present after
            // all.
            case 1:
                handleMissingCarModel();
                break;
            case 2:
                handleMissingCarModel();
                break;
            case 3:
                // Ordinal 3 applies the icon name stored in the intent extra by the car tap, then
                // marks the tapped preference selected.
                String s = getActivity().getIntent().getStringExtra(ProfileActivity.ProfileExtra.selectCarIcon.name());

                applySelectedCar(s);

                selectedCarPreference.setSelected(true);
                break;
            case 5:
                handleMissingCarModel();
                break;
            // Ordinal 4 and any other value leave the screen unchanged.
            default:
                break;
        }
    }

    /**
     * Updates the pending and selected flags of every car preference whose model is downloaded or
     * is the built-in "arrow", selecting only the one whose name equals s. For the match it saves
     * selectedCarPreference's model name as the car icon setting and logs a SELECT event; a null s
     * selects nothing. Preferences are found by model name, the key set in onResume, so the car
     * screen must be built first.
     */
    public final void applySelectedCar(String s) {
        ArrayList<String> availableIconNames = DownloadStore.INSTANCE.listDownloadedNames("models");
        ArrayList<MapEngineConfig.ModelGroup> modelGroups = MapEngineConfig.instance.getModelGroups();
        for (MapEngineConfig.ModelGroup modelGroup : modelGroups) {
            for (MapEngineConfig.ModelInfo modelInfo : modelGroup.models) {
                CarProfilePreference preference = (CarProfilePreference) findPreference(modelInfo.name);
                // "arrow" matches without regard to case and needs no downloaded files.
                if (availableIconNames.contains(modelInfo.name) || "arrow".equalsIgnoreCase(modelInfo.name)) {
                    preference.setPending(true);
                    preference.setSelected(preference.model.name.equals(s));
                    if (preference.model.name.equals(s)) {
                        UserSettings.INSTANCE.setSetting(SettingKey.scout_navigation_carIcon, selectedCarPreference.model.name);
                        AnalyticsLogger.logCustomNavIcon(app.analytics.events.UserAction.SELECT.name(), toLogName(selectedCarPreference.model.name));
                    }
                }
            }
        }
    }

    /**
     * Maps a model name to its analytics icon name. Lookup is case-sensitive: "tank" gives
     * MAIN_BATTLE_TANK, while null, "Tank" or any unmapped name gives the arrow's value.
     */
    public final String toLogName(String naviIcom) {
        // Filled once; every later call, from any instance, reuses the static map.
        if (carIconNames == null) {
            carIconNames = new HashMap<String, String>();
            carIconNames.put("arrow", CustomNavIconLog.NavIcon.ARROW.name());
            carIconNames.put("sportsCar", CustomNavIconLog.NavIcon.SPORTS_CAR.name());
            carIconNames.put("classic", CustomNavIconLog.NavIcon.CLASSIC_CAR.name());
            carIconNames.put("smallCar", CustomNavIconLog.NavIcon.COMPACT_CAR.name());
            carIconNames.put("convertable", CustomNavIconLog.NavIcon.CONVERTIBLE.name());
            carIconNames.put("tank", CustomNavIconLog.NavIcon.MAIN_BATTLE_TANK.name());
            carIconNames.put("miniVan", CustomNavIconLog.NavIcon.MINIVAN.name());
            carIconNames.put("monsterTruck", CustomNavIconLog.NavIcon.MONSTER_TRUCK.name());
            carIconNames.put("motorCycle", CustomNavIconLog.NavIcon.MOTORCYCLE.name());
            carIconNames.put("muscleCar", CustomNavIconLog.NavIcon.MUSCLE_CAR.name());
            carIconNames.put("oldSchool", CustomNavIconLog.NavIcon.OLD_SCHOOL.name());
            carIconNames.put("SUV", CustomNavIconLog.NavIcon.SUV.name());
            carIconNames.put("spaceShip", CustomNavIconLog.NavIcon.SPACE_FIGHTER.name());

            carIconNames.put("Santa", CustomNavIconLog.NavIcon.SANTAS_LID.name());
            carIconNames.put("Elf", CustomNavIconLog.NavIcon.ELF_CAP.name());
            carIconNames.put("Deer", CustomNavIconLog.NavIcon.RUDY.name());
            carIconNames.put("NYE", CustomNavIconLog.NavIcon.NEW_YEAR_TOPPER.name());
            carIconNames.put("Star", CustomNavIconLog.NavIcon.POLARIS.name());
            carIconNames.put("Frank", CustomNavIconLog.NavIcon.FRANK.name());
            carIconNames.put("Pumpkin", CustomNavIconLog.NavIcon.JACKO.name());
            carIconNames.put("SugarSkull", CustomNavIconLog.NavIcon.SKULL.name());
            carIconNames.put("SpiderCar", CustomNavIconLog.NavIcon.SPIDER.name());

        }
        // Fall back to the default arrow icon
        if (naviIcom == null) {
            return carIconNames.get("arrow");
        }
        String value = carIconNames.get(naviIcom);
        // An empty mapped value is treated like a missing one.
        if (value == null || value.isEmpty()) {
            return carIconNames.get("arrow");
        }
        return value;
    }

    /**
     * Logs one map-layer shortcut toggle from the profile screen; name is the layer type and isOn
     * picks the ON or OFF state.
     */
    public final void logMapAttributeShortcut(boolean isOn, String name) {
        String entryPoint = EntryPoint.PROFILE.name();
        String eventValue = isOn ? MapAttributesShortcutLog.ToggleState.ON.name() : MapAttributesShortcutLog.ToggleState.OFF.name();
        MapAttributesShortcutLog shortcutLog = new MapAttributesShortcutLog();
        shortcutLog.action = eventValue;
        shortcutLog.type = name;
        shortcutLog.displayScreen = entryPoint;
        AnalyticsLogger.logEvent(shortcutLog);
    }

    /**
     * Decides what to do when the selected model may not be on disk. If its files are absent and
     * it is not "arrow", it shows the network error toast and clears all three flags on the
     * preference. Otherwise it applies the icon name saved in the intent extra by the tap.
     * Requires selectedCarPreference to be set.
     */
    public final void handleMissingCarModel() {
        boolean exist = DownloadStore.INSTANCE.listDownloadedNames("models").contains(selectedCarPreference.model.name) || "arrow".equalsIgnoreCase(selectedCarPreference.model.name);
        if (!exist) {
            Toast.makeText(getActivity(), getString(R.string.commonNetworkException), Toast.LENGTH_SHORT).show();
            selectedCarPreference.setDownloadSelected(false);
            selectedCarPreference.setSelected(false);
            selectedCarPreference.setPending(false);
        } else {
            String s = getActivity().getIntent().getStringExtra(ProfileActivity.ProfileExtra.selectCarIcon.name());
            applySelectedCar(s);
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The XML resource id comes from the arguments under the profileFileName name; the same id
        // picks the setup branch in onResume, so arguments must be present.
        int incomeContentId = getArguments().getInt(ProfileActivity.ProfileExtra.profileFileName.name());

        addPreferencesFromResource(incomeContentId);

        //Remove fusion link and no-sell menu items when they are not supported
        Preference fusion = findPreference(getString(R.string.profileKeyFusion));
        Preference privacy = findPreference(getString(R.string.profileKeyNoSell));
        // Only the fusion flag decides; each entry is removed only when this screen's XML declares
        // it, since findPreference returns null otherwise.
        if (!SessionStore.instance.isFusionLinkEnabled()) {
            if (null != fusion) {
                getPreferenceScreen().removePreference(fusion);
            }
            if (null != privacy) {
                getPreferenceScreen().removePreference(privacy);
            }
        }
    }

    @Override
    public void onResume() {
        // Refreshes the shown values on every resume, so changes made in screens launched from
        // here appear on return. Only the car, navigation and settings screens get set up; other
        // resource ids do no work.
        super.onResume();

        switch (getArguments().getInt(ProfileActivity.ProfileExtra.profileFileName.name())) {
            case R.xml.profile_car:
                {
                    String icon = UserSettings.INSTANCE.getSettingValue(SettingKey.scout_navigation_carIcon);
                    // Logs the visit with the current icon's analytics name.
                    AnalyticsLogger.logCustomNavIcon(app.analytics.events.UserAction.CLICK.name(), toLogName(icon));
                    PreferenceScreen modelsScreen = getPreferenceScreen();
                    // Removing the categories added on the last resume keeps the screen from
                    // gaining a second copy of every group.
                    for (PreferenceCategory oldCategory : carCategories) {
                        modelsScreen.removePreference(oldCategory);
                    }
                    carCategories.clear();
                    ArrayList<String> availableIconNames = DownloadStore.INSTANCE.listDownloadedNames("models");
                    ArrayList<MapEngineConfig.ModelGroup> modelGroups = MapEngineConfig.instance.getModelGroups();
                    // The model for the stored icon name; it must be non-null whenever any model
                    // is on disk, because its name is read for each one.
                    MapEngineConfig.ModelInfo modelInfo = MapEngineConfig.instance.findModel(UserSettings.INSTANCE.getSettingValue(SettingKey.scout_navigation_carIcon));
                    for (MapEngineConfig.ModelGroup modelGroup : modelGroups) {
                        PreferenceCategory category = new CachedPreferenceCategory(getActivity());
                        category.setTitle(modelGroup.name);
                        modelsScreen.addPreference(category);
                        carCategories.add(category);

                        for (MapEngineConfig.ModelInfo model : modelGroup.models) {
                            CarProfilePreference preference = new CarProfilePreference(getActivity(), model, true);

                            // Only models on disk, plus "arrow", start pending; of those, only the
                            // one matching the stored icon starts selected.
                            boolean exist = availableIconNames.contains(model.name) || "arrow".equalsIgnoreCase(model.name);
                            if (exist) {
                                preference.setPending(true);
                                if(modelInfo.name.equals(model.name)){
                                    preference.setSelected(true);
                                }
                            }

                            // The key is the model name, which applySelectedCar later passes to
                            // findPreference.
                            preference.setKey(model.name);
                            category.addPreference(preference);
                        }
                    }
                }
                break;
            case R.xml.profile_navigation:
                // Logs the visit, then syncs three lists and three switches with their stored
                // values and registers this fragment as their change listener.
                AnalyticsLogger.logMapAndNav(app.analytics.events.UserAction.CLICK.name());
                //Initialize color setting
                ListPreference lpColor = (ListPreference) findPreference(getResources().getString(R.string.profileKeyMapColor));
                // Each list is set to the stored enum name and its summary to the matching entry.
                // The stored name must appear among the list's entry values, since the found index
                // is used directly as an array index.
                if (lpColor != null) {
                    String key = UserSettings.INSTANCE.getMapColor().name();
                    lpColor.setValue(key);
                    int index = lpColor.findIndexOfValue(key);
                    lpColor.setSummary(lpColor.getEntries()[index]);
                    lpColor.setOnPreferenceChangeListener(this);
                }
                //Initialize map style
                ListPreference lpStyle = (ListPreference) findPreference(getResources().getString(R.string.profileKeyMapStyle));
                if (lpStyle != null) {
                    String key = UserSettings.INSTANCE.getMapStyle().name();
                    lpStyle.setValue(key);
                    int index = lpStyle.findIndexOfValue(key);
                    lpStyle.setSummary(lpStyle.getEntries()[index]);
                    lpStyle.setOnPreferenceChangeListener(this);
                }
                //Initialize back light
                ListPreference lpBacklight = (ListPreference) findPreference(getResources().getString(R.string.profileKeyBacklight));
                if (lpBacklight != null) {
                    String key = UserSettings.INSTANCE.getBacklight().name();
                    lpBacklight.setValue(key);
                    int index = lpBacklight.findIndexOfValue(key);
                    lpBacklight.setSummary(lpBacklight.getEntries()[index]);
                    lpBacklight.setOnPreferenceChangeListener(this);
                }
                //Initialize sound alerts
                SwitchPreference spVoice = (SwitchPreference) findPreference(getString(R.string.profileKeyAudioSpeedAlerts));
                if (spVoice != null) {
                    // Boolean.valueOf yields true only for the text "true" in any case, so a
                    // missing setting shows the switch off.
                    spVoice.setChecked(Boolean.valueOf(UserSettings.INSTANCE.getSettingValue(SettingKey.scout_navigation_showAudioSpeedAlert)));
                    spVoice.setOnPreferenceChangeListener(this);
                }
                //Initialize traffic incident alerts
                SwitchPreference spAlerts = (SwitchPreference) findPreference(getString(R.string.profileKeyTrafficIncidentAlert));
                if (spAlerts != null) {
                    spAlerts.setChecked(Boolean.valueOf(UserSettings.INSTANCE.getSettingValue(SettingKey.scout_navigation_showTrafficIncidents)));
                    spAlerts.setOnPreferenceChangeListener(this);
                }
                //Initialize voice prompts during calls
                SwitchPreference spAudioDuringCall = (SwitchPreference) findPreference(getString(R.string.profileKeyAudioDuringCall));
                if (spAudioDuringCall != null) {
                    spAudioDuringCall.setChecked(UserSettings.INSTANCE.isAudioDuringCall());
                    spAudioDuringCall.setOnPreferenceChangeListener(this);
                }
                break;
            case R.xml.profile_settings:
                //Initialize persistent location
                Preference home = findPreference(getString(R.string.profileKeyEditHome));
                // home and work are used without null checks, so the settings XML must declare
                // both keys.
                Preference work = findPreference(getString(R.string.profileKeyEditWork));
                Entity h = AddressCache.instance.getHomeEntity();
                Entity w = AddressCache.instance.getWorkEntity();
                // A saved address shows as the summary under the edit title; with none, the title
                // becomes the setup prompt with the lowercased address word inserted into the
                // format string.
                if (h != null) {
                    home.setSummary(AppUtils.formatFullAddress(h.displayAddress));
                    home.setTitle(R.string.profileEditHomeLabel);
                } else {
                    home.setSummary(null);
                    home.setTitle(getString(R.string.setupAddress, getString(R.string.homeAddress).toLowerCase()));
                }
                if (w != null) {
                    work.setSummary(AppUtils.formatFullAddress(w.displayAddress));
                    work.setTitle(R.string.profileEditWorkLabel);
                } else {
                    work.setSummary(null);
                    work.setTitle(getString(R.string.setupAddress, getString(R.string.workAddress).toLowerCase()));
                }

                //Initialize favorite on map switcher
                SwitchPreference favoriteSwitcher = (SwitchPreference) findPreference(getString(R.string.profileKeyFavOnMapSwitcher));
                if (favoriteSwitcher != null) {
                    favoriteSwitcher.setChecked(UserSettings.INSTANCE.isFavoritesLayerOn());
                    favoriteSwitcher.setOnPreferenceChangeListener(this);
                }

                //Initialize distance unit
                ListPreference lpDistance = (ListPreference) findPreference(getResources().getString(R.string.profileKeyDistanceUnit));
                if (lpDistance != null) {
                    String key = UserSettings.INSTANCE.getUnitsType().name();
                    lpDistance.setValue(key);
                    int index = lpDistance.findIndexOfValue(key);
                    lpDistance.setSummary(lpDistance.getEntries()[index]);
                    lpDistance.setOnPreferenceChangeListener(this);
                }

                //Initialize traffic layer
                SwitchPreference spTraffic = (SwitchPreference) findPreference(getString(R.string.profileKeyMapLayerTraffic));
                if (spTraffic != null) {
                    // Three cases decide the traffic switch. Without the traffic feature it is
                    // forced off and the tap flag cleared. With the feature and the flag left true
                    // by onPreferenceChange, it is turned on, saved, logged as ON and the flag
                    // cleared. Otherwise it mirrors the stored traffic layer setting.
                    boolean hasTrafficFeature = SessionStore.instance.getOfferStatus(TnOffer.OfferFeature.MAP_TRAFFIC);
                    String key = ProfileActivity.ProfileExtra.isTrafficClicked.name();
                    boolean dataPassed = getActivity().getIntent().getBooleanExtra(key, false);

                    if (!hasTrafficFeature) {
                        spTraffic.setChecked(false);
                        getActivity().getIntent().putExtra(key, false);
                    } else {
                        if (dataPassed && hasTrafficFeature) {
                            spTraffic.setChecked(true);
                            UserSettings.INSTANCE.setSetting(SettingKey.scout_map_layer_traffic, String.valueOf(spTraffic.isChecked()));
                            logMapAttributeShortcut(true, MapAttributesShortcutLog.MapLayerType.TRAFFIC_INCIDENT_ALERT.name());
                            getActivity().getIntent().putExtra(key, false);
                        } else {
                            boolean checked = UserSettings.INSTANCE.isTrafficLayerOn();
                            spTraffic.setChecked(checked);
                        }

                    }
                    spTraffic.setOnPreferenceChangeListener(this);
                }

                // Satellite is shown off on every resume, whatever value was saved through
                // onPreferenceChange.
                SwitchPreference spSatellite = (SwitchPreference) findPreference(getString(R.string.profileKeyMapLayerSatellite));
                if (spSatellite != null) {
                    spSatellite.setChecked(false);
                    spSatellite.setOnPreferenceChangeListener(this);
                }

                break;
        }

    }

    @Override
    public boolean onPreferenceChange(Preference preference, final Object newValue) {
        // Saves a user change and always returns true, which lets the preference take its new
        // value. The setting key is looked up from the preference key; a null preference or an
        // unmapped key uses SettingKey.invalid. The framework calls this before the preference's
        // own state changes, which the audio guidance branch depends on.
        SettingKey settingKey =SettingKey.invalid;
        if(preference==null){

        }else{
            // The map is static and built once from resource strings, so every instance shares it.
            if(settingsByKey==null){
                settingsByKey = new HashMap<String, SettingKey>();
                settingsByKey.put(getString(R.string.profileKeyArrow), SettingKey.scout_navigation_carIcon);
                settingsByKey.put(getString(R.string.profileKeyAudioGuidanceDirections), SettingKey.scout_navigation_audioGuidance);
                settingsByKey.put(getString(R.string.profileKeyAudioGuidanceTraffic), SettingKey.scout_navigation_trafficAudioGuidance);
                settingsByKey.put(getString(R.string.profileKeyBacklight), SettingKey.scout_navigation_backlight);
                settingsByKey.put(getString(R.string.profileKeyDistanceUnit), SettingKey.scout_general_units);
                settingsByKey.put(getString(R.string.profileKeyMapColor), SettingKey.scout_navigation_mapColor);
                settingsByKey.put(getString(R.string.profileKeyMapStyle), SettingKey.scout_navigation_mapStyle);
                settingsByKey.put(getString(R.string.profileKeySpeedTrap), SettingKey.scout_navigation_showSpeedTraps);
                settingsByKey.put(getString(R.string.profileKeyAudioSpeedAlerts), SettingKey.scout_navigation_showAudioSpeedAlert);
                settingsByKey.put(getString(R.string.profileKeyTrafficIncidentAlert), SettingKey.scout_navigation_showTrafficIncidents);
                settingsByKey.put(getString(R.string.profileKeyLaneAssist), SettingKey.scout_navigation_showLaneAssistance);
                settingsByKey.put(getString(R.string.profileKeyAudioDuringCall), SettingKey.scout_navigation_audioDuringCall);

                settingsByKey.put(getString(R.string.profileKeyRegion), SettingKey.scout_general_region);
                settingsByKey.put(getString(R.string.profileKeyMapLayerTraffic),SettingKey.scout_map_layer_traffic);
                settingsByKey.put(getString(R.string.profileKeyFavOnMapSwitcher),SettingKey.scout_map_layer_favorites);
            }
            settingKey = settingsByKey.get(preference.getKey());
            // Keys without a mapped setting fall back to invalid
            if (settingKey == null) {
                settingKey = SettingKey.invalid;
            }
        }
        switch (settingKey) {
            case map_routing_routeType://aka routeType
                // valueOf throws IllegalArgumentException for a value that is not a constant name,
                // so list entry values must be exact enum names; this holds for each enum-parsing
                // branch below.
                UserSettings.INSTANCE.setRouteType(UserSettings.RouteType.valueOf(newValue.toString()));
                break;
            case scout_navigation_mapColor:
                UserSettings.INSTANCE.saveProfileValue(SettingKey.scout_navigation_mapColor.name(), UserSettings.MapColor.valueOf(newValue.toString()).name());
                break;
            case scout_navigation_mapStyle:
                UserSettings.INSTANCE.setMapStyle(UserSettings.MapStyle.valueOf(newValue.toString()));
                break;
            case scout_navigation_backlight:
                UserSettings.INSTANCE.saveProfileValue(SettingKey.scout_navigation_backlight.name(), UserSettings.BacklightMode.valueOf(newValue.toString()).name());
                break;
            case scout_navigation_audioDuringCall:
                UserSettings.INSTANCE.setSetting(settingKey, newValue.toString());
                // Reads the value back after saving. playPending is set to the opposite of
                // isAudioDuringCall.
                boolean isPlaybackEnabled = !UserSettings.INSTANCE.isAudioDuringCall();
                AudioPlaybackManager.instance.playPending = isPlaybackEnabled;
                break;
            case scout_general_region:
                UserSettings.INSTANCE.saveProfileValue(SettingKey.scout_general_region.name(), UserSettings.Region.valueOf(newValue.toString()).name());
                break;
            case scout_general_units:
                UserSettings.INSTANCE.saveProfileValue(SettingKey.scout_general_units.name(), UserSettings.UnitsType.valueOf(newValue.toString()).name());
                break;
            case scout_navigation_showLaneAssistance:
                UserSettings.INSTANCE.setSetting(settingKey, newValue.toString());
                break;
            case scout_map_layer_traffic:
                // The switch passes a Boolean; the cast fails for any other value type.
                boolean checked = (Boolean) newValue;
                // Turning traffic on without the traffic feature records the flag and the trial
                // start time on the first such tap only. If a subscription has expired or the
                // trial has run out, the upgrade trigger is stored in the intent and the upsell
                // screen opens.
                if (checked && !SessionStore.instance.getOfferStatus(TnOffer.OfferFeature.MAP_TRAFFIC)) {
                    if (!SessionStore.instance.readBoolean(SessionStore.SessionKey.k_mapTrafficFirstTimeTapFlag.name()))
                    {
                        SessionStore.instance.putBoolean(SessionStore.SessionKey.k_mapTrafficFirstTimeTapFlag.name(), Boolean.TRUE);
                        SessionStore.instance.putLong(SessionStore.SessionKey.k_mapTrafficFreeTrailStartTime.name(), System.currentTimeMillis());
                    }
                    if (SessionStore.instance.hasExpiredSubscriptions() || SessionStore.instance.getMapTrafficFreeTrialExpired()) {
                        {
                            this.getActivity().getIntent().putExtra(TabCallbacks.ExtraKey.openUpgradeTrigger.name(), AppSection.TRAFFIC_ALERT.name());
                            AnalyticsLogger.logOpenUpgrade(AppSection.TRAFFIC_ALERT.name(), InteractionType.CLICK.name(), null);
                            AppUtils.logAddToCartEvent(AppSection.TRAFFIC_ALERT.name(), InteractionType.CLICK.name());
                            UpSellOptionsActivity.launchUpSell(getActivity());
                        }

                    }
                }
                // Without the feature, any tap, on or off, sets the traffic-tap flag that onResume
                // reads, logs OFF and returns early, so the setting is not saved and the summary
                // step below is skipped.
                if(!SessionStore.instance.getOfferStatus(TnOffer.OfferFeature.MAP_TRAFFIC)) {
                    getActivity().getIntent().putExtra(ProfileActivity.ProfileExtra.isTrafficClicked.name(), true);
                    logMapAttributeShortcut(false, MapAttributesShortcutLog.MapLayerType.TRAFFIC_INCIDENT_ALERT.name());
                    return true;
                }
                UserSettings.INSTANCE.setSetting(SettingKey.scout_map_layer_traffic, String.valueOf(checked));
                logMapAttributeShortcut(checked, MapAttributesShortcutLog.MapLayerType.TRAFFIC_INCIDENT_ALERT.name());
                break;
            case scout_navigation_audioGuidance:
            case scout_navigation_trafficAudioGuidance:
                // Both checkbox preferences must exist on this screen; their isChecked values
                // still hold the state from before this change.
                CheckBoxPreference audioGuidanceDirectionsPref = (CheckBoxPreference) findPreference(getString(R.string.profileKeyAudioGuidanceDirections));
                CheckBoxPreference audioGuidanceTrafficPref = (CheckBoxPreference) findPreference(getString(R.string.profileKeyAudioGuidanceTraffic));
                boolean audioGuidanceDirections = audioGuidanceDirectionsPref.isChecked();
                boolean audioGuidanceTraffic = audioGuidanceTrafficPref.isChecked();

                // Only the tapped box is flipped to its new value. For example, with directions
                // checked and traffic unchecked, tapping traffic gives true and true, which
                // selects directions_traffic.
                if (preference.getKey().equals(getString(R.string.profileKeyAudioGuidanceDirections))) {
                    audioGuidanceDirections = !((CheckBoxPreference) preference).isChecked();
                } else if (preference.getKey().equals(getString(R.string.profileKeyAudioGuidanceTraffic))) {
                    audioGuidanceTraffic = !((CheckBoxPreference) preference).isChecked();
                }

                if (audioGuidanceDirections && audioGuidanceTraffic) {
                    UserSettings.INSTANCE.setVoiceMode(UserSettings.VoiceMode.directions_traffic);
                } else if (audioGuidanceDirections) {
                    UserSettings.INSTANCE.setVoiceMode(UserSettings.VoiceMode.directions_only);
                } else if (audioGuidanceTraffic) {
                    UserSettings.INSTANCE.setVoiceMode(UserSettings.VoiceMode.traffic_only);
                } else {
                    UserSettings.INSTANCE.setVoiceMode(UserSettings.VoiceMode.no_voice);
                }
                // The mode is read back after saving; if it is null, the log keeps the
                // TRAFFIC_ONLY default set below.
                UserSettings.VoiceMode voiceMode = UserSettings.INSTANCE.getVoiceMode();
                String userAction = app.analytics.events.UserAction.SELECT.name();
                AudioGuidanceLog log = new AudioGuidanceLog();
                log.action = userAction;
                log.audioModeType = MapServiceMode.TRAFFIC_ONLY.name();
                if (voiceMode != null)
                    switch (voiceMode) {
                        case directions_traffic:
                            log.audioModeType = MapServiceMode.DIRECTIONS_AND_TRAFFIC.name();
                            break;
                        case directions_only:
                            log.audioModeType = MapServiceMode.DIRECTIONS_ONLY.name();
                            break;
                        case traffic_only:
                            log.audioModeType = MapServiceMode.TRAFFIC_ONLY.name();
                            break;
                        case no_voice:
                            log.audioModeType = MapServiceMode.NONE.name();
                            break;
                    }
                AnalyticsLogger.logEvent(log);
                break;
            case scout_map_layer_favorites:
                // Any non-Boolean value fails the cast.
                boolean isOnPreference = (Boolean) newValue;
                UserSettings.INSTANCE.setSetting(SettingKey.scout_map_layer_favorites, String.valueOf(isOnPreference));
                // initialized is set to true after the favorites setting is saved, whether the
                // switch went on or off.
                UserMarkerManager.initialized = true;
                String toggleState = isOnPreference ? ToggleState.ON.name() : ToggleState.OFF.name();
                PlacesOnMapLog placesLog = new PlacesOnMapLog();
                placesLog.action = toggleState;
                AnalyticsLogger.logEvent(placesLog);
                break;
            case invalid:
            case scout_navigation_carIcon:
            default:
                // The car icon key and any unmapped key are saved as text under their resolved
                // setting key, which is invalid for unmapped ones.
                UserSettings.INSTANCE.setSetting(settingKey, newValue.toString());
                break;
        }

        // Set summary to be the user-description for the selected value
        if (preference instanceof ListPreference) {
            // Reached by every branch except the early traffic return. A value missing from the
            // list gives index -1 and leaves the summary as it was.
            String stringValue = (String) newValue;
            ListPreference listPreference = (ListPreference) preference;
            int prefIndex = listPreference.findIndexOfValue(stringValue);
            if (prefIndex >= 0 && prefIndex < listPreference.getEntries().length) {
                if (listPreference.getEntries()[prefIndex] != null) {
                    preference.setSummary(listPreference.getEntries()[prefIndex]);
                }
            }
        }

        return true;
    }

    @Override
    public boolean onPreferenceTreeClick(PreferenceScreen preferenceScreen, Preference preference) {
        // Routes a tap by comparing the preference key with each resource key in turn, and the
        // first match wins. Branches that return true stop there; the rest fall through to the
        // superclass handling at the end. Car model preferences have model names as keys, so they
        // reach the instanceof check at the end.
        if (getResources().getString(R.string.profileKeyArrow).equals(preference.getKey())) {
            // Opens another ProfileActivity on the car icon screen with request code 5, passing
            // the XML id and title the new fragment reads in onCreate.
            Activity activity = getActivity();
            String title = getString(R.string.profileMyCarTitle);
            Intent intent = new Intent();
            intent.setClass(activity, ProfileActivity.class);
            intent.putExtra(ProfileActivity.ProfileExtra.profileFileName.name(), R.xml.profile_car);
            intent.putExtra(ProfileActivity.ProfileExtra.profileTitle.name(), title);
            activity.startActivityForResult(intent, 5);
        } else if (getResources().getString(R.string.profileKeyUpgrade).equals(preference.getKey())) {
            // With a current subscription whose offer code differs from the one compared below,
            // the subscription status screen opens and the method returns. No subscription, or
            // that offer code, leads to the upsell launch.
            if (SessionStore.instance.getCurrentSubscription() != null) {
                TnSubscription subscription = SessionStore.instance.getCurrentSubscription();
                boolean isInfoOffer = false;
                if (subscription != null) {
                    TnOffer offer = subscription.offer;
                    if (offer != null && "tn_att_lite".equalsIgnoreCase(offer.offerCode)) {
                        isInfoOffer = true;
                    }
                }
                if (!isInfoOffer) {
                    Activity activity = getActivity();
                    activity.startActivity(BaseActivity.createIntent(activity, SubscriptionStatusActivity.class));
                    return super.onPreferenceTreeClick(preferenceScreen, preference);
                }
            }
            // Records PROFILE as the upgrade trigger in the host intent before logging and opening
            // the upsell screen.
            this.getActivity().getIntent().putExtra(TabCallbacks.ExtraKey.openUpgradeTrigger.name(), AppSection.PROFILE.name());
            AnalyticsLogger.logOpenUpgrade(AppSection.PROFILE.name(), InteractionType.CLICK.name(), null);
            AppUtils.logAddToCartEvent(AppSection.PROFILE.name(), InteractionType.CLICK.name());
            UpSellOptionsActivity.launchUpSell(getActivity());
        } else if (getString(R.string.profileKeyEditHome).equals(preference.getKey())) {
            // The set-location entry point is logged only when no home address exists yet, while
            // the edit is logged every time; request codes 2 and 3 tell home and work results
            // apart.
            if (AddressCache.instance.getHomeEntity() == null) {
                //Log home entry point
                SessionStore.instance.setPersistentLocationTrigger(EntryPoint.PROFILE.name());
                AnalyticsLogger.logSetPersistentLocation(UserAction.CLICK.name(), PlaceKind.HOME.name(), EntryPoint.PROFILE.name());
            }
            AnalyticsLogger.logEditPersistentLocation(UserAction.CLICK.name(), PlaceKind.HOME.name());
            AddressSetupActivity.startForResult(getActivity(), AddressSetupActivity.AddressType.home, 2);
            return true;
        } else if (getString(R.string.profileKeyEditWork).equals(preference.getKey())) {
            if (AddressCache.instance.getWorkEntity() == null) {
                //Log work entry point
                SessionStore.instance.setPersistentLocationTrigger(EntryPoint.PROFILE.name());
                AnalyticsLogger.logSetPersistentLocation(UserAction.CLICK.name(), PlaceKind.WORK.name(), EntryPoint.PROFILE.name());
            }
            AnalyticsLogger.logEditPersistentLocation(UserAction.CLICK.name(), PlaceKind.WORK.name());
            AddressSetupActivity.startForResult(getActivity(), AddressSetupActivity.AddressType.work, 3);
            return true;
        } else if (getResources().getString(R.string.profileKeySettingCategory).equals(preference.getKey())) {
            // Settings, navigation, favorites and terms/about each open a nested profile screen
            // with its own XML and the tapped title.
            ProfileActivity.startProfile(getActivity(), R.xml.profile_settings, preference.getTitle().toString());
        } else if (getResources().getString(R.string.profileKeyNavigationCategory).equals(preference.getKey())) {
            ProfileActivity.startProfile(getActivity(), R.xml.profile_navigation, preference.getTitle().toString());
        } else if (getResources().getString(R.string.profileKeySettingRouteSetting).equals(preference.getKey())) {
            Activity context = getActivity();
            // The launching activity is stored in a static field before the intent is sent.
            // Request code -1 starts the activity without a result being delivered back, and the
            // extra records whether the host is a ProfileActivity.
            RouteSettingActivity.launchingActivity = context;
            Intent intent = BaseActivity.createIntent(context, RouteSettingActivity.class);
            boolean fromProfile = context instanceof ProfileActivity;
            intent.putExtra(TabCallbacks.ExtraKey.sourceActivityType.name(), fromProfile);
            context.startActivityForResult(intent, -1);
            String optionScope = RouteOptionLog.OptionScope.PROFILE.name();
            AnalyticsLogger.logRouteOption(UserAction.CLICK.name(), optionScope, null, null);
        } else if (getResources().getString(R.string.profileKeyFavOnMap).equals(preference.getKey())) {
            ProfileActivity.startProfile(getActivity(), R.xml.profile_settings_favorites, preference.getTitle().toString());
        } else if (getResources().getString(R.string.profileKeyTPA).equals(preference.getKey())) {
            ProfileActivity.startProfile(getActivity(), R.xml.profile_terms_privay_about, preference.getTitle().toString());
        } else if (getResources().getString(R.string.profileKeyRate).equals(preference.getKey())) {
            // Both rated flags are set before the store link is tried, so they stay set even if no
            // app can open it.
            RatingStore.Holder.INSTANCE.setCurrentRated(true);
            RatingStore.Holder.INSTANCE.setPreviousRated(true);
            Uri uri = Uri.parse(getString(R.string.dashboardRateGooglePlayLink) + getActivity().getPackageName());
            // FLAG_ACTIVITY_NEW_TASK opens the link in its own task; a missing handler lands in
            // the catch, which logs NO and shows a toast.
            final Intent googleIntent = new Intent(Intent.ACTION_VIEW, uri);
            googleIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            try {
                startActivity(googleIntent);
                AnalyticsLogger.logRateApp(RateAppLog.RateChoice.CLICK, EntryPoint.PROFILE, "");
            } catch (ActivityNotFoundException anf) {
                AnalyticsLogger.logRateApp(RateAppLog.RateChoice.NO, EntryPoint.PROFILE, "");
                Toast.makeText(getActivity(), getResources().getString(R.string.profile0rateScoutException), Toast.LENGTH_SHORT).show();
            }
        } else if (getResources().getString(R.string.profileKeyAbout).equals(preference.getKey())) {
            String userAction = app.analytics.events.UserAction.CLICK.name();
            AboutNavigatorLog aboutLog = new AboutNavigatorLog();
            aboutLog.action = userAction;
            AnalyticsLogger.logEvent(aboutLog);
            Activity activity = getActivity();
            activity.startActivity(BaseActivity.createIntent(activity, AboutActivity.class));
            return true;
        } else if (getResources().getString(R.string.profileKeyPrivacy).equals(preference.getKey())) {
            // Privacy, no-sell, fusion and terms pages open in the in-app web view with an empty
            // user-agent string and the final flag false.
            String privacyUrl = ExternalUrls.instance.privacyUrl;

            String loadUa = "";
            WebViewActivity.launchWithUserAgent(getActivity(), getResources().getString(R.string.profilePrivacyLabel),
                    privacyUrl, loadUa, false);
            return true;
        } else if (getResources().getString(R.string.profileKeyNoSell).equals(preference.getKey())) {
            String noSellUrl = ExternalUrls.instance.noSellUrl;
            WebViewActivity.launchWithUserAgent(getActivity(), getResources().getString(R.string.profileNoSellLabel),
                    noSellUrl, "", false);
            return true;
        } else if (getResources().getString(R.string.profileKeyFusion).equals(preference.getKey())) {
            String noSellUrl = ExternalUrls.instance.moreUrl;
            String userAction = app.analytics.events.UserAction.CLICK.name();
            FusionLinkLog fusionLog = new FusionLinkLog();
            fusionLog.action = userAction;
            AnalyticsLogger.logEvent(fusionLog);
            WebViewActivity.launchWithUserAgent(getActivity(), getResources().getString(R.string.profileFusionLabel),
                    noSellUrl, "", false);
            return true;
        } else if (getResources().getString(R.string.profileKeySupportInfo).equals(preference.getKey())) {
            Activity activity = getActivity();
            activity.startActivity(BaseActivity.createIntent(activity, HelpActivity.class));
        } else if (getResources().getString(R.string.profileKeyWarnings).equals(preference.getKey())) {
            AnalyticsLogger.logAlertsWarnings(app.analytics.events.UserAction.CLICK.name());
            Activity activity = getActivity();
            activity.startActivity(BaseActivity.createIntent(activity, SwitchPreferenceActivity.class));
            // The static layout id is assigned right after startActivity, which returns before the
            // new activity is created.
            SwitchPreferenceActivity.layoutId = R.layout.profile_settings_alerts_warnings;
        } else if (getResources().getString(R.string.profileKeyToc).equals(preference.getKey())) {
            //Log term & condition click
            AnalyticsLogger.logTermsAndConditions(ButtonAction.CLICK.name(), TermsEntryPoint.PROFILE.name());

            String termsUrl = ExternalUrls.instance.termsUrl;

            String loadUa = "";
            WebViewActivity.launchWithUserAgent(getActivity(), getResources().getString(R.string.profileTocLabel),
                    termsUrl, loadUa, false);
            return true;
        } else if (getString(R.string.profileKeyFeedback).equals(preference.getKey())) {
            // A non-empty override from the secret settings wins; otherwise the URL comes from the
            // HTML feedback config. Client info, viewport size and feedback data are then appended
            // in that order.
            String feedbackUrl = SecretSettingsStore.instance.getString("scout.feedback.poi.general");
            feedbackUrl = TextUtils.isEmpty(feedbackUrl) ?
                    PlaceConfig.instance.getHtmlFeedback().getProperty("scout.feedback.poi.general")
                    : feedbackUrl;

             feedbackUrl = NativeServiceBridge.appendClientInfo(feedbackUrl);
             feedbackUrl = NativeServiceBridge.appendViewportSize(feedbackUrl);
             feedbackUrl = NativeServiceBridge.appendFeedbackDataUrl(feedbackUrl);

            // The feedback screen is started with no extra data and the General type.
            FeedbackActivity.start(getActivity(), null, FeedbackActivity.FeedbackType.General);
            //Log feedback click
            AnalyticsLogger.logAppFeedback(TapAction.CLICK);

        } else if (preference instanceof CarProfilePreference) {
            // Remembers the tapped preference and stores its model name in the intent extra that
            // the download callbacks read back, then shows the download view and marks the
            // preference as downloading.
            CarProfilePreference carPreference = (CarProfilePreference) preference;
            MapEngineConfig.ModelInfo model = carPreference.model;
            selectedCarPreference = carPreference;

            getActivity().getIntent().putExtra(ProfileActivity.ProfileExtra.selectCarIcon.name(), model.name);
            carDownloadView = getActivity().findViewById(R.id.profile0CarDownLoadView);
            carDownloadView.setVisibility(View.VISIBLE);
            carPreference.setDownloadSelected(true);

            boolean isNetworkAvailable = TnConnectivityManager.getInstance().isNetworkAvailable();
            boolean isWifiNetworkAvailable = TnConnectivityManager.getInstance().isWifiAvailable();
            ArrayList<String> currentNames = DownloadStore.INSTANCE.listDownloadedNames("models");
            // With neither network nor Wi-Fi, handleMissingCarModel runs at once: an on-disk model
            // or "arrow" is applied, and anything else is reset with an error toast.
            if (!isNetworkAvailable && !isWifiNetworkAvailable) {
                handleMissingCarModel();
            } else {
                if (!currentNames.contains(model.name) && !"arrow".equalsIgnoreCase(model.name)) {
                    // Both the model file and its grey variant are requested, so "tank" adds
                    // "tank.mod" and "tank_grey.mod"; the list is a field, so names from earlier
                    // taps stay in it.
                    carModFiles.add(model.name + ".mod");
                    carModFiles.add(model.name + "_grey.mod");
                    final String destDirectory = "models";
                    final String srcDirectory = "app/carMod";
                    String srcUrl = DownloadStore.INSTANCE.buildDownloadPath(srcDirectory, carModFiles);

                    // The listener is a shared singleton, so each tap overwrites its activity,
                    // handler, store path and URL; results come back through downloadHandler.
                    FileDownloadListener downloadListener = FileDownloadListener.instance;
                    downloadListener.activity = getActivity();
                    downloadListener.handler = downloadHandler;
                    downloadListener.storePath = destDirectory;
                    downloadListener.downloadResourceUrl = srcUrl;

                    Runnable downloadFile = new ResourceLoadRunnable(downloadListener, "app/carMod/carStyle.json");
                    // The download runs on a new thread so the UI thread is not blocked; the
                    // selection is applied later, when downloadHandler reports the outcome.
                    new Thread(downloadFile).start();
                } else {
                    // Files already on disk, or "arrow", are applied right away with no download.
                    applySelectedCar(model.name);
                }

                // RESULT_OK is set whether or not a download was started, as long as some network
                // was available.
                getActivity().setResult(Activity.RESULT_OK);
                AnalyticsLogger.logCustomNavIcon(UserAction.BACK.name(),toLogName(carPreference.model.name));

            }
        }
        return super.onPreferenceTreeClick(preferenceScreen, preference);
    }

    /**
     * Static map from preference keys to setting keys, filled on the first onPreferenceChange call
     * and shared by all instances; it holds the resource strings of the context that first built
     * it.
     */
    public static HashMap<String, SettingKey> settingsByKey;

    /**
     * Returning false leaves a click to normal preference handling; taps are handled in
     * onPreferenceTreeClick.
     */
    @Override
    public boolean onPreferenceClick(Preference preference) {
        return false;
    }
}
