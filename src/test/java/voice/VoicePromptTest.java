package voice;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.media.AudioManager;
import android.os.Looper;

import app.audio.AudioPlaybackManager;
import app.audio.AudioPlaybackTask;
import app.audio.PlaybackCallback;
import app.audio.clips.AudioClipCache;
import app.config4.AssetReader;
import app.nav.guidance.TrafficUpdateHandler;
import app.nav.guidance.VoiceGuidanceManager;
import app.navigation.state.NavigationStatus;
import app.route.guidance.RouteTurnType;

import com.fenvovel.map.vo.GuidanceSegment;
import com.fenvovel.map.vo.Name;
import com.fenvovel.map.vo.Path;
import com.fenvovel.map.vo.RoadName;
import com.fenvovel.map.vo.Route;
import com.fenvovel.map.vo.SegementRoadName;
import com.fenvovel.scout.module.nav.navguidance.event.NavGuidanceVoiceEvent;

import nav.jobs.AudioRequestJob;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAudioManager;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import standin.server.StandInServer;

/** Turn-by-turn prompts: the rule assets build the clips, the playback queue plays them; street names come from cloud TTS. */
@RunWith(RobolectricTestRunner.class)
public class VoicePromptTest {
    final List<ShadowMediaPlayer> players = new CopyOnWriteArrayList<>();
    final List<ShadowMediaPlayer> started = new CopyOnWriteArrayList<>();
    final PlaybackCallback.PlaybackResult[] finished = new PlaybackCallback.PlaybackResult[1];

    @After
    public void stopServer() {
        StandInServer.stop();
    }

    static byte[] clip(int id) {
        return AssetReader.readBytes(RuntimeEnvironment.getApplication(), "app/audio/en_US/mp3hi/AUDIO_" + id + ".mp3hi");
    }

    static GuidanceSegment segment(RouteTurnType turn, String road) {
        GuidanceSegment segment = new GuidanceSegment();
        segment.turnType = turn;
        segment.lengthInMeter = 500;
        if (road != null) {
            RoadName name = new RoadName();
            name.name = new Name();
            name.name.text = road;
            segment.roadName = new SegementRoadName();
            segment.roadName.officialNames.add(name);
        }
        return segment;
    }

    /** Driving the first of two segments, 300 m before it ends with a right turn onto the second. */
    static NavigationStatus turnRightIn300m(String road) {
        Route route = new Route();
        route.segments = new ArrayList<>();
        route.segments.add(segment(RouteTurnType.L2L_TURN_RIGHT, null));
        route.segments.add(segment(RouteTurnType.L2L_CONTINUE, road));
        Path path = new Path(route);
        path.segmentIndices.add(0);
        path.segmentIndices.add(1);
        route.paths.add(path);
        NavigationStatus status = new NavigationStatus(route);
        status.currentSegment = route.segments.get(0);
        status.nextSegment = route.segments.get(1);
        status.distToTurn = 300;
        return status;
    }

    /** The clips are the prompt assets with these ids in this order (-1: another clip). */
    static void assertClips(List<byte[]> clips, int... ids) {
        assertEquals(ids.length, clips.size());
        for (int i = 0; i < ids.length; i++) {
            if (ids[i] >= 0) {
                assertArrayEquals("clip " + i, clip(ids[i]), clips.get(i));
            }
        }
    }

