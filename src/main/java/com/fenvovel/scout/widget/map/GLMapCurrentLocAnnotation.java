/*
 * Draws the current-location marker for the map engine as a bitmap rendered from an inflated
 * layout. The constructor places the marker once, at the best location LocationService knows, and
 * nothing here updates position afterwards. setIndicatorType swaps the icon image and size. The
 * change shows in the next bitmap, because getBitmap measures and lays out the panel afresh on
 * each call. Touches are never consumed.
 */
package com.fenvovel.scout.widget.map;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.location.Location;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import app.location.gps.LocationService;

import com.fenvovel.app.android.uscc.R;
import com.fenvovel.foundation.vo.LatLon;
import com.fenvovel.map.engine.GLMapAnnotation;

/**
 * A dedicated annotation for current location
 */
public class GLMapCurrentLocAnnotation extends GLMapScreenAnnotation {

    public enum IndicatorType {
        indicator_2d,
        indicator_3d,
        indicator_default
    }

    public View panelView;
    public ImageView iconView;

    public GLMapCurrentLocAnnotation(Activity activity, int id) {
        super(activity, id);
        panelView = LayoutInflater.from(activity).inflate(R.layout.dashboard_curr_loc_annotation, null);
        // getBestLocation has to return a location here, since a null result would throw on
        // getLatitude.
        Location location = LocationService.INSTANCE.getBestLocation();
        LatLon latlon = new LatLon();
        latlon.lat = location.getLatitude();
        latlon.lon = location.getLongitude();
        position = latlon;
        iconView = (ImageView)panelView.findViewById(R.id.currentLocIcon);

    }
    @Override
    public GLMapAnnotation.LayerType getLayer() {
        return GLMapAnnotation.LayerType.vehicle;
    }

    @Override
    public GLMapAnnotation.AnnotationType getAnnotationType() {
        return GLMapAnnotation.AnnotationType.screenAnnotationCurrentLocation;

    }

    @Override
    public GLMapAnnotation.DisplayMode getDisplayMode() {
        return GLMapAnnotation.DisplayMode.screen;
    }

    @Override
    public Bitmap getBitmap() {
        // Zero specs are UNSPECIFIED, so the panel takes the size its icon asks for; a zero
        // measured size would make createBitmap throw.
        panelView.measure(0, 0);
        width = panelView.getMeasuredWidth();
        height = panelView.getMeasuredHeight();
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        panelView.layout(0, 0, width, height);
        panelView.draw(canvas);
        return bitmap;
    }
    public void setIndicatorType(IndicatorType type)
    {
        FrameLayout.LayoutParams params;

        // The 2d and default types share one square size and differ only in their drawable. The 3d
        // type takes its square side from a different dimension resource.
        if (type == IndicatorType.indicator_2d)
        {
            params = new FrameLayout.LayoutParams(panelView.getResources().getDimensionPixelOffset(R.dimen.dashboard0CurrentLocIconWidth),
                    panelView.getResources().getDimensionPixelOffset(R.dimen.dashboard0CurrentLocIconWidth));
            iconView.setLayoutParams(params);
            iconView.setImageResource(R.drawable.current_loc_dot_2d);
        }
        else if (type == IndicatorType.indicator_3d)
        {
            params = new FrameLayout.LayoutParams(panelView.getResources().getDimensionPixelOffset(R.dimen.galbeRio0Find0ItemLayoutHeight),
                    panelView.getResources().getDimensionPixelOffset(R.dimen.galbeRio0Find0ItemLayoutHeight));
            iconView.setLayoutParams(params);
            iconView.setImageResource(R.drawable.current_loc_dot_3d);
        }
        else
        {
            params = new FrameLayout.LayoutParams(panelView.getResources().getDimensionPixelOffset(R.dimen.dashboard0CurrentLocIconWidth),
                    panelView.getResources().getDimensionPixelOffset(R.dimen.dashboard0CurrentLocIconWidth));
            iconView.setLayoutParams(params);
            iconView.setImageResource(R.drawable.current_loc_dot);
        }
    }

    @Override
    public boolean onTouch(int x, int y, GLMapAnnotation.TouchEvent touch) {
        // Returning false leaves every touch unhandled by this marker.
        return false;
    }
}
