package voice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import app.speech.service.EmbeddedSpeechService;
import app.speech.service.MapServiceException;
import app.speech.service.SpeechConfig;
import app.speech.service.SpeechRuntime;

import com.fenvovel.speech.vo.AudioRequest;
import com.fenvovel.speech.vo.AudioResponse;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;
import java.util.Locale;

import tts.engine.DictionaryType;
import tts.engine.TextNormalizer;
import tts.engine.TtsEngine;

/** The embedded speech service speaks only with a licensed engine: without a valid licence the KATE engine does not load. */
@RunWith(RobolectricTestRunner.class)
public class TtsLicenceTest {

    /** Whether the embedded service gave audio for the text; without an engine it ends in its MapServiceException. */
    static boolean speaks(String text) {
        AudioRequest request = new AudioRequest();
        request.locale = Locale.US;
        request.contextInfo = text;
        try {
            AudioResponse response = EmbeddedSpeechService.instance.getAudio(request);
            return response.audios.get(0).audioData.length > 0;
        } catch (MapServiceException e) {
            return false;
        }
    }

    @Test
    public void refusesWithoutLicence() throws Exception {
        // the speech config as the application set it up; the voice database where the TTS sync puts it
        SpeechConfig config = SpeechRuntime.instance.config;
        File dir = new File(config.voiceName);
        dir.mkdirs();
        Files.write(new File(dir, "tts_single_db_kate.vtdb").toPath(), new byte[] {1, 2, 3});

        // no licence downloaded yet
        config.license = null;
        assertFalse(speaks("Main Street"));
        assertFalse(TtsEngine.instance.load());

        // a licence file that does not verify
        config.license = "speaker=KATE\nverify_code=0123456789abcdef0123456789abcdef\n".getBytes("UTF-8");
        assertFalse(speaks("Main Street"));
        assertFalse(TtsEngine.instance.load());
        assertEquals(11, TtsEngine.instance.status);
    }

    /** The text is read through the dictionary of its kind: a street dictionary's entry is what is spoken. */
    @Test
    public void streetDictionaryEntryIsSpoken() throws Exception {
        String[] paths = SpeechRuntime.instance.config.dictionaryPaths;
        paths[DictionaryType.BASE.ordinal()] = File.createTempFile("base", ".dict").getPath();
        File street = File.createTempFile("street", ".dict");
        Files.write(street.toPath(), "5:=Fifth\n".getBytes("UTF-8"));
        paths[DictionaryType.STREET.ordinal()] = street.getPath();
        assertEquals(" Fifth", new TextNormalizer().normalize("5", DictionaryType.STREET));
    }
}
