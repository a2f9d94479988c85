/*
 * Captures a request to move a 2D map annotation as a Runnable, so it can be run later by whatever
 * executes it. Every value is fixed at construction and forwarded unchanged to the map engine.
 */
package app.map.bridge;

import com.fenvovel.map.engine.GLMapAnnotation;
import com.fenvovel.map.engine.GLMapSurfaceView;

public class RepositionTask implements Runnable {
    public final GLMapSurfaceView mapView;
    public final GLMapAnnotation annotation;
    public final int posX, posY;
    public final int offsetX, offsetY;

    public RepositionTask(GLMapSurfaceView mapView, GLMapAnnotation annotation, int posX, int posY, int offsetX, int offsetY) {
        this.mapView = mapView;
        this.annotation = annotation;
        this.posX = posX;
        this.posY = posY;
        this.offsetX = offsetX;
        this.offsetY = offsetY;
    }

    @Override
    public void run() {
        // The engine receives only the annotation's id, with position then offset.
        mapView.mapState.engine.Reposition2DAnnotation(annotation.annotationId, posX, posY, offsetX, offsetY);
    }
}
