/*
 * Android started service that downloads a list of files into a store directory and reports each
 * stage to a client Messenger taken from the start intent. onStartCommand saves the resource URL
 * and relative store path and calls startDownload, which builds a FileSyncRequest from the shared
 * file list and runs a two-thread FileSyncTask with this service as its callback. The task reports
 * back through onProgress, which sends throttled messages, and onSyncFinished, which checks the
 * results, retries or finishes, and replies. Connectivity changes stop the task or restart it from
 * the saved URL and path.
 */
package com.fenvovel.scout.service.fileDownload;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;
import android.os.StatFs;
import android.text.TextUtils;

import app.datastore.DownloadStore;
import app.dialog.request.TabCallbacks;
import app.filedownload.DownloadFileList;
import app.filedownload.DownloadTask;
import app.filedownload.FileDownloadListener;
import app.filesync.FileSyncTask;
import app.filesync.SyncCallback;
import app.filesync.SyncConfig;
import app.location.listener.StateListener;
import app.log.Level;
import app.util.AppUtils;

import com.fenvovel.core.connectivity.TnConnectivityManager;
import com.fenvovel.filesync.vo.FileSyncBean;
import com.fenvovel.filesync.vo.FileSyncRequest;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ThreadPoolExecutor;

public class FileDownloaderService extends Service implements SyncCallback, StateListener
{

    /**
     * Current sync task, or null before the first start; its started flag decides whether
     * startDownload, onStateChanged and the retry path may launch a new one.
     */
    public FileSyncTask downloader;
    /**
     * Client channel for status messages; every send checks it for null, so work goes on without
     * messages until onStartCommand has set it.
     */
    public Messenger replyMessenger;
    public static final int defaultCode = 0;
    public String resourceUrl;
    public String storePath;
    /**
     * Number of restarts after failed syncs; onSyncFinished restarts only while this is below 2,
     * so starting from 0 a failing download is tried three times before failure is reported.
     */
    public int retryCount;
    /**
     * Time of the last downloading message, used to throttle onProgress to at most one message per
     * 150 ms.
     */
    public long lastProgressTime;

    @Override
    public void onSyncFinished(List<FileResult> result, long totalTime) {
        boolean isSuccessful = true;
        boolean finished = false;
        for (SyncCallback.FileResult item : result) {
            AppUtils.logErrorEvent(Level.debug, FileDownloaderService.class, item.localPath + " - status: " + item.status);
            // A null status counts as success; any other non-ok status fails the whole run, so one
            // bad file leads to a retry of the full request.
            if (item.status != null && item.status != SyncCallback.FileStatus.ok) {
                isSuccessful = false;
                // A file whose MD5 check failed is deleted so the mismatched copy does not remain
                // in the store directory.
                if (item.status == SyncCallback.FileStatus.md5NotMatch) {
                    File deleteFile = new File(item.localPath);
                    boolean ret = deleteFile.delete();
                    AppUtils.logErrorEvent(Level.warn, FileDownloaderService.class, item.localPath + " is deleted for that MD5 is wrong. " + ret);
                }
            }
        }
        AppUtils.logErrorEvent(Level.debug, FileDownloaderService.class, "isSuccessful: " + isSuccessful + ", total cost time: " + totalTime);
        DownloadTask task = new DownloadTask();
        if (isSuccessful) {
            task.status = DownloadTask.DownloadStatus.success;
            DownloadStore.INSTANCE.updateDownloadState(DownloadStore.DownloadState.finished);

            // read back the stored download state, falling back to the raw stored bytes
            DownloadStore store = DownloadStore.INSTANCE;
            String storageName = store.getStore().fileName;
            String statusKey = DownloadStore.DownloadKey.downloadStatus.name();
            // The state just written is read back through the keyed store entry first, then
            // through a raw lookup of the same key decoded with the platform charset.
            String state = (String) store.get(storageName, statusKey);
            if (state == null) {
                byte[] data = store.getStore().lookup(statusKey);
                if (data != null) {
                    state = new String(data);
                }
            }
            // A missing value counts as none; a value that names no DownloadState makes valueOf
            // throw IllegalArgumentException, which this method does not catch.
            DownloadStore.DownloadState downloadState = state == null ? DownloadStore.DownloadState.none : DownloadStore.DownloadState.valueOf(state);
            if (downloadState == DownloadStore.DownloadState.finished) {
                // Health starts as ok and becomes broken only if an expected file is missing; a
                // broken store turns the reported status from success into dataBroken.
                store.status = DownloadStore.DownloadHealth.ok;
                try {
                    // every expected file must exist in the store directory
                    ArrayList<DownloadJsonFile> expectedFiles = new ArrayList<>();
                    for (DownloadJsonFile file : expectedFiles) {
                        String path = store.getDirectory(storePath) + file.fileName;
                        if (!new File(path).exists()) {
                            store.status = DownloadStore.DownloadHealth.broken;
                            break;
                        }
                    }
                } catch (Throwable e) {
                    // Errors while checking files are logged and leave the health as it was set so
                    // far.
                    AppUtils.logErrorEventWithCause(Level.debug, DownloadStore.class, "isDownloadFileBroken", e);
                }
                if (store.status == DownloadStore.DownloadHealth.broken) {
                    task.status = DownloadTask.DownloadStatus.dataBroken;
                }
            }

            finished = true;
        } else {
            // Example: with retryCount at 0 the first failure sets it to 1 and restarts, the
            // second sets it to 2 and restarts, and the third falls through to the failed branch.
            if (retryCount < 2) {
                retryCount++;
                // stopDownloader clears started on a running task, so the check below then lets
                // startDownload build a fresh task from the saved URL and path.
                this.stopDownloader();
                if (downloader == null || !downloader.started) {
                    startDownload(resourceUrl, storePath);
                }
            } else {
                task.status = DownloadTask.DownloadStatus.failed;
                DownloadStore.INSTANCE.updateDownloadState(DownloadStore.DownloadState.unFinished);
                finished = true;
            }
        }

        if (finished) {
            try {
                // The client receives the DownloadTask as the message object; a RemoteException is
                // only logged, and the downloader is stopped either way.
                Message msg = new Message();
                msg.obj = task;
                if (replyMessenger != null) {
                    replyMessenger.send(msg);
                }
            } catch (RemoteException e) {
                AppUtils.logErrorEventWithCause(Level.warn, FileDownloaderService.class, "send message failed.", e);
            }
            this.stopDownloader();

            // The service stops itself only on success; after a final failure it keeps running and
            // stays registered for connectivity changes, which can restart the download.
            if (isSuccessful) {
                stopSelf();
            }
        }
    }

