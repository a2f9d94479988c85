package guidance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.fenvovel.scout.module.nav.movingmap.GalbeRioActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Back on the moving map with nothing open: the first warns that a second ends the trip, the second ends it. */
@RunWith(RobolectricTestRunner.class)
public class BackTest {
    @Test
    public void backOnceWarnsTwiceEndsTheTrip() throws Exception {
        GalbeRioActivity map = new Drive().drive(Drive.DESTINATION);
        map.onBackPressed();
        assertEquals("Press Back again to end the trip", ShadowToast.getTextOfLatestToast());
        assertFalse(map.isFinishing());
        map.onBackPressed();
        assertTrue(map.isFinishing());
    }
}
