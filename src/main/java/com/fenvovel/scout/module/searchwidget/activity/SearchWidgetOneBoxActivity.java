/*
 * A one-box search screen. While the input holds text, the search button is enabled and the cancel
 * icon is shown; otherwise search is disabled and cancel is hidden. Pressing search, or Enter in
 * the input, sends the intent's SearchWidgetCommand (or a default one-box command) through
 * SearchWidgetIntentSender and closes the screen. Cancel clears the text, which resets both
 * controls through afterTextChanged. The root BackEventLinearLayout, registered in onCreate, calls
 * hideKeyboard and finish on the back key.
 */
package com.fenvovel.scout.module.searchwidget.activity;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import app.dialog.request.BaseActivity;
import app.dialog.request.BasePresenter;
import app.searchwidget.SearchWidgetManager;
import app.searchwidget.intent.SearchWidgetIntentSender;

import com.fenvovel.app.android.uscc.R;
import com.fenvovel.scout.module.searchwidget.vo.SearchWidgetCommand;

public class SearchWidgetOneBoxActivity extends BaseActivity implements View.OnClickListener, TextWatcher, TextView.OnEditorActionListener, BackEventLinearLayout.BackEventListener {
	@Override
	public BasePresenter createPresenter() {
		return null;
	}

	/**
	 * Uses searchInput's window token, so it needs onCreate to have bound searchInput. The flag 0
	 * passes no hide options.
	 */
	public void hideKeyboard() {
		InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		if (imm != null) {
			imm.hideSoftInputFromWindow(searchInput.getWindowToken(), 0);
		}
	}

	public EditText searchInput;
	public ImageView searchButton;
	public ImageView cancelButton;

	@Override
	public void afterTextChanged(Editable s) {
		String text = null;
		CharSequence textChars = searchInput.getText();
		if (textChars != null) {
			text = textChars.toString();
		}
		// Both branches keep the search button and the cancel icon in step with the text, so
		// clearing the field disables search again.
		if (text != null && text.length() > 0) {
			searchButton.setEnabled(true);
			cancelButton.setVisibility(View.VISIBLE);
		} else {
			searchButton.setEnabled(false);
			cancelButton.setVisibility(View.GONE);
		}
	}

	@Override
	public void onUnhandledClick(View v) {
		int id = v.getId();
		if (id == R.id.searchwidget_search) {
			// When the intent carries no command, a default one-box search command using the full
			// widget layout is built instead.
			SearchWidgetCommand command = getIntent().getParcelableExtra("command");
			if (command == null) {
				command = new SearchWidgetCommand(0, R.layout.searchwidget_full, 0, SearchWidgetCommand.CommandType.oneBoxSearch);
			}
			// finish() only schedules the close, so hiding the keyboard and sending the command
			// still run in this call.
			finish();
			hideKeyboard();
			String text = null;
			CharSequence textChars = searchInput.getText();
			if (textChars != null) {
				text = textChars.toString();
			}
			// Only the command reaches the sender; the typed text just gates the call.
			if (text != null) {
				SearchWidgetIntentSender sender = new SearchWidgetIntentSender();
				sender.launch(command);
			}
		}else if(id == R.id.searchwidget_cancel){
			// Setting the text triggers afterTextChanged, which disables search and hides this
			// cancel button.
			searchInput.setText("");
		}
	}

	@Override
	public boolean handleUnknownRequest(String requestId) {
		return false;
	}

	@Override
	public void handleFragmentEvent(String responseName) {
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Initialises the shared search widget manager with the application context before any
		// view is inflated.
		SearchWidgetManager.instance.init(getApplicationContext());
		setContentView(R.layout.searchwidget_onebox_search);
		((BackEventLinearLayout)findViewById(R.id.searchwidget_onebox_layout)).setBackEventListener(this);
		searchInput = (EditText) findViewById(R.id.searchwidget_input);
		searchInput.addTextChangedListener(this);
		searchInput.setOnEditorActionListener(this);
		searchButton = (ImageView) findViewById(R.id.searchwidget_search);
		// Starts disabled because the field begins empty; afterTextChanged enables it once text is
		// typed.
		searchButton.setEnabled(false);
		searchButton.setOnClickListener(this);
		cancelButton = (ImageView) findViewById(R.id.searchwidget_cancel);
		cancelButton.setOnClickListener(this);
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}

	@Override
	public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
		// Only key events with the Enter key count; editor actions that arrive with a null event
		// are ignored here.
		if(event!=null && event.getKeyCode()==KeyEvent.KEYCODE_ENTER){
			String text = null;
			CharSequence textChars = v.getText();
			if (textChars != null) {
				text = textChars.toString();
			}
			if (text != null && text.length()>0) {
				// onClick is not declared in this class, so it comes from BaseActivity.
				onClick(searchButton);
			}
		}
		// Returns false so the default editor action handling still runs.
		return false;
	}
}
