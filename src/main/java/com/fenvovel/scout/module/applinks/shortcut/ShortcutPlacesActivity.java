/*
 * Configures the places shortcut. onPrepare fills the label, id, icon and mode that
 * ShortcutActivity reads when creating a shortcut, then records a shortcut activation and logs a
 * foreground activation. Unlike the drive and map variants, it reports the category explorer as
 * the screen when no guidance runs.
 */
package com.fenvovel.scout.module.applinks.shortcut;

import android.graphics.drawable.Icon;

import app.analytics.events.AnalyticsLogger;
import app.datastore.SessionStore;

import com.fenvovel.app.android.uscc.R;
import com.fenvovel.scout.log.Analytics.AppActivatedLog;
import com.fenvovel.scout.module.nav.navguidance.NavGuidanceService;

public class ShortcutPlacesActivity extends ShortcutActivity {
    @Override
    public void onPrepare() {
        shortcutLabel = getString(R.string.places_shortcut_name);
        // The id matches the search mode name chosen just below.
        shortcutId = "search";
        shortcutIcon = Icon.createWithResource(this, R.drawable.app_icon_place);
        shortcutMode = SEARCH_MODE;
        SessionStore.instance.setActivatedTrigger(AppActivatedLog.ActivationSource.SHORTCUT.name());
        // The chosen screen reflects whether guidance is active at the moment of preparation.
        if (NavGuidanceService.instance.isNavigating()) {
            SessionStore.instance.setActivatedDisplayScreen(AppActivatedLog.ActivatedScreen.NAVIGATION.name());
        } else {
            SessionStore.instance.setActivatedDisplayScreen(AppActivatedLog.ActivatedScreen.EXPLORE_CATEGORY.name());
        }
        AnalyticsLogger.logAppActivated(AppActivatedLog.LaunchType.FOREGROUND);
    }
}
