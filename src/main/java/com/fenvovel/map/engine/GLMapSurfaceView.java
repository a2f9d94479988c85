/*
 * Connects an Android GL surface to a native map engine held in a MapEngine (mapState). Most
 * setters post Runnables through runOnRenderThread so that engine changes happen on the render
 * thread. Queries take engine.lock and call GLEngineJNI directly. initialize must run before
 * nearly every other method: it creates mapState, picks the GL ES version, builds the renderer,
 * the optional FrameRateController and the GestureHandler, and primes the MapResourceProxy
 * singleton. Static fields guarded by lock let views share one EGL context when contextSharable is
 * set before initialize. onTouchEvent turns MotionEvents into TouchPhases and passes them to the
 * handler's single- or two-pointer paths, annotation events and listener callbacks.
 */
package com.fenvovel.map.engine;

import android.app.ActivityManager;
import android.content.Context;
import android.graphics.Rect;
import android.location.Location;
import android.opengl.EGL14;
import android.os.Environment;
import android.util.AttributeSet;
import android.view.MotionEvent;

import app.base.map.bridge.RouteHighlightController;
import app.map.bridge.AnnotationListener;
import app.map.bridge.FrameRateController;
import app.map.bridge.GLRenderer;
import app.map.bridge.GestureHandler;
import app.core.map.bridge.MapEngine;
import app.map.bridge.MapRenderListener;
import app.map.bridge.MapResourceProxy;
import app.map.bridge.GLSurfaceHost;
import app.map.bridge.RenderBase;
import app.map.bridge.ScaleTask;
import app.map.bridge.TouchPoint;
import app.map.bridge.ViewportTask;
import app.map.bridge.ViewportUpdateTask;
import app.map.bridge.ZoomNotifyTask;
import app.route.guidance.MapLabelSet;

import com.fenvovel.app.android.jni.GLEngineJNI;
import com.fenvovel.foundation.vo.LatLon;

import java.io.File;
import java.util.ArrayList;
import java.util.HashSet;

import javax.microedition.khronos.egl.EGL10;
import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.egl.EGLContext;
import javax.microedition.khronos.egl.EGLDisplay;

public class GLMapSurfaceView extends GLSurfaceHost {

  /**
   * Passed to each GLRenderer built in initialize, so it must be set before initialize to reach
   * that view's renderer.
   */
  public static String bingApiKey = "";

  /**
   * Context that new contexts share objects with when contextSharable is true. The first context
   * created becomes it, and destroyContext replaces it from contextSet or clears it. Read and
   * written only under lock.
   */
  public static EGLContext sharedContext = null;

  /**
   * Raw set of every context the factories of all views have created and not yet removed. Its size
   * decides whether sharedContext survives a destroy.
   */
  public static HashSet contextSet = new HashSet();

  /**
   * Read by initialize, which installs EglContextFactory only when this is true, and by
   * createContext. Later changes do not affect views that are already initialized.
   */
  public static boolean  contextSharable = false;

  /**
   * Monitor for sharedContext and contextSet across all instances and render threads.
   */
  public static final Object lock = new Object();

  /**
   * Most recent context this view's factory created. destroyContext removes this value from
   * contextSet.
   */
  public EGLContext eglContext = null;

  public GLRenderer renderer;

  public MapRenderListener mapListener;

  public MapEngine mapState;

  public FrameRateController frameRateController;

  public GestureHandler touchHandler;

  public RouteHighlightController highlightController;

  /**
   * When true, onTouchEvent skips all map gesture handling and long clicks are disabled.
   */
  public boolean interactionLocked;

  /**
   * Stays Integer.MIN_VALUE until initialize stores the caller's id.
   */
  public int blankLayerViewId = Integer.MIN_VALUE;

  /**
   * -1 means no highlight. setHighlightAnnotationId compares against it to skip repeated ids.
   */
  public int highlightAnnotationId = -1;

  /**
   * initialized and detached together tell finalize whether the renderer still needs shutting
   * down.
   */
  public boolean initialized = false;

  public boolean detached = false;

  /**
   * 0 until initialize sets it to 1 or 2. In createContext, 0 means no attribute list is passed.
   */
  public int glEsVersion = 0;

  public String resourceConfigPath;

  public enum InteractionMode {
    panAndZoom,
    followVehicle,
    undefined;

    private InteractionMode() {
    }
  }

  public enum VehicleMode {
    sprite,
    car,
    disable;

    private VehicleMode() {
    }
  }

  public static enum RouteViewMode {
    routePlanning,
    routeSummary,
    routeAlternate;

    private RouteViewMode() {
    }
  }


  public enum MapColor {
    day,
    night;

    private MapColor() {
    }
  }

  public enum MapGesture {
    pan_end,
    pinch_end,
    double_tap;
  }

