/*
 * Configures the map shortcut. onPrepare fills the label, id, icon and mode that ShortcutActivity
 * reads when creating a shortcut. It then records a shortcut activation, picks navigation or
 * dashboard as the shown screen, and logs a foreground activation.
 */
package com.fenvovel.scout.module.applinks.shortcut;

import android.graphics.drawable.Icon;

import app.analytics.events.AnalyticsLogger;
import app.datastore.SessionStore;

import com.fenvovel.app.android.uscc.R;
import com.fenvovel.scout.log.Analytics.AppActivatedLog;
import com.fenvovel.scout.module.nav.navguidance.NavGuidanceService;

public class ShortcutMapsActivity extends ShortcutActivity {
    @Override
    public void onPrepare() {
        shortcutLabel = getString(R.string.maps_shortcut_name);
        shortcutId = "map";
        shortcutIcon = Icon.createWithResource(this, R.drawable.app_icon_map);
        // The map mode becomes the shortcut intent type, which resolveAndOpenAddresses turns back
        // into the selected LinkTarget.
        shortcutMode = MAP_MODE;
        SessionStore.instance.setActivatedTrigger(AppActivatedLog.ActivationSource.SHORTCUT.name());
        // The chosen screen reflects whether guidance is active at the moment of preparation.
        if (NavGuidanceService.instance.isNavigating()) {
            SessionStore.instance.setActivatedDisplayScreen(AppActivatedLog.ActivatedScreen.NAVIGATION.name());
        } else {
            SessionStore.instance.setActivatedDisplayScreen(AppActivatedLog.ActivatedScreen.DASHBOARD.name());
        }
        AnalyticsLogger.logAppActivated(AppActivatedLog.LaunchType.FOREGROUND);
    }
}
