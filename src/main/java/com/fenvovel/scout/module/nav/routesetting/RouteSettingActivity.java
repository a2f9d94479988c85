/*
 * Shows the route planning settings screen and hands the chosen settings back to the caller.
 * start() records the caller in a static field and packs the route strategy and voice mode (as
 * enum names), the route option, and the drive-mode and reverse flags into the launch intent.
 * onCreate hosts RoutePlanningSettingsFragment. When the screen was not opened from
 * ProfileActivity, leaving it by back or the home button runs saveRouteSettings, which copies
 * those extras into a result intent and the navigation session cache and logs an analytics event.
 */
package com.fenvovel.scout.module.nav.routesetting;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import app.analytics.events.AnalyticsLogger;
import app.analytics.events.UserAction;
import app.dialog.request.BaseActivity;
import app.dialog.request.BasePresenter;
import app.dialog.request.TabCallbacks;
import app.datastore.UserSettings;
import app.galberio.NavSessionHelper;
import app.route.guidance.RouteStrategy;
import app.route.settings.ui.RoutePlanningSettingsFragment;

import com.fenvovel.app.android.uscc.R;
import com.fenvovel.map.vo.RouteOption;
import com.fenvovel.scout.log.Analytics.RouteOptionLog;
import com.fenvovel.scout.module.nav.routeplanning.RoutePlanningActivity;
import com.fenvovel.scout.module.preference.profile.ProfileActivity;

public class RouteSettingActivity extends BaseActivity {
    /**
     * Holds the activity passed to the most recent start() call. saveRouteSettings uses it to pick
     * the analytics scope: ROUTE when it is a RoutePlanningActivity, PROFILE otherwise. It is only
     * set by start(), so it stays null if this screen is launched another way.
     */
    public static Activity launchingActivity;

    /**
     * Always returns true. routeStyle and audioGuidance are stored as enum names and turned back
     * into constants with valueOf in saveRouteSettings, so a null argument for either fails here
     * at name().
     */
    public static boolean start(Activity activity, RouteStrategy routeStyle, RouteOption routeOption, UserSettings.VoiceMode audioGuidance, int requestCode, boolean isDriveMode, boolean isReverseAvailable) {
        RouteSettingActivity.launchingActivity = activity;
        Intent intent = createIntent(activity, RouteSettingActivity.class);
        // Stores true only when the caller is a ProfileActivity. onCreate, onBackPressed and
        // onOptionsItemSelected read this flag to choose the title and to decide whether to save.
        intent.putExtra(TabCallbacks.ExtraKey.sourceActivityType.name(), activity instanceof ProfileActivity);
        intent.putExtra(TabCallbacks.ExtraKey.routeStyle.name(), routeStyle.name());
        intent.putExtra(TabCallbacks.ExtraKey.routeOption.name(), routeOption);
        intent.putExtra(TabCallbacks.ExtraKey.audioGuidance.name(), audioGuidance.name());
        intent.putExtra(TabCallbacks.ExtraKey.isDriveMode.name(), isDriveMode);
        intent.putExtra(TabCallbacks.ExtraKey.isReverseAvailable.name(), isReverseAvailable);
        activity.startActivityForResult(intent, requestCode);
        return true;
    }

