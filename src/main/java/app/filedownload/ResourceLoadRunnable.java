/*
 * Requests the download manifest at url, local copy first and then remote, and passes the result
 * straight to the listener's onUpdated.
 */
package app.filedownload;

import app.config2.ResourceConfig;
import app.resource.cache.LoadStrategy;
import app.resource.cache.ResourceManager;
import app.resource.cache.ServerUrl;

import com.fenvovel.app.resource.Resource;

public class ResourceLoadRunnable implements Runnable {
    public final String url;
    public final FileDownloadListener listener;

    public ResourceLoadRunnable(FileDownloadListener listener, String url) {
        this.listener = listener;
        this.url = url;
    }

    @Override
    public void run() {
        ServerUrl url_ = ResourceConfig.instance.getResource();
        Resource resource = ResourceManager.INSTANCE.requestResource(url, LoadStrategy.localThenRemote, LoadStrategy.remoteUpdate, url_.endpoint, listener);
        // onUpdated does nothing for a null resource or null data, so a failed request ends here
        // without error.
        listener.onUpdated(resource);
    }
}
