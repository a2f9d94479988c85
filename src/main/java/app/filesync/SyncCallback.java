/*
 * Defines what a sync reports back: a status per file, one result record per file, progress
 * updates, a completion call and a cancel call.
 */
package app.filesync;

import java.util.List;

public interface SyncCallback {
    public static enum FileStatus {
        ok,
        notFound,
        unknownLength,
        md5NotMatch,
        downloadError,
        storeError;
    }

    public static class FileResult {
        public FileStatus status;
        public String url;
        public String localPath;
    }

    /**
     * Called from store threads with the session-wide percent of stored bytes over expected bytes.
     */
    void onProgress(int speed, int percent, long currentLength, long totalLength);
    void onSyncFinished(List<SyncCallback.FileResult> results, long totalTime);
    void cancel();
}
