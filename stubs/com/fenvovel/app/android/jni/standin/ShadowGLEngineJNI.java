/*
 * Stand-in for the native map renderer library (libGLEngineJNI), which can't be had. A Robolectric
 * shadow of com.fenvovel.app.android.jni.GLEngineJNI: engines, views, graphics and annotations get
 * ids; each view remembers its centre, zoom, size and modes; latLon <-> screen is a plain
 * Web-Mercator projection of the view (256 px tiles, a lower zoom closer, screen y measured from
 * the bottom, as the engine does); a region is fitted into the screen area given; a one-finger drag
 * pans a view free to pan; annotations keep their point, icon and pickable id, so that a tap picks the shown
 * ones whose icon holds it; drawing does nothing. Natives not named here return Robolectric's
 * neutral values.
 */
package com.fenvovel.app.android.jni.standin;

import com.fenvovel.app.android.jni.GLEngineJNI;
import com.fenvovel.app.android.jni.TnMapClientSupportJNI;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

@Implements(value = GLEngineJNI.class, isInAndroidSdk = false)
public class ShadowGLEngineJNI {
    static final AtomicLong ids = new AtomicLong(1);

    /** One map view of an engine: what the renderer would keep for it. */
    public static final class View {
        public double latitude;
        public double longitude;
        public float zoom = 6f;
        public int width = 1;
        public int height = 1;
        public int renderMode;
        public int interactionMode;
        public int multiTouchMode;
        public float heading;
    }

    public final Map<Long, View> views = new HashMap<Long, View>();
    public TnMapClientSupportJNI clientSupport;

    static long nextId() {
        return ids.getAndIncrement();
    }

    @Implementation
    protected static void __staticInitializer__() {
    }

    @Implementation
    protected static GLEngineJNI CreateMapEngine(long config, String pathResourceConfig, String pathData) {
        return ReflectionHelpers.callConstructor(GLEngineJNI.class,
                ClassParameter.from(long.class, nextId()), ClassParameter.from(long.class, nextId()),
                ClassParameter.from(long.class, nextId()), ClassParameter.from(long.class, nextId()));
    }

    @Implementation
    protected static void DestroyMapEngine(GLEngineJNI mapEngine) {
    }

    @Implementation
    protected static long GetDefaultEngineConfig() {
        return nextId();
    }

    @Implementation
    protected static boolean AddEngineConfig(long config, String pathDataConfig) {
        return true;
    }

    @Implementation
    protected static boolean AddEngineConfig(long config, byte[] data) {
        return true;
    }

    @Implementation
    protected static String[] GetLogTopics() {
        return new String[0];
    }

    @Implementation
    protected static String GetVersionNumber() {
        return "standin";
    }

    @Implementation
    protected boolean AddConfig(long config, String pathDataConfig) {
        return true;
    }

    @Implementation
    protected boolean AddConfig(long config, byte[] data) {
        return true;
    }

    @Implementation
    protected long GetDefaultConfig() {
        return nextId();
    }

    @Implementation
    protected int GetBaseTileSize() {
        return 256;
    }

    @Implementation
    protected long CreateView(long configId, float fieldOfView, int left, int top, int width, int height,
                              float nearDistance, float farDistance, double latitudeDegrees, double longitudeDegrees) {
        return CreateView(configId, left, top, width, height, nearDistance, farDistance, latitudeDegrees, longitudeDegrees);
    }

    @Implementation
    protected long CreateView(long configId, int left, int top, int width, int height,
                              float nearDistance, float farDistance, double latitudeDegrees, double longitudeDegrees) {
        View view = new View();
        view.width = Math.max(1, width);
        view.height = Math.max(1, height);
        view.latitude = latitudeDegrees;
        view.longitude = longitudeDegrees;
        long id = nextId();
        views.put(id, view);
        return id;
    }

    @Implementation
    protected boolean ResizeView(long viewportId, int left, int top, int width, int height) {
        View view = views.get(viewportId);
        if (view == null) {
            return false;
        }
        view.width = Math.max(1, width);
        view.height = Math.max(1, height);
        return true;
    }

