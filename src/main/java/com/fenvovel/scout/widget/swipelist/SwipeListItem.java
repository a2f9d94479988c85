/*
 * Slides a list row sideways to uncover a hidden view named by the swipeBackView attribute. The
 * owning list forwards touches to onTouchSwipe, which drags the row within zero and that view's
 * width. On release it snaps the row open or shut through scrollHolderTo and computeScroll, and
 * tells the listener, which must be a RouteListAdapter because it is cast to that type.
 */
package com.fenvovel.scout.widget.swipelist;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Scroller;

import com.fenvovel.app.android.uscc.R;

import app.guidance.ui.RouteListAdapter;

public class SwipeListItem extends LinearLayout {

	// member variable
	public Scroller scroller;
	/**
	 * Last touch position, saved after each handled event so the next move measures its delta from
	 * it.
	 */
	public int lastX = 0;
	public int lastY = 0;
	/**
	 * Cached width of the hidden view; 0 means it has not been measured yet.
	 */
	public int holderWidth = 0;
	public int swipeBackViewId;
	public OnSwipeListener swipeListener;
	public boolean swipeEnabled = true;

	// constructor
	public SwipeListItem(Context context, AttributeSet attrs) {
		super(context, attrs);
		context = getContext();

		scroller = new Scroller(context);

		if (attrs != null) {
			TypedArray arr = context.obtainStyledAttributes(attrs,
					R.styleable.SwipeListItem);
			if (arr != null) {
				swipeBackViewId = arr.getResourceId(0, 0);
				arr.recycle();
			}
		}

		if (swipeBackViewId == 0) {
			throw new RuntimeException(
					"You forgot the attribute of swipeBackView.");
		}
	}
	
	// internal method
	
	private int getHolderWidth() {
		// Read lazily because the width exists only after layout.
		if (holderWidth == 0) {
			View holder = findViewById(swipeBackViewId);
			holderWidth = holder.getMeasuredWidth();
		}

		return holderWidth;
	}

	/**
	 * Handles a touch event forwarded by the list. Reports to the listener
	 * with state 1 on touch down, 0 when the holder closes and 2 when it opens.
	 */
	public void onTouchSwipe(MotionEvent event) {
		int currentX = (int) event.getX();
		int currentY = (int) event.getY();
		int scrollX = getScrollX();

		if (!swipeEnabled) {
			return;
		}

		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			if (!scroller.isFinished()) {
				scroller.abortAnimation();
			}

			if (swipeListener != null) {
				((RouteListAdapter) swipeListener).onSwipeChanged(this, 1);
			}

			break;
		case MotionEvent.ACTION_MOVE:
			int deltaX = currentX - lastX;
			int deltaY = currentY - lastY;

			// Mostly vertical moves are left to the list: deltaX 10 against deltaY 6 gives 10 <
			// 12, so nothing scrolls.
			if (Math.abs(deltaX) < Math.abs(deltaY) * 2) {
				break;
			}

			// Dragging left makes deltaX negative, which raises the offset and uncovers the hidden
			// view.
			scrollX -= deltaX;
			if (deltaX == 0) {
				break;
			}

			if (scrollX < 0) {
				scrollX = 0;
			} else if (scrollX > getHolderWidth()) {
				scrollX = getHolderWidth();
			}

			scrollTo(scrollX, 0);
			break;
		case MotionEvent.ACTION_UP:
			int scrollTo = 0;
			// With a 200-pixel holder, a release at 160 exceeds 150 and opens fully, while a
			// release at 140 closes.
			if ((scrollX - getHolderWidth() * 0.75) > 0) {
				scrollTo = getHolderWidth();
			}

			scrollHolderTo(scrollTo);
			if (swipeListener != null) {
				((RouteListAdapter) swipeListener).swipeActive = true;
				((RouteListAdapter) swipeListener).onSwipeChanged(this,
						scrollTo == 0 ? 0 : 2);
			}

			break;
		}

		lastX = currentX;
		lastY = currentY;
	}
	
	public void closeSwipe() {
		if (getScrollX() != 0) {
			scrollHolderTo(0);
		}
	}
	
	public final void scrollHolderTo(int scrollTo) {
		int startX = getScrollX();
		int delta = scrollTo - startX;
		// Duration is 3 ms per pixel, so a full 200-pixel slide takes 600 ms.
		scroller.startScroll(startX, 0, delta, 0, Math.abs(delta) * 3);
		invalidate();
	}

	@Override
	public void computeScroll() {
		if (scroller.computeScrollOffset()) {
			scrollTo(scroller.getCurrX(), scroller.getCurrY());
			// Each redraw calls computeScroll again until the Scroller finishes.
			postInvalidate();
		}
	}

	public void setOnSwipeListener(OnSwipeListener listener) {
		swipeListener = listener;
	}

	public void setSwipeEnable(boolean swipeEnabled) {
		this.swipeEnabled = swipeEnabled;
	}
	
	public static interface OnSwipeListener {
		void onSwipeChanged(View view, int state);
	}
}
