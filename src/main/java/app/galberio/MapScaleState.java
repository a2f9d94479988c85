/*
 * Holds a close-zoom flag, a scale derived from it (1.0 when close, 2.0 otherwise) and an
 * animation flag; getScale recomputes from the flag, and reset restores both fields.
 */
package app.galberio;

public class MapScaleState{
    public boolean isCloseZoom;
    public float scale;
    public boolean isAnimating;
    
    public MapScaleState(boolean isCloseZoom){
        this.isCloseZoom = isCloseZoom;
        scale = isCloseZoom ? 1.0f : 2.0f;
        isAnimating = false;
    }
    
    public float getScale(){ 
        return isCloseZoom ? 1.0f : 2.0f; 
    }
    
    public void reset(){
        scale = isCloseZoom ? 1.0f : 2.0f;
        isAnimating = false;        
    }
}
