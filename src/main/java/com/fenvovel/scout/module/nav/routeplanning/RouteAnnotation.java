package com.fenvovel.scout.module.nav.routeplanning;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenvovel.app.android.uscc.R;
import com.fenvovel.map.engine.GLMapAnnotation;

/**
 * This is an annotation placed on the map that displays a route label.
 * <p>
 * The label is drawn into a bitmap. The anchor point is placed in the middle
 * on the y-axis.
 */
public class RouteAnnotation extends GLMapAnnotation {
    public long totalTime;

    // graphic
    public LinearLayout container;

    // label
    public TextView labelView;


    // -----------------------------------------------------------------------
    // construction
    //
    public RouteAnnotation(Context context, int routeCount) {
        super(null, routeCount);


        // build the label
        float dp = context.getResources().getDisplayMetrics().density;

        // build the container
        container = new LinearLayout(context);
        container.setOrientation(LinearLayout.VERTICAL);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        labelView = new TextView(context);
        labelView.setBackgroundResource(R.drawable.route_label);
        labelView.setGravity(Gravity.CENTER);
        // With no unit given, 14 is taken as scaled pixels.
        labelView.setTextSize(14);
        // Padding is read after setBackgroundResource, because the background drawable can set the
        // view's padding. 8 dp is added on the left and right only, e.g. 16 px at density 2.0. Top
        // and bottom keep the background's values.
        int padding = (int) (8 * dp);
        int padding_Top = labelView.getPaddingTop();
        int padding_left = padding + labelView.getPaddingLeft();
        int padding_right = padding + labelView.getPaddingRight();
        int padding_bottom = labelView.getPaddingBottom();
        labelView.setPadding(padding_left, padding_Top, padding_right,
                padding_bottom);

        container.addView(labelView, layoutParams);

    }

    // -----------------------------------------------------------------------
    // annotation interface
    //

    /**
     * Returns the layer to add this annotation to.
     */
    @Override
    public LayerType getLayer() {
        return LayerType.userDefinedSecond;
    }

    /**
     * Returns the type of annotation.
     */
    @Override
    public AnnotationType getAnnotationType() {
        return AnnotationType.screenAnnotationPopup;
    }

    /**
     * Returns the display mode of this annotation.
     */
    @Override
    public DisplayMode getDisplayMode() {
        return DisplayMode.screen;
    }

    /**
     * Indicates whether this annotation can be selected.
     */
    @Override
    public boolean isSelectable() {
        return false;
    }


    @Override
    public int getAnchorY() {
        // Uses the height set by the last getBitmap call. Before the first call, it is whatever
        // value the parent holds.
        return height / 2;
    }

    /**
     * Annotation interface method called on a touch event; touches are not handled.
     */
    @Override
    public boolean onTouch(int x, int y, TouchEvent event) {
        return false;
    }

    /**
     * Annotation interface method to return a bitmap to draw on the screen.
     */
    @Override
    public Bitmap getBitmap() {

        // measure the size
        int widthSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        int heightSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        container.measure(widthSpec, heightSpec);
        // These fields are stored on the annotation, and getAnchorY relies on height.
        width = container.getMeasuredWidth();
        height = container.getMeasuredHeight();

        // build the graphic
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // The container is never attached to a window, so layout must run before draw. Otherwise
        // the views have no bounds and nothing is drawn.
        container.layout(0, 0, width, height);
        container.draw(canvas);

        return bitmap;

    }

    /**
     * setSelected changes the label's drawable state, so a state-list background shows its
     * selected look. Because the bitmap is a snapshot, style changes appear only on the next
     * getBitmap call.
     */
    public void setLabelStyle(boolean isSelected, int color) {
        labelView.setTextColor(color);
        labelView.setSelected(isSelected);
        labelView.setTypeface(isSelected ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
    }

}
