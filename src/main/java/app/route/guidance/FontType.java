/*
 * Font styles tied to int codes 0 to 3.
 */
package app.route.guidance;

public enum FontType{

    FT_UNKNOWN (0),
    FT_PLAIN (1),
    FT_ITALIC (2),
    FT_BOLD (3);
    public int code;
    
    private FontType(int  code){
        this.code = code;
    }
    
    public int value(){
        return this.code;
    }
    
    /**
     * Linear scan; any code outside 0..3 gives null.
     */
    public static FontType valueOf(int code){
        FontType ret = null;
        for(FontType item : values()){
            if(item.value() == code){
                ret = item;
                break;
            }
        }
        return ret;
    }
    
}
