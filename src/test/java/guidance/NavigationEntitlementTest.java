package guidance;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import com.fenvovel.app.android.uscc.R;
import com.fenvovel.scout.module.upsell.UpSellOptionsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Without the navigation offer, "drive" opens the upsell page instead of the moving map. */
@RunWith(RobolectricTestRunner.class)
public class NavigationEntitlementTest {
    @Test
    public void anUnpaidUsersDriveOpensTheUpsell() throws Exception {
        Drive drive = new Drive();
        drive.paid = false;
        drive.plan(Drive.DESTINATION);
        drive.planner.findViewById(R.id.routePlanningDriveButton).performClick();
        assertEquals(UpSellOptionsActivity.class.getName(), shadowOf(drive.planner).getNextStartedActivity().getComponent().getClassName());
    }
}
