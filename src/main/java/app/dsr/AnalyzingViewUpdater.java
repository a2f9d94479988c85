/*
 * Switches the voice-search screen to its analyzing state; it touches views, so it runs on the UI
 * thread, and DsrRecognitionListener posts it with runOnUiThread when speech ends. On the first
 * run the recognition container becomes visible and the record and search containers and the mic
 * button are hidden; later runs, with the container already showing, skip that and only set the
 * status text.
 */
package app.dsr;

import android.view.View;
import android.widget.TextView;

import com.fenvovel.app.android.uscc.R;
import com.fenvovel.scout.module.dsr.DsrActivity;
import com.fenvovel.scout.widget.VoiceSearchView;

/**
 * Activity view switcher for recognition in progress state.
 */

public class AnalyzingViewUpdater implements Runnable {

    public final DsrActivity activity;


    public AnalyzingViewUpdater(DsrActivity activity) {
        this.activity = activity;
    }


    @Override
    public void run() {
        final View recognitionContainer = activity.findViewById(R.id.dsrRecognitionContainer);
        if (View.VISIBLE != recognitionContainer.getVisibility()) {
            recognitionContainer.setVisibility(View.VISIBLE);
            final View recordContainer = activity.findViewById(R.id.dsrRecordContainer);
            final View searchContainer = activity.findViewById(R.id.dsrSearchContainer);
            final VoiceSearchView micButton = (VoiceSearchView) activity.findViewById(R.id.dsrMicButton);
            recordContainer.setVisibility(View.GONE);
            searchContainer.setVisibility(View.GONE);
            micButton.setVisibility(View.GONE);
        }

        // The status view is looked up inside the recognition container because the search
        // container has a view with the same id.
        final TextView statusView = (TextView) recognitionContainer.findViewById(R.id.dsrStatusView);
        statusView.setText(activity.getString(R.string.dsrAnalyzing));
    }
}
