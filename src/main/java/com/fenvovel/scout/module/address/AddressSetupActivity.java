/*
 * A screen where the user picks, saves or deletes the stored home or work address on a locked map
 * with a search box. Which address is edited comes from the intent's type extra, and the pending
 * choice lives in the intent's entity extra: fillAddressText writes it, and updateButtons, onTouch
 * and the save branch of onUnhandledClick read it. Searches go to the onebox screen with request
 * code 6000 and come back through onActivityResult. Saving can chain a second copy of this screen
 * for the other address (request codes 2 and 3), whose OK result finishes this one. Map callbacks
 * position the camera from the last known location and fall back to a map centre when that fix is
 * over a day old.
 */
package com.fenvovel.scout.module.address;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.location.Location;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import app.util.AppUtils;

import app.analytics.events.AnalyticsLogger;
import app.analytics.events.PlaceKind;
import app.analytics.events.ToggleState;
import app.analytics.events.ResultStatus;
import app.analytics.events.UserAction;
import app.config.legal.MapInfo;
import app.context.ContextFactory;
import app.datastore.AddressCache;
import app.datastore.DashboardStore;
import app.datastore.SearchSessionStore;
import app.datastore.SessionStore;
import app.datastore.UserMarkerManager;
import app.dialog.request.BaseActivity;
import app.dialog.request.BasePresenter;
import app.dialog.request.TabCallbacks;
import address.setup.AddressSetupPresenter;
import app.lifecycle2.ActivityTracker;
import app.location.gps.LocationService;
import app.map.bridge.MapRenderListener;
import app.map.bridge.PickableResult;
import app.map.bridge.TextTask;
import app.dataversion.DataVersionListener;
import app.model.type.RecentItemType;
import app.search.results.SearchOriginator;
import map.resource.job.BlankResourceJob;

import com.fenvovel.app.android.uscc.R;
import com.fenvovel.foundation.vo.LatLon;
import com.fenvovel.map.engine.GLMapAnnotation;
import com.fenvovel.map.engine.GLMapSurfaceView;
import com.fenvovel.scout.data.vo.UserItem;
import com.fenvovel.scout.module.dashboard.DashboardFragmentActivity;
import com.fenvovel.scout.module.dsr.DsrActivity;
import com.fenvovel.scout.module.onebox.OneboxActivity;
import com.fenvovel.scout.module.preference.profile.ProfileActivity;
import com.fenvovel.scout.module.searchwidget.receiver.SearchWidgetReceiver;
import com.fenvovel.scout.service.module.entity.vo.Entity;
import com.fenvovel.scout.widget.map.GLMapAddressAnnotation;

import java.util.List;
import java.util.Locale;

public class AddressSetupActivity extends BaseActivity implements MapRenderListener, DataVersionListener, View.OnTouchListener {
    /**
     * Names are used as intent extra keys: type holds an AddressType name as a string, and
     * autoSetup holds a boolean that defaults to false when absent.
     */
    public enum ExtraKey {type, autoSetup}

    /**
     * Names are passed as tags to navigateTo and parsed back with valueOf in handleFragmentEvent,
     * so a tag outside this set throws IllegalArgumentException there. Only syncBackend,
     * gpsProviderDisabled and moveAnnotation have handling; the rest fall to the default case.
     */
    public enum PendingAction {syncBackend, gpsProviderDisabled, moveAnnotation, loadData, deleteAlert, updateAlertSettingInUserService}

    public enum AddressType {home, work}
    /**
     * Set when a save starts and cleared when handleFragmentEvent receives a syncBackend event.
     */
    public boolean syncPending = false;
    /**
     * Static, so it is shared by every instance and overwritten on each launchWithAutoSetup call.
     * When a setup screen chains the next one it stores itself here, which is what makes
     * onPrepareOptionsMenu show the skip item.
     */
    public static Activity lastSourceActivity;

    /**
     * Returns the cached entity of the kind being edited, or null when that kind has not been
     * saved yet.
     */
    public final Entity getCurrentEntity() {
        return isSetupType(AddressType.home)? AddressCache.instance.getHomeEntity() : AddressCache.instance.getWorkEntity();
    }

