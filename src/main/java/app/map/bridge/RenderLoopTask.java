/*
 * Build loop for the renderer's own thread. Under buildLock it asks the native engine to build,
 * pauses between passes, and reports the start of rendering once. It ends when the stopped flag is
 * seen at the top of a pass.
 */
package app.map.bridge;

import app.log.Category;
import app.log.Level;
import app.log.Module;
import app.log.Logger;

import com.fenvovel.map.engine.GLMapSurfaceView;

public class RenderLoopTask implements Runnable {
    public final GLRenderer renderer;
    /**
     * Guards the one-time startRender report.
     */
    public boolean renderStarted = false;

    public RenderLoopTask(GLRenderer renderer) {
        this.renderer = renderer;
    }

    public void run() {
        while(true) {
            if (this.renderer.stopped) {
                return;
            }

            try {
                synchronized(this.renderer.buildLock) {
                    if (this.renderer.paused) {
                        // While paused, the loop rechecks at most every 10 minutes; setFps and
                        // shutdown notify buildLock to wake it sooner.
                        this.renderer.buildLock.wait(600000L);
                        continue;
                    }

                    // Build runs only when an engine is attached and its interactive flag is set.
                    if (this.renderer.engine.engine != null && this.renderer.engine.interactiveFlag) {
                        this.renderer.engine.engine.Build();
                    }

                    // Slower frame rates get a longer pause between builds
                    if (this.renderer.needsRender) {
                        // Example: 5 fps gives a 200 ms interval, above 60, so the pause is 450
                        // ms; 24 fps gives 41 ms, so the pause is 200 ms. Before the first frame
                        // the loop polls every 100 ms.
                        this.renderer.buildLock.wait(this.renderer.frameIntervalMs > 60L ? 450L : 200L);
                    } else {
                        this.renderer.buildLock.wait(100L);
                    }

                    if (this.renderer.needsRender && !this.renderStarted) {

                        if (this.renderer.surface.getMapListener() != null) {
                            this.renderer.surface.getMapListener().onRenderState(GLMapSurfaceView.RenderStage.startRender);
                        }

                        this.renderStarted = true;
                    }
                }
            } catch (Throwable e) {
                // Errors are printed and logged, and the loop continues with the next pass.
                e.printStackTrace();
                Logger.Holder.instance.log(Module.mapEngine, Category.trace, Level.error, null, RenderLoopTask.class.getName(), "opengl build issue");
            }
        }
    }
}
