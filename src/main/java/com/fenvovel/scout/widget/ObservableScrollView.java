/*
 * Passes scroll position changes and over-scroll attempts to at most one ScrollListener and
 * otherwise keeps ScrollView behaviour. The listener is called after the parent handles a scroll
 * change, but before the parent handles an over-scroll.
 */
package com.fenvovel.scout.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * Custom scrollview that reports scrolling to a {@link ScrollListener ScrollListener}
 */
public class ObservableScrollView extends ScrollView {

    public interface ScrollListener {
        public void onScrollChanged(ObservableScrollView scrollView, int x, int y, int oldx, int oldy);
        public void onOverScrolled(int scrollX, int scrollY, int clampedX, int clampedY,              
                                   int scrollRangeX, int scrollRangeY, 
                                   int maxOverScrollX, int maxOverScrollY,
                                   boolean isTouchEvent);
    }

    /**
     * Holds one listener only; setScrollViewListener replaces any earlier one, and null turns
     * reporting off.
     */
    public ScrollListener scrollListener = null;

    public ObservableScrollView(Context context, AttributeSet attrs){
        super(context, attrs);
    }


    @Override
    public void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        // Runs after super, so the listener sees the new scroll position already applied.
        if(scrollListener != null)
            scrollListener.onScrollChanged(this, l, t, oldl, oldt);
    }

    /** {@inheritDoc} */
    @Override
    public boolean overScrollBy(int deltaX, int deltaY, int scrollX,
                                   int scrollY, int scrollRangeX, int scrollRangeY,
                                   int maxOverScrollX, int maxOverScrollY,
                                   boolean isTouchEvent) {
        // Despite the listener's parameter names, the first two values it gets are the requested
        // deltas and the next two are the current scroll position.
        if(scrollListener != null)
            scrollListener.onOverScrolled(deltaX, deltaY, scrollX, scrollY, scrollRangeX,
                                          scrollRangeY, maxOverScrollX, maxOverScrollY, isTouchEvent);
        // The parent's result is returned unchanged whether or not a listener is set.
        return super.overScrollBy(deltaX, deltaY, scrollX, scrollY, scrollRangeX, scrollRangeY,
                                  maxOverScrollX, maxOverScrollY, isTouchEvent);
    }

    public void setScrollViewListener(ScrollListener scrollViewListener) {
        this.scrollListener = scrollViewListener;
    }

}