    @Override
    public void onProgress(int finished, int total, long percentage, long timeLeft) {
        // Callbacks arriving less than 150 ms after the last sent message are dropped; for
        // example, one 100 ms after a send is ignored, while one at 150 ms is sent and resets the
        // timer. The counts and percentage are not passed on.
        if (System.currentTimeMillis() - lastProgressTime >= 150) {
            // No message is sent once the task has been stopped, so a late callback cannot report
            // downloading after a pause or failure.
            if (downloader != null && downloader.started) {
                DownloadTask task = new DownloadTask();
                task.status = DownloadTask.DownloadStatus.downloading;
                try {
                    Message msg = new Message();
                    msg.obj = task;
                    if (replyMessenger != null) {
                        replyMessenger.send(msg);
                    }
                } catch (RemoteException e) {
                    AppUtils.logErrorEventWithCause(Level.warn, FileDownloaderService.class, "send message failed.", e);
                }

                lastProgressTime = System.currentTimeMillis();
            }
        }
    }

    /**
     * Intent extra names, used through name(), under which onStartCommand expects the store path
     * and the resource URL.
     */
    public enum ExtraKey
    {
        key_storeDownloadFilesPath,
        key_downloadResourceUrlPth;
    }

    /**
     * Builds and starts a sync task for each listed file whose name matches an entry in the
     * DownloadStore URL list, ignoring case. Returns without effect when a task is already
     * running, when there is no file list or when the list is empty.
     */
    public final void startDownload(String resourceUrl, String storeRelativePath)
    {
        if (downloader != null && downloader.started) {
            return;
        }

        try {
            ArrayList<String> urls = DownloadStore.INSTANCE.urls;
            for (String url : urls) {
            }

            String dir = DownloadStore.INSTANCE.getDirectory(storeRelativePath);

            DownloadFileList list = FileDownloadListener.instance.fileList;
            if (list == null) {
                return;
            }
            if (list.downloadFiles.size() > 0) {
                FileSyncRequest request = new FileSyncRequest();
                // The absolute store directory serves as the request id.
                request.requestId = dir;

                for (DownloadJsonFile file : list.downloadFiles) {
                    FileSyncBean bean = new FileSyncBean();
                    String localName = file.fileName;
                    for (int i = 0; i < urls.size(); i++) {
                        String url = urls.get(i);
                        // A file is added once for each non-empty URL entry that matches its name;
                        // the remote path is the resource URL and the file name joined by a slash,
                        // and the MD5 becomes the bean id.
                        if (!TextUtils.isEmpty(url) && !TextUtils.isEmpty(localName) && localName.equalsIgnoreCase(url)) {
                            bean.id = file.md5;
                            bean.path = resourceUrl + '/' + file.fileName;
                            // The file size is carried in the bean's timestamp field.
                            bean.timestamp = file.fileSize;
                            request.beans.add(bean);
                        }
                    }
                }

                String resPath = dir;
                int blockSize = 0;
                try {
                    // The file system block size of the store directory becomes the download
                    // buffer size; if StatFs fails the size stays 0 and the buffer key is not set.
                    StatFs stat = new StatFs(resPath);
                    blockSize = stat.getBlockSize();
                } catch (Exception e) {
                    blockSize = 0;
                }

                SyncConfig config = new SyncConfig();
                config.put("filesync.thread.count", "2");
                if (blockSize > 0) {
                    config.put("filesync.download.dataBuffer.size", "" + blockSize);
                }

                // The service passes itself as the SyncCallback, so onProgress and onSyncFinished
                // receive this task's events.
                downloader = new FileSyncTask(config, request, FileDownloaderService.this);
                downloader.start();
                // Resetting the timer makes the first progress message wait at least 150 ms after
                // the start.
                lastProgressTime = System.currentTimeMillis();
            }

        } catch (Exception e) {
            // Any failure while building or starting is printed and swallowed, and downloader
            // keeps its previous value.
            e.printStackTrace();
        }
    }

