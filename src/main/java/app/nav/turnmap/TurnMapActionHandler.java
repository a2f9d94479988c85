/*
 * Runs the turn map's view actions on the thread that calls executeRequest. loadData only pauses
 * for 450 ms. playRouteAudio does nothing while AudioPlaybackManager has a current task. Otherwise
 * it either plays a bundled clip, when the intent has no turnSegment extra, or sends the segment
 * to the guidance service through its Messenger. The service's replies go to the
 * TurnMapMessageHandler kept in replyHandler, which plays their voice events. Every path returns
 * the new SignInFeedback with no field set.
 */
package app.nav.turnmap;

import android.os.Bundle;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;

import app.log.Level;
import app.audio.AudioPlaybackManager;
import app.config4.AssetReader;
import app.context.ContextFactory;
import app.datastore.SessionStore;
import app.dialog.request.BasePresenter;
import app.dialog.request.SignInFeedback;
import app.nav.guidance.GuidanceServiceConnection;
import app.util.AppUtils;

import com.fenvovel.core.media.TnAudioData;
import com.fenvovel.scout.module.nav.navguidance.NavGuidanceService;
import com.fenvovel.scout.module.nav.turnmap.TurnMapActivity;
import com.fenvovel.scout.module.nav.turnmap.TurnSegment;

import java.util.ArrayList;

/**
 * The selective request handler used to handle the view actions of TurnMap.
 */
public class TurnMapActionHandler extends BasePresenter {

    /**
     * The activity.
     */
    public TurnMapActivity activity;

    /**
     * Handler of Guidance service response.
     */
    public TurnMapMessageHandler replyHandler;


    /**
     * Instantiates a new turn map handler.
     *
     * @param baseActivity the activity
     */
    public TurnMapActionHandler(TurnMapActivity baseActivity) {
        super(baseActivity);

        this.activity = baseActivity;
        // One reply handler is made per action handler and reused by every request; its
        // no-argument Handler base binds it to the looper of the constructing thread, so replies
        // are handled there.
        this.replyHandler = new TurnMapMessageHandler(baseActivity);
    }

    @Override
    public SignInFeedback executeRequest(String url) {
        SignInFeedback result = new SignInFeedback();
        // valueOf throws IllegalArgumentException for any name that is not a ViewAction constant.
        TurnMapActivity.ViewAction action = TurnMapActivity.ViewAction.valueOf(url);
        switch (action) {
            case loadData:
                try {
                    // Blocks the caller for 450 ms; an interrupt is logged and swallowed, not
                    // rethrown.
                    Thread.sleep(450l);
                } catch (InterruptedException e) {
                    AppUtils.logErrorEventWithCause(Level.warn, TurnMapActionHandler.class, "loadData sleep failed", e);
                }
                break;
            case playRouteAudio:
                // TurnMapPresenter puts this extra when the pager settles on page 1 or later and
                // removes it on page 0, so null means the start page.
                TurnSegment segment = (TurnSegment) getIntent().getParcelableExtra(TurnMapActivity.ExtraKey.turnSegment.name());
                // A request that arrives while audio is playing is dropped, not queued.
                boolean isPlaying = AudioPlaybackManager.instance.currentTask != null;
                if (!isPlaying) {
                    AppUtils.logErrorEvent(Level.debug, TurnMapActionHandler.class, "start playRouteAudio()");
                    if (segment == null) {
                        AppUtils.logErrorEvent(Level.debug, TurnMapActionHandler.class, "start playRouteAudio(new route)");
                        ArrayList<TnAudioData> audioDataList = new ArrayList<TnAudioData>();
                        TnAudioData audioData = new TnAudioData();
                        StringBuffer sb = new StringBuffer();
                        // For current locale L the asset path is app/audio/L/mp3hi/AUDIO_28.mp3hi.
                        sb.append("app/audio/").append(SessionStore.instance.getCurrentLocale()).append("/mp3hi/").append("AUDIO_").append(28).append(".mp3hi");
                        audioData.data = AssetReader.readBytes(ContextFactory.instance.getAppState().application, sb.toString());
                        audioDataList.add(audioData);
                        AudioPlaybackManager.instance.play(this.activity.getApplication(), "static new route", audioDataList, null);
                    } else {
                        // Polls every 200 ms for the guidance service's messenger, giving up after
                        // about 10 s; the calling thread stays blocked the whole time.
                        long start = System.currentTimeMillis();
                        // wait until messenger is ready
                        while (GuidanceServiceConnection.instance.messenger == null) {
                            // The check is made before each sleep, so a sleep may begin just under
                            // the limit and the worst wait is near 10.2 s.
                            if (System.currentTimeMillis() - start <= 10000l) {
                                try {
                                    Thread.sleep(200);
                                } catch (InterruptedException e) {
                                    AppUtils.logErrorEventWithCause(Level.debug, TurnMapActionHandler.class, "getNavGuidanceMessenger()", e);
                                }
                            } else {
                                break;
                            }
                        }
                        Messenger messenger = GuidanceServiceConnection.instance.messenger;
                        // If the messenger is still null after the wait, the request is dropped
                        // without a log entry.
                        if (messenger != null) {
                            AppUtils.logErrorEvent(Level.debug, TurnMapActionHandler.class, "send playRouteAudio()");
                            // prepare and send request message
                            Message requestMsg = Message.obtain(null, NavGuidanceService.RequestType.playRouteAudio.ordinal());
                            // Replies from the service go to replyHandler, whose handleMessage
                            // plays voice events that carry audio.
                            requestMsg.replyTo = new Messenger(this.replyHandler);
                            Bundle data = requestMsg.getData();
                            data.putParcelable(NavGuidanceService.BundleKey.turnSegment.name(), segment);
                            try {
                                messenger.send(requestMsg);
                            } catch (RemoteException e) {
                                // A RemoteException on send is logged at warn level, and nothing
                                // is retried.
                                AppUtils.logErrorEventWithCause(Level.warn, TurnMapActionHandler.class, "playRouteAudio()", e);
                            }
                        }
                    }
                }
                break;
        }

        return result;
    }

}
