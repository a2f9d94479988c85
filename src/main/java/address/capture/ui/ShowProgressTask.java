/*
 * Posted to the UI thread before a suggestion lookup. It shows the city field's progress bar when
 * captureType is the city view, and the street field's otherwise.
 */
package address.capture.ui;

import android.view.View;
import android.widget.ProgressBar;

import com.fenvovel.app.android.uscc.R;

public class ShowProgressTask implements Runnable {
    public final AddressSuggestionAdapter adapter;

    public ShowProgressTask(AddressSuggestionAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void run() {
        ((ProgressBar) adapter.activity.findViewById(adapter.captureType == R.id.addressCaptureCityView
                ? R.id.addressCaptureCityProgress : R.id.addressCaptureStreetProgress)).setVisibility(View.VISIBLE);
        // hide clear button
        adapter.activity.findViewById(adapter.captureType == R.id.addressCaptureCityView
                ? R.id.addressCaptureCityClearButton : R.id.addressCaptureStreetClearButton).setVisibility(View.GONE);
    }
}