  /**
   * Installed only when contextSharable is true at initialize. It creates contexts that share with
   * sharedContext and keeps the static registry current.
   */
  public class EglContextFactory
      implements GLSurfaceHost.ContextFactory {

    @Override
    public EGLContext createContext(EGL10 egl, EGLDisplay display, EGLConfig config) {
      synchronized (lock) {
        // Attribute list of key, value, terminator that requests the GL ES major version chosen in
        // initialize.
        int[] attrib_list = { EGL14.EGL_CONTEXT_CLIENT_VERSION, glEsVersion, EGL14.EGL_NONE };
        // The first context in the process has nothing to share with, so it is created standalone
        // and becomes the shared one.
        if (sharedContext == null) {
          eglContext = egl.eglCreateContext(
              display,
              config,
              EGL10.EGL_NO_CONTEXT,
              glEsVersion == 0 ? null : attrib_list);
          sharedContext = eglContext;
        } else {
          eglContext = egl.eglCreateContext(
              display,
              config,
              (contextSharable ? sharedContext : EGL10.EGL_NO_CONTEXT),
              glEsVersion == 0 ? null : attrib_list);
        }
        contextSet.add(eglContext);
        return eglContext;
      }
    }

    @Override
    public void destroyContext(EGL10 egl, EGLDisplay display, EGLContext context) {
      synchronized (lock) {
        if (!egl.eglDestroyContext(display, context)) {
          String msg = "display:" + display + " context: " + context;
        }

        // Promotion example: with contexts A (shared) and B registered, destroying A leaves B,
        // which becomes sharedContext. Destroying B then empties the set and clears sharedContext,
        // so the next create starts a new group.
        contextSet.remove(eglContext);
        if (contextSet.size() > 0) {
          if(eglContext == sharedContext) {
            sharedContext = (EGLContext) contextSet.toArray()[0];
          }
        } else {
          sharedContext = null;
        }
      }
    }
  }

  /**
   * Affects only renderers built by later initialize calls.
   */
  public static void setBingAPIKey(String apiKey) {
    bingApiKey = apiKey;
  }

  /**
   * Must be called before initialize to install the sharing factory.
   */
  public static void setContextSharable(boolean flag) {
    contextSharable = flag;
  }

  public enum MultiTouchMode {
    invalid,
    auto,
    panAndZoomAndRotate,
    panAndZoomAndTilt,
    panAndZoom,
    pan,
    zoom;
  }

  public enum RenderMode {
    m3dNorthUp,
    m3dHeadingUp,
    m2dNorthUp,
    m2dHeadingUp,
    m2d,
    m3d;
  }

  public enum TouchPhase {
    invalid,
    begin,
    move,
    end
  }

  public enum RenderStage {
    createRender,
    resizeRender,
    startRender;
  }

  public GLMapSurfaceView(
      Context context,
      AttributeSet attributeSet) {

    super(context, attributeSet);
    // getExternalFilesDir returns null when external storage is unavailable, and a null context is
    // tolerated too. Both cases fall back to a fixed folder under the external storage root.
    File baseDir = context == null ? null : context.getExternalFilesDir("");
    String resourcePath =
        baseDir == null
            ? Environment.getExternalStorageDirectory().getAbsolutePath()+"/acme_arp"
            : baseDir.getAbsolutePath();
    resourceConfigPath = resourcePath;

    // Any Throwable from the native call, linkage errors included, is printed and swallowed so the
    // view can still be constructed.
    try {
      GLEngineJNI.SetResourceConfigPath(resourcePath);
    } catch(Throwable t) {
      t.printStackTrace();
    }
  }

  /**
   * The id is stored on the caller's thread, but the engine only sees it later on the render
   * thread. Repeated ids return early without posting work.
   */
  public void setHighlightAnnotationId(int annotationId) {
      if (highlightAnnotationId == annotationId) {
          return;
      }
      highlightAnnotationId = annotationId;
      this.runOnRenderThread(new Runnable() {
          @Override
          public void run() {
              mapState.showTurnArrow(annotationId);
          }
      });
  }


  public void resetHighlight(final MapLabelSet labels) {
      // Clears the stored id at once, so a following setHighlightAnnotationId with the old id is
      // no longer skipped.
      highlightAnnotationId = -1;
      this.runOnRenderThread(new Runnable() {
        @Override
        public void run() {
          mapState.setRoute(labels);
        }
      });
  }

  public void fitToRect(android.graphics.Rect rect) {
    runOnRenderThread(new ViewportUpdateTask(this, rect,false));
  }


  public void showAnnotation(final GLMapAnnotation annotation) {
    runOnRenderThread(new Runnable() {
      @Override
      public void run() {
        mapState.addAnnotation(annotation, true);
      }
    });
  }


  /**
   * Reuses the engine's scratch LatLonHeight and Point2f, so engine.lock must be held for the
   * whole conversion. Without an engine, visible is false and the point carries whatever the
   * scratch last held. Example: in a view 1000 px tall, an engine y of 300 becomes 700 from the
   * top.
   */
  public TouchPoint latLonToScreen(
      double degreeLatitude,
      double degreeLongitude) {

    MapEngine engine = mapState;
    synchronized (engine.lock) {
      GLEngineJNI.LatLonHeight position = engine.latLonScratch;
      position.degreeLatitude = degreeLatitude;
      position.degreeLongitude = degreeLongitude;
      GLEngineJNI jni = engine.engine;
      boolean visible = jni != null ? jni.WorldToViewport(engine.viewHandle, position, engine.screenPointScratch) : false;
      GLEngineJNI.Point2f screenPoint = engine.screenPointScratch;
      TouchPoint point = new TouchPoint(screenPoint.x, screenPoint.y, visible);
      // the engine measures y from the bottom of the view
      point.y = this.getMeasuredHeight() - point.y;
      return point;
    }
  }

