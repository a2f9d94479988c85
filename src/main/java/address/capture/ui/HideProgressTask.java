/*
 * Runs on the UI thread after a suggestion lookup ends. It hides the progress bar of the field
 * selected by the adapter's captureType and shows that field's clear button only when the field
 * holds text.
 */
package address.capture.ui;

import android.view.View;
import android.widget.ProgressBar;

import com.fenvovel.app.android.uscc.R;
import com.fenvovel.scout.widget.TnAutoCompleteTextView;

public class HideProgressTask implements Runnable {
    public final AddressSuggestionAdapter adapter;

    public HideProgressTask(AddressSuggestionAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void run() {
        ((ProgressBar) adapter.activity.findViewById(adapter.captureType == R.id.addressCaptureCityView
                ? R.id.addressCaptureCityProgress : R.id.addressCaptureStreetProgress)).setVisibility(View.GONE);
        // show clear button only when the field has text
        View clearButton = adapter.activity.findViewById(adapter.captureType == R.id.addressCaptureCityView
                ? R.id.addressCaptureCityClearButton : R.id.addressCaptureStreetClearButton);
        // Any captureType other than the city view resolves to the street views, matching the
        // progress-bar and clear-button choices above.
        TnAutoCompleteTextView captureEditText = (TnAutoCompleteTextView) adapter.activity.findViewById(
                adapter.captureType != R.id.addressCaptureCityView ? R.id.addressCaptureStreetView : R.id.addressCaptureCityView);
        String captureText = captureEditText.getText().toString();
        // An empty field, for example just after clearing, keeps the clear button hidden.
        if (captureText != null && captureText.length() > 0) {
            clearButton.setVisibility(View.VISIBLE);
        } else {
            clearButton.setVisibility(View.GONE);
        }
    }
}
