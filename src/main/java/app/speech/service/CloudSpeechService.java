/*
 * Fetches prompt audio from a cloud endpoint over HTTP GET and hands recognition to the shared
 * DsrRecognizer. getAudio builds one of two URLs from the configured audio base. When the request
 * carries contextInfo it uses the base plus "/text"; otherwise it uses the base with entity and
 * address query parameters. It then copies the request fields onto the parsed response.
 * Recognition calls pair DsrRecognizer.start with a stop in a finally block.
 * SpeechRuntime.instance.config must be set before getAudio runs, since the base URL is read from
 * it.
 */
package app.speech.service;

import android.content.Context;

import net.jalvovia.HttpRequester;
import app.log.Level;
import app.speech.service.model.RecognitionItem;
import app.speech.recorder.DsrRecognizer;
import app.speech.recorder.UrlConnectionOpener;

import com.fenvovel.foundation.vo.Address;
import com.fenvovel.foundation.vo.LatLon;
import com.fenvovel.foundation.vo.ServiceContext;
import com.fenvovel.speech.vo.AudioRequest;
import com.fenvovel.speech.vo.AudioResponse;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

public class CloudSpeechService extends SpeechService {
    public static CloudSpeechService instance = new CloudSpeechService();

    /**
     * UTF-8 is a charset every Java platform must support, so the checked exception is turned into
     * an unchecked one rather than declared.
     */
    public static String urlEncode(String src) {
        try {
            return URLEncoder.encode(src, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException("DSR: couldn't get UTF-8 encoding.", e);
        }
    }

    @Override
    public AudioResponse getAudio(AudioRequest audioRequest) throws MapServiceException {
        long startTime = System.currentTimeMillis();
        log(CloudSpeechService.class, Level.debug, "start getAudioWithEntityName request to cloud.");
        String url;
        String entityName = audioRequest.contextInfo;
        String key = audioRequest.sessionToken;
        Address addr = audioRequest.location;
        String audioFormat = audioRequest.audioFormat;
        Locale locale = audioRequest.locale;

        // Parameters go into a HashSet, so their order in the query string is unspecified and an
        // identical parameter string is added only once.
        Set<String> sv = new HashSet<String>();
        if (audioFormat != null && audioFormat.length() > 0)
            sv.add("format=" + audioFormat);
        if (locale != null)
            sv.add("locale=" + locale.toString());

        StringBuilder sb = null;
        // A non-null but empty contextInfo still selects the /text URL; it only omits the text
        // parameter.
        if (entityName != null) {
            sb = new StringBuilder(SpeechRuntime.instance.config.getProperty("service.speech.cloud.audio.url"));
            sb.append("/text");
            if (entityName != null && entityName.length() > 0) {
                sv.add("text=" + urlEncode(entityName));
            }
            appendQueryParams(sb, sv);
            url = sb.toString();
        } else {
            sb = new StringBuilder(SpeechRuntime.instance.config.getProperty("service.speech.cloud.audio.url"));
            if (key != null && key.length() > 0) {
                sv.add("entity=" + urlEncode(key));
            }
            if (addr != null) {
                if (addr.houseNumber != null && addr.houseNumber.length() > 0)
                    sv.add("houseNumber=" + urlEncode(addr.houseNumber));
                if (addr.street != null && addr.street.formattedName != null && addr.street.formattedName.length() > 0)
                    sv.add("street=" + urlEncode(addr.street.formattedName));
                if (addr.city != null && addr.city.length() > 0)
                    sv.add("city=" + urlEncode(addr.city));
                if (addr.state != null && addr.state.length() > 0)
                    sv.add("state=" + urlEncode(addr.state));
            }
            appendQueryParams(sb, sv);
            url = sb.toString();
        }

        log(CloudSpeechService.class, Level.debug, "search url: " + url);
        try {
            // Any failure here, whether in the request or in parsing, is wrapped in
            // MapServiceException by the catch below.
            AudioResponse resp = AudioResponse.fromHttpResponse(HttpRequester.instance.getWithContext(url, audioRequest.context));

            // The response carries back the request's inputs: sessionToken as text, contextInfo as
            // message, plus the address and locale.
            resp.text = key;
            resp.address = addr;
            resp.locale = locale;
            resp.message = entityName;

            return resp;
        } catch (Exception e) {
            throw new MapServiceException(e);
        } finally {
            // Runs on both success and failure, so the elapsed time is logged either way.
            log(CloudSpeechService.class, Level.debug, "finish getAudioWithEntityName request to cloud, and cost time is " + (System.currentTimeMillis() - startTime));
        }
    }

    @Override
    public void stopRecognition(ServiceContext context) {
        DsrRecognizer.INSTANCE.stop();
    }


    @Override
    public void startRecognition(Context ctx, ServiceContext context, LatLon location, SpeechCallback speechCallback, List<RecognitionItem> gazSpeeches, String recogIdentifier, String locale) {
        runEngine(context, location, speechCallback, null, recogIdentifier, locale, null);
    }


    /**
     * Each parameter is followed by '&', and the trailing character is then removed, so
     * {"a=1","b=2"} gives "?a=1&b=2". With no parameters the removed character is the '?' itself,
     * which leaves the URL unchanged. Values must already be URL-encoded.
     */
    public final void appendQueryParams(StringBuilder sb, Collection<String> params) {
        sb.append('?');
        for (String param : params) {
            sb.append(param);
            sb.append('&');
        }
        sb.deleteCharAt(sb.length() - 1);
    }

    /**
     * stop runs in finally, so the recognizer is stopped whether start returns normally or throws.
     */
    public void runEngine(ServiceContext context, LatLon location, SpeechCallback callback, List
            dynamicImpl, String recogIdentifier, String locale, String noUseYet) {

        try {
            DsrRecognizer.INSTANCE.start(
                    context,
                    location,
                    callback,
                    new UrlConnectionOpener(),
                    dynamicImpl,
                    recogIdentifier,
                    locale, noUseYet
            );
        } finally {
            DsrRecognizer.INSTANCE.stop();
        }
    }
}