  /**
   * The view handle is deleted before the engine itself. Handle and engine are then zeroed, so
   * later methods that check engine for null do nothing.
   */
  @Override
  public void destroyEngine() {
    this.runOnRenderThread(new Runnable() {
      @Override
      public void run() {
        MapEngine engine = mapState;
        synchronized (engine.lock) {
          GLEngineJNI jni = engine.engine;
          if (jni != null) {
            long viewHandle = engine.viewHandle;
            if (viewHandle != 0L) {
              jni.DeleteView(viewHandle);
              engine.viewHandle = 0L;
            }
            GLEngineJNI.DestroyMapEngine(engine.engine);
            engine.engine = null;
          }
        }
      }
    });
  }


  public void hideAnnotation(final GLMapAnnotation annotation) {
    runOnRenderThread(new Runnable() {
      @Override
      public void run() {
        mapState.addAnnotation(annotation, false);
      }
    });
  }

  public void loadVectorData(
      final byte[] dat,
      final String configuration) {
    runOnRenderThread(new Runnable() {
      @Override
      public void run() {
        mapState.setModel(dat, configuration);
      }
    });
  }

  public void resetMap() {
    runOnRenderThread(new Runnable() {
      @Override
      public void run() {
        mapState.clearRoute();
      }
    });
  }

  /**
   * Shuts down only when initialize ran and onDetachedFromWindow has not already done the same
   * shutdown.
   */
  @Override
  public void finalize() throws Throwable {
    if (initialized && !detached) {
      renderer.shutdown();
      if (frameRateController != null) {
        frameRateController.stop();
        frameRateController = null;
      }
    }

    super.finalize();
  }

  public void hideLandmarks() {
    runOnRenderThread(new Runnable() {
      @Override
      public void run() {
        mapState.hideLandmarks();
      }
    });
  }

  /**
   * Returns mapState's own list, so callers see changes made by posted render-thread tasks.
   */
  public ArrayList<GLMapAnnotation> getAnnotations() {
    return mapState.annotations;
  }

  public int getBlankLayerViewId() {
    return blankLayerViewId;
  }

  public double getCameraDeclination() {
    return mapState.getCameraDeclination();
  }

  /**
   * Returns null when there is no engine or the native call fills no state. Otherwise it returns a
   * Location with an empty provider holding the camera's latitude and longitude.
   */
  public Location getCameraLocation() {
    MapEngine engine = mapState;
    synchronized (engine.lock) {
      GLEngineJNI jni = engine.engine;
      Location location = null;
      if (jni != null) {
        GLEngineJNI.EngineState[] states = new GLEngineJNI.EngineState[1];
        jni.GetViewState(engine.viewHandle, states);
        if (states[0] != null) {
          location = new Location("");
          location.setLatitude(states[0].cameraLatitude);
          location.setLongitude(states[0].cameraLongitude);
        }
      }
      return location;
    }
  }


  public float getDefaultZoomLevel() {
    return mapState.defaultZoom;
  }


  /**
   * Returns the zOrder of the first enabled annotation in list order, or Integer.MAX_VALUE when
   * none is enabled. highlightAnnotation enables annotations by zOrder, so the two agree.
   */
  public int getHighlightAnnotationId() {
    for (GLMapAnnotation annotation : mapState.annotations) {
      if (annotation.enabled) {
        return annotation.zOrder;
      }
    }

    return Integer.MAX_VALUE;
  }

  /**
   * Native modes other than pan-and-zoom and follow-vehicle, a missing state or a missing engine
   * all give undefined.
   */
  public InteractionMode getInteractionMode() {
    MapEngine engine = mapState;
    synchronized (engine.lock) {
      GLEngineJNI jni = engine.engine;
      InteractionMode mode;
      if (jni == null) {
        mode = InteractionMode.undefined;
      } else {
        GLEngineJNI.EngineState[] states = new GLEngineJNI.EngineState[1];
        jni.GetViewState(engine.viewHandle, states);
        mode = InteractionMode.undefined;
        if (states[0] != null) {
          if (states[0].interactionMode == GLEngineJNI.eInteractionMode_PanAndZoom) {
            mode = InteractionMode.panAndZoom;
          } else if (states[0].interactionMode == GLEngineJNI.eInteractionMode_FollowVehicle) {
            mode = InteractionMode.followVehicle;
          }
        }
      }
      return mode;
    }
  }

  public MapColor getMapColor() {
    return mapState.colorScheme;
  }

  public MapRenderListener getMapListener() {
    return mapListener;
  }

