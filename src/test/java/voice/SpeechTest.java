package voice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import org.robolectric.RuntimeEnvironment;

import app.speech.service.CloudSpeechService;
import app.speech.service.SpeechCallback;
import app.speech.service.SpeechConfig;
import app.speech.service.SpeechRuntime;

import com.fenvovel.foundation.vo.LatLon;
import com.fenvovel.foundation.vo.ServiceContext;
import com.fenvovel.foundation.vo.UserContext;
import com.fenvovel.speech.vo.AudioRequest;
import com.fenvovel.speech.vo.AudioResponse;
import com.fenvovel.speech.vo.SpeechResponse;

import org.junit.Before;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Locale;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import standin.server.StandInServer;

/** Cloud speech: recognised text is understood by the speech stand-in, and text comes back as audio. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class SpeechTest {

    @After
    public void stopServer() {
        StandInServer.stop();
    }

    @Before
    public void setUp() throws Exception {
        StandInServer.start();
        SpeechConfig config = new SpeechConfig();
        config.put("SPEECH", "http://127.0.0.1:" + StandInServer.PORT);
        SpeechRuntime.instance.config = config;
    }

    static ServiceContext context() {
        ServiceContext context = new ServiceContext();
        context.userContext = new UserContext();
        context.userContext.userId = "user-1";
        context.userContext.secureToken = "";
        context.userContext.instanceId = "";
        return context;
    }

    static SpeechResponse recognise(String text) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        final SpeechResponse[] result = new SpeechResponse[1];
        final CountDownLatch done = new CountDownLatch(1);
        LatLon location = new LatLon();
        location.lat = 37.4;
        location.lon = -122.1;
        CloudSpeechService.instance.startRecognition(app, context(), location, new SpeechCallback() {
            public void onCancel() { done.countDown(); }
            public void onResume() { done.countDown(); }
            public void onPause() { done.countDown(); }
            public void onFinish() { done.countDown(); }
            public void onPostProcess() { }
            public void onResult(SpeechResponse response) { result[0] = response; done.countDown(); }
            public void onError(int errorCode) { }
            public void onPrepare() { }
        }, null, text, "en_US");
        assertTrue(done.await(20, TimeUnit.SECONDS));
        return result[0];
    }

    @Test
    public void understandsCommands() throws Exception {
        SpeechResponse home = recognise("drive home");
        assertNotNull(home);
        assertEquals("DRIVE_HOME", home.getCommand().name());

        SpeechResponse coffee = recognise("find coffee");
        assertEquals("SEARCH", coffee.getCommand().name());
        assertEquals("coffee", coffee.recognitionResponse.getEntityName());

        SpeechResponse other = recognise("good morning");
        assertFalse(other.recognitionResponse.hasCommand());
    }

    @Test
    public void speaksText() throws Exception {
        AudioRequest request = new AudioRequest();
        request.context = context();
        request.locale = Locale.US;
        request.contextInfo = "Main Street";
        AudioResponse response = CloudSpeechService.instance.getAudio(request);
        assertEquals(1, response.audios.size());
        byte[] wav = response.audios.get(0).audioData;
        assertEquals('R', wav[0]);
        assertEquals('W', wav[8]);
        assertTrue(wav.length > 44 + 2 * 16000 / 5);
    }
}
