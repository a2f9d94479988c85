/*
 * Drives the native map engine from GL surface callbacks and a separate build thread.
 * onSurfaceCreated attaches an engine, onSurfaceChanged sizes its view and flushes actions queued
 * before the engine existed, and onDrawFrame paces and renders frames. The static lock serializes
 * these callbacks across renderers. buildLock and timerLock let setFps, shutdown and the build
 * loop in RenderLoopTask wake each other. An optional timer periodically notifies the engine
 * through RefreshTrafficTask.
 */
package app.map.bridge;

import app.core.map.bridge.MapEngine;
import android.os.Looper;
import android.os.SystemClock;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;

import com.fenvovel.map.engine.GLMapSurfaceView;

import java.util.ArrayList;
import java.util.Timer;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

public class GLRenderer implements GLSurfaceHost.Renderer {
    /**
     * Static, so every renderer, including those sharing one engine, takes the same lock around
     * engine calls.
     */
    public static final Object lock = new Object();
    public MapEngine engine;
    /**
     * Set after the first rendered frame; it hides the blank view once and lets the build loop
     * report the start of rendering.
     */
    public boolean needsRender;
    public boolean stopped;
    public boolean paused;
    /**
     * True from onSurfaceCreated until the next onSurfaceChanged, marking that change as a
     * creation rather than a resize.
     */
    public boolean sizeChanged;
    public String engineConfig;
    public Timer refreshTimer;
    /**
     * Target gap between frames; it is 0 until setFps runs, and onDrawFrame then does not wait.
     */
    public long frameIntervalMs;
    public final Object timerLock;
    public final Object buildLock;
    public Thread buildThread;
    public long lastTime;
    /**
     * Period of the refresh timer in milliseconds; 0 keeps startRefreshTimer from scheduling
     * anything.
     */
    public int refreshInterval;
    public GLMapSurfaceView surface;
    public boolean useEs2;
    public boolean refreshEnabled;

    public GLRenderer(GLMapSurfaceView surface, MapEngine engine, boolean useEs2, String engineConfig) {
        this.timerLock = new Object();
        this.buildLock = new Object();
        this.lastTime = System.currentTimeMillis();
        this.refreshInterval = 0;
        this.refreshEnabled = true;
        this.surface = surface;
        this.engine = engine;
        this.useEs2 = useEs2;
        this.engineConfig = engineConfig;
        // The build thread starts here and runs until shutdown.
        this.buildThread = new Thread(new RenderLoopTask(this), "OpenGL Map Build Thread");
        this.buildThread.start();
    }

    public void shutdown() {
        // Setting stopped and notifying under buildLock wakes the build loop from any wait so it
        // sees the flag. join then blocks until that thread exits.
        synchronized(this.buildLock) {
            this.stopped = true;
            this.buildLock.notifyAll();
            this.cancelRefreshTimer();
        }

        try {
            if (this.buildThread != null) {
                this.buildThread.join();
                this.buildThread = null;
            }
        } catch (InterruptedException ignored) {
        }

    }

    /**
     * Wakes a frame that is waiting out its interval in onDrawFrame, so a new rate applies without
     * finishing the old wait.
     */
    public void wakeBuild() {
        synchronized(this.timerLock) {
            this.timerLock.notifyAll();
        }
    }

    public void onDrawFrame(GL10 gl) {
        if (this.engine.engine != null && !this.stopped && !this.paused) {
            synchronized(lock) {
                long start = SystemClock.uptimeMillis();

                try {
                    // On the first frame lastTime still holds a wall-clock value far above the
                    // uptime clock. remaining then falls outside the 0 to 2,000 ms window, nothing
                    // waits, and delta below is clamped to 0. Example: with a 41 ms interval and
                    // 10 ms elapsed, the wait is 31 ms.
                    long elapsed = start - this.lastTime;
                    // Waits out the rest of the frame interval before rendering
                    long remaining = this.frameIntervalMs - elapsed;
                    if (remaining > 0L && remaining < 2000L) {
                        synchronized(this.timerLock) {
                            this.timerLock.wait(remaining);
                        }
                    }

                    long now = SystemClock.uptimeMillis();
                    float delta = now - this.lastTime;
                    if (delta < 0.0F) {
                        delta = 0.0F;
                    }

                    this.lastTime = now;
                    // The engine receives the elapsed time in seconds, so 41 ms is passed as
                    // 0.041.
                    this.engine.renderFrame(delta / 1000.0F);
                    if (surface.getMapListener() != null) {
                        surface.getMapListener().onReady();
                    }

                    if (!this.needsRender) {
                        // This runs once, on the first rendered frame. The view is changed
                        // directly on the main thread and posted to it otherwise, because Android
                        // views may only be changed from that thread.
                        View blankView = surface.getRootView().findViewById(surface.getBlankLayerViewId());
                        if (blankView != null) {
                            if (Looper.getMainLooper().getThread() == Thread.currentThread()) {
                                blankView.setVisibility(View.GONE);
                            } else {
                                surface.post(new HideViewTask(this, blankView));
                            }
                        }

                        this.needsRender = true;
                    }
                } catch (Throwable e) {
                    e.printStackTrace();
                }

            }
        }
    }

