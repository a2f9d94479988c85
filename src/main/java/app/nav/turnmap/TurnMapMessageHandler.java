package app.nav.turnmap;

import android.os.Handler;
import android.os.Message;

import app.audio.AudioPlaybackManager;

import com.fenvovel.core.media.TnAudioData;
import com.fenvovel.scout.module.nav.navguidance.NavGuidanceService;
import com.fenvovel.scout.module.nav.navguidance.event.NavGuidanceEvent;
import com.fenvovel.scout.module.nav.navguidance.event.NavGuidanceVoiceEvent;
import com.fenvovel.scout.module.nav.turnmap.TurnMapActivity;

import java.util.ArrayList;

/**
 * Handles the replies of the navigation guidance service and plays their voice events.
 */
public class TurnMapMessageHandler extends Handler {

    /**
     * The activity.
     */
    public TurnMapActivity activity;

    /**
     * Instantiates a new turn map message handler.
     *
     * @param activity the activity
     */
    public TurnMapMessageHandler(TurnMapActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        // msg.what is read as a ResponseType ordinal, so both sides must share the enum order; a
        // value outside it throws ArrayIndexOutOfBoundsException.
        switch (NavGuidanceService.ResponseType.values()[msg.what]) {
            case updateNavGuidanceResponse:
                NavGuidanceEvent event = msg.getData().getParcelable(NavGuidanceService.NavGuidanceEventExtra.navGuidanceEvent.name());
                switch (event.type) {
                    case voice:
                        // Events of type voice are expected to be NavGuidanceVoiceEvent; any
                        // other class here would throw ClassCastException.
                        NavGuidanceVoiceEvent guidanceEvent = (NavGuidanceVoiceEvent) event;
                        ArrayList<TnAudioData> audioData = guidanceEvent.audioData;
                        // Null or empty audio is skipped, as are all other event and response
                        // types.
                        if (audioData != null && !audioData.isEmpty()) {
                            AudioPlaybackManager.instance.play(
                                    this.activity.getApplication(), guidanceEvent.voiceType.name(), guidanceEvent.audioData, null);
                        }
                        break;
                    default:
                        break;
                }
                break;
            default:
                break;
        }
    }

}
