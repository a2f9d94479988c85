/*
 * Road structure kinds tied to int codes 0 to 5, with lookup from a code.
 */
package app.route.guidance;

public enum RoadStructureType{
    RST_UNKNOWN (0),
	RST_COMMON (1),
	RST_JUNCTION (2),
	RST_RAMP (3),
	RST_BRIDGE (4),
	RST_TUNNEL (5);
    public int code;
    
    private RoadStructureType(int  code){
        this.code = code;
    }
    
    public int value(){
        return this.code;
    }
    
    /**
     * Linear scan; any code outside 0..5 gives null, not RST_UNKNOWN.
     */
    public static RoadStructureType valueOf(int code){
        RoadStructureType ret = null;
        for(RoadStructureType item : values()){
            if(item.value() == code){
                ret = item;
                break;
            }
        }
        return ret;
    }
}
