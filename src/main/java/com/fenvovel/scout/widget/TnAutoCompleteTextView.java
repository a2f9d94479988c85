/*
 * Adjusts the text inserted when an autocomplete suggestion is chosen, but only when a completion
 * listener is set. The listener is cast to AddressCaptureActivity, so any other implementation
 * fails with ClassCastException. The view is tagged true through the activity. For the street
 * view, a suggestion such as "12 Main St, Springfield" is split at the first ", ": "12 Main St"
 * stays here and "Springfield" goes into the city view.
 */
package com.fenvovel.scout.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.AutoCompleteTextView;

import com.fenvovel.app.android.uscc.R;
import com.fenvovel.scout.module.address.ac.AddressCaptureActivity;

/**
 *
 * AutoCompleteTextView extension to work with AddressCaptureActivity
 *
 */
public class TnAutoCompleteTextView extends android.widget.AutoCompleteTextView {

    public TextCompletionListener completionListener;

    public interface TextCompletionListener {
    }

    public TnAutoCompleteTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void performFiltering(CharSequence text, int keyCode) {
        // Only forwards to the parent filtering.
        super.performFiltering(text, keyCode);
    }

    @Override
    public void replaceText(CharSequence text) {
        String subText = text.toString();
        if (completionListener != null) {
            int id = getId();
            AddressCaptureActivity ac = (AddressCaptureActivity) completionListener;
            // Marks this view, found by its own id through the activity, as filled from a
            // suggestion.
            ac.findViewById(id).setTag(true);

            if (id == R.id.addressCaptureStreetView) {
                int colonIndex = subText.indexOf(", ");
                if (colonIndex != -1) {
                    // the part after ", " goes into the city view
                    AutoCompleteTextView cityView = (AutoCompleteTextView)ac.findViewById(R.id.addressCaptureCityView);
                    // The city view is tagged even when nothing follows the ", " and its text is
                    // left unchanged.
                    cityView.setTag(true);
                    subText = subText.substring(0, colonIndex);
                    // A suggestion ending right at ", " leaves no city text to copy.
                    if (colonIndex + 2 < text.length()) {
                        String city = text.subSequence(colonIndex + 2, text.length()).toString();
                        cityView.setText(city);
                    }
                }
            }
        }
        // With no listener set, the full suggestion text is inserted.
        super.replaceText(subText);
    }

    /**
     * Sets Text completion listener
     * @param completionListener the activity that receives the completed text
     */
    public void setTextCompletionListener(TextCompletionListener completionListener) {
        this.completionListener = completionListener;
    }
}
