/*
 * Stand-in for the native map client support of the map renderer library (libGLEngineJNI), which
 * can't be had. A Robolectric shadow of com.fenvovel.app.android.jni.TnMapClientSupportJNI: it
 * remembers the base URLs and font path it is given and the routes handed to the renderer (route
 * ids with their point counts); nothing is drawn.
 */
package com.fenvovel.app.android.jni.standin;

import com.fenvovel.app.android.jni.TnMapClientSupportJNI;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

@Implements(value = TnMapClientSupportJNI.class, isInAndroidSdk = false)
public class ShadowTnMapClientSupportJNI {
    public final Map<String, String> baseUrls = new LinkedHashMap<String, String>();
    public String fontPath;
    /** Route id → its points as {longitude, latitude}, in the order added. */
    public final Map<String, List<double[]>> routes = new LinkedHashMap<String, List<double[]>>();
    private List<double[]> currentRoute;
    public int lastRequestResult;

    @Implementation
    protected void SetTrafficDataBaseURL(String url) {
        baseUrls.put("traffic", url);
    }

    @Implementation
    protected void SetAnnotationDataBaseURL(String url) {
        baseUrls.put("annotation", url);
    }

    @Implementation
    protected void SetLandmarkDataBaseURL(String url) {
        baseUrls.put("landmark", url);
    }

    @Implementation
    protected void SetVectorDataBaseURL(String url) {
        baseUrls.put("vector", url);
    }

    @Implementation
    protected void SetRequestResult(int result) {
        lastRequestResult = result;
    }

    @Implementation
    protected void SetFontPath(String path) {
        fontPath = path;
    }

    @Implementation
    protected void SetRouteClear() {
        routes.clear();
        currentRoute = null;
    }

    @Implementation
    protected void SetRouteNewRoute(long mem, String vehicleType, String routeType, String guideType) {
        currentRoute = new ArrayList<double[]>();
        routes.put(vehicleType, currentRoute);
    }

    @Implementation
    protected void SetRouteAddPoint(double longitude, double latitude, double altitude) {
        if (currentRoute != null) {
            currentRoute.add(new double[]{longitude, latitude});
        }
    }
}
