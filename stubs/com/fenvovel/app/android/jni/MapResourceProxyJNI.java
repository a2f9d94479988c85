/*
 * Stand-in for the native map resource bridge (libMapResourceProxyJNI), which can't be had: it
 * keeps the proxy that the app registers and the resource data that the app hands back, by kind
 * and id, where the native engine would take them in.
 */
package com.fenvovel.app.android.jni;

import java.util.LinkedHashMap;
import java.util.Map;

public class MapResourceProxyJNI {
    public static IMapResourceProxy proxy;

    /** Delivered data: "kind|id" → bytes, the last delivery of each. */
    public static final Map<String, byte[]> delivered = new LinkedHashMap<String, byte[]>();

    public static void SetMapResourceProxy(IMapResourceProxy resourceProxy) {
        proxy = resourceProxy;
    }

    public static void UpdateMapTileResourceData(String id, int version, byte[] data) {
        deliver("tile", id, data);
    }

    public static void UpdateMapTrafficResourceData(String id, int version, byte[] data) {
        deliver("traffic", id, data);
    }

    public static void UpdateMapCityModelResourceData(String id, int version, byte[] data) {
        deliver("landmark", id, data);
    }

    public static void UpdateMapAnnotationResourceData(String id, int version, byte[] data) {
        deliver("annotation", id, data);
    }

    public static void UpdateMapHttpResourceData(String id, int version, byte[] data) {
        deliver("http", id, data);
    }

    public static void UpdateMapFileResourceData(String id, int version, byte[] data) {
        deliver("file", id, data);
    }

    private static void deliver(String kind, String id, byte[] data) {
        synchronized (delivered) {
            delivered.put(kind + "|" + id, data);
        }
    }
}