    @Implementation
    protected boolean ResizeView(long viewportId, int left, int top, int width, int height, float nearDistance, float farDistance) {
        return ResizeView(viewportId, left, top, width, height);
    }

    @Implementation
    protected boolean DeleteView(long viewportId) {
        return views.remove(viewportId) != null;
    }

    @Implementation
    protected long AddAnnotationGraphic(String filenameGraphic) {
        return nextId();
    }

    @Implementation
    protected long AddAnnotationGraphic(byte[] graphic, int width, int height) {
        return nextId();
    }

    @Implementation
    protected long AddAnnotationGraphic(byte[] graphic, int width, int height, int format) {
        return nextId();
    }

    @Implementation
    protected boolean RemoveAnnotationGraphic(long graphicId) {
        return true;
    }

    @Implementation
    protected long AddModel(String modelFile) {
        return nextId();
    }

    @Implementation
    protected long AddModel(byte[] modelData, int modelDataSize) {
        return nextId();
    }

    @Implementation
    protected long AddModelInstance(long modelId, long viewportId) {
        return nextId();
    }

    @Implementation
    protected long AddModelAnnotation(long viewportId, int annotationType, long modelId, double latitudeDegrees,
                                      double longitudeDegrees, double meterHeight) {
        return nextId();
    }

    @Implementation
    protected long AddModelAnnotation(long viewportId, int annotationType, long modelId, double latitudeDegrees,
                                      double longitudeDegrees, double meterHeight, long categoryId) {
        return nextId();
    }

    // ---- annotations that a tap can pick ----

    /** What the renderer keeps of an annotation for picking: where its icon stands, and its pickable id. */
    static final class Annotation {
        long viewportId;
        double latitude;
        double longitude;
        int iconWidth;
        int iconHeight;
        int anchorX;
        int anchorY;
        long pickableId;
        boolean hidden;
    }

    public final Map<Long, Annotation> annotations = new ConcurrentHashMap<Long, Annotation>();

    @Implementation
    protected long CreateAnnotation(long viewportId, GLEngineJNI.TnMapAnnotationParams params, long groupId, long pickableId) {
        long id = nextId();
        Annotation annotation = new Annotation();
        annotation.viewportId = viewportId;
        annotation.latitude = params.degreeLatitude;
        annotation.longitude = params.degreeLongitude;
        annotation.iconWidth = params.icon_w;
        annotation.iconHeight = params.icon_h;
        annotation.anchorX = params.icon_x;
        annotation.anchorY = params.icon_y;
        annotation.pickableId = pickableId;
        annotations.put(id, annotation);
        return id;
    }

    @Implementation
    protected boolean DisableAnnotation(long annotationId) {
        Annotation annotation = annotations.get(annotationId);
        if (annotation != null) {
            annotation.hidden = true;
        }
        return annotation != null;
    }

    @Implementation
    protected boolean EnableAnnotation(long annotationId) {
        Annotation annotation = annotations.get(annotationId);
        if (annotation != null) {
            annotation.hidden = false;
        }
        return annotation != null;
    }

    @Implementation
    protected long CreateBillboard(long viewportId, GLEngineJNI.TnMapBillboardParams params, long groupId) {
        return nextId();
    }

    @Implementation
    protected GLEngineJNI.TnMapAnnotationParams GetDefaultAnnotationParams(long viewportId, String annotationColorHex, int annotationType) {
        GLEngineJNI.TnMapAnnotationParams params = new GLEngineJNI.TnMapAnnotationParams();
        params.annotationType = annotationType;
        return params;
    }

    @Implementation
    protected GLEngineJNI.TnMapArrowParams GetDefaultArrowParams(long viewportId, String color) {
        return new GLEngineJNI.TnMapArrowParams();
    }

    @Implementation
    protected GLEngineJNI.TnMapBillboardParams GetDefaultBillboardParams(long viewportId, String color) {
        return new GLEngineJNI.TnMapBillboardParams();
    }

    @Implementation
    protected boolean RemoveAnnotation(long viewportId, long annotationId) {
        annotations.remove(annotationId);
        return true;
    }

    // ---- camera and projection ----

