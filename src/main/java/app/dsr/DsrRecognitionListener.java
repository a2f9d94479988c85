/*
 * Reacts to Android SpeechRecognizer callbacks for the voice-search screen. Start of speech
 * silences app playback and vibrates; end of speech restores volume, re-enables playback and shows
 * the analyzing view. A final result hands the top transcript to a speech service for
 * understanding, while errors lead to the screen's error events, a silence timer or the permission
 * settings. Each callback that does work returns early once the activity is stopped, and the
 * view-updating runnables are posted with runOnUiThread.
 */
package app.dsr;

import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Vibrator;
import android.provider.Settings;
import android.speech.RecognitionListener;
import android.speech.SpeechRecognizer;
import android.widget.Toast;

import app.analytics.events.AnalyticsLogger;
import app.analytics.events.ResultStatus;
import app.audio.AudioPlaybackManager;
import app.context.ContextFactory;
import app.datastore.SessionStore;
import app.log.Level;
import app.location.gps.LocationService;
import app.speech.service.CloudSpeechService;
import app.speech.service.EmbeddedSpeechService;
import app.speech.service.HybridSpeechService;
import app.speech.service.MapServiceException;
import app.speech.service.SpeechRuntime;
import app.util.AppUtils;

import com.fenvovel.app.android.uscc.R;
import com.fenvovel.foundation.vo.LatLon;
import com.fenvovel.foundation.vo.ServiceContext;
import com.fenvovel.scout.module.dsr.DsrActivity;
import com.fenvovel.scout.widget.VoiceSearchView;

import java.util.ArrayList;

public class DsrRecognitionListener implements RecognitionListener {

    /**
     * Running volume level for the mic button; starts at 1.0 and is updated by onRmsChanged.
     */
    public float smoothedVolume = 1.0f;

    public DsrActivity activity = null;

    public DsrRecognitionListener(DsrActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onBeginningOfSpeech() {
        if (activity.isStopped) {
            return;
        }
        // Playback stays disabled until onEndOfSpeech or onError turns it back on, so prompts do
        // not play while the user speaks.
        AudioPlaybackManager.instance.cancelPlayback();
        AudioPlaybackManager.instance.enabled = false;
        ((Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE)).vibrate(100);
    }

    @Override
    public void onBufferReceived(byte[] buffer) {
    }

    @Override
    public void onEndOfSpeech() {
        if (activity.isStopped) {
            return;
        }
        // Set before VolumeRestorer is posted, because that runnable reads activity.audioManager.
        activity.audioManager = (AudioManager) activity.getSystemService(Context.AUDIO_SERVICE);
        activity.runOnUiThread(new VolumeRestorer(activity));
        AudioPlaybackManager.instance.enabled = true;
        activity.runOnUiThread(new AnalyzingViewUpdater(activity));
    }

    @Override
    public void onError(int error) {
        if (activity.isStopped) {
            return;
        }
        // The recognizer is released on every error before the error code is examined.
        activity.releaseRecognizer();
        AudioPlaybackManager.instance.enabled = true;
        if (SpeechRecognizer.ERROR_NETWORK_TIMEOUT == error || SpeechRecognizer.ERROR_NETWORK == error) {
            activity.navigateTo(DsrActivity.DsrEventType.doNetworkError.name());
        } else if (SpeechRecognizer.ERROR_SPEECH_TIMEOUT == error) {
            // A speech timeout starts DsrSilenceTimer instead of showing an error.
            new DsrSilenceTimer(this).start();
        } else if (SpeechRecognizer.ERROR_RECOGNIZER_BUSY == error) {
            // a busy recognizer is ignored
        } else if (SpeechRecognizer.ERROR_INSUFFICIENT_PERMISSIONS == error) {
            Toast.makeText(activity, R.string.dsrInsufficientPermission, Toast.LENGTH_LONG).show();
            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            // Opens the system app-details screen for the Google search app package so its
            // permissions can be changed there.
            intent.setData(Uri.fromParts("package", "com.google.android.googlequicksearchbox", null));
            activity.startActivity(intent);
        } else {
            activity.navigateTo(DsrActivity.DsrEventType.doError.name());
        }
    }

    @Override
    public void onEvent(int eventType, Bundle params) {
    }

    @Override
    public void onPartialResults(Bundle partialResults) {
    }

    @Override
    public void onReadyForSpeech(Bundle params) {
    }

    @Override
    public void onResults(Bundle results) {
        if (activity.isStopped) {
            return;
        }
        activity.releaseRecognizer();
        if (null == results) {
            activity.navigateTo(DsrActivity.DsrEventType.doError.name());
            AnalyticsLogger.logSpeech(null, null, ResultStatus.FAIL);
        } else {
            // Stays empty when the recognizer returned no candidates; otherwise the first
            // candidate, the most likely one, is used.
            String recognition = new String();

            ArrayList<String> list = results.getStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION);
            if (0 < list.size()) {
                recognition = list.get(0).toString();
            }

            Location lastKnownLocation = LocationService.INSTANCE.getBestLocation();
            LatLon location = new LatLon();
            location.lat = lastKnownLocation.getLatitude();
            location.lon = lastKnownLocation.getLongitude();
            ServiceContext serviceContext = ContextFactory.instance.buildServiceContext("speechRecognition");
            serviceContext.userContext.geoSource = SessionStore.instance.getAddressSource();
            DsrSpeechListener speechListener = new DsrSpeechListener(activity);
            try {
                SpeechRuntime.EngineType engineType = SpeechRuntime.EngineType.cloud;
                if (SpeechRuntime.instance.config == null) {
                    throw new IllegalStateException("speech service configuration is null, and please init().");
                }
                // pick the speech service for the engine type
                int engineOrdinal = engineType.ordinal();
                (engineOrdinal == 0 ? CloudSpeechService.instance
                        : engineOrdinal == 1 ? EmbeddedSpeechService.instance : HybridSpeechService.instance)
                        .startRecognition(activity, serviceContext, location, speechListener, null, recognition, "en_US");
                // Set only after startRecognition returns without throwing.
                speechListener.recognizing = true;
            }
            catch (MapServiceException serviceException) {
                // Only MapServiceException is handled here; a missing configuration propagates as
                // IllegalStateException.
                AppUtils.logErrorEventWithCause(Level.warn,  DsrActivity.class, "understandTextError", serviceException);
                activity.navigateTo(DsrActivity.DsrEventType.doError.name());
            }
        }
    }

    @Override
    public void onRmsChanged(final float rmsDb) {
        if (activity.isStopped) {
            return;
        }
        // Smoothing keeps about 40% of the old value and adds rmsDb times 15; e.g. an old value of
        // 1.0 and rmsDb 2 give 0.4 + 30 = 30.4.
        final float volume = smoothedVolume = smoothedVolume * 0.39999998f + rmsDb * 0.6f * 25f;
        // The final local volume keeps this sample for the UI runnable even if later callbacks
        // update smoothedVolume first.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                VoiceSearchView micView = (VoiceSearchView) activity.findViewById(R.id.dsrMicButton);
                micView.setCurrentVolume(volume);
            }
        });
    }
}
