/*
 * Base for a resource request: a subclass fetches the bytes, and run hands them, with the URL and
 * version, to the native update call chosen by the URL. The fetching phase and the native
 * processing phase are each bracketed by a pair of listener calls labelled sdk request time and
 * engine process time. Setting cancelled before fetchData returns skips delivery, and the URL is
 * cleared once delivery ends.
 */
package app.map.bridge;

import com.fenvovel.app.android.jni.MapResourceProxyJNI;

public abstract class TileUpdateTask implements Runnable {
    public String url;
    /**
     * Passed unchanged to the native update together with the URL.
     */
    public int version;
    /**
     * Checked only after fetchData returns, so a cancel stops delivery but not the fetch.
     */
    public boolean cancelled;
    public boolean loaded = false;

    public TileUpdateTask(String url, int version) {
        this.url = url;
        this.version = version;
    }

    public abstract byte[] fetchData();

    public void clearUrl() {
        this.url = null;
    }

    public final void run() {
        // Read once, so every marker of a run goes to the same listener.
        AnnotationListener listener = MapResourceProxy.instance.listener;
        if (listener != null) {
            listener.notifyWarning(this.url + " sdk request time");
        }

        byte[] data = this.fetchData();
        if (listener != null) {
            listener.notifyError(this.url + " sdk request time");
        }

        if (this.cancelled) {
            return;
        }

        if (listener != null) {
            listener.notifyWarning(this.url + " engine process time");
        }

        // The URL prefix selects which kind of resource the native engine receives
        if (this.url.startsWith("http://service_tile.com")) {
            synchronized(this) {
                MapResourceProxyJNI.UpdateMapTileResourceData(this.url, this.version, data);
            }
        } else if (this.url.startsWith("http://service_traffic.com")) {
            synchronized(this) {
                MapResourceProxyJNI.UpdateMapTrafficResourceData(this.url, this.version, data);
            }
        } else if (this.url.startsWith("http://service_landmark.com")) {
            synchronized(this) {
                MapResourceProxyJNI.UpdateMapCityModelResourceData(this.url, this.version, data);
            }
        } else if (this.url.startsWith("http://service_annotation.com")) {
            synchronized(this) {
                MapResourceProxyJNI.UpdateMapAnnotationResourceData(this.url, this.version, data);
            }
        } else if (this.url.contains("://")) {
            synchronized(this) {
                MapResourceProxyJNI.UpdateMapHttpResourceData(this.url, this.version, data);
            }
        } else {
            synchronized(this) {
                MapResourceProxyJNI.UpdateMapFileResourceData(this.url, this.version, data);
            }
        }

        if (listener != null) {
            listener.notifyError(this.url + " engine process time");
        }

        this.clearUrl();
    }
}
