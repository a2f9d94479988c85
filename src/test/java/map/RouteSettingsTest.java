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
 * Route settings opened from route planning: a changed option comes back in the result intent,
 * route planning asks the stand-in again with it and shows the other route.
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

        // the user opens the route settings from the menu
        shadowOf(planning).clickMenuItem(R.id.routePlanningMenuRouteSetting);
        ShadowActivity.IntentForResult opened = shadowOf(planning).getNextStartedActivityForResult();
        assertEquals(RouteSettingActivity.class.getName(), opened.intent.getComponent().getClassName());
        RouteSettingActivity settings = Robolectric.buildActivity(RouteSettingActivity.class, opened.intent).setup().get();
        PreferenceFragment fragment = (PreferenceFragment) settings.getFragmentManager().findFragmentById(R.id.routeSettingRoot);
        CheckBoxPreference avoidHighways = (CheckBoxPreference) fragment.findPreference(settings.getString(R.string.navRouteSettingKeyAvoidHighway));
        assertFalse(avoidHighways.isChecked());
        // the user taps its row
        ListView rows = fragment.getView().findViewById(android.R.id.list);
        int row = 0;
        while (rows.getAdapter().getItem(row) != avoidHighways)
        {
            row++;
        }
        AppStart.clickRow(rows, row);
        assertTrue(avoidHighways.isChecked());
        settings.onBackPressed();
        assertTrue(settings.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(settings).getResultCode());

        // route planning gets the result and plans again
        Intent result = shadowOf(settings).getResultIntent();
        int before = driveRequests().size();
        shadowOf(planning).receiveResult(opened.intent, Activity.RESULT_OK, result);
        assertTrue(until(() -> driveRequests().size() > before && length.getText().length() > 0
                && !length.getText().toString().equals(lengthBefore)));
        assertNotEquals("Bay Highway", road.getText().toString());
        assertFalse(driveRequests().get(0).query.get("avoid").contains("highway"));
        assertTrue(driveRequests().get(driveRequests().size() - 1).query.get("avoid").contains("highway"));
    }
}