  /**
   * Returns null when there is no engine or the native code matches none of the six modes.
   */
  public RenderMode getMapRenderMode() {
    MapEngine engine = mapState;
    synchronized (engine.lock) {
      GLEngineJNI jni = engine.engine;
      RenderMode mode = null;
      if (jni != null) {
        switch (jni.GetRenderingMode(engine.viewHandle)) {
          case GLEngineJNI.eRenderingMode_3D:
            mode = RenderMode.m3d;
            break;
          case GLEngineJNI.eRenderingMode_3DNorthUp:
            mode = RenderMode.m3dNorthUp;
            break;
          case GLEngineJNI.eRenderingMode_3DHeadingUp:
            mode = RenderMode.m3dHeadingUp;
            break;
          case GLEngineJNI.eRenderingMode_2D:
            mode = RenderMode.m2d;
            break;
          case GLEngineJNI.eRenderingMode_2DNorthUp:
            mode = RenderMode.m2dNorthUp;
            break;
          case GLEngineJNI.eRenderingMode_2DHeadingUp:
            mode = RenderMode.m2dHeadingUp;
            break;
          default:
            break;
        }
      }
      return mode;
    }
  }

  public float getMaxZoomLevel() {
    return mapState.maxZoom;
  }

  public float getMinZoomLevel() {
    return mapState.minZoom;
  }

  /**
   * Returns null once the engine has been destroyed.
   */
  public GLEngineJNI.RouteLabelPlacement[] getRouteLabelPlacements(){
    GLEngineJNI jni = mapState.engine;
    return jni == null ? null : jni.GetRouteLabelPlacements(mapState.viewHandle);
  }

  public float getZoomLevel() {
    return mapState.getZoomLevel();
  }

  /**
   * Long clicks are turned off while locked and back on when unlocked.
   */
  public void setInteractionLocked(boolean value) {
    this.interactionLocked = value;
    this.setLongClickable(!value);
  }

  /**
   * Allocates a fresh LatLonHeight each call, so nothing shared is overwritten. The result is
   * latitude and longitude in degrees plus height in metres, or null without an engine.
   */
  public double[] screenToLatLon(int screenX, int screenY) {
    MapEngine engine = mapState;
    synchronized (engine.lock) {
      double[] result;
      if (engine.engine == null) {
        result = null;
      } else {
        GLEngineJNI.LatLonHeight position = new GLEngineJNI.LatLonHeight(0.0, 0.0, 0.0);
        engine.engine.GetLatLon(engine.viewHandle, screenX, screenY, position);
        result = new double[]{position.degreeLatitude, position.degreeLongitude, position.meterHeight};
      }
      return result;
    }
  }

  /**
   * Call once before the view is attached. The EGL client version, context-preservation flag,
   * optional factory and optional config chooser are all set before setRenderer.
   */
  public void initialize(
      RenderBase factory,
      int blankLayerViewId,
      boolean adjustFrameRate,
      boolean supportAntialiasing) {
    // An existing mapState is kept across repeated calls, so a second initialize rebuilds the
    // renderer and handler around the same engine state.
    if (mapState == null) {
      mapState = new MapEngine();
    }
    this.blankLayerViewId = blankLayerViewId;
    ActivityManager manager = (ActivityManager)this.getContext().getSystemService(
        Context.ACTIVITY_SERVICE);

    // reqGlEsVersion holds the major version in its upper 16 bits. For example, 0x20000 (2.0) and
    // 0x30000 (3.0) both select 2, and 0x10001 selects 1.
    glEsVersion = manager.getDeviceConfigurationInfo().reqGlEsVersion
        >= 0x20000 ? 2 : 1;

    this.setEGLContextClientVersion(glEsVersion);
    this.setPreserveEGLContextOnPause(true);
    if (contextSharable) {
      this.setEGLContextFactory(new EglContextFactory());
    }
    renderer = new GLRenderer(
        this,
        mapState,
        glEsVersion == 2,
        bingApiKey);
    // Either the FrameRateController adjusts the rate, or the renderer is fixed at 30 fps.
    // setZoomSensitivity and the touch path depend on which branch ran.
    if (adjustFrameRate) {
      frameRateController = new FrameRateController(renderer);
    } else {
      renderer.setFps(30.0f);
    }
    touchHandler = new GestureHandler(
        this,
        mapState);
    if (supportAntialiasing) {
      this.setEGLConfigChooser(new GLSurfaceHost.ConfigChooser(8, 8, 8, 0, 16, 8));
    }
    this.setRenderer(renderer);

      // The process-wide proxy is set up by the first view that finds it not ready. Later views
      // keep the first factory. Core threads are prestarted only on executors that are not shut
      // down.
      synchronized (MapResourceProxy.instance) {
          MapResourceProxy singleInstance = MapResourceProxy.instance;
          if (!singleInstance.ready) {
              singleInstance.ready = true;
              singleInstance.factory = factory;
              if (!singleInstance.defaultExecutor.isShutdown()) {
                  singleInstance.defaultExecutor.prestartAllCoreThreads();
              }
              if (!singleInstance.trafficExecutor.isShutdown()) {
                  singleInstance.trafficExecutor.prestartAllCoreThreads();
              }
              if (!singleInstance.landmarkExecutor.isShutdown()) {
                  singleInstance.landmarkExecutor.prestartAllCoreThreads();
              }
          }
      }
    initialized = true;
  }

