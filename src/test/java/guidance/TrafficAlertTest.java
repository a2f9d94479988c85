package guidance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.widget.ImageView;
import android.widget.Switch;

import app.audio.AudioPlaybackManager;
import app.audio.AudioPlaybackTask;
import app.cache.db.DatabaseInitializer;
import app.cache.db.UserServiceManager;

import com.fenvovel.app.android.uscc.R;
import com.fenvovel.foundation.vo.LatLon;
import com.fenvovel.map.engine.GLMapAnnotation;
import com.fenvovel.map.engine.GLMapSurfaceView;
import com.fenvovel.scout.module.nav.movingmap.GalbeRioActivity;
import com.fenvovel.scout.module.preference.profile.SwitchPreferenceActivity;
import com.fenvovel.scout.widget.map.GLMapIncidentAnnotation;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import start.AppStart;

/**
 * Traffic incidents and speed cameras on the route ahead: the moving map shows and speaks them, and
 * neither once their Alerts & Warnings switches are off. (A class of its own: its two drives are
 * this JVM's only ones, as the app's location and guidance singletons keep the first test's app.)
 */
@RunWith(RobolectricTestRunner.class)
public class TrafficAlertTest {
    @Test
    public void anAccidentAndASpeedCameraAreShownAndSpokenUntilTheirSwitchesAreOff() throws Exception {
        // the prompts played, by kind
        List<String> spoken = new CopyOnWriteArrayList<>();
        AudioPlaybackManager.instance.executor = new ThreadPoolExecutor(1, 1, 0, TimeUnit.MILLISECONDS, new LinkedBlockingQueue<>()) {
            @Override
            protected void beforeExecute(Thread thread, Runnable prompt) {
                spoken.add(((AudioPlaybackTask) prompt).tag);
            }
        };
        Drive drive = new Drive();
        for (boolean on : new boolean[] {true, false}) {
            if (!on) {
                // Alerts & Warnings, as the profile opens it (its settings are kept in the user
                // database that the splash opens): traffic incidents and speed traps turned off
                ((DatabaseInitializer) UserServiceManager.instance.getService(UserServiceManager.ServiceType.cloud)).initDatabase();
                SwitchPreferenceActivity.layoutId = R.layout.profile_settings_alerts_warnings;
                Activity warnings = Robolectric.buildActivity(SwitchPreferenceActivity.class).setup().get();
                AppStart.click(warnings.findViewById(R.id.trafficIncidentContainer));
                AppStart.click(warnings.findViewById(R.id.speedTrapSwitch));
                assertFalse(((Switch) warnings.findViewById(R.id.trafficIncidentSwitch)).isChecked());
                assertFalse(((Switch) warnings.findViewById(R.id.speedTrapSwitch)).isChecked());
                spoken.clear();
            }
            // Bay Highway, with an accident, then Mission Ave, with a speed camera
            GalbeRioActivity map = drive.drive(Drive.DESTINATION);
            GLMapSurfaceView mapView = map.findViewById(R.id.commonMapSurfaceView);
            Set<String> seen = new LinkedHashSet<>();
            for (LatLon point : Drive.points(drive.route())) {
                drive.fix(point.lat, point.lon);
                if (map.findViewById(R.id.galbeRio0IconTrafficView).isShown()) {
                    seen.add(Drive.text(map, R.id.galbeRio0IconTrafficTextView) + " to an incident, icon "
                            + (((ImageView) map.findViewById(R.id.galbeRio0IconTrafficIconView)).getDrawable() != null));
                }
                for (GLMapAnnotation annotation : new ArrayList<>(mapView.getAnnotations())) {
                    if (annotation instanceof GLMapIncidentAnnotation) {
                        seen.add(((GLMapIncidentAnnotation) annotation).incident.incidentType + " on the map");
                    }
                }
            }
            assertEquals("Market and 2nd", drive.nextStreet());
            spoken.retainAll(List.of("incident", "speedTrap"));
            assertEquals(on ? List.of("0.2 mi to an incident, icon true", "ACCIDENT on the map", "SPEED CAMERA on the map") : List.of(),
                    new ArrayList<>(seen));
            assertEquals(on ? List.of("incident", "speedTrap") : List.of(), spoken);
            Drive.tap(map, R.id.galbeRio0Stop);
        }
    }
}
