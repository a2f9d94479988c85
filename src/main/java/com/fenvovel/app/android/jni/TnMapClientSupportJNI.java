/*
 * Exposes native setters for map data URLs, fonts, request results and route building on an object
 * identified by a native id and an engine id.
 */
package com.fenvovel.app.android.jni;

public class TnMapClientSupportJNI {
    /**
     * Private, so no other Java class can create instances; both ids are kept in the fields at the
     * bottom of the class.
     */
    private TnMapClientSupportJNI(long nativeId, long engineId){
        this.nativeId = nativeId;
        this.engineId = engineId;
    }
    public native void SetTrafficDataBaseURL(String url);
    public native void SetAnnotationDataBaseURL(String url);
    public native void SetLandmarkDataBaseURL(String url);
    public native void SetVectorDataBaseURL(String url);
    /**
     * Values passed to SetRequestResult: 1 for complete, 2 for failure.
     */
    public static final int REQUEST_RESULT_COMPLETE = 1;
    public static final int REQUEST_RESULT_FAIL = 2;
    public native void SetRequestResult(int result);
    public native void SetFontPath(String fontpath);
    public native void SetRouteClear();
    public native void SetRouteNewSegment();
    public native void SetRouteNewEdge();
    public native void SetRouteNewRoute(long mem, String vehicleType, String routeType, String guideType);
    /**
     * The shorter overloads pass "default" for the route type and guide type they omit.
     */
    public void SetRouteNewRoute(long mem, String vehicleType) {
        SetRouteNewRoute(mem, vehicleType, "default", "default");
    }
    public void SetRouteNewRoute(long mem, String vehicleType, String routeType) {
        SetRouteNewRoute(mem, vehicleType, routeType, "default");
    }
    public native void SetRouteNewSegment(long traffic_id, String description, boolean is_ferry, int speed_category);
    public native void SetRouteNewEdge(String SegUniqueIDBase64);
    public native void SetRouteAddPoint(double longitude,double latitude,double altitude);
    
    private long nativeId;
    private long engineId;
}
