/*
 * Highlight kinds tied to int codes 1 to 6; no constant uses 0.
 */
package app.route.guidance;

public enum HighlightType{    
    HIGHLIGHT_NONE(1),
    HIGHLIGHT_CONTINUE(2),
    HIGHLIGHT_LEFT(3),
    HIGHLIGHT_RIGHT(4),
    HIGHLIGHT_LEFT_UTURN(5),
    HIGHLIGHT_RIGHT_UTURN(6);
    
    public final int code;
    
    private HighlightType(int  code){
        this.code = code;
    }
    
    public int value(){
        return this.code;
    }
    
    /**
     * Returns null for 0 and for any code above 6, so the result must be checked before use.
     */
    public static HighlightType valueOf(int code){
        HighlightType ret = null;
        for(HighlightType item : HighlightType.values()){
            if(item.value() == code){
                ret = item;
                break;
            }
        }
        return ret;
    }
}