  /**
   * Double.MIN_VALUE in any of the four bounds counts as unset. The camera is valid only once all
   * four have been set to something else.
   */
  public boolean isCameraValid() {
    return !(
        mapState.maxLon == Double.MIN_VALUE
            || mapState.minLon == Double.MIN_VALUE
            || mapState.maxLat == Double.MIN_VALUE
            || mapState.minLat == Double.MIN_VALUE);
  }

  /**
   * Accepts levels from minZoom inclusive up to, but not including, maxZoom + 1. Example with min
   * 2 and max 18: 18.5 passes, while 19 and 1.9 fail.
   */
  public boolean isZoomInRange(float level) {
    return !(
        level < mapState.minZoom
            || level >= mapState.maxZoom + 1);

  }

  public void centerOn(final LatLon position) {
    runOnRenderThread(new Runnable() {
      @Override
      public void run() {
        // Passes a fixed 0.5f where moveTo passes the caller's zoom level.
        mapState.lookAtPosition(position, 0.5f);
      }
    });
  }

  public void moveTo(final LatLon position, final float zoomLevel) {
    runOnRenderThread(new Runnable() {
      @Override
      public void run() {
        mapState.lookAtPosition(position, zoomLevel);
      }
    });
  }

  /**
   * Runs on the render thread and does nothing without an engine. It zeroes the transition time,
   * sets the vector data base URL and sends a free-memory event, in that order.
   */
  public void applyEngineDefaults() {
    runOnRenderThread(new Runnable() {
      @Override
      public void run() {
        MapEngine engine = mapState;
        GLEngineJNI jni = engine.engine;
        if (jni != null) {
          jni.SetTransitionTime(engine.viewHandle, 0.0f);
          engine.engine.GetClientSupport().SetVectorDataBaseURL("http://service_tile.com");
          engine.engine.Notify(engine.viewHandle, GLEngineJNI.eEvent_FreeMemory);
        }
      }
    });
  }

  /**
   * Sets detached so that finalize does not repeat this shutdown.
   */
  @Override
  public void onDetachedFromWindow() {
    renderer.shutdown();
    if( frameRateController != null) {
      frameRateController.stop();
    }
    detached = true;
    super.onDetachedFromWindow();
  }

