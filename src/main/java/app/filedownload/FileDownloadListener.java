/*
 * Turns a download manifest resource into a file list and starts FileDownloaderService to fetch
 * the files. ResourceLoadRunnable requests the manifest and calls onUpdated, which parses the
 * "file_item" array into fileList and then starts the service. The service is started with
 * activity, handler, storePath and downloadResourceUrl, which callers must set beforehand.
 */
package app.filedownload;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Messenger;

import app.dialog.request.TabCallbacks;
import app.log.Level;
import app.resource.cache.ResourceListener;
import app.util.AppUtils;

import com.fenvovel.app.resource.Resource;
import com.fenvovel.scout.service.fileDownload.DownloadJsonFile;
import com.fenvovel.scout.service.fileDownload.FileDownloaderService;

import org.json.JSONArray;
import org.json.JSONObject;

public class FileDownloadListener implements ResourceListener {
    public static FileDownloadListener instance = new FileDownloadListener();

    /**
     * Replaced with a fresh list each time a manifest with a "file_item" array is parsed.
     */
    public DownloadFileList fileList;
    public String storePath;
    public Activity activity;
    public Handler handler;
    public String downloadResourceUrl;

    @Override
    public void onLoaded(Resource resource) {
    }

    @Override
    public synchronized void onUpdated(Resource resource) {
        try {
            if (resource != null && resource.data != null) {
                String response = new String(resource.data, "UTF-8");
                JSONObject rootJO = new JSONObject(response);
                JSONArray dataVersionArray = rootJO.optJSONArray("file_item");
                // A manifest without the array returns early, leaving fileList and the service
                // untouched.
                if (dataVersionArray == null) {
                    return;
                }
                fileList = new DownloadFileList();
                for (int i = 0; i < dataVersionArray.length(); i++) {

                    JSONObject itemJO = dataVersionArray.optJSONObject(i);

                    // Non-object items are skipped; absent fields keep the DownloadJsonFile
                    // defaults, and a non-numeric "size" reads as 0.
                    if (itemJO != null) {
                        DownloadJsonFile f = new DownloadJsonFile();
                        if (itemJO.has("name")) {
                            f.fileName = itemJO.optString("name");
                        }
                        if (itemJO.has("md5")) {
                            f.md5 = itemJO.optString("md5");
                        }
                        if (itemJO.has("size")) {
                            f.fileSize = itemJO.optInt("size");
                        }
                        fileList.downloadFiles.add(f);
                    }
                }
                // Starts the service even when the array was empty.
                startDownloadService();
            }
        } catch (Exception e) {
            // Any failure, including a null activity when the service starts, is logged and not
            // rethrown.
            AppUtils.logErrorEventWithCause(Level.error, getClass(), "JniFileDownloadTask failed", e);
        }
    }


    public final void startDownloadService() {
        Context context = activity;
        // The Messenger lets the service send messages back to handler.
        Messenger messenger = new Messenger(handler);
        Intent intent = new Intent(context, FileDownloaderService.class);
        intent.putExtra(TabCallbacks.ExtraKey.serviceMessenger.name(), messenger);
        intent.putExtra(FileDownloaderService.ExtraKey.key_storeDownloadFilesPath.name(), storePath);
        intent.putExtra(FileDownloaderService.ExtraKey.key_downloadResourceUrlPth.name(), downloadResourceUrl);
        context.startService(intent);
    }

    @Override
    public void onError(String message) {
    }
}