    /**
     * True only when the caller asked for auto setup and the other kind is still unset. For
     * example, editing home with autoSetup true and no cached work entity gives true, so a save
     * then opens the work setup.
     */
    public final boolean isAutoSetupNeeded() {
        boolean autoSetup = getIntent().getBooleanExtra(ExtraKey.autoSetup.name(), false);
        boolean otherEntityNotSet = false;
        if (isSetupType(AddressType.home)) {
            if (AddressCache.instance.getWorkEntity() == null) {
                otherEntityNotSet = true;
            }
        } else {
            if (AddressCache.instance.getHomeEntity() == null) {
                otherEntityNotSet = true;
            }
        }
        return autoSetup && otherEntityNotSet;
    }

    @Override
    public BasePresenter createPresenter() {
        return new AddressSetupPresenter(this);
    }

    /**
     * Compares the type extra by enum name. A missing extra makes valueOf throw
     * NullPointerException, and an unknown name makes it throw IllegalArgumentException, so every
     * launch must go through launchWithAutoSetup or set the extra itself.
     */
    public final boolean isSetupType(AddressType type) {
        return AddressType.valueOf(getIntent().getStringExtra(ExtraKey.type.name())) == type;
    }

    /**
     * Does nothing for a null entity or one without a rooftop geocode. Otherwise it removes any
     * annotations at z-order 100, builds a compact address annotation at the geocode, switches to
     * pan-and-zoom and moves the camera there.
     */
    public final void showEntityOnMap(Entity source) {
        if (source == null || source.rooftopGeocode == null) {
            return;
        }
        GLMapSurfaceView mapSurfaceView = (GLMapSurfaceView) this.findViewById(R.id.commonMapSurfaceView);
        mapSurfaceView.removeAnnotationsWithZOrder(100);
        GLMapAddressAnnotation addressAnnotation = new GLMapAddressAnnotation(this, 100, false, null);
        addressAnnotation.compactMode = true;
        addressAnnotation.position = source.rooftopGeocode;
        mapSurfaceView.hideAnnotation(addressAnnotation);
        mapSurfaceView.setInteractionMode(GLMapSurfaceView.InteractionMode.panAndZoom);
        mapSurfaceView.moveTo(source.rooftopGeocode, 0);
        mapSurfaceView.setDefaultZoomLevel(3);
    }

    /**
     * Sends an explicit broadcast to the search widget receiver, restricted by the given
     * permission string, after the stored addresses change.
     */
    public final void broadcastWidgetUpdate() {
        Intent intent = new Intent(this, SearchWidgetReceiver.class);
        sendBroadcast(intent, "com.fenvovel.app.android.BROADCAST_PERMISSION");
    }

    @Override
    public void onLocationReady() {
        ActivityTracker.initGps();
        GLMapSurfaceView mapSurfaceView = (GLMapSurfaceView) this.findViewById(R.id.commonMapSurfaceView);
        mapSurfaceView.applyEngineDefaults();
        mapSurfaceView.setDefaultZoomLevel(3);
        mapSurfaceView.setInteractionMode(GLMapSurfaceView.InteractionMode.followVehicle);
        mapSurfaceView.setZoomLevel(3, true);
        LocationService instance = LocationService.INSTANCE;
        Location lastKnown = instance.getBestLocation();
        long time = System.currentTimeMillis();
        // The limit is 24*60*60*1000 = 86,400,000 ms. A fix taken 25 hours ago (90,000,000 ms)
        // exceeds it, so the map zooms to its maximum level, centres on the service's map centre
        // location and hides the vehicle.
        if (time - lastKnown.getTime() > 24 * 60 * 60 * 1000) {
            // last location is at least one day old.
            mapSurfaceView.setZoomLevel(mapSurfaceView.getMaxZoomLevel(), false);
            Location worldCenter = instance.getMapCenterLocation();
            mapSurfaceView.updateLocation(worldCenter, true, false, false);
            mapSurfaceView.setVehicleMode(GLMapSurfaceView.VehicleMode.disable);
        } else {
            // A fix within the last day is shown as a vehicle sprite and the camera moves to its
            // latitude and longitude.
            mapSurfaceView.updateLocation(lastKnown, false, false, false);
            mapSurfaceView.applyVehicleMode(GLMapSurfaceView.VehicleMode.sprite, true);
            LatLon latLongPos = new LatLon();
            latLongPos.lat = lastKnown.getLatitude();
            latLongPos.lon = lastKnown.getLongitude();
            mapSurfaceView.moveTo(latLongPos, 0.5f);
        }
    }

