package voice;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Environment;

import app.context.ContextFactory;
import app.tts.sync.TtsDownloadManager;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.MessageDigest;

import standin.server.StandInServer;
import start.AppStart;
import start.FreshAppRunner;
import tts.engine.TtsEngine;

/**
 * A later start fetches the TTS index from the resource stand-in and syncs the files it lists into
 * the tts folder (MD5-checked); a start after that finds them up to date.
 */
@RunWith(FreshAppRunner.class)
public class FileSyncTest {
    static final String DB = "tts_single_db_kate.vtdb";

    @After
    public void stopServer() {
        StandInServer.stop();
    }

    static long requests(String suffix) {
        synchronized (StandInServer.requests) {
            return StandInServer.requests.stream().filter(r -> r.path.endsWith(suffix)).count();
        }
    }

    static void start() throws Exception {
        long index = requests("/service/speech/index.json");
        new AppStart().launch(3);
        for (int i = 0; i < 200 && (requests("/service/speech/index.json") == index || TtsDownloadManager.INSTANCE.paused); i++) {
            Thread.sleep(50);
        }
        Thread.sleep(500);
        assertFalse(TtsDownloadManager.INSTANCE.paused);
    }

    @Test
    public void laterStartsSyncTheVoiceDatabaseOnce() throws Exception {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        new AppStart().signIn();
        File db = new File(ContextFactory.instance.getStorageDirectory(), "tts/" + DB);
        assertFalse(db.exists());

        start();
        assertEquals(1, requests("/service/speech/" + DB));
        assertArrayEquals(Files.readAllBytes(Paths.get("src/main/assets/service/speech", DB)), Files.readAllBytes(db.toPath()));
        // no licence came with it: the engine still does not load
        assertFalse(TtsEngine.instance.load());

        start();
        assertTrue(requests("/service/speech/index.json") >= 2);
        assertEquals(1, requests("/service/speech/" + DB));
    }

    @Test
    public void aFileWhoseMd5DoesNotMatchIsDropped() throws Exception {
        StandInServer.start();
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        String rules = "src/main/assets/app/audio/en_US/rules/";
        JSONArray items = new JSONArray();
        for (String name : new String[] {"distance.rbn", "nav_action.rbn"}) {
            byte[] data = Files.readAllBytes(Paths.get(rules, name));
            StringBuilder md5 = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(data)) {
                md5.append(String.format("%02x", b));
            }
            // the index announces nav_action.rbn with an MD5 that its bytes do not have
            items.put(new JSONObject().put("name", name).put("size", data.length)
                    .put("md5", name.equals("nav_action.rbn") ? "00000000000000000000000000000000" : md5.toString()));
        }
        TtsDownloadManager manager = TtsDownloadManager.INSTANCE;
        manager.syncFileItems("http://127.0.0.1:" + StandInServer.PORT + "/uscc/android/app/res/app/audio/en_US/rules",
                null, new JSONObject().put("file_item", items));
        for (int i = 0; i < 200 && manager.paused; i++) {
            Thread.sleep(50);
        }
        File dir = new File(ContextFactory.instance.getStorageDirectory(), "tts");
        assertArrayEquals(Files.readAllBytes(Paths.get(rules, "distance.rbn")), Files.readAllBytes(new File(dir, "distance.rbn").toPath()));
        assertFalse(new File(dir, "nav_action.rbn").exists());
    }

    @Test
    public void aDownloadThatEndsShortEndsTheSync() throws Exception {
        StandInServer.start();
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        byte[] data = Files.readAllBytes(Paths.get("src/main/assets/app/audio/en_US/rules/", "nav_info.rbn"));
        StringBuilder md5 = new StringBuilder();
        for (byte b : MessageDigest.getInstance("MD5").digest(data)) {
            md5.append(String.format("%02x", b));
        }
        // the index announces more bytes than the server sends, as when the connection ends early
        JSONArray items = new JSONArray().put(new JSONObject().put("name", "nav_info.rbn").put("size", data.length + 100).put("md5", md5.toString()));
        TtsDownloadManager manager = TtsDownloadManager.INSTANCE;
        manager.syncFileItems("http://127.0.0.1:" + StandInServer.PORT + "/uscc/android/app/res/app/audio/en_US/rules",
                null, new JSONObject().put("file_item", items));
        for (int i = 0; i < 200 && manager.paused; i++) {
            Thread.sleep(50);
        }
        // the sync ends, so the next index update is synced again
        assertFalse(manager.paused);
    }
}
