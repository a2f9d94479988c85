/*
 * Shows a static help screen by inflating the help layout; every other base-activity callback
 * either does nothing or returns a fixed value.
 */
package com.fenvovel.scout.module.preference.help;

import android.os.Bundle;
import android.view.View;

import app.dialog.request.BaseActivity;
import app.dialog.request.BasePresenter;

import com.fenvovel.app.android.uscc.R;

public class HelpActivity extends BaseActivity {
	public static final int zero = 0;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.help);
	}

	@Override
	public boolean handleUnknownRequest(String requestId) {
		// Reports every request id as not handled here.
		return false;
	}

	@Override
	public void onUnhandledClick(View v) {
	}

	@Override
	public void handleFragmentEvent(String responseName) {
	}

	@Override
	public BasePresenter createPresenter() {
		return null;
	}
}
