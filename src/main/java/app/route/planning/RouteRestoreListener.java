/*
 * On a dialog click, removes the selected-route index from the planning activity's intent, copies
 * the lastRoutes list into the routes extra, and only then calls startNavigation.
 */
package app.route.planning;

import android.content.DialogInterface;

import com.fenvovel.scout.module.nav.routeplanning.RoutePlanningActivity;

public class RouteRestoreListener implements DialogInterface.OnClickListener {
    public final RoutePlanningActivity activity;

    public RouteRestoreListener(RoutePlanningActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.getIntent().removeExtra(RoutePlanningActivity.ExtraKey.selectedRouteIndex.name());
        activity.getIntent().putExtra(RoutePlanningActivity.ExtraKey.routes.name(), activity.getIntent().getParcelableArrayListExtra(RoutePlanningActivity.ExtraKey.lastRoutes.name()));
        activity.startNavigation();
    }
}
