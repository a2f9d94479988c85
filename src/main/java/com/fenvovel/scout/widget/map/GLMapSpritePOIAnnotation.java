/*
 * Base for POI markers drawn as sprites on the POI layer that can't be selected and ignore
 * touches. The subclasses here set the bitmap field, and getBitmap sizes it on the map by display
 * density. The anchor is the centre of that scaled size.
 */
package com.fenvovel.scout.widget.map;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Parcel;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import com.fenvovel.map.engine.GLMapAnnotation;

/**
 * a sprite POI icon annotation
 */
public class GLMapSpritePOIAnnotation extends GLMapAnnotation {

    /**
     * Must be non-null before getBitmap runs, since its dimensions are read there.
     */
    public Bitmap bitmap;
    public int iconResId;

    public GLMapSpritePOIAnnotation(Activity activity, int anchor) {
        super(activity, anchor);
    }

    @Override
    public LayerType getLayer() {
        return LayerType.poiLayer;
    }

    @Override
    public AnnotationType getAnnotationType() {
        return AnnotationType.spriteAnnotationFlag;
    }

    @Override
    public DisplayMode getDisplayMode() {
        return DisplayMode.sprite;
    }

    @Override
    public Bitmap getBitmap() {
        WindowManager wm = (WindowManager) activity.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics displayMetrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(displayMetrics);
        // Scale is densityDpi / 360 in float math, then truncated; at 480 dpi a 100 px bitmap
        // gives (int)(1.333 * 100) = 133.
        float ratio = displayMetrics.densityDpi / 360f;
        width = (int) (ratio * bitmap.getWidth());
        height = (int) (ratio * bitmap.getHeight());
        return bitmap;
    }

    @Override
    public boolean isSelectable() {
        return false;
    }

    @Override
    public boolean onTouch(int annoId, int touchType, TouchEvent touchEvent) {
        return false;
    }

    @Override
    public int getAnchorX() {
        // Centre of the width and height computed by the most recent getBitmap call.
        return width / 2;
    }

    @Override
    public int getAnchorY() {
        return height / 2;
    }

    public GLMapSpritePOIAnnotation(Parcel in) {
        super(in);
    }

}