    @Override
    public boolean handleUnknownRequest(String fragmentRequestName) {
        return true;
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    public void handleFragmentEvent(String fragmentRequestName) {

    }

    @Override
    public void onUnhandledClick(View view) {
        switch (view.getId()) {
            default:
        }
    }

    /**
     * Every value comes from this activity's own intent extras, so the result reflects whatever
     * those extras hold when this runs. It only sets the result and does not finish; the back and
     * home handlers close the screen afterwards.
     */
    public void saveRouteSettings() {
        Intent currentIntent = new Intent();
        String routeStyle = getIntent().getStringExtra(TabCallbacks.ExtraKey.routeStyle.name());
        RouteStrategy strategy = RouteStrategy.valueOf(routeStyle);
        if (null != strategy) {
            currentIntent.putExtra(TabCallbacks.ExtraKey.routeStyle.name(), getIntent().getStringExtra(TabCallbacks.ExtraKey.routeStyle.name()));
            // The session cache gets the enum constant, while the result intent carries the name
            // string.
            NavSessionHelper.sessionCache.put(NavSessionHelper.SessionKey.session_route_style.name(), strategy);
        }
        RouteOption routeOption = getIntent().getParcelableExtra(TabCallbacks.ExtraKey.routeOption.name());
        if (null != routeOption) {
            currentIntent.putExtra(TabCallbacks.ExtraKey.routeOption.name(), routeOption);
            NavSessionHelper.sessionCache.put(NavSessionHelper.SessionKey.session_route_options.name(), routeOption);
        }
        String audioGuidance = getIntent().getStringExtra(TabCallbacks.ExtraKey.audioGuidance.name());
        UserSettings.VoiceMode voiceMode = UserSettings.VoiceMode.valueOf(audioGuidance);
        if (null != voiceMode) {
            currentIntent.putExtra(TabCallbacks.ExtraKey.audioGuidance.name(), getIntent().getStringExtra(TabCallbacks.ExtraKey.audioGuidance.name()));
            NavSessionHelper.sessionCache.put(NavSessionHelper.SessionKey.session_audio_guidance.name(), voiceMode);
         } 
         // These two flags are passed through as-is and default to false when the extra is absent.
         currentIntent.putExtra(TabCallbacks.ExtraKey.isReverse.name(), getIntent().getBooleanExtra(TabCallbacks.ExtraKey.isReverse.name(), false));
         currentIntent.putExtra(TabCallbacks.ExtraKey.isSetChange.name(), getIntent().getBooleanExtra(TabCallbacks.ExtraKey.isSetChange.name(), false));
         // Reads the static caller to tag the SAVE event with ROUTE or PROFILE scope, together
         // with the strategy and option.
         if (launchingActivity instanceof RoutePlanningActivity) {
             AnalyticsLogger.logRouteOption(UserAction.SAVE.name(), RouteOptionLog.OptionScope.ROUTE.name(), strategy, routeOption);
         } else {
             AnalyticsLogger.logRouteOption(UserAction.SAVE.name(), RouteOptionLog.OptionScope.PROFILE.name(), strategy, routeOption);
         }
         setResult(RESULT_OK, currentIntent);
    }

    @Override
    public void onBackPressed() {
        boolean isStartFromProfile = getIntent().getBooleanExtra(TabCallbacks.ExtraKey.sourceActivityType.name(), false);

        // From the profile, back only logs the event. Otherwise the BACK event is logged and a
        // SAVE event follows from saveRouteSettings. That save runs before super.onBackPressed, so
        // the result is set before the activity closes.
        if (isStartFromProfile) {
            AnalyticsLogger.logRouteOption(UserAction.BACK.name(), RouteOptionLog.OptionScope.PROFILE.name(), null, null);
        } else {
            AnalyticsLogger.logRouteOption(UserAction.BACK.name(), RouteOptionLog.OptionScope.ROUTE.name(), null, null);
            saveRouteSettings();
        }

        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.route_setting);
        boolean isStartFromProfile = getIntent().getBooleanExtra(TabCallbacks.ExtraKey.sourceActivityType.name(), false);
        if (isStartFromProfile) {
            setupActionBar(getResources().getString(R.string.navRouteSettingRouteOptions));
        } else {
            setupActionBar(getResources().getString(R.string.menuRouteSettingsTitle));
        }

        // Adds the fragment only on a fresh start. On recreation the fragment manager restores the
        // existing one, so no second copy is stacked into routeSettingRoot.
        if (null == savedInstanceState) {
            RoutePlanningSettingsFragment settingsFragment = new RoutePlanningSettingsFragment();
            getFragmentManager().beginTransaction().replace(R.id.routeSettingRoot, settingsFragment).commit();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The home button saves the same way back does for non-profile launches, but it logs no
        // BACK event.
        if (id == android.R.id.home) {
            boolean isStartFromProfile = getIntent().getBooleanExtra(TabCallbacks.ExtraKey.sourceActivityType.name(), false);
            if (!isStartFromProfile) {
                saveRouteSettings();
            }
        }

        return super.onOptionsItemSelected(item);
    }
}
