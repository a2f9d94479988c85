/*
 * Adjusts the renderer's frame rate from its own thread. The rate stays at targetFps while frames
 * are requested and drops to minFps after five idle seconds. notifyFrame records the request time
 * and wakes the thread, and stop sets a flag and wakes it so the loop can exit.
 */
package app.map.bridge;

public class FrameRateController implements Runnable {
    public float targetFps;
    public float minFps;
    public long lastFrameTime;
    public GLRenderer renderer;
    public final Object frameLock;
    public boolean stopped;

    /**
     * The thread starts here, so the renderer must accept setFps calls as soon as this constructor
     * runs.
     */
    public FrameRateController(GLRenderer renderer) {
        this.targetFps = 24.0F;
        this.minFps = 5.0F;
        this.frameLock = new Object();
        this.renderer = renderer;
        Thread thread = new Thread(this);
        thread.start();
    }

    public void stop() {
        this.stopped = true;
        synchronized(this.frameLock) {
            this.frameLock.notify();
        }
    }

    public void notifyFrame() {
        this.lastFrameTime = System.currentTimeMillis();
        synchronized(this.frameLock) {
            this.frameLock.notify();
        }
    }

    public void run() {
        while(true) {
            if (!this.stopped) {
                try {
                    // Zero means no frame has been seen yet. After a wait of up to 3 seconds the
                    // rate is set to target and lastFrameTime is seeded, so idleness is counted
                    // from then.
                    if (this.lastFrameTime <= 0L) {
                        synchronized(this.frameLock) {
                            this.frameLock.wait(3000L);
                        }

                        this.renderer.setFps(this.targetFps);
                        this.lastFrameTime = System.currentTimeMillis();
                        continue;
                    }

                    // Falls back to the minimum rate after five seconds without a frame request
                    long idleTime = System.currentTimeMillis() - this.lastFrameTime;
                    // Example: a frame at 0 ms and a check at 6,000 ms gives 6,000 > 5,000, so
                    // setFps(5) makes the interval 200 ms. The next notifyFrame cuts the 60 second
                    // wait short.
                    if (idleTime > 5000L) {
                        this.renderer.setFps(this.minFps);
                        synchronized(this.frameLock) {
                            this.frameLock.wait(60000L);
                            continue;
                        }
                    }

                    this.renderer.setFps(this.targetFps);
                    synchronized(this.frameLock) {
                        // At 24 fps the renderer interval is 1000 / 24, cut to 41 ms, and the idle
                        // check repeats at least once a second.
                        this.frameLock.wait(1000L);
                        continue;
                    }
                } catch (InterruptedException e) {
                    e.printStackTrace();
                    continue;
                }
            }

            return;
        }
    }
}
