package voice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.fenvovel.app.android.uscc.R;

import com.fenvovel.app.android.FenvoVel;
import com.fenvovel.foundation.log.LogEvent;
import com.fenvovel.scout.module.splash.SplashActivity;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

import standin.server.LogHandler;
import standin.server.StandInServer;
import start.AppStart;
import start.FreshAppRunner;

/** Opening the first-run splash logs its analytics events; the network appender uploads them to the log stand-in. */
@RunWith(FreshAppRunner.class)
public class AnalyticsTest {

    @After
    public void stopServer() {
        StandInServer.stop();
    }

    static List<String> usage() {
        List<String> out = new ArrayList<>();
        synchronized (LogHandler.uploads) {
            for (String upload : LogHandler.uploads) {
                if (upload.startsWith("/log/v1/usage ")) {
                    out.add(upload);
                }
            }
        }
        return out;
    }

    @Test
    public void splashEventReachesTheLogEndpoint() throws Exception {
        StandInServer.start();
        Application app = RuntimeEnvironment.getApplication();
        // the launcher hands on to the splash (as AppStart follows it), which logs the event when it opens
        ActivityController<FenvoVel> launcher = Robolectric.buildActivity(FenvoVel.class,
                new Intent(Intent.ACTION_MAIN).setClass(app, FenvoVel.class)).setup();
        AppStart.settle();
        Intent next = shadowOf(launcher.get()).getNextStartedActivity();
        assertEquals(SplashActivity.class.getName(), next.getComponent().getClassName());
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class, next).setup();
        // once its start-up work is done, the first-run splash shows its terms and Continue
        View proceed = splash.get().findViewById(R.id.continueBtn);
        for (int i = 0; i < 100 && proceed.getVisibility() != View.VISIBLE; i++) {
            Thread.sleep(50);
            AppStart.settle();
        }
        assertEquals(View.VISIBLE, proceed.getVisibility());
        // the finished launcher goes away and the user leaves the app: the log dispatcher stops
        // and its appenders send what they hold
        launcher.pause().stop().destroy();
        splash.pause().stop();
        for (int i = 0; i < 100 && !String.valueOf(usage()).contains("FTUE_SPLASH_SCREEN"); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        String sent = String.valueOf(usage());
        assertTrue(sent, sent.contains("\"event_name\":\"FTUE_SPLASH_SCREEN\""));
        assertTrue(sent, sent.contains("\"event_name\":\"APP_SETTINGS\""));
    }

    @Test
    public void eventReadBackFromItsJsonGivesItsLogString() throws Exception {
        // as the network appender reads back the events it keeps for a later upload
        LogEvent event = new LogEvent();
        event.fromJsonPacket(new JSONObject("{\"component\":\"splash\"}"));
        assertTrue(event.toLogString(), event.toLogString().contains("\"component\":\"splash\""));
    }
}
