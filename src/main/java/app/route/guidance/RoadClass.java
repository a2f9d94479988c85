/*
 * Road classes tied to int codes 0 to 10, with lookup from a code.
 */
package app.route.guidance;

public enum RoadClass{

    GRT_UNKNOWN (0),
    GRT_HIGHWAY (1),
    GRT_ARTERY (2),
    GRT_LOCAL (3),
    GRT_PRIVATE (4),
    GRT_ROUNDABOUT(5),
    GRT_FERRY(6),
    GRT_TUNNEL(7),
    GRT_BRIDGE(8),
    GRT_RAMP(9),
    GRT_INTERSECTION(10);
    public int code;
    
    private RoadClass(int  code){
        this.code = code;
    }
    
    public int value(){
        return this.code;
    }
    
    /**
     * Linear scan; a code outside 0..10 returns null rather than GRT_UNKNOWN, so callers must
     * check it.
     */
    public static RoadClass valueOf(int code){
        RoadClass ret = null;
        for(RoadClass item : values()){
            if(item.value() == code){
                ret = item;
                break;
            }
        }
        return ret;
    }
    
}