  @Override
  public boolean onTouchEvent(MotionEvent motionEvent) {
    // A locked map gets only the default View handling: no frame notify, gestures or annotation
    // events.
    if (interactionLocked) {
      return super.onTouchEvent(motionEvent);
    }

    // Every touch nudges the frame controller, when one exists, before handling.
    if (frameRateController != null) {
      frameRateController.notifyFrame();
    }
    GestureHandler handler = touchHandler;
    TouchPhase phase;
    // Pointer down and up map to begin and end as well, so a second finger landing starts the
    // two-pointer path with phase begin. Unlisted actions become invalid and reach only super.
    switch (motionEvent.getActionMasked()) {
      case MotionEvent.ACTION_DOWN:
      case MotionEvent.ACTION_POINTER_DOWN:
        phase = TouchPhase.begin;
        break;
      case MotionEvent.ACTION_UP:
      case MotionEvent.ACTION_CANCEL:
      case MotionEvent.ACTION_OUTSIDE:
      case MotionEvent.ACTION_POINTER_UP:
        phase = TouchPhase.end;
        break;
      case MotionEvent.ACTION_MOVE:
        phase = TouchPhase.move;
        break;
      default:
        phase = TouchPhase.invalid;
        break;
    }

    boolean rc;
    if (phase != TouchPhase.invalid) {
      if (motionEvent.getPointerCount() == 1) {
        int x = (int) motionEvent.getX();
        int y = (int) motionEvent.getY();
        // back from two fingers to one: close the pinch and start a new pan
        if (handler.pointerCount > 1) {
          if (phase == TouchPhase.end || phase == TouchPhase.move) {
            handler.handleMultiTouch(TouchPhase.end, handler.firstX, handler.firstY,
                handler.secondX, handler.secondY, System.currentTimeMillis());
            handler.handleSingleTouch(TouchPhase.begin, x, y, System.currentTimeMillis());
          }
        }
        if (phase == TouchPhase.begin || phase == TouchPhase.end) {
          // The down point and time recorded here are what the click, move and two-finger-tap
          // tests measure against.
          if (phase == TouchPhase.begin) {
            handler.downX = (int) motionEvent.getX();
            handler.downY = (int) motionEvent.getY();
            handler.downTime = System.currentTimeMillis();
          }
          // A click needs ACTION_UP within 20 px of the down point and under 350 ms after it.
          // Holding for 400 ms is never a click, however little the finger moved.
          boolean isClick = motionEvent.getAction() == MotionEvent.ACTION_UP
              && handler.distance(x - handler.downX, y - handler.downY) < 20.0f
              && System.currentTimeMillis() - handler.downTime < 350L;
          // Annotation events are skipped while a two-finger tap is pending. Otherwise a down
          // reports down, a click reports click, and any other begin or end reports cancel.
          if (!handler.twoFingerTap) {
            if (motionEvent.getAction() != MotionEvent.ACTION_DOWN && !isClick) {
              handler.dispatchAnnotationEvent(motionEvent, GLMapAnnotation.TouchEvent.cancel);
            } else {
              handler.dispatchAnnotationEvent(motionEvent,
                  isClick ? GLMapAnnotation.TouchEvent.click : GLMapAnnotation.TouchEvent.down);
            }
            // pan_end is reported only for an unconsumed, non-click release more than 350 ms after
            // the last pinch ended. This keeps the last finger of a pinch from also reporting a
            // pan.
            if (phase == TouchPhase.end && !isClick && !handler.consumed
                && System.currentTimeMillis() - handler.pinchEndTime > 350L
                && handler.view.getMapListener() != null) {
              handler.view.getMapListener().onGesture(MapGesture.pan_end);
            }
          }
        }
        handler.handleSingleTouch(phase, x, y, System.currentTimeMillis());
        // Once the finger is more than 8 px from its down point, each move tells the listener with
        // a move event and null arguments.
        if (phase == TouchPhase.move && handler.view.getMapListener() != null
            && handler.distance(x - handler.downX, y - handler.downY) > 8.0f) {
          handler.view.getMapListener().onAnnotationTap(GLMapAnnotation.TouchEvent.move, null, null);
        }
        // a short two-finger tap zooms in by one level
        if (phase == TouchPhase.end && handler.twoFingerTap
            && System.currentTimeMillis() - handler.pinchBeginTime < 350L) {
          float zoomLevel = handler.view.getZoomLevel() + 1.0f;
          // setZoomLevel tells the listener about the new level when it is in range.
          handler.view.setZoomLevel(zoomLevel, true);
          // Clearing the flag keeps the next single-finger release from zooming again. The 350 ms
          // window is measured from when the pinch began.
          handler.twoFingerTap = false;
        }
        // The last single point is stored so that a second finger landing can end the single touch
        // exactly there.
        handler.firstX = x;
        handler.firstY = y;
        handler.pointerCount = motionEvent.getPointerCount();
        // Only the single-pointer path consults the gesture detector, and its answer decides
        // whether super.onTouchEvent also runs.
        rc = handler.gestureDetector.onTouchEvent(motionEvent);
      } else {
        // When a second finger lands, the one-finger touch is ended at its last known point before
        // the two-finger gesture begins.
        if (handler.pointerCount == 1 && phase == TouchPhase.begin) {
          handler.handleSingleTouch(TouchPhase.end, handler.firstX, handler.firstY, System.currentTimeMillis());
        }
        handler.firstX = (int) motionEvent.getX();
        handler.secondX = (int) motionEvent.getX(1);
        handler.firstY = (int) motionEvent.getY();
        handler.secondY = (int) motionEvent.getY(1);
        // Pinch begin records the starting zoom, the time and the second finger's down point. The
        // first finger's down point was recorded on the single-pointer path.
        if (phase == TouchPhase.begin) {
          handler.pinchStartZoom = handler.mapEngine.getZoomLevel();
          handler.pinchBeginTime = System.currentTimeMillis();
          handler.secondDownX = handler.secondX;
          handler.secondDownY = handler.secondY;
        }
        // At pinch end, a zoom notification is queued on the render thread. The gesture counts as
        // a two-finger tap only if both fingers stayed within 20 px of their down points.
        if (phase == TouchPhase.end) {
          handler.view.runOnRenderThread(new ZoomNotifyTask(handler));
          float firstMoved = handler.distance(handler.firstX - handler.downX, handler.firstY - handler.downY);
          float secondMoved = handler.distance(handler.secondX - handler.secondDownX, handler.secondY - handler.secondDownY);
          handler.twoFingerTap = firstMoved < 20.0f && secondMoved < 20.0f;
        }
        // pinchEndTime is set only when a listener exists, and it feeds the 350 ms pan_end window
        // on the single-pointer path.
        if (phase == TouchPhase.end && handler.view.getMapListener() != null) {
          handler.view.getMapListener().onGesture(MapGesture.pinch_end);
          handler.pinchEndTime = System.currentTimeMillis();
        }
        rc = false;
        handler.handleMultiTouch(phase, handler.firstX, handler.firstY,
            handler.secondX, handler.secondY, System.currentTimeMillis());
        if (phase == TouchPhase.move && handler.view.getMapListener() != null) {
          handler.view.getMapListener().onAnnotationTap(GLMapAnnotation.TouchEvent.move, null, null);
        }
        // pointerCount is stored after handling, so the next event compares against this event's
        // finger count.
        handler.pointerCount = motionEvent.getPointerCount();
      }
    } else {
      rc = false;
    }

    // super.onTouchEvent still runs whenever the gesture detector did not consume the event.
    return rc || super.onTouchEvent(motionEvent);
  }

  public void removeAnnotationsWithZOrder(final int zOrder) {
    runOnRenderThread(new Runnable() {
      @Override
      public void run() {
        mapState.removeAnnotationsOfType(zOrder);
      }
    });
  }


  public void removeAnnotation(final GLMapAnnotation annotation) {
    runOnRenderThread(new Runnable() {
      @Override
      public void run() {
        mapState.removeAnnotation(annotation);
      }
    });
  }

