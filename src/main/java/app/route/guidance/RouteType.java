/*
 * Route kinds tied to int codes 0 to 15, with a lookup that turns a code back into its constant.
 */
package app.route.guidance;

public enum RouteType{

	RT_UNKNOWN       (0),
	RT_HIGHWAY       (1),
	RT_ARTERIAL      (2),
	RT_LOCAL         (3),
	RT_TERMINAL      (4),
	RT_FREE_RAMP     (5),
	RT_ARTERIAL_RAMP (6),
	RT_FERRY         (7),
	RT_LOCAL_RAMP    (8),
	RT_SMALL_RAMP    (9),
	RT_PRIVATE       (10),
	RT_NON_NAVIGABLE (11),
	RT_PEDESTRIAN    (12),
	RT_CYCLEWAY      (13),
	RT_LAYOUT        (14),
	RT_SERVICE       (15);
    public int code;
    
    private RouteType(int  code){
        this.code = code;
    }
    
    public int value(){
        return this.code;
    }
    
    /**
     * Scans values() in declared order and stops at the first match. Codes below 0 or above 15
     * return null rather than RT_UNKNOWN, so callers must check the result.
     */
    public static RouteType valueOf(int code){
        RouteType ret = null;
        for(RouteType item : values()){
            if(item.value() == code){
                ret = item;
                break;
            }
        }
        return ret;
    }
    
}
