package com.fenvovel.app.android.jni;

/**
 * What the native map engine calls back on to fetch its resources (tiles, traffic, landmarks,
 * files) by id and version; the data goes back through MapResourceProxyJNI.
 */
public interface IMapResourceProxy {
    void requestResource(String id, int version);

    void cancelResource(String id, int version);

    byte[] requestResourceSynchronously(String id, int version);
}
