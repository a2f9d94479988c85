/*
 * Fetches the remote speech index JSON and downloads the TTS files it lists that are new or
 * changed. startIndexSync requests the index on a background thread, with this object as the
 * listener. onUpdated parses the index, loads the previously stored one, derives a base path from
 * the resource version and hands all three to syncFileItems. syncFileItems compares items and
 * starts a two-thread FileSyncTask, whose TtsDownloadListener calls setPaused(false) when it
 * finishes. The paused flag blocks further updates while a download runs, and unpausing saves the
 * latest index as the new baseline.
 */
package app.tts.sync;

import android.os.Environment;

import app.config2.ResourceConfig;
import app.context.ContextFactory;
import app.datastore.StoreManager;
import app.datastore.TtsStore;
import app.filesync.FileSyncTask;
import app.filesync.SyncConfig;
import app.log.Level;
import app.resource.cache.LoadStrategy;
import app.resource.cache.ResourceListener;
import app.resource.cache.ResourceManager;
import app.resource.cache.ServerUrl;
import storage.PersistentSortedMap;
import app.util.StringUtils;
import app.util.AppUtils;

import com.fenvovel.app.resource.Resource;
import com.fenvovel.filesync.vo.FileSyncBean;
import com.fenvovel.filesync.vo.FileSyncRequest;
import com.fenvovel.scout.data.sort.StringComparator;

