/*
 * Enumerates area kinds, each tied to a fixed int code from 0 to 19, and turns a code back into
 * its constant.
 */
package app.route.guidance;

public enum AreaType{

    BK_AREA_UNKNOWN (0),
    BK_AREA_BUILDING (1),
    BK_AREA_WOODLAND (2),
    BK_AREA_BEACH (3),
    BK_AREA_PARK (4),
    BK_AREA_ISLAND(5),
    BK_AREA_AIRPORT (6),
    BK_AREA_AIRCRAFT_ROAD (7),
    BK_AREA_PEDESTRIAN (8),
    BK_AREA_MILITARY(9), 
    BK_AREA_RESERVATION (10),
    BK_AREA_ELEVATIONI (11), 
    BK_AREA_COLONIA (12),
    BK_AREA_CONGESTION (13),
    BK_AREA_HURRICANE_PRONE (14),
    BK_AREA_FLOOD_PRONE (15),
    BK_AREA_TSUNAMI_PRONE (16), 
    BK_AREA_WATER (17),
    BK_AREA_BUILTUP (18),
    BK_AREA_EXPO_AREA (19); 
    public int code;
    
    private AreaType(int  code){
        this.code = code;
    }
    
    public int value(){
        return this.code;
    }
    
    /**
     * Scans values() in order and returns null for a code with no constant, such as 20 or -1, so
     * callers must check the result. This overloads the built-in valueOf(String) and does not
     * replace it.
     */
    public static AreaType valueOf(int code){
        AreaType ret = null;
        for(AreaType item : values()){
            if(item.value() == code){
                ret = item;
                break;
            }
        }
        return ret;
    }
    
}
