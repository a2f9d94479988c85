/*
 * Callbacks the renderer raises to the map host: onReady after every rendered frame, onRenderState
 * on creation, resize and start of rendering, and gesture, scale, tilt and annotation tap events.
 */
package app.map.bridge;

import com.fenvovel.map.engine.GLMapAnnotation;
import com.fenvovel.map.engine.GLMapSurfaceView;

public interface MapRenderListener {
    void onReady();

    void onRenderState(GLMapSurfaceView.RenderStage stage);

    void onScale(double scale);

    void onTilt(float tilt);

    void onGesture(GLMapSurfaceView.MapGesture gesture);

    boolean onAnnotationTap(GLMapAnnotation.TouchEvent event, PickableResult result, GLMapAnnotation annotation);
}
