/*
 * Mutable touch position in float coordinates, with an active flag set by the constructor.
 */
package app.map.bridge;

public class TouchPoint {
    public float x;
    public float y;
    public boolean active;

    public TouchPoint(float x, float y, boolean active) {
        this.x = x;
        this.y = y;
        this.active = active;
    }
}