    public void onSurfaceChanged(GL10 gl, int width, int height) {
        if (this.engine.engine != null) {
            synchronized(lock) {
                WindowManager windowManager = (WindowManager)surface.getContext().getSystemService("window");
                DisplayMetrics metrics = new DisplayMetrics();
                windowManager.getDefaultDisplay().getMetrics(metrics);
                // Passes the surface size, the display size in pixels and the display density.
                this.engine.setupView(width, height, windowManager.getDefaultDisplay().getWidth(), windowManager.getDefaultDisplay().getHeight(), metrics.density);
                if (this.sizeChanged) {
                    // Runs the actions queued while no engine existed
                    ArrayList<Runnable> pending = engine.pendingActions;
                    if (pending.size() > 0) {
                        for (Runnable action : pending) {
                            // Each queued action is handed to the render thread rather than run
                            // inline, and the list is then cleared so none runs twice.
                            surface.runOnRenderThread(action);
                        }

                        pending.clear();
                    }
                }

                if (surface.getMapListener() != null) {
                    if (this.sizeChanged) {
                        surface.getMapListener().onRenderState(GLMapSurfaceView.RenderStage.createRender);
                        if (this.engine.engine != null) {
                            this.engine.engine.SetTransitionTime(this.engine.viewHandle, 0.0F);
                        }
                    } else {
                        surface.getMapListener().onRenderState(GLMapSurfaceView.RenderStage.resizeRender);
                    }
                }

                // Cleared here so later size changes report resizeRender.
                this.sizeChanged = false;
            }
        }
    }

    public void onSurfaceCreated(GL10 gl, EGLConfig config) {
        synchronized(lock) {
            MapEngine bridge = this.engine;
            // With a shared engine, one native engine is created once and reused
            if (GLMapSurfaceView.contextSharable && MapEngine.sharedEngine == null) {
                // engineConfig is passed as createEngine's resourcePath.
                MapEngine.sharedEngine = NativeEngineFactory.getInstance().createEngine(this.useEs2, this.engineConfig);
            }

            // With context sharing on, each renderer takes the shared engine, created on first
            // use; otherwise it builds its own. An engine already attached is kept when the
            // surface is recreated.
            if (bridge.engine == null) {
                bridge.engine = GLMapSurfaceView.contextSharable ? MapEngine.sharedEngine : NativeEngineFactory.getInstance().createEngine(this.useEs2, this.engineConfig);
            }

            this.sizeChanged = true;
        }
    }

    public void setFps(float fps) {
        if (fps > 0.0F) {
            // Example: 24 fps gives (long)41.67 = 41 ms and 5 fps gives 200 ms, while zero or
            // negative rates are ignored. Both waits are woken so the new interval takes effect at
            // once.
            this.frameIntervalMs = (long)(1000.0F / fps);
            this.wakeBuild();
            synchronized(this.buildLock) {
                this.buildLock.notify();
            }
        }
    }

    public final void startRefreshTimer(boolean immediately) {
        if (this.refreshInterval > 0) {
            if (this.refreshEnabled) {
                this.refreshTimer = new Timer("Refresh Traffic Timer", false);
                // With immediately set, the first run is at once, otherwise after one interval. It
                // then repeats every refreshInterval ms on a non-daemon timer thread.
                this.refreshTimer.schedule(new RefreshTrafficTask(this), (long)(immediately ? 0 : this.refreshInterval), (long)this.refreshInterval);
            }
        }
    }

    /**
     * Does nothing when no timer exists. Nulling the field lets startRefreshTimer create a fresh
     * timer.
     */
    public final void cancelRefreshTimer() {
        if (this.refreshTimer != null) {
            this.refreshTimer.cancel();
            this.refreshTimer = null;
        }
    }
}
