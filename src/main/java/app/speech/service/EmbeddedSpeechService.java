/*
 * Produces audio and understands text on the device. getAudio splits the request into text pieces:
 * contextInfo alone with the CHAT dictionary, or else sessionToken and the address parts.
 * appendSpeech synthesizes each piece through the shared TtsEngine and native KATE calls into a
 * WAV clip and appends it to one buffer. understandText copies a bundled configuration resource
 * into app storage, runs the native understanding call and reports through the SpeechCallback.
 * Starting recognition maps onto understandText, while stopRecognition is not supported and always
 * throws.
 */
package app.speech.service;

import android.content.Context;

import app.log.Level;
import app.speech.service.model.RecognitionItem;
import app.speech.recorder.CloudDsrClient;
import tts.engine.DictionaryType;
import tts.engine.TextNormalizer;
import tts.engine.TtsEngine;
import tts.engine.WavHeader;

import com.fenvovel.foundation.vo.Address;
import com.fenvovel.foundation.vo.LatLon;
import com.fenvovel.foundation.vo.ServiceContext;
import com.fenvovel.speech.SpeechWrapperJNI;
import com.fenvovel.speech.vo.Audio;
import com.fenvovel.speech.vo.AudioRequest;
import com.fenvovel.speech.vo.AudioResponse;
import com.fenvovel.speech.vo.SpeechResponse;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import kr.co.evvitia.KATE;

import org.json.JSONException;
import org.json.JSONObject;

public class EmbeddedSpeechService extends SpeechService {
    public static EmbeddedSpeechService instance = new EmbeddedSpeechService();


    /**
     * Copies in 4096-byte blocks until read returns -1. FileOutputStream overwrites an existing
     * file, and both streams are closed in finally, including the input stream the caller passed
     * in.
     */
    public static File copyStream(InputStream is, File f) throws IOException {
        FileOutputStream os = new FileOutputStream(f);
        try {
            byte[] buffer = new byte[4096];
            int numRead;
            while ((numRead = is.read(buffer)) != -1) {
                os.write(buffer, 0, numRead);
            }
        } finally {
            os.close();
            is.close();
        }
        return f;
    }

    @Override
    public AudioResponse getAudio(AudioRequest audioRequest) throws MapServiceException {
        long startTime = System.currentTimeMillis();
        log(EmbeddedSpeechService.class, Level.debug, "start getAudioWithEntityName embedded request.");
        AudioResponse resp ;

        try {
            ByteArrayOutputStream baos = new ByteArrayOutputStream();

            String param = audioRequest.contextInfo;
            // When contextInfo is present it is the only piece spoken. Otherwise the entity, then
            // house number, street, city and state are appended in that order, and appendSpeech
            // skips each one that is null or empty.
            if (param != null) {
                appendSpeech(param, DictionaryType.CHAT, baos);
            } else {
                param = audioRequest.sessionToken;
                if (param != null)
                    appendSpeech(param, DictionaryType.ENTITY, baos);
                Address addr = audioRequest.location;
                if (addr != null) {
                    appendSpeech(audioRequest.location.houseNumber, DictionaryType.BASE, baos);
                    appendSpeech(audioRequest.location.street.formattedName, DictionaryType.STREET, baos);
                    appendSpeech(audioRequest.location.city, DictionaryType.CITY, baos);
                    appendSpeech(audioRequest.location.state, DictionaryType.STATE, baos);
                }
            }

            // Request fields are echoed onto the response the same way the cloud service does it.
            resp = new AudioResponse();
            resp.address = audioRequest.location;
            resp.locale = audioRequest.locale;
            resp.text = audioRequest.sessionToken;
            resp.message = audioRequest.contextInfo;

            // copy baos.toByteArray to List

            byte[] audioBuf = baos.toByteArray();
            List<Audio> audioList = new ArrayList<Audio>(1);

            // toByteArray returns an empty array rather than null when nothing was synthesized, so
            // the list holds one Audio, possibly with no data.
            if (audioBuf != null) {
                Audio audio = new Audio();
                byte[] onceCopy = new byte[audioBuf.length];
                System.arraycopy(audioBuf, 0, onceCopy, 0, audioBuf.length);
                audio.audioData = onceCopy;
                audioList.add(audio);

            }
            resp.audios = audioList;

            return resp;
        } catch (Exception e) {
            throw new MapServiceException(e);
        } finally {
            log(EmbeddedSpeechService.class, Level.debug, "finish getAudioWithEntityName embedded request, and cost time is " + (System.currentTimeMillis() - startTime));
        }
    }


    @Override
    public void stopRecognition(ServiceContext context) throws MapServiceException {
        throw new MapServiceException("Embedded speech service version doesn't support stopRecognition");
    }


    @Override
    public void startRecognition(Context ctx, ServiceContext context, LatLon location, SpeechCallback callback, List<RecognitionItem> gazSpeeches, String speech, String locale) throws MapServiceException {
        // The speech string is the text to understand; no dynamic list is sent and the site is
        // fixed to tn-nlu-all.
        understandText(ctx, callback, null, speech, locale, "tn-nlu-all");
    }

