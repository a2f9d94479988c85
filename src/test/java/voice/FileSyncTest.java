package voice;

import static org.junit.Assert.assertArrayEquals;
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
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.MessageDigest;

import standin.server.StandInServer;

/**
 * The TTS sync turns a new index into a FileSyncTask: the files are downloaded from the resource
 * stand-in and checked against the index's MD5s; a file whose MD5 does not match is deleted.
 */
@RunWith(RobolectricTestRunner.class)
public class FileSyncTest {
    static final String RULES = "src/main/assets/app/audio/en_US/rules/";

    @After
    public void stopServer() {
        StandInServer.stop();
    }

    static String md5(byte[] data) throws Exception {
        StringBuilder hex = new StringBuilder();
        for (byte b : MessageDigest.getInstance("MD5").digest(data)) {
            hex.append(String.format("%02x", b));
        }
        return hex.toString();
    }

    @Test
    public void syncsTheIndexAndDropsAFileWithAWrongMd5() throws Exception {
        StandInServer.start();
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        String base = "http://127.0.0.1:" + StandInServer.PORT + "/uscc/android/app/res/app/audio/en_US/rules";
        String[] names = {"distance.rbn", "nav_info.rbn", "nav_action.rbn"};
        JSONArray items = new JSONArray();
        for (String name : names) {
            byte[] data = Files.readAllBytes(Paths.get(RULES, name));
            // the index announces the last file with an MD5 that its bytes do not have
            items.put(new JSONObject().put("name", name).put("size", data.length)
                    .put("md5", name.equals("nav_action.rbn") ? "00000000000000000000000000000000" : md5(data)));
        }
        TtsDownloadManager manager = TtsDownloadManager.INSTANCE;
        manager.syncFileItems(base, null, new JSONObject().put("file_item", items));
        assertTrue(manager.paused);
        for (int i = 0; i < 200 && manager.paused; i++) {
            Thread.sleep(50);
        }
        assertFalse(manager.paused);

        File dir = new File(ContextFactory.instance.getStorageDirectory(), "tts");
        for (String name : names) {
            File file = new File(dir, name);
            if (name.equals("nav_action.rbn")) {
                assertFalse(file.exists());
            } else {
                assertArrayEquals(Files.readAllBytes(Paths.get(RULES, name)), Files.readAllBytes(file.toPath()));
            }
        }
    }
}
