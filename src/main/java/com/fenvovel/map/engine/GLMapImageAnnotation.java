/*
 * Shows a fixed bitmap at a map position, drawn in screen mode on the first user-defined layer as
 * a non-selectable flag that ignores touches.
 */
package com.fenvovel.map.engine;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import com.fenvovel.foundation.vo.LatLon;

public class GLMapImageAnnotation extends GLMapAnnotation
{
    public Bitmap bitmap;
    
    public GLMapImageAnnotation(Activity activity, int zOrder, Bitmap bitmap, LatLon latLon)
    {
        super(activity, zOrder);
        this.bitmap = bitmap;
        position = latLon;
    }
    
    @Override
    public boolean onTouch(int x, int y, TouchEvent event)
    {
        // Returning false reports the touch as not handled.
        return false;
    }
    
    @Override
    public Bitmap getBitmap()
    {
        // Needs a non-null activity to reach the window manager.
        WindowManager wm = (WindowManager) activity.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics metrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(metrics);
        // Scale relative to a 240 dpi baseline
        float scale = (float)metrics.densityDpi/(float) DisplayMetrics.DENSITY_HIGH;
        
        // Width and height are updated as a side effect of this call, so the anchor methods see
        // the scaled size only after getBitmap has run; the bitmap itself is returned unscaled. At
        // 480 dpi the scale is 2, so a 30 by 20 bitmap gives a width of 60 and a height of 40. At
        // 160 dpi the cast truncates 13.3 to a height of 13.
        width = (int)(bitmap.getWidth() * scale);
        height = (int)(bitmap.getHeight() * scale);
        return bitmap;
    }
    
    @Override
    public DisplayMode getDisplayMode()
    {
        return DisplayMode.screen;
    }
    
    @Override
    public boolean isSelectable()
    {
        return false;
    }
    
    @Override
    public LayerType getLayer()
    {
        return LayerType.userDefinedFirst;
    }
    
    @Override
    public AnnotationType getAnnotationType()
    {
        return AnnotationType.screenAnnotationFlag;
    }
}