import java.io.File;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class TtsDownloadManager implements ResourceListener {

    /**
     * Shared instance. The constructor is public too, so separate instances can exist, each with
     * its own paused flag and index.
     */
    public static TtsDownloadManager INSTANCE = new TtsDownloadManager();

    /**
     * True from the start of a download until the listener reports completion; onUpdated returns
     * at once while it is set.
     */
    public boolean paused;
    /**
     * Last index parsed by onUpdated. It is written to the TTS store only through
     * setPaused(false), so when nothing needs downloading the stored baseline stays as it was.
     */
    public JSONObject indexJson;

    public TtsDownloadManager() {
        paused = false;
    }

    @Override
    public synchronized void onUpdated(Resource resource) {
        if (paused) {
            return;
        }
        try {
            if (resource.data != null) {
                // The new index replaces the field before any comparison is made.
                indexJson = new JSONObject(new String(resource.data, "UTF-8"));

                String indexJsonStr = TtsStore.INSTANCE.getString(TtsStore.TtsKey.indexJson.name());
                JSONObject oldIndexJson = null;
                try {
                    // An empty or unparsable stored index leaves oldIndexJson null, and then every
                    // listed file counts as new. A null stored string fails inside this try as
                    // well and ends the same way.
                    if (indexJsonStr.trim().length() > 0) {
                        oldIndexJson = new JSONObject(indexJsonStr);
                    }
                } catch (Exception e) {
                    //do nothing
                }

                String version = resource.version;
                int idx = -1;
                if (version != null) {
                    idx = version.lastIndexOf("/");
                }
                // The base path is the version with its last segment removed: "a/b/index.json"
                // gives "a/b". A version with no slash is used unchanged.
                String basePath = version;
                if (idx != -1) {
                    basePath = version.substring(0, idx);
                }
                syncFileItems(basePath, oldIndexJson, indexJson);
            }
        } catch (Exception e) {
            AppUtils.logErrorEventWithCause(Level.error, getClass(), "TtsDownloadTask failed", e);
        }
    }

    /**
     * Unpausing saves the current index as the comparison baseline for the next update; pausing
     * only sets the flag.
     */
    public void setPaused(boolean paused) {
        if (!paused) {
            //resume, store index.json
            if (indexJson != null) {
                TtsStore.INSTANCE.setString(TtsStore.TtsKey.indexJson.name(), indexJson.toString());
                TtsStore.INSTANCE.getStore().save();
            }
        }
        this.paused = paused;
    }

    public final void syncFileItems(String basePath, JSONObject oldIndexJson, JSONObject newIndexJson) {
        if (newIndexJson == null) {
            return;
        }
        // An index without a file_item array means there is nothing to download.
        JSONArray newFileItemJsonArray = newIndexJson.optJSONArray("file_item");
        if (newFileItemJsonArray == null) {
            return;
        }

        // Parallel lists with one entry per file to fetch; the same index refers to the same file
        // in all three.
        ArrayList<String> filenames = new ArrayList<>();
        ArrayList<String> md5s = new ArrayList<>();
        ArrayList<Integer> sizes = new ArrayList<>();

        for (int i = 0; i < newFileItemJsonArray.length(); i++) {
            JSONObject newFileItem = newFileItemJsonArray.optJSONObject(i);
            if (newFileItem != null) {
                String newName = newFileItem.optString("name");
                String newMd5 = newFileItem.optString("md5");
                int newSize = newFileItem.optInt("size");

                // An item counts as new unless the old index has an entry with the same name
                // (ignoring case) and the same MD5 and size. Only the first old entry with a
                // matching name is compared. For example, the same name and MD5 with the size
                // changing from 10 to 12 is queued.
                boolean foundNewItem = true;
                if (oldIndexJson != null) {
                    JSONArray oldFileItemJsonArray = oldIndexJson.optJSONArray("file_item");
                    if (oldFileItemJsonArray != null) {
                        for (int j = 0; j < oldFileItemJsonArray.length(); j++) {
                            JSONObject oldFileItem = oldFileItemJsonArray.optJSONObject(j);
                            if (oldFileItem != null) {
                                String oldName = oldFileItem.optString("name");
                                String oldMd5 = oldFileItem.optString("md5");
                                int oldSize = oldFileItem.optInt("size");
                                if (newName.equalsIgnoreCase(oldName)) {
                                    if (newMd5.equals(oldMd5) && newSize == oldSize) {
                                        foundNewItem = false;
                                    }
                                    break;
                                }
                            }
                        }
                    }
                }

                // an unchanged voice database is downloaded again when it's missing locally
                if (!foundNewItem) {
                    // Even when unchanged in the index, this voice database is queued if it is not
                    // present as a regular file in the tts folder under the storage directory.
                    if ("tts_single_db_kate.vtdb".equalsIgnoreCase(newName)) {
                        String dir = ContextFactory.instance.getStorageDirectory() + "/tts/";
                        String filename = dir + "tts_single_db_kate.vtdb";
                        File file = new File(filename);
                        foundNewItem = !(file.isFile() && file.exists());
                    }
                }

                // an unchanged license file is downloaded again when no license is stored
                if (!foundNewItem) {
                    if ("verification.txt".equalsIgnoreCase(newName)) {
                        PersistentSortedMap ttsMap;
                        synchronized (StoreManager.INSTANCE) {
                            ttsMap = StoreManager.INSTANCE.getSortedStore(StoreManager.StoreId.ttsStore, new StringComparator());
                        }
                        // The license file is queued again when the store holds nothing under the
                        // license key, the key the listener writes.
                        if (ttsMap.lookup(TtsStore.TtsKey.license.name()) == null) {
                            foundNewItem = true;
                        }
                    }
                }

                if (foundNewItem) {
                    filenames.add(newName);
                    md5s.add(newMd5);
                    sizes.add(newSize);
                }
            }
        }
        TtsDownloadListener downloadListener = new TtsDownloadListener();
        // now download files
        if (md5s.size() != 0 && filenames.size() != 0 && sizes.size() != 0) {
            downloadListener.manager = this;
            int totalSize = 0;
            for (int sizeItem: sizes) {
                totalSize += sizeItem;
            }
            //download tts files only when the external storage is mounted
            if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())){
                setPaused(true);   // to avoid many times calling of onUpdated
                //download
                FileSyncRequest request = new FileSyncRequest();
                String destDir = StringUtils.concat(ContextFactory.instance.getStorageDirectory(), "/tts/");
                File f = new File(destDir);
                boolean tmp = f.mkdirs();
                AppUtils.logErrorEvent(Level.warn, TtsDownloadListener.class, "createDestDir: " + tmp);
                // The destination directory also serves as the request id.
                request.requestId = destDir;

                for (int k = 0; k < filenames.size(); k++) {
                    FileSyncBean bean = new FileSyncBean();
                    // Each bean carries the expected MD5 as its id and the expected size in its
                    // timestamp field.
                    bean.id = md5s.get(k);
                    // The download path is the base path, a slash and the name: "a/b" and
                    // "voice.vtdb" give "a/b/voice.vtdb".
                    bean.path = StringUtils.newBuilder(basePath).append("/").append(filenames.get(k)).toString();
                    bean.timestamp = sizes.get(k);
                    request.beans.add(bean);
                }

                SyncConfig config = new SyncConfig();
                config.put("filesync.thread.count", "2");

                // Completion is reported through the listener, which resumes this manager.
                FileSyncTask t = new FileSyncTask(config, request, downloadListener);
                t.start();
            }
        }
    }

    @Override
    public void onLoaded(Resource resource) {
    }

    @Override
    public void onError(String errorMessage) {
    }

    public void startIndexSync() {
        // The request runs on its own thread, passing the remote and local load strategies. The
        // result comes back through onUpdated, onLoaded or onError on this object.
        new Thread(new Runnable() {
            @Override
            public void run() {
                ServerUrl server = ResourceConfig.instance.getResource();
                ResourceManager.INSTANCE.requestResource("service/speech/index.json", LoadStrategy.remote, LoadStrategy.local, server.endpoint,
                        TtsDownloadManager.this);
            }
        }).start();
    }
}
