/*
 * Road directions, each with an explicit code from 0 to 4 that value() returns, in declaration
 * order.
 */
package app.navigation.json;

public enum RoadDirection {
    ROAD_DIRECTION_BACKWARD(0),
    ROAD_DIRECTION_FORWARD(1),
    ROAD_DIRECTION_BOTH_OPEN(2),
    ROAD_DIRECTION_BOTH_CLOSE(3),
    ROAD_DIRECTION_UNKNOWN(4);

    public int code;

    RoadDirection(int code){
        this.code=code;
    }

    public int value() {
        return code;
    }
}