    /** The app reads a lower zoom as closer: zoom 1 shows a few streets, 16 the world. */
    static double worldSize(float zoom) {
        return 256.0 * Math.pow(2.0, 17 - zoom);
    }

    static double mercatorX(double lon, double size) {
        return (lon + 180.0) / 360.0 * size;
    }

    static double mercatorY(double lat, double size) {
        double clamped = Math.max(-85.05112878, Math.min(85.05112878, lat));
        double s = Math.sin(Math.toRadians(clamped));
        return (0.5 - Math.log((1 + s) / (1 - s)) / (4 * Math.PI)) * size;
    }

    static double longitudeOf(double x, double size) {
        return x / size * 360.0 - 180.0;
    }

    static double latitudeOf(double y, double size) {
        double n = Math.PI - 2.0 * Math.PI * y / size;
        return Math.toDegrees(Math.atan(Math.sinh(n)));
    }

    @Implementation
    protected boolean WorldToViewport(long viewportId, GLEngineJNI.LatLonHeight latLonHeight, GLEngineJNI.Point2f result) {
        View view = views.get(viewportId);
        if (view == null || latLonHeight == null || result == null) {
            return false;
        }
        double size = worldSize(view.zoom);
        double x = mercatorX(latLonHeight.degreeLongitude, size) - mercatorX(view.longitude, size) + view.width / 2.0;
        double yFromTop = mercatorY(latLonHeight.degreeLatitude, size) - mercatorY(view.latitude, size) + view.height / 2.0;
        result.x = (float) x;
        result.y = (float) (view.height - yFromTop);
        return x >= 0 && x <= view.width && yFromTop >= 0 && yFromTop <= view.height;
    }

    @Implementation
    protected boolean GetLatLon(long viewportId, int xPixel, int yPixel, GLEngineJNI.LatLonHeight result) {
        View view = views.get(viewportId);
        if (view == null || result == null) {
            return false;
        }
        double size = worldSize(view.zoom);
        double x = mercatorX(view.longitude, size) + xPixel - view.width / 2.0;
        double y = mercatorY(view.latitude, size) + yPixel - view.height / 2.0;
        result.degreeLongitude = longitudeOf(x, size);
        result.degreeLatitude = latitudeOf(y, size);
        result.meterHeight = 0;
        return true;
    }

    @Implementation
    protected boolean LookAt(long viewportId, double latitudeDegrees, double longitudeDegrees, float headingDegrees) {
        View view = views.get(viewportId);
        if (view == null) {
            return false;
        }
        view.latitude = latitudeDegrees;
        view.longitude = longitudeDegrees;
        view.heading = headingDegrees;
        return true;
    }

    // ---- a one-finger drag pans the view ----

    /** Per view, the place held under the finger while a drag pans it. */
    final Map<Long, GLEngineJNI.LatLonHeight> grabbed = new HashMap<Long, GLEngineJNI.LatLonHeight>();

    /**
     * While the view pans and zooms, a move or end puts the centre where the place held under the
     * finger stays under it, and a begin or move holds the place now under the finger; a view that
     * follows the vehicle stays on it and holds nothing.
     */
    @Implementation
    protected boolean HandleTouchEvent(long viewportId, long id, int touchEvent, int x, int y, float pressure) {
        View view = views.get(viewportId);
        if (view == null) {
            return false;
        }
        boolean pans = view.interactionMode == GLEngineJNI.eInteractionMode_PanAndZoom;
        GLEngineJNI.LatLonHeight held = grabbed.remove(viewportId);
        if (pans && held != null
                && (touchEvent == GLEngineJNI.eTouchEvent_Move || touchEvent == GLEngineJNI.eTouchEvent_End)) {
            double size = worldSize(view.zoom);
            view.longitude = longitudeOf(mercatorX(held.degreeLongitude, size) - x + view.width / 2.0, size);
            view.latitude = latitudeOf(mercatorY(held.degreeLatitude, size) - y + view.height / 2.0, size);
        }
        if (pans && (touchEvent == GLEngineJNI.eTouchEvent_Begin || touchEvent == GLEngineJNI.eTouchEvent_Move)) {
            held = new GLEngineJNI.LatLonHeight(0, 0, 0);
            GetLatLon(viewportId, x, y, held);
            grabbed.put(viewportId, held);
        }
        return true;
    }

