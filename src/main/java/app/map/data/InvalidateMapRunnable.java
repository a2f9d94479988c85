/*
 * Runnable that, when run, calls invalidate on the owner's mini POI container so it is redrawn.
 */
package app.map.data;

public class InvalidateMapRunnable implements Runnable{
    public final MapMiniPoiController owner;
    public InvalidateMapRunnable(MapMiniPoiController argOwner){
        owner = argOwner;
    }
    public void run(){
        owner.miniPoiContainer.invalidate();
    }
}
