package voice;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import app.filesync.FileSyncTask;
import app.filesync.SyncCallback;
import app.filesync.SyncConfig;

import com.fenvovel.filesync.vo.FileSyncBean;
import com.fenvovel.filesync.vo.FileSyncRequest;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import standin.server.StandInServer;

/** FileSyncTask downloads a file set from the resource stand-in and checks each MD5. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class FileSyncTest {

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
    public void syncsAndChecksMd5() throws Exception {
        StandInServer.start();
        String base = "http://127.0.0.1:" + StandInServer.PORT + "/uscc/android/app/res/app/audio/en_US/rules/";
        String[] names = {"distance.rbn", "nav_info.rbn", "nav_action.rbn"};
        File dir = Files.createTempDirectory("sync").toFile();
        FileSyncRequest request = new FileSyncRequest();
        request.requestId = dir.getAbsolutePath();
        for (String name : names) {
            byte[] data = Files.readAllBytes(Paths.get("src/main/assets/app/audio/en_US/rules", name));
            FileSyncBean bean = new FileSyncBean();
            bean.path = base + name;
            // the last file is announced with a wrong MD5
            bean.id = name.equals("nav_action.rbn") ? "00000000000000000000000000000000" : md5(data);
            bean.timestamp = data.length;
            request.beans.add(bean);
        }
        final List<SyncCallback.FileResult> results = new ArrayList<>();
        final CountDownLatch done = new CountDownLatch(1);
        SyncConfig config = new SyncConfig();
        config.put("filesync.thread.count", "2");
        new FileSyncTask(config, request, new SyncCallback() {
            @Override
            public void onProgress(int i, int j, long l, long l1) {
            }

            @Override
            public void onSyncFinished(List<FileResult> list, long time) {
                results.addAll(list);
                done.countDown();
            }

            @Override
            public void cancel() {
            }
        }).start();
        assertTrue(done.await(20, TimeUnit.SECONDS));
        assertEquals(3, results.size());
        for (SyncCallback.FileResult result : results) {
            String name = result.url.substring(result.url.lastIndexOf('/') + 1);
            SyncCallback.FileStatus expected = name.equals("nav_action.rbn")
                    ? SyncCallback.FileStatus.md5NotMatch : SyncCallback.FileStatus.ok;
            assertEquals(name, expected, result.status);
            assertArrayEquals(Files.readAllBytes(Paths.get("src/main/assets/app/audio/en_US/rules", name)),
                    Files.readAllBytes(new File(dir, name).toPath()));
        }
    }
}