  public void setZoomValue(final int zoomLevel, final double value, final boolean animate) {
    runOnRenderThread(new Runnable() {
      @Override
      public void run() {
        mapState.setZoomValue(zoomLevel, value, animate);
      }
    });
  }

  /**
   * Without a controller, the fixed rate becomes the mean of the two values, so 20 and 40 give 30.
   * With a controller, a value of zero or below leaves that bound unchanged.
   */
  public void setZoomSensitivity(float minFps, float targetFps) {
    if (frameRateController == null) {
      renderer.setFps((minFps + targetFps) / 2.0f);
    } else {
      if (minFps > 0.0f) {
        frameRateController.minFps = minFps;
      }
      if (targetFps > 0.0f) {
        frameRateController.targetFps = targetFps;
      }
    }
  }

  public void setAutomaticTestLogger(AnnotationListener listener) {
    // The same listener goes to the process-wide proxy, so the last view to call this wins for the
    // proxy.
    MapResourceProxy.instance.listener = listener;
    mapState.profiler = listener;
  }

  public void setDataCustomFlag(final int flag) {
    // Native failures are printed and swallowed, like the resource path call in the constructor.
    try {
        GLEngineJNI.SetDataCustomFlag(flag);
    } catch(Throwable t) {
        t.printStackTrace();
    }
  }

  public void setDefaultTransitionTime(final float transitionTime) {
    runOnRenderThread(new Runnable() {
      @Override
      public void run() {
        mapState.transitionTime = transitionTime;
      }
    });
  }

  public void setDefaultZoomLevel(float zoomLevel) {
    // Written directly on the caller's thread, unlike most setters, which post to the render
    // thread.
    mapState.defaultZoom = zoomLevel;
  }

  /**
   * Calls the engine directly, so it requires an engine that exists and has not been destroyed by
   * destroyEngine.
   */
  public void setFontPath(String fontDirectory) {
    mapState.engine.GetClientSupport().SetFontPath(fontDirectory);
  }

  public void setInteractionMode(final InteractionMode mode) {
    runOnRenderThread(new Runnable() {
      @Override
      public void run() {
        mapState.setInteractionMode(mode);
      }
    });
  }

  public void setMapColor(final MapColor colorTheme) {
    runOnRenderThread(new Runnable() {
      @Override
      public void run() {
        mapState.applyColorScheme(colorTheme);
      }
    });
  }


  public void setMapListener(MapRenderListener listener) {
    this.mapListener = listener;
  }

  public void setMapViewHorizontalOffset(final double percentOfScreenWidth) {
    runOnRenderThread(new Runnable() {
      @Override
      public void run() {
        if (mapState.engine != null) {
          mapState.engine.SetDouble(mapState.viewHandle, GLEngineJNI.eParameterDouble_HorizontalOffset, percentOfScreenWidth);
        }
      }
    });
  }

  public void setMapViewVerticalOffset(final double percentOfScreenHeight) {
    runOnRenderThread(new Runnable() {
        @Override
        public void run() {
            if (mapState.engine != null) {
                mapState.engine.SetDouble(mapState.viewHandle, GLEngineJNI.eParameterDouble_VerticalOffset, percentOfScreenHeight);
            }
        }
    });
  }

  /**
   * Updates the field at once for isZoomInRange and, when an engine exists, the native upper bound
   * on the caller's thread.
   */
  public void setMaxZoomLevel(float zoomLevel) {
    MapEngine engine = mapState;
    engine.maxZoom = zoomLevel;
    GLEngineJNI jni = engine.engine;
    if (jni != null) {
      jni.SetDouble(engine.viewHandle, GLEngineJNI.eParameterDouble_ZoomUpperBound, zoomLevel);
    }
  }

  /**
   * Same pattern as setMaxZoomLevel, for the lower bound that isZoomInRange also reads.
   */
  public void setMinZoomLevel(float zoomLevel) {
    MapEngine engine = mapState;
    engine.minZoom = zoomLevel;
    GLEngineJNI jni = engine.engine;
    if (jni != null) {
      jni.SetDouble(engine.viewHandle, GLEngineJNI.eParameterDouble_ZoomLowerBound, zoomLevel);
    }
  }

  public void setMultiTouchMode(final MultiTouchMode touchMode) {
    runOnRenderThread(new Runnable() {
      @Override
      public void run() {
        mapState.touchMode = touchMode;
      }
    });
  }

  public void setNoDrawStringList(final String[] list) {
    runOnRenderThread(new Runnable() {
      @Override
      public void run() {
        mapState.setStringList(list);
      }
    });
  }

  public void setPatchViewJson(byte[] configuration) {
    // Only stores the bytes on mapState; nothing is posted to the render thread.
    mapState.configBytes = configuration;
  }

  public void setRenderMode(RenderMode mode) {
    if (frameRateController != null) {
      frameRateController.notifyFrame();
    }
    // Wakes the frame controller first so that the queued mode change is drawn promptly.
    runOnRenderThread(new ScaleTask(this, mode, 0.0));
  }

