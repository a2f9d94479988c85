/*
 * Routes each call by the connection type in the service context: Offline goes to
 * EmbeddedSpeechService, and any other type goes to the cloud side. getAudio delegates to either
 * singleton. stopRecognition throws when offline, as the embedded service does. startRecognition
 * runs understandText offline and otherwise the DsrRecognizer start-then-stop pair.
 */
package app.speech.service;

import android.content.Context;

import app.constants.NetworkType;
import app.speech.service.model.RecognitionItem;
import app.speech.recorder.DsrRecognizer;
import app.speech.recorder.UrlConnectionOpener;

import com.fenvovel.foundation.vo.LatLon;
import com.fenvovel.foundation.vo.ServiceContext;
import com.fenvovel.speech.vo.AudioRequest;
import com.fenvovel.speech.vo.AudioResponse;

import java.util.List;

public class HybridSpeechService extends SpeechService {
    public static HybridSpeechService instance = new HybridSpeechService();


    @Override
    public AudioResponse getAudio(AudioRequest audioRequest) throws MapServiceException {

        // The request's context, its networkContext and the connection type are dereferenced
        // directly, so all must be non-null.
        NetworkType networkType = audioRequest.context.networkContext.connectionType;
        if (networkType == NetworkType.Offline) {
            return EmbeddedSpeechService.instance.getAudio(audioRequest);
        }
        return CloudSpeechService.instance.getAudio(audioRequest);
    }

    @Override
    public void stopRecognition(ServiceContext context) throws MapServiceException {
        NetworkType networkType = context.networkContext.connectionType;
        if (networkType == NetworkType.Offline)
            throw new MapServiceException("Embedded speech service version doesn't support stopRecognition");

        DsrRecognizer.INSTANCE.stop();
    }


    @Override
    public void startRecognition(Context ctx, ServiceContext context, LatLon location, SpeechCallback speechCallback, List<RecognitionItem> gazSpeeches, String speech, String locale) throws MapServiceException {
        NetworkType networkType = context.networkContext.connectionType;
        if (networkType == NetworkType.Offline) {
            // A null site lets understandText fall back to its default site.
            EmbeddedSpeechService.instance.understandText(ctx, speechCallback, null, speech, locale, null);
            return;
        }

        try {
            // This is the same start call and finally-stop as CloudSpeechService.runEngine, with
            // speech passed as the recognition identifier.
            DsrRecognizer.INSTANCE.start(
                    context,
                    location,
                    speechCallback,
                    new UrlConnectionOpener(),
                    null,
                    speech,
                    locale, null
            );
        } finally {
            DsrRecognizer.INSTANCE.stop();
        }


    }
}
