/*
 * Turns Android gesture callbacks and raw touch phases into map engine calls and listener
 * notifications. Single and multi-touch phases are handed to the view's render thread. A
 * multi-touch begin sets gestureActive, and while it is set, single touches, long presses and the
 * double-tap gesture notice are suppressed. The flag clears only after the end phase has been
 * sent. Taps are resolved by asking the engine for nearby pickable items and for an annotation at
 * the point, and an annotation wins over a pickable. Releasing a double tap lowers the view's zoom
 * level by one.
 */
package app.map.bridge;

import app.core.map.bridge.MapEngine;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.WindowManager;

import com.fenvovel.app.android.jni.GLEngineJNI;
import com.fenvovel.app.android.jni.GLEngineJNI.AnnotationSearchResult;
import com.fenvovel.map.engine.GLMapAnnotation;
import com.fenvovel.map.engine.GLMapAnnotation.TouchEvent;
import com.fenvovel.map.engine.GLMapSurfaceView;
import com.fenvovel.map.engine.GLMapSurfaceView.MapGesture;
import com.fenvovel.map.engine.GLMapSurfaceView.TouchPhase;

public class GestureHandler implements GestureDetector.OnGestureListener, GestureDetector.OnDoubleTapListener {
    public GestureDetector gestureDetector;

    public GLMapSurfaceView view;

    public MapEngine mapEngine;
    /**
     * Last camera declination seen by handleMultiTouch. onScale fires only when a new reading
     * differs from it.
     */
    public double lastScale;

    public int downX;
    public int downY;

    public int firstX;
    public int firstY;
    public int secondX;
    public int secondY;
    public int secondDownX;
    public int secondDownY;
    public long downTime;
    public long pinchBeginTime;

    public boolean twoFingerTap;
    public boolean consumed;
    public long pinchEndTime = 0;

    /**
     * True from a multi-touch begin until its end phase has been forwarded. It is written only
     * inside render-thread runnables, while onDoubleTapEvent reads it outside one.
     */
    public boolean gestureActive;
    /**
     * Read by ZoomNotifyTask as the baseline zoom. Nothing in this class writes it.
     */
    public float pinchStartZoom;
    /**
     * Cached screen densityDpi, where 0 means not read yet. dispatchAnnotationEvent fills it the
     * first time it meets a route result.
     */
    public int density;

    public int pointerCount;

    public GestureHandler(GLMapSurfaceView view, MapEngine engine) {
        this.view = view;

        mapEngine = engine;

        // This object receives both the plain and the double-tap callbacks of the detector.
        gestureDetector = new GestureDetector(view.getContext(), this);
        gestureDetector.setOnDoubleTapListener(this);
    }

    /**
     * Euclidean length of the offset (startX, startY), so (3, 4) gives 5. The two arguments are
     * one vector, not two points.
     */
    public final float distance(int startX, int startY) {
        return (float) Math.sqrt(Math.pow(Math.abs(startX), 2) + Math.pow(Math.abs(startY), 2));
    }

    public final void handleMultiTouch(final TouchPhase phase, final int startX, final int startY, final int endX, final int endY, final long distance) {
        // Everything below runs in a runnable handed to runOnRenderThread, not on the calling
        // thread.
        view.runOnRenderThread(new Runnable() {
            @Override
            public void run() {
                // Begin arms the gesture and records a baseline declination. Later phases compare
                // against it, so 30.0 followed by 30.0 stays silent, while 30.0 followed by 32.5
                // reports 32.5.
                if (phase == TouchPhase.begin) {
                    gestureActive = true;
                    mapEngine.applyTouchMode();
                    lastScale = mapEngine.getCameraDeclination();
                } else {
                    double scale = mapEngine.getCameraDeclination();
                    if (scale != lastScale) {
                        lastScale = scale;
                        if (view.getMapListener() != null) {
                            view.getMapListener().onScale(scale);
                        }
                    }
                }

                // A non-begin phase that arrives without a prior begin still updates lastScale and
                // may call onScale, but it is not sent to the engine.
                if (gestureActive) {
                    if (mapEngine.engine != null) {
                        // translate the touch phase into the engine's action code
                        int action;
                        // Ordinals 0 to 3 become -1, 0, 1 and 2, and any later ordinal falls back
                        // to 0.
                        switch (phase.ordinal()) {
                            case 0:
                                action = -1;
                                break;
                            case 1:
                                action = 0;
                                break;
                            case 2:
                                action = 1;
                                break;
                            case 3:
                                action = 2;
                                break;
                            default:
                                action = 0;
                                break;
                        }
                        GLEngineJNI.Point2f start = new GLEngineJNI.Point2f(startX, startY);
                        GLEngineJNI.Point2f end = new GLEngineJNI.Point2f(endX, endY);
                        mapEngine.engine.HandleMultiTouchEvent(mapEngine.viewHandle, distance, action, start, end);
                    }
                }

                // Cleared only after the end phase was forwarded, so the engine gets the end event
                // before single touches are accepted again.
                if (phase == TouchPhase.end) {
                    gestureActive = false;
                }
            }
        });
    }

