package com.fenvovel.scout.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

import app.cache.Cache;
import app.dialog.request.TabListener;
import core.common.app.tabs.TabSwipeFilter;

/**
 * A customized ViewPager whose swiping can be blocked by a swipe listener.
 */
public class CustomizedViewPager extends ViewPager {

    public Cache swipeListener;

	public CustomizedViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	
	/**
	 * Returning false stops the pager from intercepting, so no swipe starts while the children
	 * still get touches. swipeListener must be a TabSwipeFilter, or the cast throws.
	 */
	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (isSwipeRefused()) {
            // Swiping is refused for the current tab.
            return false;
        }
        return super.onInterceptTouchEvent(ev);
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
        if (isSwipeRefused()) {
            return false;
        }
        return super.onTouchEvent(ev);
	}

	private boolean isSwipeRefused() {
        if(swipeListener != null) {
            int tabIndex = getCurrentItem();
            TabSwipeFilter swipeFilter = (TabSwipeFilter) swipeListener;
            TabListener tabListener = swipeFilter.tabListener;
            // without a tab listener the filter's own flag decides
            return tabListener != null
                    ? !tabListener.isSwipeEnabled(swipeFilter.owner.getTabGroupIndex(), tabIndex)
                    : !swipeFilter.swipeEnabled;
        }
        return false;
	}


    /**
     * set swipe listener
     * @param swipeListener listener that decides whether swiping is allowed
     */
    public void setSwipeListener(Cache swipeListener) {
        this.swipeListener = swipeListener;
    }
}
