package map;

import android.app.Activity;
import android.content.Intent;
import android.preference.CheckBoxPreference;
import android.preference.PreferenceFragment;
import android.widget.ListView;
import android.widget.TextView;

import com.fenvovel.app.android.uscc.R;
import com.fenvovel.scout.module.nav.routeplanning.RoutePlanningActivity;
import com.fenvovel.scout.module.nav.routesetting.RouteSettingActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;
import java.util.List;

import standin.server.StandInServer;
import start.AppStart;

import static map.MapOfResultsTest.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Route settings opened from route planning: a changed option (Avoid Highways, Avoid Carpool
 * Lanes) comes back in the result intent, route planning asks the stand-in again with it and shows
 * the other route.
 */
@RunWith(RobolectricTestRunner.class)
public class RouteSettingsTest
{
    /** The drive (non-pedestrian) route requests the stand-in received, in order. */
    static List<StandInServer.Request> driveRequests()
    {
        List<StandInServer.Request> drive = new ArrayList<>();
        for (StandInServer.Request request : StandInServer.requests)
        {
            if (request.path.startsWith("/maps/v4/directions") && !"pedestrian".equals(request.query.get("mode")))
            {
                drive.add(request);
            }
        }
        return drive;
    }

    /**
     * Opens the route settings from route planning's menu, taps the option's row, whose box turns
     * to checked, and goes back: route planning gets the result and plans again.
     */
    static void tapRouteSetting(RoutePlanningActivity planning, int key, boolean checked) throws Exception
    {
        shadowOf(planning).clickMenuItem(R.id.routePlanningMenuRouteSetting);
        ShadowActivity.IntentForResult opened = shadowOf(planning).getNextStartedActivityForResult();
        assertEquals(RouteSettingActivity.class.getName(), opened.intent.getComponent().getClassName());
        RouteSettingActivity settings = Robolectric.buildActivity(RouteSettingActivity.class, opened.intent).setup().get();
        PreferenceFragment fragment = (PreferenceFragment) settings.getFragmentManager().findFragmentById(R.id.routeSettingRoot);
        CheckBoxPreference option = (CheckBoxPreference) fragment.findPreference(settings.getString(key));
        assertEquals(!checked, option.isChecked());
        // the user taps its row
        ListView rows = fragment.getView().findViewById(android.R.id.list);
        int row = 0;
        while (rows.getAdapter().getItem(row) != option)
        {
            row++;
        }
        AppStart.clickRow(rows, row);
        assertEquals(checked, option.isChecked());
        settings.onBackPressed();
        assertTrue(settings.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(settings).getResultCode());
        shadowOf(planning).receiveResult(opened.intent, Activity.RESULT_OK, shadowOf(settings).getResultIntent());
    }

    @Test
    public void avoidingHighwaysChangesTheRequestAndTheRouteShown() throws Exception
    {
        StandInServer.start();
        StandInServer.requests.clear();
        MapOfResultsTest.deviceAt(37.7707, -122.4331);
        RoutePlanningActivity planning = RoutePlanningTest.planTo(RoutePlanningTest.place("Harbor Pier", 37.795, -122.3975));
        TextView length = planning.findViewById(R.id.totalLength);
        TextView road = planning.findViewById(R.id.adressName);
        assertTrue(until(() -> length.getText().length() > 0));
        String lengthBefore = length.getText().toString();
        assertEquals("Bay Highway", road.getText().toString());

        // the user turns Avoid Highways on in the route settings; route planning plans again
        int before = driveRequests().size();
        tapRouteSetting(planning, R.string.navRouteSettingKeyAvoidHighway, true);
        assertTrue(until(() -> driveRequests().size() > before && length.getText().length() > 0
                && !length.getText().toString().equals(lengthBefore)));
        assertNotEquals("Bay Highway", road.getText().toString());
        assertFalse(driveRequests().get(0).query.get("avoid").contains("highway"));
        assertTrue(driveRequests().get(driveRequests().size() - 1).query.get("avoid").contains("highway"));
    }

    @Test
    public void avoidingCarpoolLanesKeepsTheRouteOutOfTheCarpoolLane() throws Exception
    {
        StandInServer.start();
        StandInServer.requests.clear();
        MapOfResultsTest.deviceAt(37.7707, -122.4331);
        RoutePlanningActivity planning = RoutePlanningTest.planTo(RoutePlanningTest.place("Fir and 1st", 37.7712, -122.3973));
        TextView road = planning.findViewById(R.id.adressName);
        assertTrue(until(() -> road.getText().length() > 0));
        // Avoid Carpool Lanes is on at first: the route keeps to Bay Highway's own lanes
        assertEquals("Bay Highway", road.getText().toString());
        assertTrue(driveRequests().get(0).query.get("avoid").contains("hov"));

        // the user turns it off; the route takes the carpool lane beside them
        int before = driveRequests().size();
        tapRouteSetting(planning, R.string.navRouteSettingKeyAvoidCarpool, false);
        assertTrue(until(() -> driveRequests().size() > before && "Bay Highway Carpool Lane".equals(road.getText().toString())));
        assertFalse(driveRequests().get(driveRequests().size() - 1).query.get("avoid").contains("hov"));
    }
}