    /**
     * Decides whether the screen offers delete or save by comparing the cached address with the
     * pending selection. Only one of the two buttons is visible at a time.
     */
    public final void updateButtons() {
        TextView setupButton = (TextView) findViewById(R.id.setup);
        TextView deleteButton = (TextView) findViewById(R.id.delete);
        //         prepare data
        Entity current = getCurrentEntity();
        Entity spotted = getIntent().getParcelableExtra(TabCallbacks.ExtraKey.entity.name());
        //         check if show delete or setup
        String currentAddress = null;
        String structureAddress = null;
        if (current != null && current.displayAddress != null) {
            currentAddress = current.displayAddress.formattedAddress;
        }

        if (spotted != null && spotted.displayAddress != null) {
            structureAddress = spotted.displayAddress.formattedAddress;
        }
        // The match ignores case and needs a non-null cached address. Right after onCreate,
        // fillAddressText stores the cached entity as the selection, so both addresses are the
        // same string and delete shows. After a new search result arrives, the strings differ and
        // save shows instead.
        if (currentAddress != null && currentAddress.equalsIgnoreCase(structureAddress)) {
            deleteButton.setVisibility(View.VISIBLE);
            deleteButton.setText(isSetupType(AddressType.home)
                    ? getString(R.string.deleteAddress, getString(R.string.homeAddress).toLowerCase())
                    : getString(R.string.deleteAddress, getString(R.string.workAddress).toLowerCase()));
            setupButton.setVisibility(View.GONE);
        } else {
            setupButton.setVisibility(View.VISIBLE);
            setupButton.setText(isSetupType(AddressType.home)
                    ? getString(R.string.saveAddress, getString(R.string.homeAddress).toLowerCase())
                    : getString(R.string.saveAddress, getString(R.string.workAddress).toLowerCase()));
            deleteButton.setVisibility(View.GONE);
        }

        EditText addressText = (EditText) this.findViewById(R.id.commonFilterBoxTextView);
        // With text in the box, each button is enabled exactly when it is visible. With an empty
        // box, the branch above has set each button to VISIBLE or GONE, so the INVISIBLE checks
        // leave both disabled.
        if (addressText.getText() != null && addressText.getText().length() > 0) {
            setupButton.setEnabled(setupButton.getVisibility() == View.VISIBLE);
            deleteButton.setEnabled(deleteButton.getVisibility() == View.VISIBLE);
        } else {
            setupButton.setEnabled(setupButton.getVisibility() == View.INVISIBLE);
            deleteButton.setEnabled(deleteButton.getVisibility() == View.INVISIBLE);
        }
    }

    public final void updateClearButton() {
        EditText searchBar = (EditText) this.findViewById(R.id.commonFilterBoxTextView);
        // Trims the text first, so a box holding only spaces hides the clear button.
        String text = searchBar.getText().toString().trim();
        findViewById(R.id.oneboxClearButton).setVisibility(text.length() > 0 ? View.VISIBLE : View.GONE);
    }

    /**
     * Ignores a null entity or one without a display address. Otherwise it writes the formatted
     * address into the box and stores the entity as the intent's entity extra, which becomes the
     * pending selection read by later steps.
     */
    public final void fillAddressText(Entity entity) {
        if (entity == null || entity.displayAddress == null) {
            return;
        }
        EditText editText = (EditText) this.findViewById(R.id.commonFilterBoxTextView);
        editText.setText(AppUtils.formatFullAddress(entity.displayAddress));
        getIntent().putExtra(TabCallbacks.ExtraKey.entity.name(), entity);
    }

