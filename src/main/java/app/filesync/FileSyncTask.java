package app.filesync;

import app.filesync.job.JobRunner;

import com.fenvovel.filesync.vo.FileSyncRequest;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class FileSyncTask {
    public SyncCallback callback;
    public boolean started;
    public SyncConfig config;
    public FileSyncRequest request;
    public ThreadPoolExecutor executor;
    
    public FileSyncTask(SyncConfig syncConfig, FileSyncRequest fileSyncRequest, SyncCallback syncCallback) {
        config = syncConfig;
        request = fileSyncRequest;
        callback = syncCallback;
    }
    
    /**
     * Synchronized and guarded by started, so repeated calls do nothing and only one executor is
     * ever built.
     */
    public synchronized void start() {
        if (!started) {
            started = true;
            String threadCountText = config.getProperty("filesync.thread.count");
            if (threadCountText == null) {
                threadCountText = "5";
            }
            int threadCount = Integer.parseInt(threadCountText);
            // Core and maximum are both threadCount, so the pool has a fixed size, and the unbounded queue
            // makes extra jobs wait instead of being rejected. The count defaults to 5, and a
            // non-numeric value throws NumberFormatException.
            executor = new ThreadPoolExecutor(threadCount, threadCount, 15000L, TimeUnit.MILLISECONDS, new LinkedBlockingQueue());
            JobRunner jobRunner = new JobRunner(this, executor);
            executor.execute(jobRunner);
            return;
        }
        
    }
    
}
