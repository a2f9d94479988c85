package voice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import app.speech.service.SpeechConfig;
import app.speech.service.SpeechRuntime;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import kr.co.evvitia.standin.ShadowKATE;

import java.io.File;
import java.nio.file.Files;

import tts.engine.TtsEngine;

/** The embedded engine (KATE stand-in) loads only with a valid licence. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowKATE.class, application = android.app.Application.class)
public class TtsLicenceTest {

    @Test
    public void refusesWithoutLicence() throws Exception {
        File dir = Files.createTempDirectory("tts").toFile();
        Files.write(new File(dir, "tts_single_db_kate.vtdb").toPath(), new byte[] {1, 2, 3});
        SpeechConfig config = new SpeechConfig();
        config.voiceName = dir.getAbsolutePath() + "/";
        config.license = new byte[0];
        SpeechRuntime.instance.config = config;
        TtsEngine engine = new TtsEngine();

        assertFalse(engine.load());
        assertEquals(11, engine.status);

        config.license = "speaker=KATE\nverify_code=0123456789abcdef0123456789abcdef\n".getBytes("UTF-8");
        assertFalse(engine.load());
        assertEquals(11, engine.status);
    }
}
