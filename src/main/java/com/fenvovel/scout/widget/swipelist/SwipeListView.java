/*
 * Routes each touch to the row under the finger so that row can swipe, while the list still
 * scrolls and clicks through its own handler.
 */
package com.fenvovel.scout.widget.swipelist;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;

public class SwipeListView extends ListView {
	// constructor
	public SwipeListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	
	public SwipeListItem currentItem;
	
	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		if (ev.getAction() == MotionEvent.ACTION_DOWN) {
			int currentX = (int) ev.getX();
			int currentY = (int) ev.getY();
			int childCount = getChildCount();
			Rect itemRect = new Rect();

			for (int i = 0; i < childCount; i++) {
				View itemView = getChildAt(i);
				itemView.getHitRect(itemRect);

				// getHitRect gives the child's bounds in list coordinates, which match the
				// event's. A touch down that hits no row keeps the previous currentItem.
				if (itemRect.contains(currentX, currentY)) {
					currentItem = (SwipeListItem) itemView;
					break;
				}
			}
		}

		if (currentItem != null) {
			currentItem.onTouchSwipe(ev);
		}

		return super.onTouchEvent(ev);
	}
}
