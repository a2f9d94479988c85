package voice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import app.datastore.GcmStore;

import com.fenvovel.scout.module.common.gcm.GcmRegisterService;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Method;

import standin.server.NotificationHandler;
import standin.server.StandInServer;

/** The push token that Firebase hands the app is registered with the notification endpoint and kept. */
@RunWith(RobolectricTestRunner.class)
public class PushTokenTest {

    @After
    public void stopServer() {
        StandInServer.stop();
    }

    @Test
    public void tokenIsRegisteredWithTheNotificationService() throws Exception {
        StandInServer.start();
        FirebaseMessaging.getInstance().setToken("fcm-token-4711");
        // the system runs the registration job as JobScheduler does: the service's onHandleWork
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
        assertTrue(StandInServer.requests.stream().anyMatch(r -> r.path.startsWith("/notification/")
                && r.path.contains("register")));
        assertTrue(NotificationHandler.registrations.values().stream()
                .map(JsonObject::toString).anyMatch(body -> body.contains("fcm-token-4711")));
    }
}
