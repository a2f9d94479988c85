/*
 * Routing strategies tied to codes 1 to 4; there is no lookup from a code.
 */
package app.route.guidance;

public enum RouteStrategy {
    Fastest(1),
    Shortest(2),
    Pedestrian(3),
    ECO(4);

    public final int code;

    RouteStrategy(int code) {
        this.code = code;
    }

    public int value() {
        return code;
    }
}