  public void setShowSky(final boolean showSky) {
    runOnRenderThread(new Runnable() {
      @Override
      public void run() {
        mapState.setShowSky(showSky);
      }
    });
  }

  public void setSpriteVehicleAnnotation(final GLMapAnnotation vehicleBillboard) {
    runOnRenderThread(new Runnable() {
      @Override
      public void run() {
        mapState.setSelectedAnnotation(vehicleBillboard);
      }
    });
  }

  /**
   * The refresh timer is cancelled before the interval changes, then restarted so it runs at the
   * new interval.
   */
  public void setTrafficUpdateInterval(int milliseconds) {
    GLRenderer target = renderer;
    target.cancelRefreshTimer();
    target.refreshInterval = milliseconds;
    target.startRefreshTimer(false);
  }

  public void setTurnRouteZoomLevel(final android.graphics.Rect viewport) {
    runOnRenderThread(new Runnable() {
      @Override
      public void run() {
        // The rect is passed as left, top, width and height, not as its right and bottom edges.
        mapState.zoomToRegion(
            viewport.left,
            viewport.top,
            viewport.width(),
            viewport.height());
      }
    });
  }

  public void setVehicleMode(final VehicleMode mode) {
    runOnRenderThread(new Runnable() {
      @Override
      public void run() {
        mapState.setAnnotationMode(mode, false);
      }
    });
  }

  /**
   * Each annotation is enabled only if its zOrder equals annotationId, so several annotations
   * sharing that zOrder are all enabled. With adjustCamera, the camera is aimed at each match in
   * turn. Selectable annotations are re-added as shown.
   */
  public void highlightAnnotation(final int annotationId, final boolean adjustCamera) {
    runOnRenderThread(new Runnable() {
      @Override
      public void run() {
        for (GLMapAnnotation annotation : mapState.annotations) {
          if (annotation.zOrder == annotationId) {
            annotation.setEnabled(true);
            if (adjustCamera) {
              mapState.lookAtPosition(annotation.position,
                  mapState.transitionTime);
            }
          } else {
            annotation.setEnabled(false);
          }
          if (annotation.isSelectable()) {
            mapState.addAnnotation(annotation, true);
          }
        }
      }
    });
  }

  public void setLayerVisibility(final boolean weatherSnapshotLayer,
                    final boolean eventsLayer, final boolean trafficFlowLayer,
                    final boolean trafficIncidentsLayer, final boolean vicinityTrafficLayer) {
    runOnRenderThread(new Runnable() {
      @Override
      public void run() {
        mapState.setTrafficLayers(
            weatherSnapshotLayer,
            eventsLayer,
            trafficFlowLayer,
            trafficIncidentsLayer,
            vicinityTrafficLayer);
      }
    });
  }

  public void updateLocation(
      final Location newLocation,
      final boolean isCarSnapMode,
      final boolean avoidDriverDistraction,
      final boolean isTrafficOverlayVisible) {
    runOnRenderThread(new Runnable() {
      @Override
      public void run() {
        mapState.updateVehiclePosition(newLocation,
                                       isCarSnapMode,
                                       avoidDriverDistraction,
                                       isTrafficOverlayVisible);
      }
    });
  }

  public void updateLocationWithBearing(
      final Location newLocation,
      final boolean isCarSnapMode,
      final boolean avoidDriverDistraction,
      final boolean isTrafficOverlayVisible,
      float bearing,
      boolean bearingValid) {
    // The bearing is written into the caller's Location object before the update is posted.
    if (bearingValid) {
      newLocation.setBearing(bearing);
    }
    updateLocation(newLocation, isCarSnapMode, avoidDriverDistraction, isTrafficOverlayVisible);
  }

  public void applyVehicleMode(
      final VehicleMode mode,
      final boolean carSnapModeEnabled) {
    runOnRenderThread(new Runnable() {
      @Override
      public void run() {
        mapState.setAnnotationMode(mode, carSnapModeEnabled);
      }
    });
  }

  public void setZoomLevel(final float zoomLevel, final boolean limit) {
    // Out-of-range levels are dropped silently, with no frame notify and no listener call.
    if (!isZoomInRange(zoomLevel)) {
      return;
    }

    if (frameRateController != null) {
      frameRateController.notifyFrame();
    }
    runOnRenderThread(new Runnable() {
      @Override
      public void run() {
        mapState.setZoomLevel(zoomLevel, limit);
      }
    });
    // getZoomLevel is read at call time, which can be before the posted task has run. The
    // listener's onTilt therefore fires whenever the requested level differs from the current one.
    if (zoomLevel != getZoomLevel() && getMapListener() != null) {
      getMapListener().onTilt(zoomLevel);
    }
  }


  public void fitBounds(double southLatitudeInDegree, double westLongitudeInDegree, double northLatitudeInDegree, double eastLongitudeInDegree, Rect adjustScreenRectInPixel)
  {
    // Bounds are given as south, west, north, east in degrees, with a pixel rect passed to the
    // task for screen adjustment.
    runOnRenderThread(new ViewportTask(this, southLatitudeInDegree, westLongitudeInDegree,northLatitudeInDegree,eastLongitudeInDegree, adjustScreenRectInPixel,false));

  }

}