    /**
     * Opens the screen without auto setup and always reports true.
     */
    public static boolean startForResult(Activity activity, AddressType type, int requestCode) {
        launchWithAutoSetup(activity, type, requestCode, false);
        return true;
    }

    /**
     * Builds the launch intent with the address type and autoSetup flag, records a search
     * originator for the calling screen, and starts it for a result.
     */
    public static boolean launchWithAutoSetup(Activity activity, AddressType type, int requestCode, boolean autoSetup) {
        Intent intent = BaseActivity.createIntent(activity, AddressSetupActivity.class);
        intent.putExtra(ExtraKey.type.name(), type.name());
        // The originator matches on the exact class name, so a subclass of these screens sets
        // none. The sourceActivityType extra below uses instanceof instead and is true for
        // ProfileActivity subclasses too.
        if (activity.getClass().getName().equals(DashboardFragmentActivity.class.getName())) {
            SearchSessionStore.SearchSessionStoreHolder.instance.setSearchOriginator(SearchOriginator.DashboardCategorySearch.name());
        }else if(activity.getClass().getName().equals(DsrActivity.class.getName())){
            SearchSessionStore.SearchSessionStoreHolder.instance.setSearchOriginator(SearchOriginator.DSR.name());
        }else if(activity.getClass().getName().equals(ProfileActivity.class.getName())){
           SearchSessionStore.SearchSessionStoreHolder.instance.setSearchOriginator(SearchOriginator.Profile.name());
        }

        intent.putExtra(TabCallbacks.ExtraKey.sourceActivityType.name(), activity instanceof ProfileActivity);
        intent.putExtra(ExtraKey.autoSetup.name(), autoSetup);
        activity.startActivityForResult(intent, requestCode);
        lastSourceActivity = activity;
        return true;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Request code 6000 is the onebox search started from onTouch and onUnhandledClick. Its
        // result is applied only when it is OK and carries an intent. The steps run in order:
        // store the entity, refresh the clear button, move the map, then update the buttons, which
        // reads the entity just stored.
        if (intent != null && resultCode == RESULT_OK) {
            switch (requestCode) {
                case 6000:
                    Entity entity = intent.getParcelableExtra(TabCallbacks.ExtraKey.entity.name());
                    fillAddressText(entity);
                    updateClearButton();
                    showEntityOnMap(entity);
                    updateButtons();
                    break;
            }
        }
        // Codes 2 and 3 are the chained home and work setups started from the save branch. When
        // the chained screen returns OK, either from a save or from its skip item, this screen
        // closes too. Any other result leaves it open.
        switch (requestCode) {
            case 2:
            case 3:
                if (resultCode == RESULT_OK) {
                    finish();
                }
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // A visible snackbar takes the first back press, and the screen stays open.
        if (dismissSnackbarIfShowing()) {
            return;
        }
        // A back press is logged as a set attempt when the address kind has no cached entity, and
        // as an edit when it has one.
        String from = UserAction.BACK.name();
        if (isSetupType(AddressType.home)) {
            Entity current = AddressCache.instance.getHomeEntity();
            String kind = PlaceKind.HOME.name();
            if (current == null) {
                String trigger = SessionStore.instance.getPersistentLocationTrigger();
                AnalyticsLogger.logSetPersistentLocation(from, kind, trigger);
            } else {
                AnalyticsLogger.logEditPersistentLocation(from, kind);
            }
        } else if (isSetupType(AddressType.work)) {
            Entity current = AddressCache.instance.getWorkEntity();
            String kind = PlaceKind.WORK.name();
            if (current == null) {
                String trigger = SessionStore.instance.getPersistentLocationTrigger();
                AnalyticsLogger.logSetPersistentLocation(from, kind, trigger);
            } else {
                AnalyticsLogger.logEditPersistentLocation(from, kind);
            }
        }
        // Returns RESULT_CANCELED with the tag intent before the default back handling.
        this.setResult(RESULT_CANCELED, buildFullTagIntent());
        super.onBackPressed();
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.address_setup);

        //         handle param from requester
        setupActionBar(isSetupType(AddressType.home) ? getString(R.string.setupAddress, getString(R.string.homeAddress).toLowerCase())
                : getString(R.string.setupAddress, getString(R.string.workAddress).toLowerCase()));
        // Read before the views are set up, so that fillAddressText below shows the saved address
        // and makes it the initial selection.
        Entity entity = getCurrentEntity();

        //         handle default value of search bar
        EditText addressText = (EditText) this.findViewById(R.id.commonFilterBoxTextView);
        addressText.setHint(isSetupType(AddressType.home)
                ? getString(R.string.enterAddress, getString(R.string.homeAddress).toLowerCase())
                : getString(R.string.enterAddress, getString(R.string.workAddress).toLowerCase()));
        // The box acts as a button: onTouch opens the search screen instead of letting the user
        // type here.
        addressText.setOnTouchListener(this);

        //         set the copy right of map
        TextView mapCopyright = (TextView) this.findViewById(R.id.commonMapCopyright);
        String mapRegion = SessionStore.instance.getMapSource();

        // ContextFactory.mapCopyright is a static value shared by every screen. It is looked up by
        // map region only when it is null or blank.
        if (ContextFactory.mapCopyright == null || (ContextFactory.mapCopyright.trim().length() == 0)) {
            ContextFactory.mapCopyright = MapInfo.instance.copyrights.get(mapRegion);
        }
        mapCopyright.setText(ContextFactory.mapCopyright);

        //         set map view base data
        GLMapSurfaceView mapSurfaceView = (GLMapSurfaceView) this.findViewById(R.id.commonMapSurfaceView);
        // The map is set up with user interaction locked and this activity as its listener, so
        // render, gesture and annotation callbacks arrive at the methods below.
        mapSurfaceView.initialize(BlankResourceJob.instance, R.id.commonMapSurfaceViewBlankLayer, true, false);
        mapSurfaceView.applyEngineDefaults();
        mapSurfaceView.setInteractionLocked(true);
        mapSurfaceView.setMapListener(this);
        mapSurfaceView.setDefaultZoomLevel(3);
        fillAddressText(entity);

        // These run after fillAddressText so they see the filled text and the stored selection.
        // The location permission request comes last, once the map is ready.
        updateClearButton();
        updateButtons();
        requestLocationPermission();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.commute_menu, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The skip item closes the screen with RESULT_OK without saving anything. In a chained
        // setup this also lets the parent screen finish through its request code 2 or 3.
        if (id == R.id.action_settings) {
            this.setResult(RESULT_OK, buildFullTagIntent());
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        MenuItem item = menu.findItem(R.id.action_settings);
        Configuration configuration = this.getResources().getConfiguration();
        Locale locale = configuration.locale;
        // Uses the default locale's language, not the configuration locale read above. For "es"
        // the skip item gets the Spanish icon.
        String language = Locale.getDefault().getLanguage().trim().toLowerCase();
        if (language.equals("es")) {
            if (item != null) {
                item.setIcon(R.drawable.skip_icon_spanish);
            }
        }
        // Hides the skip item unless this screen was the last one opened by another setup screen,
        // which only happens in the chained auto-setup flow.
        if (lastSourceActivity == null || !(lastSourceActivity instanceof AddressSetupActivity)) {
            if (item != null) {
                item.setVisible(false);
            }
        }
        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (v.getId()) {
            case R.id.commonFilterBoxTextView:
                // Only ACTION_DOWN opens the search. It passes along the current selection and
                // returns true, so the box itself does not handle the touch. Other actions and
                // other views return false.
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    Entity entity = getIntent().getParcelableExtra(TabCallbacks.ExtraKey.entity.name());
                    OneboxActivity.launchOneboxWithAnchor(this, null, 6000, OneboxActivity.ResultTarget.address, true, entity);
                    return true;
                }
                break;
        }
        return false;
    }