    @Override
    public void cancel() {
        // notify that the download is paused
        DownloadTask task = new DownloadTask();
        task.status = DownloadTask.DownloadStatus.paused;
        try {
            if (replyMessenger != null) {
                Message msg = new Message();
                msg.obj = task;
                replyMessenger.send(msg);
            }
        } catch (RemoteException e) {
            AppUtils.logErrorEventWithCause(Level.warn, FileDownloaderService.class, "send message failed.", e);
        }

        stopDownloader();
    }

    /**
     * Interrupts the task's executor with shutdownNow if the task is running, then blocks the
     * caller while polling every 100 ms for up to 10 seconds until the executor terminates, and
     * finally sends a message with inProgress set. It does not clear downloader, so callers test
     * started rather than null.
     */
    public void stopDownloader() {
        if (downloader == null) {
            return;
        }

        FileSyncTask dl = downloader;
        if (dl.started) {
            dl.executor.shutdownNow();
            dl.started = false;
        }

        // The wait runs even when started was already false, and the inProgress message is sent
        // whether or not the executor terminated within the limit.
        ThreadPoolExecutor thread = downloader.executor;
        try {
            // wait up to 10 seconds for the download threads to finish
            long checkStart = System.currentTimeMillis();
            while (!thread.isTerminated()) {
                if ((System.currentTimeMillis() - checkStart) < 10000) {
                    Thread.sleep(100);
                } else {
                    break;
                }
            }
            // notify that the downloader has stopped
            DownloadTask task = new DownloadTask();
            task.inProgress = true;
            Message msg = new Message();
            msg.obj = task;
            if (replyMessenger != null) {
                replyMessenger.send(msg);
            }
        } catch (RemoteException e) {
            AppUtils.logErrorEventWithCause(Level.warn, DownloadTask.class, "send message failed.", e);
        } catch (InterruptedException e) {
            // An interrupt during the wait ends it early and skips the stop message.
            AppUtils.logErrorEventWithCause(Level.warn, DownloadTask.class, "InterruptedException.", e);
        }
    }

    @Override
    public void onStateChanged(boolean newState, boolean initState) {
        if (!newState) {
            DownloadTask task = new DownloadTask();
            task.status = DownloadTask.DownloadStatus.noNetwork;
            try {
                if (replyMessenger != null) {
                    Message msg = new Message();
                    msg.obj = task;
                    replyMessenger.send(msg);
                }
            } catch (RemoteException e) {
                AppUtils.logErrorEventWithCause(Level.warn, FileDownloaderService.class, "send message failed.", e);
            }

            stopDownloader();
        } else {
            AppUtils.logErrorEvent(Level.debug, FileDownloaderService.class,
                    "Network Recover... fileSync : " + (downloader == null ? "empty" : downloader));

            if (downloader != null && downloader.started) {
                // download job is already in progress.
            } else {
                if (resourceUrl == null || resourceUrl.isEmpty()) {
                    // download is not restarted when resource url is empty.
                } else {
                    if (storePath == null || storePath.isEmpty()) {
                        // download is not restarted when download file path is empty.
                    } else {
                        startDownload(resourceUrl, storePath);
                    }
                }
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Unregistering before stopping means no recovery callback can restart a download while
        // the task is being stopped.
        TnConnectivityManager.getInstance().removeListener(this);
        stopDownloader();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A null intent carries no paths or messenger, so the service stops without starting
        // anything.
        if (intent == null) {
            stopSelf();

            return START_NOT_STICKY;
        }

        // When neither check passes, the extras are not read; on a first start the URL and path
        // stay null, so a later network recovery does not start a download.
        if (TnConnectivityManager.getInstance().isNetworkAvailable() || TnConnectivityManager.getInstance().isWifiAvailable()) {
            storePath = intent.getStringExtra(ExtraKey.key_storeDownloadFilesPath.name());
            resourceUrl = intent.getStringExtra(ExtraKey.key_downloadResourceUrlPth.name());

            startDownload(resourceUrl, storePath);
        }

        // The service registers as a connectivity listener on every start command, whether or not
        // a download began.
        TnConnectivityManager.getInstance().addListener(this);

        // The reply Messenger is assigned after startDownload, so messages sent before this
        // assignment find it null and are not delivered.
        replyMessenger = intent.getParcelableExtra(TabCallbacks.ExtraKey.serviceMessenger.name());

        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
