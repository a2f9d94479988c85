/*
 * Carries out the voice-search screen's events and plays the results back. executeRequest hands
 * any event whose name starts with common to SearchResultsHandler, plays the start and hello
 * prompts, and for requestAudio resolves the recognized text to an entity and fetches spoken audio
 * about it from a speech service. Data moves between steps as extras on the activity intent:
 * recognition text in, the resolved entity and the audio list out. As the playback callback,
 * onFinished sends the flow back to the start event when a prompt ends.
 */
package app.dsr;

import android.location.Location;

import app.dialog.request.BaseActivity;
import app.dialog.request.BasePresenter;
import app.dialog.request.SignInFeedback;
import app.audio.AudioPlaybackManager;
import app.audio.PlaybackCallback;
import app.audio.clips.AudioPreloader;
import app.context.ContextFactory;
import app.entity.EntityConfigHolder;
import app.entity.EntityServiceClient;
import app.entity.model.StatusCode;
import app.log.Level;
import app.location.gps.LocationService;
import app.search.results.SearchResultsHandler;
import app.speech.service.CloudSpeechService;
import app.speech.service.EmbeddedSpeechService;
import app.speech.service.HybridSpeechService;
import app.speech.service.MapServiceException;
import app.speech.service.SpeechRuntime;
import app.util.AppUtils;

import com.fenvovel.app.android.uscc.R;
import com.fenvovel.core.media.TnAudioData;
import com.fenvovel.foundation.vo.LatLon;
import com.fenvovel.scout.module.dsr.DsrActivity;
import com.fenvovel.scout.service.module.entity.vo.Entity;
import com.fenvovel.scout.service.module.entity.vo.EntitySearchRequest;
import com.fenvovel.scout.service.module.entity.vo.EntitySearchResponse;
import com.fenvovel.scout.service.module.entity.vo.SearchResult;
import com.fenvovel.speech.vo.Audio;
import com.fenvovel.speech.vo.AudioRequest;
import com.fenvovel.speech.vo.AudioResponse;

import java.util.ArrayList;
import java.util.Locale;

public class DsrCommandHandler extends BasePresenter implements PlaybackCallback {

    public SearchResultsHandler commonHandler;

    public DsrCommandHandler(BaseActivity baseActivity) {
        super(baseActivity);
        this.commonHandler = new SearchResultsHandler(baseActivity);
    }

    @Override
    public void onFinished(String token, PlaybackResult result) {
        // Any finished playback, whatever its result, returns the flow to the start event, unless
        // the screen was stopped.
        if (!((DsrActivity) this.activity).isStopped) {
            this.handler.navigateTo(DsrActivity.DsrEventType.start.name());
        }

    }