    @Override
    public void onUnhandledClick(View view) {
        switch (view.getId()) {
            case R.id.oneboxClearButton:
                // The clear button does not empty the box here; it opens the search screen with no
                // anchor entity, and the result comes back under code 6000.
                OneboxActivity.launchOneboxWithAnchor(this, null, 6000, OneboxActivity.ResultTarget.address, true, null);
                break;
            case R.id.setup:
                syncPending = true;
                boolean finishActivity = true;
                // The pending selection from the intent is what gets saved. It is null only when
                // no entity was ever stored, for example when nothing was cached at creation and
                // no search result came back.
                Entity result = getIntent().getParcelableExtra(TabCallbacks.ExtraKey.entity.name());
                Intent intent = buildFullTagIntent();
                if (result != null) {
                    if (isSetupType(AddressType.home)) {
                        Entity current = AddressCache.instance.getHomeEntity();
                        if (current == null) {
                            AnalyticsLogger.logSetPersistentLocation(UserAction.BACK.name(), PlaceKind.HOME.name(), SessionStore.instance.getPersistentLocationTrigger());
                        } else {
                            AnalyticsLogger.logEditPersistentLocation(UserAction.BACK.name(), PlaceKind.HOME.name());
                        }
                        String oldItemId = current != null ? current.entityId : "";
                        // Logs a successful save with the new entity's id and the previous id, or
                        // an empty string when there was none, before the cache is overwritten.
                        AnalyticsLogger.logSavePersistentLocation(PlaceKind.HOME.name(), result.entityId, ToggleState.OFF.name(), ResultStatus.SUCCESS.name(), oldItemId);
                        AddressCache.instance.setHomeEntity(result);
                        // Blanks the dashboard's stored home ETA and update time after the new
                        // home address is written.
                        DashboardStore.Holder.INSTANCE.setLastHomeEta("");
                        DashboardStore.Holder.INSTANCE.setLastUpdateTime(0L);
                        UserMarkerManager.notesRecorded = true;
                        broadcastWidgetUpdate();
                        navigateTo(PendingAction.syncBackend.name());
                        // When auto setup applies, this screen stays open and starts the work
                        // setup with code 3. onActivityResult then finishes it on OK.
                        if (isAutoSetupNeeded()) {
                            launchWithAutoSetup(this, AddressType.work, 3, true);
                            finishActivity = false;
                        }
                    } else {
                        if (isSetupType(AddressType.work)) {
                            Entity current = AddressCache.instance.getWorkEntity();
                            if (current == null) {
                                AnalyticsLogger.logSetPersistentLocation(UserAction.BACK.name(), PlaceKind.WORK.name(), SessionStore.instance.getPersistentLocationTrigger());
                            } else {
                                AnalyticsLogger.logEditPersistentLocation(UserAction.BACK.name(), PlaceKind.WORK.name());
                            }
                            String oldItemId = current != null ? current.entityId : "";
                            AnalyticsLogger.logSavePersistentLocation(PlaceKind.WORK.name(), result.entityId, ToggleState.OFF.name(), ResultStatus.SUCCESS.name(), oldItemId);
                            AddressCache.instance.setWorkEntity(result);
                            // Same steps as the home branch, for the work ETA and the work refresh
                            // flag.
                            DashboardStore.Holder.INSTANCE.setLastWorkEta("");
                            DashboardStore.Holder.INSTANCE.setLastUpdateTime(0L);
                            UserMarkerManager.refreshing = true;
                            broadcastWidgetUpdate();
                            navigateTo(PendingAction.syncBackend.name());
                            if (isAutoSetupNeeded()) {
                                // The work flow chains to the home setup with code 2.
                                launchWithAutoSetup(this, AddressType.home, 2, true);
                                finishActivity = false;
                            }
                        } else {
                            finishActivity = false;
                        }
                    }
                    // The caller receives RESULT_OK with the saved entity, even when this screen
                    // stays open for a chained setup.
                    intent.putExtra(TabCallbacks.ExtraKey.entity.name(), result);
                    this.setResult(RESULT_OK, intent);
                    if (finishActivity) {
                        finish();
                    }
                } else {
                    if (isSetupType(AddressType.home)) {
                        Entity current = AddressCache.instance.getHomeEntity();
                        String itemId = current != null ? current.entityId : "";
                        // With no selection, a failed save is logged against the existing id, or
                        // an empty string, and the screen closes with RESULT_CANCELED and no data.
                        AnalyticsLogger.logSavePersistentLocation(PlaceKind.HOME.name(), itemId, ToggleState.OFF.name(), ResultStatus.FAIL.name(), null);
                    } else {
                        if (isSetupType(AddressType.work)) {
                            Entity current = AddressCache.instance.getWorkEntity();
                            String itemId = current != null ? current.entityId : "";
                            AnalyticsLogger.logSavePersistentLocation(PlaceKind.WORK.name(), itemId, ToggleState.OFF.name(), ResultStatus.FAIL.name(), null);
                        }
                    }
                    this.setResult(RESULT_CANCELED);
                    finish();
                }
                break;
            case R.id.delete:
                TextView deleteButton = (TextView) findViewById(R.id.delete);
                // The delete button's own text is the dialog message. The tag string must match
                // the one checked in onLocationSettingDialogButton.
                showDialogWithMessage("2131296541", deleteButton.getText().toString(), new int[]{R.string.commonDelete, R.string.commonCancel}, true);
                break;
        }
    }

