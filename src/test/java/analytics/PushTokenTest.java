package analytics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.Intent;

import app.datastore.GcmStore;

import com.fenvovel.scout.module.common.gcm.GcmRegisterService;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Method;

import standin.server.NotificationHandler;
import standin.server.StandInServer;
import start.FreshAppRunner;

/** The app's start queues the push registration; the token that Firebase hands it is registered with the notification endpoint and kept. */
@RunWith(FreshAppRunner.class)
public class PushTokenTest {

    @After
    public void stopServer() {
        StandInServer.stop();
    }

    @Test
    public void tokenIsRegisteredWithTheNotificationService() throws Exception {
        StandInServer.start();
        Application app = RuntimeEnvironment.getApplication();
        // ScoutApplication's start has queued the registration work with the system's job scheduler
        JobInfo job = null;
        for (JobInfo pending : app.getSystemService(JobScheduler.class).getAllPendingJobs()) {
            if (pending.getService().getClassName().equals(GcmRegisterService.class.getName())) job = pending;
        }
        assertNotNull(job);
        FirebaseMessaging.getInstance().setToken("fcm-token-4711");
        // the system runs the queued work as JobScheduler does: the service's onHandleWork
        GcmRegisterService service = Robolectric.buildService(GcmRegisterService.class).create().get();
        Method work = GcmRegisterService.class.getDeclaredMethod("onHandleWork", Intent.class);
        work.setAccessible(true);
        work.invoke(service, new Intent());

        String stored = "";
        for (int i = 0; i < 100 && stored.isEmpty(); i++) {
            Thread.sleep(50);
            stored = GcmStore.INSTANCE.getStore().readString(GcmStore.GcmKey.registerId.name(), "");
        }
        assertEquals("fcm-token-4711", stored);
        assertTrue(StandInServer.requests.stream().anyMatch(r -> r.path.equals("/notification/v2/register")));
        assertTrue(NotificationHandler.registrations.values().stream()
                .map(JsonObject::toString).anyMatch(body -> body.contains("fcm-token-4711")));
    }
}
