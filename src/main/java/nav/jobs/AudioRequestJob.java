/*
 * Fetches speech audio for one guidance text, unless a clip with the same name is already cached.
 * execute first scans the shared clip cache under its lock. It then builds an AudioRequest that
 * carries the text either as a street name inside an address or as the session token, and stores
 * the returned audio list in audios. On a service failure audios is left as it was.
 */
package nav.jobs;

import app.audio.clips.AudioClipCache;
import app.context.ContextFactory;
import app.log.Level;
import app.speech.service.CloudSpeechService;
import app.speech.service.EmbeddedSpeechService;
import app.speech.service.HybridSpeechService;
import app.speech.service.MapServiceException;
import app.speech.service.SpeechRuntime;
import app.util.AppUtils;

import com.fenvovel.foundation.vo.Address;
import com.fenvovel.foundation.vo.Street;
import com.fenvovel.speech.vo.Audio;
import com.fenvovel.speech.vo.AudioRequest;
import com.fenvovel.speech.vo.AudioResponse;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Locale;

/**
 * @brief Request the audio for guidance text. 
 */
public class AudioRequestJob extends Job {

    public String text;
    public ArrayList<Audio> audios;
    public boolean byAddress;

    public AudioRequestJob(String text, boolean byAddress) {
        this.text = text;
        this.byAddress = byAddress;
    }

    @Override
    public void execute() {
        // Null, empty and whitespace-only texts return at once, so audios stays null on a fresh
        // job.
        if (text == null || text.trim().length() == 0) {
            return;
        }
        // skip texts whose audio is already cached
        boolean isExisted = false;
        AudioClipCache cache = AudioClipCache.instance;
        // The scan holds the cache's monitor, so it does not overlap other code that synchronizes
        // on the same cache; a match needs an exact, case-sensitive name.
        synchronized (cache) {
            Iterator<AudioClipCache.Entry> iterator = cache.clips.iterator();
            while (iterator.hasNext()) {
                if (text.equals(iterator.next().name)) {
                    isExisted = true;
                    break;
                }
            }
        }
        if (isExisted) {
            return;
        }

        Address address = new Address();
        Street street = new Street();
        street.formattedName = text;
        address.street = street;

        AudioRequest request = new AudioRequest();
        request.locale = Locale.US;
        request.context = ContextFactory.instance.buildServiceContext("requestAudio");
        // byAddress chooses where the text travels: inside the address built above, or as the
        // session token; the other field is not set.
        if (byAddress) {
            request.location = address;
        } else{
            request.sessionToken = text;
        }

        try {
            SpeechRuntime runtime = SpeechRuntime.instance;
            SpeechRuntime.EngineType type = SpeechRuntime.EngineType.cloud;
            // This IllegalStateException is not caught below, so it leaves execute and run does
            // not call the listener.
            if (runtime.config == null) {
                throw new IllegalStateException("speech service configuration is null, and please init().");
            }
            int ordinal = type.ordinal();
            AudioResponse response = (ordinal == 0 ? CloudSpeechService.instance
                    : ordinal == 1 ? EmbeddedSpeechService.instance : HybridSpeechService.instance).getAudio(request);
            // A null response sets audios to null; otherwise the response's list is kept by
            // reference after a cast to ArrayList.
            audios = response != null ? (ArrayList<Audio>) response.audios : null;

        } catch (MapServiceException e) {
             // Only MapServiceException is caught; it is logged as a warning that includes the
             // text.
             AppUtils.logErrorEventWithCause(Level.warn, AudioRequestJob.class, "NavAudioRequestJob 1 failed. "+"NavAudioRequestJob:" + text, e);
        }
    }
}