    @Override
    public void onLocationSettingDialogButton(String tag, int whichButton) {
        // Only the positive button of the delete dialog does anything; cancel and other tags are
        // ignored.
        if (tag.equals("2131296541")) {
            if (whichButton == DialogInterface.BUTTON_POSITIVE) {
                AddressCache instance = AddressCache.instance;
                if (isSetupType(AddressType.home)) {
                    // Unmarks every stored user item of the matching kind, then removes the
                    // address from the cache map by its key.
                    List<UserItem> targetItems = UserMarkerManager.instance.loadUserItemsFor(RecentItemType.HOME,
                            UserItem.SortOrder.time, false);
                    for (UserItem item : targetItems) {
                        UserMarkerManager.instance.unmarkItem(item, RecentItemType.HOME);
                    }
                    instance.entities.remove(AddressCache.AddressType.homeAddress.name());
                    UserMarkerManager.notesRecorded = true;
                    AnalyticsLogger.logEditPersistentLocation(UserAction.DELETE.name(), PlaceKind.HOME.name());
                } else {
                    List<UserItem> targetItems = UserMarkerManager.instance.loadUserItemsFor(RecentItemType.WORK,
                            UserItem.SortOrder.time, false);
                    for (UserItem item : targetItems) {
                        UserMarkerManager.instance.unmarkItem(item, RecentItemType.WORK);
                    }
                    instance.entities.remove(AddressCache.AddressType.workAddress.name());
                    UserMarkerManager.refreshing = true;
                    AnalyticsLogger.logEditPersistentLocation(UserAction.DELETE.name(), PlaceKind.WORK.name());
                }
                // Requests a backend sync and a widget refresh, then returns RESULT_OK with an
                // empty intent, so callers cannot tell a delete from a save by the result code
                // alone.
                navigateTo(PendingAction.syncBackend.name());
                broadcastWidgetUpdate();
                this.setResult(RESULT_OK, new Intent());
                finish();
            }
        }
    }