    @Override
    public SignInFeedback executeRequest(String event) {

        // Checked first so common events never reach DsrEventType.valueOf, which throws
        // IllegalArgumentException for a name it lacks.
        if (event.startsWith("common")) {
            return this.commonHandler.handleAction(event);
        }

        SignInFeedback feedBack = new SignInFeedback();
        switch (DsrActivity.DsrEventType.valueOf(event)) {
        case start:
        case hello:
            // The event name picks the clip; this handler is passed as the callback, so onFinished
            // runs when playback ends.
            AudioPlaybackManager.instance.play(getApplication(), event, AudioPreloader.createPreloadList(), this);
            break;

        case requestAudio: {
            String text = getIntent().getStringExtra(DsrActivity.DsrExtraKey.recognitionText.name());
            EntitySearchRequest entityRequest = new EntitySearchRequest();
            entityRequest.query = text;
            // getBestLocation must return a fix here, since its coordinates are read without a
            // null check.
            Location lastKnownLocation = LocationService.INSTANCE.getBestLocation();
            LatLon location = new LatLon();
            location.lat = lastKnownLocation.getLatitude();
            location.lon = lastKnownLocation.getLongitude();
            entityRequest.currentLocation = location;
            // Throws IllegalStateException until the entity configuration is loaded; nothing has
            // been sent at this point.
            if (EntityConfigHolder.instance.entityProperties == null) {
                throw new IllegalStateException("entity service configuration is null, and please init().");
            }
            EntitySearchResponse entityResponse = EntityServiceClient.INSTANCE.searchEntities(entityRequest);
            // Clearing the entity first means a failed or ambiguous search cannot leave an entity
            // from an earlier request for the audio step below.
            getIntent().removeExtra(DsrActivity.DsrExtraKey.recognitionEntity.name());
            // A non-OK status skips entity handling and sets no feedback message.
            if (entityResponse.status.status == StatusCode.OK.value()) {
                handleEntityResponse(feedBack, entityResponse);
            }

            String query = getIntent().getStringExtra(DsrActivity.DsrExtraKey.recognitionText.name());
            // The entity is the one handleEntityResponse just stored, or null when none was
            // stored.
            Entity entity = getIntent().getParcelableExtra(DsrActivity.DsrExtraKey.recognitionEntity.name());
            AudioRequest audioRequest = new AudioRequest();
            audioRequest.locale = Locale.US;
            audioRequest.context = ContextFactory.instance.buildServiceContext("requestAudio");
            // The context text defaults to the recognized query, or empty when there is none; a
            // non-empty entity name replaces it, and the entity's display address, if present,
            // becomes the location.
            audioRequest.contextInfo = (null == query) ? "" : query;
            if (null != entity) {
                if (null != entity.displayAddress) {
                    audioRequest.location = entity.displayAddress;
                }
                if (null != entity.name && 0 < entity.name.length()) {
                    audioRequest.contextInfo = entity.name;
                }
            }
            try {
                // The engine type is fixed, and the configuration check below throws
                // IllegalStateException before any service call.
                SpeechRuntime.EngineType engineType = SpeechRuntime.EngineType.cloud;
                if (SpeechRuntime.instance.config == null) {
                    throw new IllegalStateException("speech service configuration is null, and please init().");
                }
                // pick the speech service for the engine type
                int engineOrdinal = engineType.ordinal();
                // Ordinal 0 selects the cloud service, 1 the embedded one and any other value the
                // hybrid one.
                AudioResponse audioResponse = (engineOrdinal == 0 ? CloudSpeechService.instance
                        : engineOrdinal == 1 ? EmbeddedSpeechService.instance : HybridSpeechService.instance)
                        .getAudio(audioRequest);
                // The audios extra is written only when the response has clips, so an empty
                // response leaves any earlier list in place.
                if (!audioResponse.audios.isEmpty()) {
                    ArrayList<TnAudioData> list = new ArrayList<TnAudioData>();
                    for (Audio audio : audioResponse.audios) {
                        TnAudioData data = new TnAudioData();
                        byte[] audioData = audio.audioData;
                        // Each clip's bytes are copied into a new array, so the list shares no
                        // arrays with the response.
                        byte[] newData = new byte[audioData.length];
                        System.arraycopy(audioData, 0, newData, 0, audioData.length);
                        data.data = newData;
                        list.add(data);
                    }
                    getIntent().putExtra(DsrActivity.DsrExtraKey.audios.name(), list);
                }
            }
            catch (MapServiceException serviceException) {
                AppUtils.logErrorEventWithCause(Level.warn,DsrCommandHandler.class,"requestAddressValidation",serviceException);
                // Only MapServiceException is caught; the IllegalStateException for a missing
                // configuration propagates.
                feedBack.message = getString(R.string.commonNetworkException);
            }
        }
            break;
        default:
            break;
        }
        return feedBack;
    }

    /**
     * Stores the entity only when exactly one result came back. More than one result is logged as
     * a category and leaves neither entity nor message; none sets the network-error message in the
     * feedback.
     */
    public final void handleEntityResponse(SignInFeedback feedBack, EntitySearchResponse entityResponse) {
        ArrayList<SearchResult> results = entityResponse.results;
        if (1 == results.size()) {
            SearchResult searchResult = results.get(0);
            getIntent().putExtra(DsrActivity.DsrExtraKey.recognitionEntity.name(), searchResult.entity);
        } else if (1 < results.size()) {
            AppUtils.logErrorEvent(Level.warn,  DsrCommandHandler.class, "SpeechEntityResponse is a category!");
        } else {
            feedBack.message = getString(R.string.commonNetworkException);
        }
    }

}