    /**
     * Synthesizes one piece and appends it to baos as a complete WAV clip. Null or empty text, an
     * engine that fails to load, and any synthesis exception all leave baos unchanged.
     */
    public final void appendSpeech(String param, DictionaryType dt, ByteArrayOutputStream baos) {
        if (param == null)
            return;
        if (param.length() > 0) {
            log(EmbeddedSpeechService.class, Level.debug, "Text for Audio Generation=[" + param + "], Type=" + dt.toString());
            TtsEngine engine = TtsEngine.instance;
            byte[] audio = null;
            // Synthesis runs while holding the engine singleton's lock, so concurrent callers are
            // serialized around load, normalization and the native calls.
            synchronized (engine) {
                if (engine.load()) {
                    TtsEngine.log(engine.getClass(), Level.debug, "TtsManager.toSpeech: text = " + param + ", DictionaryType = " + dt.toString());
                    // The dictionary type chosen by getAudio takes effect here, in normalizing the
                    // text before synthesis.
                    String pronunciation = TextNormalizer.instance.normalize(param, dt);
                    TtsEngine.log(engine.getClass(), Level.debug, "TtsManager.toSpeech: pronunciation = " + pronunciation);
                    ByteArrayOutputStream wavStream = new ByteArrayOutputStream();
                    try {
                        List<byte[]> chunks = new ArrayList<byte[]>();
                        // The first call in the loop uses mode 0 and every later call uses mode 1.
                        int mode = 0;
                        int handle;
                        // read the synthesized audio in chunks; a chunk shorter than 60000 bytes is the last one
                        while (true) {
                            handle = engine.status;
                            byte[] chunk = KATE.TextToBufferEXT(handle, pronunciation, mode, 95, 90, 228, -1, -1, 0);
                            if (chunk == null)
                                break;
                            chunks.add(chunk);
                            if (chunk.length < 60000)
                                break;
                            mode = 1;
                        }
                        // This mode 2 call follows the loop even when no chunk was read.
                        KATE.TextToBufferEXT(handle, pronunciation, 2, 95, 90, 228, -1, -1, 0);
                        if (!chunks.isEmpty()) {
                            // The header is built from the total chunk length, so it matches the
                            // bytes written after it; for example, chunks of 60000, 60000 and 1200
                            // bytes take three loop calls and give a size of 121200.
                            int size = 0;
                            for (byte[] chunk : chunks)
                                size += chunk.length;
                            TtsEngine.log(engine.getClass(), Level.debug, "TtsManager.toSpeech: audio size = " + size);
                            wavStream.write(new WavHeader((short) 1, 16000, (short) 16, size).toBytes());
                            for (byte[] chunk : chunks)
                                wavStream.write(chunk);
                            wavStream.flush();
                            audio = wavStream.toByteArray();
                        }
                    } catch (Exception e) {
                        // A failure is logged and swallowed; audio stays null, so the piece is
                        // skipped below.
                        TtsEngine.logThrowable(engine.getClass(), Level.debug, "TtsManager.toSpeech failed: ", e);
                    } finally {
                        try {
                            wavStream.close();
                        } catch (Exception e) {
                            TtsEngine.logThrowable(engine.getClass(), Level.debug, "TtsManager.failed to close ByteArrayOutputStream: ", e);
                        }
                    }
                }
            }
            if (audio == null)
                return;
            log(EmbeddedSpeechService.class, Level.debug, "Audio length = " + audio.length);
            // Each piece carries its own header, so an address request yields several WAV clips
            // back to back in one buffer.
            baos.write(audio, 0, audio.length);
        }
    }

    /**
     * The order is fixed: onSpeechStart, native call, onSpeechEnd, then onSpeechResult. A
     * JSONException gives onSpeechResult(null). Other failures propagate, and no result callback is
     * made.
     */
    public void understandText(Context ctx, SpeechCallback callback, List dynamicImpl, String speech, String locale, String site) throws MapServiceException {

        try {
            callback.onSpeechStart();

            SpeechWrapperJNI speechWrapper = new SpeechWrapperJNI();
            // A null or empty locale falls back to en-US.
            if (locale == null || locale.isEmpty()) {
                locale = "en-US";
            }

            String dynamicImplStr = "";
            // A non-empty dynamic list is turned into context-input JSON with the cloud client's
            // builder; otherwise an empty string is passed to the native call.
            if (dynamicImpl != null && dynamicImpl.size() != 0) {
                JSONObject dynamicImplJSON = SpeechResponse.contextInputToJson(CloudDsrClient.buildContextInput(dynamicImpl, null));
                dynamicImplStr = dynamicImplJSON.toString();
            }


            // The configuration resource is copied into the app's private data directory on every
            // call, because the native call takes it as an absolute file path.
            File file = ctx.getDir("data", Context.MODE_PRIVATE);

            File confFile = new File(file, "tmp_myfile.xml");

            InputStream is = getClass().getClassLoader().getResourceAsStream("tn_nl_config_nlu.txt");

            try {
                copyStream(is, confFile);
            } catch (IOException e) {
                log(getClass(), Level.error, "Can't copy tn_nl_config_nlu.txt to data/tmp_myfile.xml.");
                throw new MapServiceException("Can't copy tn_nl_config_nlu.txt to data/tmp_myfile.xml", e);
            }

            // startRecognition already passes tn-nlu-all, so this default covers callers such as
            // the hybrid service that pass null.
            if (site == null || site.isEmpty())
                site = "tn-nlu-all";


            // The native call returns a JSON string, which is parsed into a SpeechResponse only
            // after onSpeechEnd.
            String jsonStr = speechWrapper.understandTextJNI(speech, locale, confFile.getAbsolutePath(), " ", dynamicImplStr, site);
            String path = new File("").getAbsolutePath();
            speechWrapper.lastResult += "path=" + path;

            callback.onSpeechEnd();
            JSONObject rightUi = new JSONObject(jsonStr);
            SpeechResponse response = new SpeechResponse();
            response.readJson(rightUi);
            callback.onSpeechResult(response);

        } catch (JSONException e) {
            callback.onSpeechResult(null);
        }
    }
}
