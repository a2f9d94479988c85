/*
 * Handles the completion callback of a file-sync run for TTS files. It logs each file result and
 * deletes any file whose MD5 did not match. Only when no result carries a non-ok status does it
 * apply the downloaded files. The license bytes go into the TTS sorted store and into the live
 * speech config, and then the license file is deleted. The dictionary path is saved and placed in
 * the config's dictionary array. Whatever the outcome, it ends by unpausing the owning manager,
 * which saves the new index and lets later index updates through.
 */
package app.tts.sync;

import app.config.StreamUtil;
import app.datastore.StoreManager;
import app.datastore.TtsStore;
import app.filesync.SyncCallback;
import app.log.Level;
import app.speech.service.SpeechConfig;
import app.speech.service.SpeechRuntime;
import storage.PersistentSortedMap;
import tts.engine.DictionaryType;
import app.util.AppUtils;

import com.fenvovel.scout.data.sort.StringComparator;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.List;

/**
 * Download listener for TTS file items. If the download is successful, it stores the license
 * and the dictionary path and updates the speech runtime configuration.
 */
public class TtsDownloadListener implements SyncCallback {

    /**
     * Set by the manager before the sync starts; onSyncFinished uses it at the end, so it must be
     * non-null when the callback fires.
     */
    public TtsDownloadManager manager;

    /**
     * Progress reports are ignored; only the final results are acted on.
     */
    @Override
    public void onProgress(int currentThreadNO, int totalByteCountThisThread, long totalByteCountAllThread, long totalFileSize) {
    }

    @Override
    public void onSyncFinished(final List<FileResult> results, long totalTimeInNanoseconds) {
        // A null status counts as success, but any other non-ok status makes the whole run
        // unsuccessful. In that case no file from this batch is applied, not even the ones that
        // arrived intact.
        boolean isSuccessful = true;
        for (FileResult fileResult : results) {
            AppUtils.logErrorEvent(Level.debug, TtsDownloadListener.class, fileResult.localPath + " - status: " + fileResult.status);

            if (fileResult.status != null && fileResult.status != FileStatus.ok) {
                isSuccessful = false;

                // a file whose MD5 doesn't match is deleted
                if (fileResult.status == FileStatus.md5NotMatch) {
                    // The deletion result is only logged, and the run stays unsuccessful either
                    // way.
                    boolean success = new File(fileResult.localPath).delete();
                    AppUtils.logErrorEvent(Level.warn, TtsDownloadListener.class, fileResult.localPath + " is deleted for that MD5 is wrong. " + success);
                }
            }
        }
        AppUtils.logErrorEvent(Level.debug, TtsDownloadListener.class, "isSuccessful: " + isSuccessful + ", total cost time: " + totalTimeInNanoseconds);
        // Second pass over the results, taken only on full success. Files are matched by a
        // substring of their URL, not by exact name.
        if (isSuccessful) {
            for (FileResult fileResult : results) {
                if (fileResult.url != null && fileResult.url.contains("verification.txt")) {
                    String filePath = fileResult.localPath;
                    FileInputStream fis = null;
                    try {
                        File file = new File(filePath);
                        fis = new FileInputStream(file);
                        // Reads the whole license file into memory. An exception anywhere in this
                        // block is logged, and the file is then left on disk.
                        byte[] data = StreamUtil.readAllBytes(fis);
                        StoreManager storeManager = StoreManager.INSTANCE;
                        StoreManager.StoreId ttsStore;
                        PersistentSortedMap ttsMap;
                        // The store lookup holds the StoreManager monitor, the same lock the
                        // manager takes when it looks up this store; the put itself runs outside
                        // the lock.
                        synchronized (storeManager) {
                            ttsStore = StoreManager.StoreId.ttsStore;
                            ttsMap = storeManager.getSortedStore(ttsStore, new StringComparator());
                        }
                        // Written under the license key, which TtsDownloadManager checks later to
                        // decide whether verification.txt must be fetched again.
                        ttsMap.put(TtsStore.TtsKey.license.name(), data);
                        synchronized (storeManager) {
                            ttsMap = storeManager.getSortedStore(ttsStore, new StringComparator());
                        }
                        ttsMap.save();

                        // update speech runtime instance
                        SpeechConfig speechConfig = SpeechRuntime.instance.config;
                        if (speechConfig != null) {
                            // The config gets its own copy of the bytes rather than the array
                            // passed to the store.
                            byte[] audioBuffer = new byte[data.length];
                            System.arraycopy(data, 0, audioBuffer, 0, data.length);
                            speechConfig.license = audioBuffer;
                        }

                        // Reached only after the store save and the config update have both
                        // completed, so from here on the license exists only in the store.
                        boolean success = file.delete();
                        AppUtils.logErrorEvent(Level.warn, getClass(), filePath + " delete is " + success);
                    } catch (Exception e) {
                        AppUtils.logErrorEventWithCause(Level.warn, getClass(), "handleLicenseFile failed", e);
                    } finally {
                        if (fis != null) {
                            try {
                                fis.close();
                            } catch (IOException e) {
                                AppUtils.logErrorEventWithCause(Level.warn, TtsDownloadListener.class, "handleLicenseFile failed", e);
                            }
                        }
                    }
                } else if (fileResult.url != null && fileResult.url.contains("tts_en_US_newdict.txt")) {
                    String filePath = fileResult.localPath;
                    // Unlike the license, the dictionary file stays on disk; only its path is
                    // recorded and saved.
                    TtsStore.INSTANCE.setString(TtsStore.TtsKey.dictionaryPath.name(), filePath);
                    TtsStore.INSTANCE.getStore().save();

                    // update speech runtime instance
                    SpeechConfig speechConfig = SpeechRuntime.instance.config;
                    if (speechConfig != null) {
                        // The path goes into the slot for the BASE dictionary type, indexed by its
                        // enum ordinal.
                        speechConfig.dictionaryPaths[DictionaryType.fromString(DictionaryType.BASE.toString()).ordinal()] = filePath;
                    }
                }
            }
        }

        // Runs after both success and failure, so the manager resumes taking updates and saves its
        // latest index JSON either way.
        manager.setPaused(false);
    }

    @Override
    public void cancel() {
    }
}
