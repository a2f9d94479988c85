/*
 * Sends the app to a screen chosen from launch data held in AppLinksStore. handleLaunch reads the
 * pending launch source and, by its ordinal, either calls routeStartup or handles the map, search
 * and drive shortcut modes. It then removes the isComingFrom key and saves the store. routeStartup
 * maps the stored LinkTarget to one destination and, in most branches, finishes the current
 * activity. startSplash restarts the task at the splash screen.
 */
package app.launch;

import android.app.Activity;
import android.content.Intent;

import app.dialog.request.BaseActivity;
import app.dialog.request.TabCallbacks;
import app.datastore.AddressCache;
import app.datastore.AppLinksStore;
import app.datastore.SessionStore;
import app.links.target.LinkTarget;
import app.address.validate.AddressValidateFragment;
import app.placemark.PlaceType;

import com.fenvovel.app.android.uscc.R;
import com.fenvovel.core.connectivity.TnConnectivityManager;
import com.fenvovel.scout.app.ScoutApplication;
import com.fenvovel.scout.data.vo.CategoryNode;
import com.fenvovel.scout.log.Analytics.AppActivatedLog;
import com.fenvovel.scout.module.address.AddressSetupActivity;
import com.fenvovel.scout.module.applinks.shortcut.ShortcutActivity;
import com.fenvovel.scout.module.applinks.vo.AppLinksAddress;
import com.fenvovel.scout.module.dashboard.DashboardFragmentActivity;
import com.fenvovel.scout.module.map.MapActivity;
import com.fenvovel.scout.module.nav.navguidance.NavGuidanceService;
import com.fenvovel.scout.module.nav.routeplanning.RoutePlanningActivity;
import com.fenvovel.scout.module.onebox.OneboxActivity;
import com.fenvovel.scout.module.place.board.PlaceBoardFragmentActivity;
import com.fenvovel.scout.module.place.list.PlaceListActivity;
import com.fenvovel.scout.module.preference.profile.ProfileActivity;
import com.fenvovel.scout.module.splash.SplashActivity;
import com.fenvovel.scout.service.module.entity.vo.Entity;

import java.util.ArrayList;

/**
 * Handle how to launch to other modules
 */
public class LaunchRouter {
    /**
     * Routes a pending app-links launch.
     *
     * @param activity the activity handling the launch
     * @return false if there is no pending launch source
     */
    public static boolean handleLaunch(BaseActivity activity) {
        String activityName = activity.getLocalClassName();
        activityName = activityName.substring(0, activityName.length() - "Activity".length());

        // With no launch source there is nothing to route: the caller gets false and the store is
        // left untouched.
        if (AppLinksStore.INSTANCE.getComingFrom() == null) {
            return false;
        }

        AppLinksStore.INSTANCE.getString(AppLinksStore.AppLinksKey.url.name());

        // dispatch on the ordinal of the launch source
        switch (AppLinksStore.INSTANCE.getComingFrom().ordinal()) {
            case 1:
                new LaunchRouter().routeStartup(activity);
                break;

            case 2:
                // Routes the same way as the previous case, but first records the activation
                // trigger in SessionStore.
                SessionStore.instance.setActivatedTrigger(AppActivatedLog.ActivationSource.WIDGET.name());

                new LaunchRouter().routeStartup(activity);

                break;

            case 4:
                LinkTarget mode = AppLinksStore.INSTANCE.getSelectType();
                ArrayList<AppLinksAddress> addresses = AppLinksStore.INSTANCE.getAddresses();

                if (mode.equals(ShortcutActivity.MAP_MODE)) {
                    // When addresses are waiting, the address validation fragment is shown and the
                    // method returns at once. It clears isComingFrom itself because the shared
                    // clean-up is skipped, and it leaves selectType set, unlike the other paths in
                    // this case.
                    if(addresses.size() != 0){
                        AppLinksStore.INSTANCE.setSelectType(mode);
                        AddressValidateFragment.showOn(activity);

                        AppLinksStore.INSTANCE.remove(AppLinksStore.AppLinksKey.isComingFrom.name());
                        AppLinksStore.INSTANCE.getStore().save();
                        return true;
                    }

                    // With no addresses, other activities are closed and map entity details open
                    // with a null entity.
                    BaseActivity.finishAllExcept(activity.getClass());
                    MapActivity.launchEntityDetails(activity, null);

                } else if (mode.equals(ShortcutActivity.SEARCH_MODE)) {
                    BaseActivity.finishAllExcept(activity.getClass());
                    activity.startActivity(new Intent(activity,
                            PlaceBoardFragmentActivity.class));
                } else if (mode.equals(ShortcutActivity.DRIVE_MODE)) {

                    if(addresses.size() != 0){
                        AppLinksStore.INSTANCE.setSelectType(mode);
                        AddressValidateFragment.showOn(activity);

                        AppLinksStore.INSTANCE.remove(AppLinksStore.AppLinksKey.isComingFrom.name());
                        AppLinksStore.INSTANCE.getStore().save();
                        return true;
                    }

                    // The dashboard opens only when no navigation is running; otherwise nothing
                    // new is started.
                    if(!NavGuidanceService.instance.isNavigating()){
                        DashboardFragmentActivity.launchFromActivity(activity);
                    }

                }

                // Paths in this case that do not return drop selectType and finish the current
                // activity, then fall through into default and the shared clean-up.
                AppLinksStore.INSTANCE.remove(AppLinksStore.AppLinksKey.selectType.name());
                AppLinksStore.INSTANCE.getStore().save();

                activity.finish();
            default:
                break;
        }

        AppLinksStore.INSTANCE.remove(AppLinksStore.AppLinksKey.isComingFrom.name());
        AppLinksStore.INSTANCE.getStore().save();

        return true;
    }

