package app.map.bridge;

import android.content.Context;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import java.util.ArrayList;

import javax.microedition.khronos.egl.EGL10;
import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.egl.EGLContext;
import javax.microedition.khronos.egl.EGLDisplay;
import javax.microedition.khronos.egl.EGLSurface;
import javax.microedition.khronos.opengles.GL10;

/**
 * The map's own GLSurfaceView: one GL thread per view draws through the Renderer and runs the work
 * posted with runOnRenderThread. Its pause state is public, so the activity can hand the thread a
 * pause or resume under threadLock and wait until the thread has taken it.
 */
public class GLSurfaceHost extends SurfaceView implements SurfaceHolder.Callback {

    public interface Renderer {
        void onSurfaceCreated(GL10 gl, EGLConfig config);

        void onSurfaceChanged(GL10 gl, int width, int height);

        void onDrawFrame(GL10 gl);
    }

    public interface ContextFactory {
        EGLContext createContext(EGL10 egl, EGLDisplay display, EGLConfig config);

        void destroyContext(EGL10 egl, EGLDisplay display, EGLContext context);
    }

    /** Picks the first config with at least the given depth and stencil and exactly the given colour sizes. */
    public static class ConfigChooser {
        public final int[] spec;
        public final int red, green, blue, alpha, depth, stencil;

        public ConfigChooser(int red, int green, int blue, int alpha, int depth, int stencil) {
            this.red = red;
            this.green = green;
            this.blue = blue;
            this.alpha = alpha;
            this.depth = depth;
            this.stencil = stencil;
            this.spec = new int[]{EGL10.EGL_RED_SIZE, red, EGL10.EGL_GREEN_SIZE, green, EGL10.EGL_BLUE_SIZE, blue,
                    EGL10.EGL_ALPHA_SIZE, alpha, EGL10.EGL_DEPTH_SIZE, depth, EGL10.EGL_STENCIL_SIZE, stencil,
                    EGL10.EGL_NONE};
        }

        public EGLConfig chooseConfig(EGL10 egl, EGLDisplay display, int clientVersion) {
            int[] attribs = spec;
            if (clientVersion == 2) {
                attribs = new int[spec.length + 2];
                System.arraycopy(spec, 0, attribs, 0, spec.length - 1);
                attribs[spec.length - 1] = EGL10.EGL_RENDERABLE_TYPE;
                attribs[spec.length] = 4; // EGL_OPENGL_ES2_BIT
                attribs[spec.length + 1] = EGL10.EGL_NONE;
            }
            int[] count = new int[1];
            egl.eglChooseConfig(display, attribs, null, 0, count);
            if (count[0] <= 0) {
                throw new IllegalArgumentException("No EGL config matches the spec");
            }
            EGLConfig[] configs = new EGLConfig[count[0]];
            egl.eglChooseConfig(display, attribs, configs, configs.length, count);
            int[] value = new int[1];
            for (EGLConfig config : configs) {
                int d = egl.eglGetConfigAttrib(display, config, EGL10.EGL_DEPTH_SIZE, value) ? value[0] : 0;
                int s = egl.eglGetConfigAttrib(display, config, EGL10.EGL_STENCIL_SIZE, value) ? value[0] : 0;
                int r = egl.eglGetConfigAttrib(display, config, EGL10.EGL_RED_SIZE, value) ? value[0] : 0;
                int g = egl.eglGetConfigAttrib(display, config, EGL10.EGL_GREEN_SIZE, value) ? value[0] : 0;
                int b = egl.eglGetConfigAttrib(display, config, EGL10.EGL_BLUE_SIZE, value) ? value[0] : 0;
                int a = egl.eglGetConfigAttrib(display, config, EGL10.EGL_ALPHA_SIZE, value) ? value[0] : 0;
                if (d >= depth && s >= stencil && r == red && g == green && b == blue && a == alpha) {
                    return config;
                }
            }
            return configs[0];
        }
    }

    /** The one monitor that every GL thread and the activity hand the pause state over on. */
    public static class ThreadLock {
    }

    public static final ThreadLock threadLock = new ThreadLock();

    public GLThread glThread;
    public Renderer renderer;
    public ContextFactory contextFactory;
    public ConfigChooser configChooser;
    public int clientVersion;
    public boolean preserveContextOnPause;

    public GLSurfaceHost(Context context) {
        super(context);
        getHolder().addCallback(this);
    }

    public GLSurfaceHost(Context context, AttributeSet attrs) {
        super(context, attrs);
        getHolder().addCallback(this);
    }

    public void setEGLContextClientVersion(int version) {
        this.clientVersion = version;
    }

    public void setPreserveEGLContextOnPause(boolean preserve) {
        this.preserveContextOnPause = preserve;
    }

    public void setEGLContextFactory(ContextFactory factory) {
        this.contextFactory = factory;
    }

    public void setEGLConfigChooser(ConfigChooser chooser) {
        this.configChooser = chooser;
    }

    /** Starts the GL thread; it runs posted work at once and draws once a surface exists. */
    public void setRenderer(Renderer renderer) {
        if (configChooser == null) {
            configChooser = new ConfigChooser(8, 8, 8, 0, 16, 0);
        }
        this.renderer = renderer;
        glThread = new GLThread();
        glThread.start();
    }

    /** Runs the task on the GL thread, in the order posted. */
    public void runOnRenderThread(Runnable task) {
        GLThread thread = glThread;
        if (thread == null || task == null) {
            return;
        }
        synchronized (threadLock) {
            thread.events.add(task);
            threadLock.notifyAll();
        }
    }

    public void requestRender() {
        GLThread thread = glThread;
        if (thread != null) {
            synchronized (threadLock) {
                thread.requestRender = true;
                threadLock.notifyAll();
            }
        }
    }