    /** The zoom at which the box fits an area of the given size. */
    static float fitZoom(double minLat, double minLon, double maxLat, double maxLon, int areaWidth, int areaHeight) {
        double width = Math.max(1, areaWidth);
        double height = Math.max(1, areaHeight);
        double spanX = Math.abs(mercatorX(maxLon, 256) - mercatorX(minLon, 256));
        double spanY = Math.abs(mercatorY(minLat, 256) - mercatorY(maxLat, 256));
        double zoomX = spanX <= 0 ? 17 : Math.log(width / spanX) / Math.log(2);
        double zoomY = spanY <= 0 ? 17 : Math.log(height / spanY) / Math.log(2);
        return (float) Math.max(0, Math.min(17, 17 - Math.min(zoomX, zoomY)));
    }

    /**
     * The four edges are the screen area the box is to fill (its callers hand the view's visible
     * rectangle): the zoom fits the box to it and the box's centre comes to the area's centre.
     */
    @Implementation
    protected boolean ShowRegion(long viewportId, double minLatDegrees, double minLonDegrees, double maxLatDegrees,
                                 double maxLonDegrees, int left, int top, int right, int bottom,
                                 boolean flyOnly) {
        View view = views.get(viewportId);
        if (view == null) {
            return false;
        }
        view.zoom = fitZoom(minLatDegrees, minLonDegrees, maxLatDegrees, maxLonDegrees,
                Math.abs(right - left), Math.abs(bottom - top));
        double size = worldSize(view.zoom);
        double x = (mercatorX(minLonDegrees, size) + mercatorX(maxLonDegrees, size)) / 2 + view.width / 2.0 - (left + right) / 2.0;
        double y = (mercatorY(minLatDegrees, size) + mercatorY(maxLatDegrees, size)) / 2 + view.height / 2.0 - (top + bottom) / 2.0;
        view.longitude = longitudeOf(x, size);
        view.latitude = latitudeOf(y, size);
        return true;
    }

    @Implementation
    protected boolean CalcRegion(long viewportId, double minLatDegrees, double minLonDegrees, double maxLatDegrees,
                                 double maxLonDegrees, int left, int top, int right, int bottom, float[] transform,
                                 double[] outMinLatLon, double[] outMaxLatLon, boolean quickPrescan) {
        View view = views.get(viewportId);
        if (view == null) {
            return false;
        }
        float zoom = fitZoom(minLatDegrees, minLonDegrees, maxLatDegrees, maxLonDegrees, view.width, view.height);
        if (transform != null && transform.length > 0) {
            transform[0] = zoom;
        }
        if (outMinLatLon != null && outMinLatLon.length > 0) {
            outMinLatLon[0] = (minLatDegrees + maxLatDegrees) / 2;
        }
        if (outMaxLatLon != null && outMaxLatLon.length > 0) {
            outMaxLatLon[0] = (minLonDegrees + maxLonDegrees) / 2;
        }
        return true;
    }

    @Implementation
    protected float GetZoomLevel(long viewportId) {
        View view = views.get(viewportId);
        return view == null ? 0f : view.zoom;
    }

    @Implementation
    protected boolean SetZoomLevel(long viewportId, float zoomLevel) {
        View view = views.get(viewportId);
        if (view == null) {
            return false;
        }
        view.zoom = zoomLevel;
        return true;
    }

    @Implementation
    protected boolean SetZoomLevel(long viewportId, float zoomLevel, int x, int y, double[] topLeft, double[] bottomRight) {
        return SetZoomLevel(viewportId, zoomLevel);
    }

    @Implementation
    protected int GetRenderingMode(long viewportId) {
        View view = views.get(viewportId);
        return view == null ? 0 : view.renderMode;
    }

    @Implementation
    protected boolean SetRenderingMode(long viewportId, int renderMode) {
        View view = views.get(viewportId);
        if (view == null) {
            return false;
        }
        view.renderMode = renderMode;
        return true;
    }

