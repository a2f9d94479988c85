/*
 * Travel directions for a road, tied to int codes 0 to 4.
 */
package app.route.guidance;

public enum RoadDirection{
	CLOSED   (0),
	POSITIVE (1),
	NEGATIVE (2),
	BOTHWAY  (3),
	UNKONWN  (4);
    public int code;
    
    private RoadDirection(int  code){
        this.code = code;
    }
    
    public int value(){
        return this.code;
    }
    
    /**
     * Returns null for codes outside 0..4. Code 0 is CLOSED, and UNKONWN is code 4.
     */
    public static RoadDirection valueOf(int code){
        RoadDirection ret = null;
        for(RoadDirection item : values()){
            if(item.value() == code){
                ret = item;
                break;
            }
        }
        return ret;
    }
    
}