    @Override
    public boolean onDown(MotionEvent e) {
        // onDown, onShowPress, onSingleTapUp, onScroll and onFling do no map work. Scroll and
        // fling report the event as handled, and the others do not.
        return false;
    }

    @Override
    public void onShowPress(MotionEvent e) {
    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        return false;
    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        return true;
    }

    /**
     * x and y are truncated to int before posting. click, cancel and down run the full search with
     * listener callbacks. Any other type only picks an annotation and reports it to the engine
     * state, even when it is null and even with no listener.
     */
    public final void dispatchAnnotationEvent(MotionEvent e, final TouchEvent type) {
        final int x = (int) e.getX();
        final int y = (int) e.getY();
        if (type == TouchEvent.click || type == TouchEvent.cancel || type == TouchEvent.down) {
            view.runOnRenderThread(new Runnable() {
                @Override
                public void run() {
                    // Without a listener, nothing is searched or reported for these types.
                    if (view.getMapListener() != null) {
                        AnnotationSearchResult[] result = mapEngine.findNearest(x, y);
                        PickableResult pickable = null;
                        // A null search result returns early, so neither onAnnotationClick nor the
                        // listener is called.
                        if (result == null) {
                            return;
                        }
                        // Null entries are skipped, and the first traffic or entity item is taken
                        // at once. The order of the result array therefore decides which kind
                        // wins.
                        for (AnnotationSearchResult item : result) {
                            if (item == null) {
                                continue;
                            }
                            if (item.pickable instanceof AnnotationSearchResult.TrafficPickable) {
                                pickable = new PickableResult((AnnotationSearchResult.TrafficPickable) item.pickable);
                                break;
                            }
                            if (item.pickable instanceof AnnotationSearchResult.EntityLitePickable) {
                                pickable = new PickableResult((AnnotationSearchResult.EntityLitePickable) item.pickable);
                                break;
                            }
                            if (item.pickable instanceof AnnotationSearchResult.RoutePickable) {
                                float distance = item.distance;
                                // densityDpi is fetched once from the default display and then
                                // reused.
                                if (density == 0) {
                                    final WindowManager wm = (WindowManager) view.getContext().getSystemService(
                                            Context.WINDOW_SERVICE);
                                    final DisplayMetrics metrics = new DisplayMetrics();
                                    wm.getDefaultDisplay().getMetrics(metrics);
                                    density = metrics.densityDpi;
                                }
                                // The route is accepted only when distance divided by densityDpi
                                // is below 0.25. At 480 dpi, a distance of 100 gives about 0.21
                                // and is taken, while 120 gives exactly 0.25 and is not.
                                if (distance / density < 0.25) {
                                    pickable = new PickableResult((AnnotationSearchResult.RoutePickable) item.pickable);
                                }
                                // the first route result ends the search, near or not
                                break;
                            }
                        }
                        // An annotation at the point overrides any pickable found above. With no
                        // annotation, the engine is told of a null click only when no pickable
                        // matched. The listener is still called, with a null pickable if nothing
                        // matched.
                        GLMapAnnotation annotation = mapEngine.pickAnnotation(x, y, type);
                        if (annotation == null) {
                            if (pickable == null) {
                                mapEngine.onAnnotationClick(null, type);
                            }
                            view.getMapListener().onAnnotationTap(type, pickable, null);
                        } else {
                            mapEngine.onAnnotationClick(annotation, type);
                            view.getMapListener().onAnnotationTap(type, null, annotation);
                        }
                    }
                }
            });
        } else {
            view.runOnRenderThread(new Runnable() {
                @Override
                public void run() {
                    // There is no listener check here, and a null annotation is passed on
                    // unchanged.
                    GLMapAnnotation annotation = mapEngine.pickAnnotation(x, y, type);
                    mapEngine.onAnnotationClick(annotation, type);
                }
            });
        }
    }