    /** Called as the view leaves its window; work it posts still runs before the GL thread ends. */
    public void destroyEngine() {
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        GLThread thread = glThread;
        if (thread != null) {
            synchronized (threadLock) {
                thread.hasSurface = true;
                threadLock.notifyAll();
            }
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        GLThread thread = glThread;
        if (thread != null) {
            synchronized (threadLock) {
                thread.width = width;
                thread.height = height;
                thread.sizeChanged = true;
                thread.requestRender = true;
                threadLock.notifyAll();
            }
        }
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        GLThread thread = glThread;
        if (thread != null) {
            synchronized (threadLock) {
                thread.hasSurface = false;
                threadLock.notifyAll();
                while (thread.surfaceReady && !thread.exited) {
                    try {
                        threadLock.wait();
                    } catch (InterruptedException e) {
                        Thread.currentThread().interrupt();
                    }
                }
            }
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        GLThread thread = glThread;
        if (thread != null) {
            destroyEngine();
            synchronized (threadLock) {
                thread.shouldExit = true;
                threadLock.notifyAll();
            }
        }
        super.onDetachedFromWindow();
    }

    public class GLThread extends Thread {
        public boolean requestPaused;
        public boolean paused;
        public boolean exited;
        public boolean requestRender = true;
        public boolean renderComplete;
        public boolean shouldExit;
        public boolean hasSurface;
        public boolean surfaceReady;
        public boolean sizeChanged;
        public int width;
        public int height;
        public final ArrayList<Runnable> events = new ArrayList<Runnable>();

        EGL10 egl;
        EGLDisplay display;
        EGLConfig config;
        EGLContext context;
        EGLSurface surface;
        GL10 gl;

        GLThread() {
            super("GLThread");
        }

        @Override
        public void run() {
            try {
                loop();
            } catch (InterruptedException ignored) {
            } finally {
                releaseSurface();
                releaseContext();
                synchronized (threadLock) {
                    exited = true;
                    threadLock.notifyAll();
                }
            }
        }

        void loop() throws InterruptedException {
            while (true) {
                Runnable event = null;
                boolean draw = false;
                boolean created = false;
                boolean changed = false;
                int w;
                int h;
                synchronized (threadLock) {
                    while (true) {
                        if (!events.isEmpty()) {
                            event = events.remove(0);
                            break;
                        }
                        if (shouldExit) {
                            return;
                        }
                        if (paused != requestPaused) {
                            paused = requestPaused;
                            threadLock.notifyAll();
                        }
                        if ((paused || !hasSurface) && surfaceReady) {
                            releaseSurface();
                            if (!preserveContextOnPause || !hasSurface) {
                                releaseContext();
                            }
                            threadLock.notifyAll();
                        }
                        if (!paused && hasSurface && width > 0 && height > 0 && requestRender) {
                            if (!surfaceReady) {
                                created = context == null;
                                surfaceReady = true;
                                sizeChanged = true;
                            }
                            changed = sizeChanged;
                            sizeChanged = false;
                            requestRender = false;
                            draw = true;
                            break;
                        }
                        threadLock.wait();
                    }
                    w = width;
                    h = height;
                }
                if (event != null) {
                    event.run();
                    continue;
                }
                if (draw) {
                    if (!makeCurrent(created)) {
                        synchronized (threadLock) {
                            surfaceReady = false;
                            threadLock.notifyAll();
                        }
                        continue;
                    }
                    if (created) {
                        renderer.onSurfaceCreated(gl, config);
                    }
                    if (changed) {
                        renderer.onSurfaceChanged(gl, w, h);
                    }
                    renderer.onDrawFrame(gl);
                    egl.eglSwapBuffers(display, surface);
                    synchronized (threadLock) {
                        renderComplete = true;
                        requestRender = true;
                        threadLock.notifyAll();
                    }
                }
            }
        }

        boolean makeCurrent(boolean created) {
            if (egl == null) {
                egl = (EGL10) EGLContext.getEGL();
                display = egl.eglGetDisplay(EGL10.EGL_DEFAULT_DISPLAY);
                egl.eglInitialize(display, new int[2]);
            }
            if (context == null) {
                config = configChooser.chooseConfig(egl, display, clientVersion);
                if (contextFactory != null) {
                    context = contextFactory.createContext(egl, display, config);
                } else {
                    int[] attribs = {0x3098 /* EGL_CONTEXT_CLIENT_VERSION */, clientVersion, EGL10.EGL_NONE};
                    context = egl.eglCreateContext(display, config, EGL10.EGL_NO_CONTEXT,
                            clientVersion == 0 ? null : attribs);
                }
                gl = (GL10) context.getGL();
            }
            if (surface == null) {
                surface = egl.eglCreateWindowSurface(display, config, getHolder(), null);
                if (surface == null || surface == EGL10.EGL_NO_SURFACE) {
                    surface = null;
                    return false;
                }
            }
            if (!egl.eglMakeCurrent(display, surface, surface, context)) {
                return false;
            }
            return true;
        }

        void releaseSurface() {
            if (surface != null) {
                egl.eglMakeCurrent(display, EGL10.EGL_NO_SURFACE, EGL10.EGL_NO_SURFACE, EGL10.EGL_NO_CONTEXT);
                egl.eglDestroySurface(display, surface);
                surface = null;
            }
            surfaceReady = false;
        }

        void releaseContext() {
            if (context != null) {
                if (contextFactory != null) {
                    contextFactory.destroyContext(egl, display, context);
                } else {
                    egl.eglDestroyContext(display, context);
                }
                context = null;
            }
        }
    }
}
