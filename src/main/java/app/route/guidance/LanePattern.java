/*
 * Lane arrow patterns tied to int codes 1 to 12, where combined patterns such as continue-and-left
 * have their own codes rather than being built from others.
 */
package app.route.guidance;

public enum LanePattern{
    LP_NONE(1),
    LP_CONTINUE(2),
    LP_CONTINUE_AND_LEFT(3),
    LP_CONTINUE_AND_RIGHT(4),
    LP_LEFT(5),
    LP_RIGHT(6),
    LP_LEFT_UTURN(7),
    LP_RIGHT_UTURN(8),
    LP_LEFT_AND_RIGHT(9),
    LP_LEFT_AND_LEFT_UTURN(10),
    LP_RIGHT_AND_RIGHT_UTURN(11),
    LP_CONTINUE_AND_LEFT_AND_RIGHT(12);
    
    public final int code;
    
    private LanePattern(int  code){
        this.code = code;
    }
    
    public int value(){
        return this.code;
    }
    
    /**
     * Returns the constant whose code matches, or null for 0, negative values or any code above
     * 12.
     */
    public static LanePattern valueOf(int code){
        LanePattern ret = null;
        for(LanePattern item : LanePattern.values()){
            if(item.value() == code){
                ret = item;
                break;
            }
        }
        return ret;
    }
}
