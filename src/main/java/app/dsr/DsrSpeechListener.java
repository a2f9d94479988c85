/*
 * Receives speech results for a DSR activity and turns them into activity navigation. When the
 * activity is already stopped, a result makes the listener stop recognition on the speech service
 * chosen by engine type instead of handling it. Otherwise the listener registers itself on the
 * activity and acts only while recognizing is true. It stores the recognized command, text and
 * vendor as intent extras, then routes: the five home, work and resume commands are handled
 * directly and anything else requests audio. A null result sends doError, and the other callbacks
 * do nothing.
 */
package app.dsr;

import app.context.ContextFactory;
import app.log.Level;
import app.speech.service.CloudSpeechService;
import app.speech.service.EmbeddedSpeechService;
import app.speech.service.HybridSpeechService;
import app.speech.service.SpeechCallback;
import app.speech.service.MapServiceException;
import app.speech.service.SpeechRuntime;
import app.util.AppUtils;

import com.fenvovel.foundation.vo.ServiceContext;
import com.fenvovel.scout.module.dsr.DsrActivity;
import com.fenvovel.speech.vo.SpeechResponse;

/**
 * DSR speech listener.
 */
public class DsrSpeechListener implements SpeechCallback {
    public DsrActivity activity = null;
    /**
     * Results are acted on only while this is true; nothing in this class sets it, so callers must
     * set it.
     */
    public boolean recognizing = false;

    public DsrSpeechListener(DsrActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSpeechResult(SpeechResponse result) {
        if (activity.isStopped) {
            ServiceContext context = ContextFactory.instance.buildServiceContext("speechRecognition");
            try {
                SpeechRuntime runtime = SpeechRuntime.instance;
                SpeechRuntime.EngineType serviceType = SpeechRuntime.EngineType.cloud;
                // IllegalStateException is not a MapServiceException, so a missing configuration
                // escapes this catch and reaches the caller.
                if (runtime.config == null) {
                    throw new IllegalStateException("speech service configuration is null, and please init().");
                }
                // The service is picked by this type's ordinal: 0 selects the cloud service, 1 the
                // embedded one, and any other value the hybrid one.
                int ordinal = serviceType.ordinal();
                // pick the speech service matching the service type
                (ordinal == 0 ? CloudSpeechService.instance
                        : ordinal == 1 ? EmbeddedSpeechService.instance : HybridSpeechService.instance)
                        .stopRecognition(context);
            } catch (MapServiceException e) {
                AppUtils.logErrorEventWithCause(Level.warn, DsrActivity.class, "stopRecognition", e);
            }
            // A result arriving after stop is dropped whether or not stopping recognition
            // succeeded.
            return;
        }

        // Re-registers this listener on the activity for every live result, even when recognizing
        // is false and the result is then ignored.
        activity.speechListener = this;
        if (!recognizing) {
            return;
        }

        if (result == null) {
            activity.navigateTo(DsrActivity.DsrEventType.doError.name());
        } else {
            String recognizedText = result.recognitionResponse.getEntityName();
            // A result without a command yields an empty string, which matches none of the direct
            // commands below and so leads to requestAudio.
            String command = result.getCommand() == null ? "" : result.getCommand().name();
            activity.getIntent().putExtra(DsrActivity.DsrExtraKey.recognitionCommand.name(), command);
            activity.getIntent().putExtra(DsrActivity.DsrExtraKey.recognitionText.name(), recognizedText);
            // Missing service info gives an empty vendor string rather than null in the extra.
            String vendor = result.recognitionResponse.getDsrServiceInfo() == null ? "" : result.recognitionResponse.getDsrServiceInfo().getServiceVendor();
            activity.getIntent().putExtra(DsrActivity.DsrExtraKey.recognitionVendor.name(), vendor);
            // Only DRIVE_HOME, DRIVE_WORK, MAP_HOME, MAP_WORK and RESUME go straight to
            // handleRecognitionResult; every other command name triggers requestAudio.
            if (!command.equals(DsrCommand.DRIVE_HOME.name()) && !command.equals(DsrCommand.DRIVE_WORK.name())
                    && !command.equals(DsrCommand.MAP_HOME.name()) && !command.equals(DsrCommand.MAP_WORK.name())
                    && !command.equals(DsrCommand.RESUME.name())) {
                activity.navigateTo(DsrActivity.DsrEventType.requestAudio.name());
            } else {
                activity.handleRecognitionResult();
            }
        }
    }

    /**
     * The remaining callbacks are empty, so silence, volume, start, errors, cancel and end cause
     * no navigation from this listener.
     */
    @Override
    public void onSpeechSilence() {
    }

    @Override
    public void onSpeechVolume(int volume) {
    }

    @Override
    public void onSpeechStart() {
    }

    @Override
    public void onSpeechNetworkError() {
    }

    @Override
    public void onSpeechCancel() {
    }

    @Override
    public void onSpeechError() {
    }

    @Override
    public void onSpeechEnd() {
    }
}