    @Override
    public void onGesture(GLMapSurfaceView.MapGesture gesture) {
    }

    @Override
    public void onRenderState(GLMapSurfaceView.RenderStage state) {
        // Only the createRender stage is handled. The camera goes to the last known fix at the
        // default zoom, using the same 86,400,000 ms staleness rule as onLocationReady.
        if (state == GLMapSurfaceView.RenderStage.createRender) {
            //          handle position
            LocationService instance = LocationService.INSTANCE;
            Location lastKnown = instance.getBestLocation();
            GLMapSurfaceView mapSurfaceView = (GLMapSurfaceView) this.findViewById(R.id.commonMapSurfaceView);
            mapSurfaceView.updateLocation(lastKnown, false, false, true);
            if (mapSurfaceView.getZoomLevel() != mapSurfaceView.getDefaultZoomLevel()) {
                mapSurfaceView.setZoomLevel(mapSurfaceView.getDefaultZoomLevel(), false);
            }
            long time = System.currentTimeMillis();
            if (time - lastKnown.getTime() > 24 * 60 * 60 * 1000) {
                // last location is at least one day old.
                mapSurfaceView.setZoomLevel(mapSurfaceView.getMaxZoomLevel(), false);
                Location worldCenter = instance.getMapCenterLocation();
                mapSurfaceView.updateLocation(worldCenter, true, false, true);
                mapSurfaceView.setVehicleMode(GLMapSurfaceView.VehicleMode.disable);
            } else {
                mapSurfaceView.applyVehicleMode(GLMapSurfaceView.VehicleMode.sprite, true);
            }
            // Turns off all five layer flags, loads the map view config on the render thread and
            // hides landmarks.
            mapSurfaceView.setLayerVisibility(false, false, false, false, false);
            mapSurfaceView.runOnRenderThread(new TextTask(mapSurfaceView, "config_map_view.json"));
            mapSurfaceView.hideLandmarks();
            // When an address is already saved, a moveAnnotation event is queued, and
            // handleFragmentEvent answers it by drawing that address.
            if (getCurrentEntity() != null) {
                navigateTo(PendingAction.moveAnnotation.name());
            }
        }
    }