    /** Plays the event's clips as the guidance screen does and waits for the queue to finish. */
    List<byte[]> play(NavGuidanceVoiceEvent event) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(app.getFilesDir().getAbsolutePath() + "/temp_media.audio"),
                new ShadowMediaPlayer.MediaInfo(50, 0));
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));
        List<byte[]> clips = new ArrayList<>();
        new AudioPlaybackTask(null, null, null, null, null).collectBytes(event.audioData, clips);
        AudioPlaybackManager.instance.play(app, event.voiceType.name(), event.audioData,
                (tag, result) -> finished[0] = result);
        for (int i = 0; i < 200 && finished[0] == null; i++) {
            for (ShadowMediaPlayer player : players) {
                if (player.getState() == ShadowMediaPlayer.State.STARTED && !started.contains(player)) {
                    started.add(player);
                }
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            Thread.sleep(10);
        }
        return clips;
    }

    @Test
    public void turnRightIn300mIsBuiltFromTheRulesAndPlayed() throws Exception {
        NavGuidanceVoiceEvent event = new VoiceGuidanceManager().buildGuidanceEvent(
                turnRightIn300m(null), NavGuidanceVoiceEvent.VoiceType.prepare, true);

        List<byte[]> clips = play(event);
        // "in zero point two miles, turn right, then continue" (default imperial units; nav_info,
        // distance, nav_action and nav_tight_turn rules)
        assertClips(clips, 500, 1000, 1111, 1002, 405, 2, 501, 0);
        assertNotNull(finished[0]);
        assertEquals(PlaybackCallback.PlaybackStatus.successful, finished[0].status);
        // one MediaPlayer per clip, each started in turn
        assertEquals(8, players.size());
        assertEquals(8, started.size());
    }

    @Test
    public void streetNameComesFromCloudSpeechAndIsQueued() throws Exception {
        StandInServer.start();
        AudioRequestJob job = new AudioRequestJob("Main Street", true);
        job.listener = new TrafficUpdateHandler();
        job.run();

        assertTrue(StandInServer.requests.stream().anyMatch(r -> r.path.equals("/speech/v1/audio")
                && "Main Street".equals(r.query.get("street"))));
        AudioClipCache.Entry entry = AudioClipCache.instance.clips.get(AudioClipCache.instance.clips.size() - 1);
        assertEquals("Main Street", entry.name);
        assertEquals('R', entry.data[0]);

        NavGuidanceVoiceEvent event = new VoiceGuidanceManager().buildGuidanceEvent(
                turnRightIn300m("Main Street"), NavGuidanceVoiceEvent.VoiceType.prepare, true);
        List<byte[]> clips = play(event);
        // ... "turn right" + "onto" + the street name from the stand-in + "then continue"
        assertClips(clips, 500, 1000, 1111, 1002, 405, 2, 30, -1, 501, 0);
        assertArrayEquals(entry.data, clips.get(7));
        assertEquals(PlaybackCallback.PlaybackStatus.successful, finished[0].status);
        assertEquals(clips.size(), started.size());
    }

    /**
     * A prompt ducks the music once and gives it back; later the user turns the music down: a
     * prompt that takes and regains focus again leaves the user's volume as it is.
     */
    @Test
    public void aFocusGainAfterTheUserSetTheVolumeKeepsIt() throws Exception {
        AudioManager audio = (AudioManager) RuntimeEnvironment.getApplication().getSystemService(Context.AUDIO_SERVICE);
        audio.setStreamVolume(AudioManager.STREAM_MUSIC, 10, 0);
        play(new VoiceGuidanceManager().buildGuidanceEvent(turnRightIn300m(null), NavGuidanceVoiceEvent.VoiceType.prepare, true));
        // the focus listener that playing the prompt registered, as the platform calls it
        ShadowAudioManager.AudioFocusRequest request = shadowOf(audio).getLastAudioFocusRequest();
        request.listener.onAudioFocusChange(AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK);
        assertEquals(5, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
        request.listener.onAudioFocusChange(AudioManager.AUDIOFOCUS_GAIN);
        assertEquals(10, audio.getStreamVolume(AudioManager.STREAM_MUSIC));

        audio.setStreamVolume(AudioManager.STREAM_MUSIC, 4, 0);
        request.listener.onAudioFocusChange(AudioManager.AUDIOFOCUS_LOSS);
        request.listener.onAudioFocusChange(AudioManager.AUDIOFOCUS_GAIN);
        assertEquals(4, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
    }
}