    public static void startSplash(Activity activity) {
        // The value read here, before the flag is set, is what the splash receives, so only the
        // first call can pass something other than true.
        boolean fastOption = ScoutApplication.splashShown;

        Intent it = BaseActivity.createIntent(activity, SplashActivity.class);
        // NEW_TASK together with CLEAR_TASK discards the existing task, so the splash becomes its
        // only activity.
        it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        it.putExtra(SplashActivity.IntentExtra.fastLaunch.name(), fastOption);
        activity.startActivity(it);

        ScoutApplication.splashShown = true ;
    }

    public final void routeStartup(BaseActivity activity) {
        LinkTarget target = AppLinksStore.INSTANCE.getSelectType();

        // Setup targets open the address setup screen for result, with request code 10 for home
        // and 11 for work, then finish this activity.
        if (LinkTarget.setupHome == target || LinkTarget.setupWork == target) {
            if (LinkTarget.setupHome == target) {
                AddressSetupActivity.startForResult(activity, AddressSetupActivity.AddressType.home, 10);
            } else {
                AddressSetupActivity.startForResult(activity, AddressSetupActivity.AddressType.work, 11);
            }

            activity.finish();
            return;
        }

        if (LinkTarget.driveHome == target || LinkTarget.driveWork == target) {
            // Either a network or a Wi-Fi connection counts as online; when offline the dashboard
            // opens instead of route planning.
            boolean networkAvailable = TnConnectivityManager.getInstance().isNetworkAvailable() || TnConnectivityManager.getInstance().isWifiAvailable();

            if (!networkAvailable) {
                DashboardFragmentActivity.launchFromActivity(activity);
            } else {
                if (LinkTarget.driveHome == target) {
                    Entity home = AddressCache.instance.getHomeEntity();
                    // A missing cached home entity also falls back to the dashboard; the work
                    // branch does the same.
                    if (home != null) {
                        RoutePlanningActivity.launchWithResolvedDriveType(activity, home, PlaceType.home);
                    } else {
                        DashboardFragmentActivity.launchFromActivity(activity);
                    }

                } else {
                    Entity work = AddressCache.instance.getWorkEntity();
                    if (work != null) {
                        RoutePlanningActivity.launchWithResolvedDriveType(activity, work, PlaceType.work);
                    } else {
                        DashboardFragmentActivity.launchFromActivity(activity);
                    }
                }
            }

            activity.finish();
            return;
        }

        if (LinkTarget.dsr == target) {
            activity.getIntent().putExtra(TabCallbacks.ExtraKey.launchDsr.name(), true);
            DashboardFragmentActivity.launchFromActivity(activity);
            activity.finish();
        } else if (LinkTarget.goToOneBox == target) {
            OneboxActivity.launchOneboxDefault(activity, null);
            activity.finish();
        } else if (LinkTarget.unknown == target || LinkTarget.dashboard == target) {
            DashboardFragmentActivity.launchFromActivity(activity);
            activity.finish();
            BaseActivity.finishAllExcept(null);
        } else if (LinkTarget.profileMycar == target) {
            ProfileActivity.startProfile(activity, R.xml.profile_car, activity.getString(R.string.profileMyCarTitle));
            activity.finish();
        } else if (LinkTarget.search == target) {
            String cat = AppLinksStore.INSTANCE.getString(AppLinksStore.AppLinksKey.searchCat.name());

            CategoryNode category = new CategoryNode();
            // "Gas", matched ignoring case, becomes a category with a fixed id; any other text is
            // used as label, title and search query, so "Coffee" searches for "Coffee".
            if(cat.equalsIgnoreCase("Gas")){
                category.categoryId = "702";
            }else {
                category.displayLabel = cat;
                category.displayTitle=cat;
                category.searchQuery=cat;
            }
            // Closes any open place list before starting the new one.
            BaseActivity.finishActivitiesOfClass(PlaceListActivity.class);

            PlaceListActivity.startPlaceList(activity, category, null);
            activity.finish();

        } else {
            // Any other target shows the address validation fragment and, unlike every branch
            // above, keeps this activity open.
            AddressValidateFragment.showOn(activity);
        }
    }
}