    @Override
    public boolean onAnnotationTap(GLMapAnnotation.TouchEvent event, PickableResult tappedObj, GLMapAnnotation tappedAnnotation) {
        return false;
    }

    @Override
    public void onTilt(float degree) {

    }

    @Override
    public void onScale(double rate) {
    }

    @Override
    public void onReady() {
    }

    @Override
    public boolean handleUnknownRequest(String tag) {
        // Reports every unknown request tag as handled.
        return true;
    }

    @Override
    public void handleFragmentEvent(String tag) {
        // Tags come from PendingAction names. A string that is not one of them throws in valueOf.
        switch (PendingAction.valueOf(tag)) {
            case syncBackend:
                if (syncPending) {
                    syncPending = false;
                }
                break;
            case gpsProviderDisabled: {
                // Disables the vehicle marker only when location is still off at the time the
                // event is handled.
                if (!isLocationEnabled()) {
                    GLMapSurfaceView mapSurfaceView = (GLMapSurfaceView) this.findViewById(R.id.commonMapSurfaceView);
                    mapSurfaceView.setVehicleMode(GLMapSurfaceView.VehicleMode.disable);
                }
                break;
            }
            case moveAnnotation:
                showEntityOnMap(getCurrentEntity());
                break;
            default:
                break;
        }
    }

    @Override
    public void onDataVersionReady() {
        // Posted to the UI thread because the callback touches views, which Android allows only
        // there.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                GLMapSurfaceView mapSurfaceView = (GLMapSurfaceView) findViewById(R.id.commonMapSurfaceView);
                mapSurfaceView.applyEngineDefaults();
                TextView mapCopyright = (TextView) findViewById(R.id.commonMapCopyright);
                String mapSource = SessionStore.instance.getMapSource();
                if (ContextFactory.mapCopyright == null || (ContextFactory.mapCopyright.trim().length() == 0)) {
                    ContextFactory.mapCopyright = MapInfo.instance.copyrights.get(mapSource);
                }
                mapCopyright.setText(ContextFactory.mapCopyright);

                // Blanks the temporary map source and address source entries in the session store
                // once the data version is ready.
                SessionStore.instance.putString(SessionStore.SourceType.MapSourceTmp.name(), "");
                SessionStore.instance.putString(SessionStore.SourceType.AddressSourceTmp.name(), "");
            }
        });
    }
}
