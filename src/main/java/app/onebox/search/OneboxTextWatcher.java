package app.onebox.search;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import app.config4.SuggestionQueue;

import com.fenvovel.app.android.uscc.R;
import com.fenvovel.scout.module.onebox.OneboxActivity;

/**
 * Extends the TextWatcher interface to update the Onebox suggestions and the clear button
 * when the value of the street or city edit field changes.
 *  
 */
public class OneboxTextWatcher implements TextWatcher
{
	public OneboxActivity activity;
	public int fieldId;
	public SuggestionQueue controller;
	
    public OneboxTextWatcher(OneboxActivity activity, int fieldId, SuggestionQueue controller)
    {
	    this.activity = activity;
	    this.fieldId = fieldId;
	    this.controller = controller;
    }

	/*
     * (non-Javadoc)
     * 
     * @see
     * android.text.TextWatcher#afterTextChanged(android.text.Editable)
     */
    public void afterTextChanged(Editable editable)
    {
    }

    /*
     * (non-Javadoc)
     * 
     * @see android.text.TextWatcher#beforeTextChanged(java.lang.CharSequence,
     * int, int, int)
     */
    public void beforeTextChanged(CharSequence text, int start, int count, int after)
    {
    }

    /*
     * (non-Javadoc)
     * 
     * @see android.text.TextWatcher#onTextChanged(java.lang.CharSequence, int,
     * int, int)
     */
    public void onTextChanged(final CharSequence text, int start, int before, int count) {
    	// Written on every change, so the field typed in last is the one recorded.
    	activity.getIntent().putExtra(OneboxActivity.ExtraKey.editingTextField.name(), fieldId);
    	String searchTerm = (text != null)?text.toString():"";
    	
    	int clearButtonId = 0;
    	if (fieldId == R.id.oneboxStreetTextView) {
    		clearButtonId =R.id.oneboxStreetClearButton;
    	} else if(fieldId == R.id.oneboxCityTextView) {
    		clearButtonId =R.id.oneboxCityClearButton;
    	} else {
    		// Only street and city have clear buttons; any other id maps to -1, which skips the
    		// button but still posts the query.
    		clearButtonId = -1;
    	}
    	
    	// The clear button shows only while the field has text; GONE also removes it from the
    	// layout.
    	int visibility = (searchTerm.length() > 0)?View.VISIBLE:View.GONE;
    	
    	if(clearButtonId != -1) {
			activity.findViewById(clearButtonId).setVisibility(visibility);
    	}
    	
		// Posted on every change, including a deletion down to an empty field.
		controller.post(fieldId, searchTerm);
    }
}