    public final void handleSingleTouch(final TouchPhase phase, final int x, final int y, final long touchId) {
        view.runOnRenderThread(new Runnable() {
            @Override
            public void run() {
                // Single touches are dropped while a multi-touch gesture is active. Otherwise the
                // engine is set to multi-touch mode 2 before each event is sent.
                if (!gestureActive) {
                    if (mapEngine.engine != null) {
                        mapEngine.engine.SetMultiTouchMode(mapEngine.viewHandle, 2);
                    }
                    if (mapEngine.engine != null) {
                        // translate the touch phase into the engine's action code
                        int action;
                        // Same mapping as in handleMultiTouch: ordinals 0 to 3 become -1 to 2, and
                        // anything else becomes 0.
                        switch (phase.ordinal()) {
                            case 0:
                                action = -1;
                                break;
                            case 1:
                                action = 0;
                                break;
                            case 2:
                                action = 1;
                                break;
                            case 3:
                                action = 2;
                                break;
                            default:
                                action = 0;
                                break;
                        }
                        // touchId passes through unchanged, and the last argument is always 0.
                        mapEngine.engine.HandleTouchEvent(mapEngine.viewHandle, touchId, action, x, y, 0.0F);
                    }
                }
            }
        });
    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
                           float velocityY) {
        return true;
    }

    @Override
    public boolean onSingleTapConfirmed(MotionEvent e) {
        return false;
    }

    @Override
    public boolean onDoubleTap(MotionEvent e) {
        // Consumes the double tap. The zoom change waits for the release seen in onDoubleTapEvent.
        return true;
    }

    @Override
    public boolean onDoubleTapEvent(MotionEvent e) {
        // Acts only on up, cancel or outside actions, and the other actions of the sequence are
        // only consumed. Zoom 12 becomes 11, set directly on the view rather than on the render
        // thread. onTilt gets the new value only when isZoomInRange accepts it.
        if (e.getAction() == MotionEvent.ACTION_UP
                || e.getAction() == MotionEvent.ACTION_CANCEL
                || e.getAction() == MotionEvent.ACTION_OUTSIDE) {
            float zoom = view.getZoomLevel() - 1;
            view.setZoomLevel(zoom, true);
            if (view.isZoomInRange(zoom) && view.getMapListener() != null) {
                view.getMapListener().onTilt(zoom);
            }
            // The double_tap notice is withheld during a multi-touch gesture, although the zoom
            // change above still happens.
            if (view.getMapListener() != null && !gestureActive) {
                view.getMapListener().onGesture(MapGesture.double_tap);
            }
        }

        return true;
    }

    @Override
    public void onLongPress(MotionEvent e) {
        final int x = (int) e.getX();
        final int y = (int) e.getY();
        view.runOnRenderThread(new Runnable() {
            @Override
            public void run() {
                // A long press is ignored during a multi-touch gesture or when no listener is set.
                if (view.getMapListener() != null && !gestureActive) {
                    AnnotationSearchResult[] result = mapEngine.findNearest(
                            x, y);
                    PickableResult latlon = null;
                    // A null result is treated as empty, and only the first lat/lon item is kept.
                    for (AnnotationSearchResult item : result == null ? new AnnotationSearchResult[0] : result) {
                        if (item != null
                                && item.pickable instanceof AnnotationSearchResult.LatLonPickable) {
                            latlon = new PickableResult(
                                    (AnnotationSearchResult.LatLonPickable) item.pickable);
                            break;
                        }
                    }
                    TouchEvent type = TouchEvent.longClick;
                    GLMapAnnotation annotation = mapEngine.pickAnnotation(x, y, type);
                    // An annotation wins over the lat/lon item, and if neither is found no
                    // callback is made.
                    if (annotation != null) {
                        view.getMapListener().onAnnotationTap(type, null, annotation);
                    } else if (latlon != null) {
                        view.getMapListener().onAnnotationTap(type, latlon, null);
                    }
                }
            }
        });
    }
}
