/*
 * Switches the voice-search screen to its keyword-detected state; it touches views, so it must run
 * on the UI thread. On the first run the search container becomes visible and the record and
 * recognition containers and the mic button are hidden; later runs, with the search container
 * already showing, skip that. Each run writes the detected keyword and the search-nearby status
 * into views found inside the search container.
 */
package app.dsr;

import android.view.View;
import android.widget.TextView;

import com.fenvovel.app.android.uscc.R;
import com.fenvovel.scout.module.dsr.DsrActivity;
import com.fenvovel.scout.widget.VoiceSearchView;

/**
 * Activity view switcher for keyword detected state.
 */

public class KeywordViewUpdater implements Runnable {

    public final DsrActivity activity;

    /**
     * Text placed in the keyword view on every run.
     */
    public final String keyword;

    public KeywordViewUpdater(DsrActivity activity, String keyword) {
        this.activity = activity;
        this.keyword = keyword;
    }


    @Override
    public void run() {
        final View searchContainer = activity.findViewById(R.id.dsrSearchContainer);
        if (View.VISIBLE != searchContainer.getVisibility()) {
            searchContainer.setVisibility(View.VISIBLE);
            final View recordContainer = activity.findViewById(R.id.dsrRecordContainer);
            final View recognitionContainer = activity.findViewById(R.id.dsrRecognitionContainer);
            final VoiceSearchView micButton = (VoiceSearchView) activity.findViewById(R.id.dsrMicButton);
            recordContainer.setVisibility(View.GONE);
            recognitionContainer.setVisibility(View.GONE);
            micButton.setVisibility(View.GONE);
        }

        final TextView keywordView = (TextView) searchContainer.findViewById(R.id.dsrKeywordView);
        keywordView.setText(keyword);
        final TextView statusView = (TextView) searchContainer.findViewById(R.id.dsrStatusView);
        statusView.setText(activity.getString(R.string.dsrSearchNearby));
    }
}
