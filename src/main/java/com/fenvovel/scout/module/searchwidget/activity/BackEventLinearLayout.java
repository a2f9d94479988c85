/*
 * A layout that catches the back key before the soft keyboard can handle it. On key-down it hides
 * the keyboard, and on key-up it finishes the registered activity. All other keys pass to the
 * normal dispatch.
 */
package com.fenvovel.scout.module.searchwidget.activity;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.widget.LinearLayout;

public class BackEventLinearLayout extends LinearLayout {
	/**
	 * Has no methods; implementing it only marks the object that receives back events.
	 */
	public interface BackEventListener {
	}

	public BackEventListener listener;

	public BackEventLinearLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public boolean dispatchKeyEventPreIme(KeyEvent event) {
		// Back is consumed even when no listener is set. The listener is cast to
		// SearchWidgetOneBoxActivity, so any other implementation would fail the cast.
		if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
			if (listener != null) {
				if (event.getAction() == KeyEvent.ACTION_UP) {
					((SearchWidgetOneBoxActivity) listener).finish();
				} else {
					((SearchWidgetOneBoxActivity) listener).hideKeyboard();
				}
			}
			return true;
		} else {
			return super.dispatchKeyEventPreIme(event);
		}
	}

	public void setBackEventListener(BackEventListener listener) {
		this.listener = listener;
	}
}
