package app.speech.service;

import android.content.Context;

import app.log.Category;
import app.log.Level;
import app.log.Logger;
import app.log.Module;
import app.speech.service.model.RecognitionItem;

import com.fenvovel.foundation.vo.LatLon;
import com.fenvovel.foundation.vo.ServiceContext;
import com.fenvovel.speech.vo.AudioRequest;
import com.fenvovel.speech.vo.AudioResponse;

import java.util.List;

public abstract class SpeechService {

    /**
     * Writes m to the speech trace log with no throwable, tagged with the caller's class name.
     */
    public static void log(Class<?> c, Level level, String m) {
        Logger.Holder.instance.logThrowable(Module.speech, Category.trace, level, null, c.getName(), m, null);

    }


    public abstract AudioResponse getAudio(AudioRequest request) throws MapServiceException;

    public abstract void stopRecognition(ServiceContext context) throws MapServiceException;

    /**
     * Implementations read speech and locale differently: the cloud path passes them as identifier and
     * locale, the embedded path as text and locale.
     */
    public abstract void startRecognition(Context ctx, ServiceContext context, LatLon latLon, SpeechCallback speechCallback, List<RecognitionItem> list, String speech, String locale) throws MapServiceException;
}
