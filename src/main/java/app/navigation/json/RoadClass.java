/*
 * Lists road categories; toRoadClass returns their ordinals, so reordering constants changes those
 * numbers.
 */
package app.navigation.json;

public enum RoadClass {
    ROAD_CLASS_HIGHWAY,
    ROAD_CLASS_ARTERIAL,
    ROAD_CLASS_LOCAL_STREET,
    ROAD_CLASS_RAMP,
    ROAD_CLASS_INTERSECTION,
    ROAD_CLASS_ROUND_ABOUT,
    ROAD_CLASS_TUNNEL,
    ROAD_CLASS_FERRY,
    ROAD_CLASS_LENGTH
}
