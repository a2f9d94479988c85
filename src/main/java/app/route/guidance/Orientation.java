/*
 * Ring orientation tied to int codes 0 to 2, with lookup from a code.
 */
package app.route.guidance;

public enum Orientation{
	OR_UNKNOWN          (0),
	OR_CLOCKWISE        (1),
	OR_ANTI_CLOCKWISE   (2);
    public int code;
    
    private Orientation(int  code){
        this.code = code;
    }
    
    public int value(){
        return this.code;
    }
    
    /**
     * Scans values(); any code other than 0, 1 or 2 gives null, not OR_UNKNOWN.
     */
    public static Orientation valueOf(int code){
        Orientation ret = null;
        for(Orientation item : values()){
            if(item.value() == code){
                ret = item;
                break;
            }
        }
        return ret;
    }
}
