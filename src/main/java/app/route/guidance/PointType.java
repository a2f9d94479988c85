/*
 * Point kinds tied to int codes 0 to 9, with a lookup that goes from a code back to its constant.
 */
package app.route.guidance;

public enum PointType{
	PT_UNKNOWN     (0     ),
	PT_ROAD        (1     ), 
	PT_ICON        (2     ), 
	PT_LINE        (3     ),
	PT_AREA        (4     ), 
	PT_CITY        (5     ), 
	PT_POINT       (6     ), 
	PT_GLOBAL_CENTER (7     ),
	PT_HOUSE_NUMBER	(8	   ),
	PT_NEIGHBORHOOD	(9	   );
    public int code;
    
    private PointType(int  code){
        this.code = code;
    }
    
    public int value(){
        return this.code;
    }
    
    /**
     * Linear scan in declared order. A code with no constant, such as 10, returns null instead of
     * PT_UNKNOWN.
     */
    public static PointType valueOf(int code){
        PointType ret = null;
        for(PointType item : values()){
            if(item.value() == code){
                ret = item;
                break;
            }
        }
        return ret;
    }
}
