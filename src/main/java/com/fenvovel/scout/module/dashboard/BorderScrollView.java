/*
 * A horizontal scroll view that reports, on every scroll change, whether it sits at the right
 * edge, the left edge or in between, to one listener. The edge test measures the content's extent
 * from the first child, which is captured when a non-null listener is set.
 */
package com.fenvovel.scout.module.dashboard;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.HorizontalScrollView;

import app.log.Level;

import app.util.AppUtils;

public class BorderScrollView extends HorizontalScrollView {
    /**
     * The content view whose measured width is the full scrollable extent. It stays null until a
     * non-null listener is set, and is then taken once from the first child.
     */
    public View borderView;
    public OnBorderListener listener;
    public BorderScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (listener != null) {
            if (borderView != null) {
                AppUtils.logErrorEvent(Level.info, DashboardFragmentActivity.class, "ScrollViewBorderWidth is " + borderView.getMeasuredWidth());
                AppUtils.logErrorEvent(Level.info, DashboardFragmentActivity.class, "Current scrollx is " + getScrollX());
                AppUtils.logErrorEvent(Level.info, DashboardFragmentActivity.class, "Current width is " + getWidth());
            }
            // The right edge is tested first, with a 5-pixel tolerance: content 1000 wide,
            // viewport 400 and scrollX 596 give 1000 <= 1001, so the right edge wins. The left
            // edge needs scrollX below 5. If borderView is null, the right-edge callback cannot
            // fire.
            if (borderView != null && 
             // right edge has been reached
            (borderView.getMeasuredWidth() <= getScrollX() + getWidth() + 5)) {
                listener.onScrollToRightEdge();
            } else if (getScrollX() < 5) {
                listener.onScrollToLeftEdge();
            } else {
                listener.onCenter();
            }
        }
    }

    /**
     * Passing null clears the listener and leaves any captured borderView in place.
     */
    public void setOnBorderListener(final OnBorderListener listener) {
        this.listener = listener;
        if (listener == null) {
            return;
        }

        // Only the first child is captured, and only once, so later child changes do not replace
        // it.
        if (borderView == null) {
            borderView = getChildAt(0);
        }
    }

    public static interface OnBorderListener {
        void onScrollToRightEdge();
        void onCenter();
        void onScrollToLeftEdge();
    }
}
