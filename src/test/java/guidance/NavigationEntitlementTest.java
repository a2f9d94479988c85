package guidance;

import start.AppStart;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.fenvovel.app.android.uscc.R;
import com.fenvovel.scout.module.nav.turnmap.TurnMapActivity;
import com.fenvovel.scout.module.upsell.UpSellOptionsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

/** Without the navigation offer, "drive" opens the upsell page instead of the moving map; so does the turn map's check-out. */
@RunWith(RobolectricTestRunner.class)
public class NavigationEntitlementTest {
    @Test
    public void anUnpaidUsersDriveOpensTheUpsell() throws Exception {
        Drive drive = new Drive();
        drive.paid = false;
        drive.plan(Drive.DESTINATION);
        AppStart.click(drive.planner.findViewById(R.id.routePlanningDriveButton));
        assertEquals(UpSellOptionsActivity.class.getName(), shadowOf(drive.planner).getNextStartedActivity().getComponent().getClassName());
        AppStart.click(drive.planner.findViewById(R.id.routePlanningDirectionButton));
        Intent turns = shadowOf(drive.planner).getNextStartedActivity();
        TurnMapActivity turnMap = Robolectric.buildActivity(TurnMapActivity.class, turns).setup().get();
        AppStart.click(turnMap.findViewById(R.id.id_check_out));
        ShadowActivity.IntentForResult upsell = shadowOf(turnMap).getNextStartedActivityForResult();
        assertEquals(UpSellOptionsActivity.class.getName(), upsell.intent.getComponent().getClassName());
        assertEquals(3002, upsell.requestCode);
    }
}