    @Implementation
    protected int GetInteractionMode(long viewportId) {
        View view = views.get(viewportId);
        return view == null ? 0 : view.interactionMode;
    }

    @Implementation
    protected boolean SetInteractionMode(long viewportId, int interactionMode) {
        View view = views.get(viewportId);
        if (view == null) {
            return false;
        }
        view.interactionMode = interactionMode;
        return true;
    }

    @Implementation
    protected int GetMultiTouchMode(long viewportId) {
        View view = views.get(viewportId);
        return view == null ? 0 : view.multiTouchMode;
    }

    @Implementation
    protected boolean SetMultiTouchMode(long viewportId, int interactionMode) {
        View view = views.get(viewportId);
        if (view == null) {
            return false;
        }
        view.multiTouchMode = interactionMode;
        return true;
    }

    @Implementation
    protected boolean GetViewState(long viewportId, GLEngineJNI.EngineState[] state) {
        View view = views.get(viewportId);
        if (view == null || state == null || state.length == 0) {
            return false;
        }
        state[0] = new GLEngineJNI.EngineState(view.latitude, view.longitude, view.heading, 0f, 45f, 0f,
                view.latitude, view.longitude, view.heading, view.zoom, Math.round(view.zoom), view.interactionMode,
                view.renderMode, false, 0, 0, 0, 0, 0, 0, 0, 0L, 0L, 0L, true, true, true, true);
        return true;
    }

    @Implementation
    protected TnMapClientSupportJNI GetClientSupport() {
        if (clientSupport == null) {
            clientSupport = ReflectionHelpers.callConstructor(TnMapClientSupportJNI.class,
                    ClassParameter.from(long.class, nextId()), ClassParameter.from(long.class, nextId()));
        }
        return clientSupport;
    }

    /**
     * The shown annotations with a pickable id (0: none) whose icon holds the touched point (x, y
     * from the view's top, as a touch comes), each icon standing with its anchor on the point where
     * WorldToViewport places the annotation; the point inside the icon from its bottom left.
     */
    @Implementation
    protected GLEngineJNI.AnnotationSearchResult[] GetNearest(long viewportId, int screenX, int screenY, float radius) {
        View view = views.get(viewportId);
        if (view == null) {
            return new GLEngineJNI.AnnotationSearchResult[0];
        }
        List<GLEngineJNI.AnnotationSearchResult> found = new ArrayList<GLEngineJNI.AnnotationSearchResult>();
        for (Map.Entry<Long, Annotation> entry : annotations.entrySet()) {
            Annotation annotation = entry.getValue();
            if (annotation.viewportId != viewportId || annotation.hidden || annotation.pickableId == 0) {
                continue;
            }
            GLEngineJNI.Point2f point = new GLEngineJNI.Point2f(0, 0);
            WorldToViewport(viewportId, new GLEngineJNI.LatLonHeight(annotation.latitude, annotation.longitude, 0), point);
            // y from the view's bottom, as the engine measures it
            float insideX = screenX - (point.x - annotation.anchorX);
            float insideY = (view.height - screenY) - (point.y - annotation.anchorY);
            if (insideX >= 0 && insideX <= annotation.iconWidth && insideY >= 0 && insideY <= annotation.iconHeight) {
                float distance = (float) Math.hypot(insideX - annotation.anchorX, insideY - annotation.anchorY);
                found.add(new GLEngineJNI.AnnotationSearchResult(distance, 0f, insideX, insideY, 0f, 0f, 0, entry.getKey(),
                        new GLEngineJNI.AnnotationSearchResult.IPickable(annotation.pickableId)));
            }
        }
        return found.toArray(new GLEngineJNI.AnnotationSearchResult[0]);
    }

    @Implementation
    protected GLEngineJNI.RouteLabelPlacement[] GetRouteLabelPlacements(long viewportId) {
        return new GLEngineJNI.RouteLabelPlacement[0];
    }

    @Implementation
    protected GLEngineJNI.ZoomValuePair[] GetDoubleArray(long viewportId, int key) {
        return new GLEngineJNI.ZoomValuePair[0];
    }
}
