/*
 * Line feature kinds tied to int codes 0 to 6, with lookup from a code.
 */
package app.route.guidance;

public enum LineType{

    BK_LINE_UNKNOWN (0),
    BK_LINE_CANAL (1),
    BK_LINE_RAIL (2),
    BK_LINE_BORDER (3),
    BK_LINE_DENOTE (4),
    BK_LINE_RUNWAY (5),
    BK_LINE_TAXIWAY (6);
    public int code;
    
    private LineType(int  code){
        this.code = code;
    }
    
    public int value(){
        return this.code;
    }
    
    /**
     * Linear scan of values(); a code outside 0..6 returns null, not BK_LINE_UNKNOWN.
     */
    public static LineType valueOf(int code){
        LineType ret = null;
        for(LineType item : values()){
            if(item.value() == code){
                ret = item;
                break;
            }
        }
        return ret;
    }
    
}
