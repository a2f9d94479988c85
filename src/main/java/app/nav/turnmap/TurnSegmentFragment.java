/*
 * Shows one TurnSegment on a pager page. The road name and the instruction are written into both
 * the portrait and the landscape text views, and only the container for the current orientation is
 * shown. The adapter sets the segment directly, and onSaveInstanceState stores it under
 * FragmentArgKey.segment so onCreateView can restore it.
 */
package app.nav.turnmap;

import android.content.res.Configuration;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.dialog.request.BasePresenter;
import app.util.AppUtils;

import com.fenvovel.app.android.uscc.R;
import com.fenvovel.scout.module.BaseFragment;
import com.fenvovel.scout.module.nav.turnmap.TurnSegment;

/**
 * The fragment showing a single turn segment of the turn map.
 */
public class TurnSegmentFragment extends BaseFragment {
    /**
     * The only key, used to save and restore the segment in the instance state bundle.
     */
    public enum FragmentArgKey { segment }
    /**
     * The segment displayed by this fragment
     */
    public TurnSegment segment;

    @Override
    public void onViewClicked(View view) {

    }

    @Override
    public void onReport(String toastMessage) {

    }

    @Override
    public boolean onValidate(String viewAction) {
        return false;
    }

    @Override
    public BasePresenter createTracker() {
        return null;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Rotation only swaps which container is visible; the view is not inflated again.
        updateItemLayout(getView());
    }

    public final void updateItemLayout(View currentView) {
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            View turnItemContainerPortrait = (View) currentView.findViewById(R.id.directionMap0MiniTurn0ItemContainerPortrait);
            // Layouts without a portrait container are left as they are.
            if (turnItemContainerPortrait != null) {
                turnItemContainerPortrait.setVisibility(View.GONE);
                currentView.findViewById(R.id.directionMap0MiniTurn0ItemContainerLandscape).setVisibility(View.VISIBLE);
            }
        } else {
            View turnItemContainerPortrait = (View) currentView.findViewById(R.id.directionMap0MiniTurn0ItemContainerPortrait);
            if (turnItemContainerPortrait != null) {
                turnItemContainerPortrait.setVisibility(View.VISIBLE);
                currentView.findViewById(R.id.directionMap0MiniTurn0ItemContainerLandscape).setVisibility(View.GONE);
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        // The saved segment is used only when the adapter has not already set one.
        if (this.segment == null && savedInstanceState != null && savedInstanceState.containsKey(FragmentArgKey.segment.name())) {
            this.segment = savedInstanceState.getParcelable(FragmentArgKey.segment.name());
        }
        TurnSegment turnSegment = this.segment;
        // Reuses the fragment's existing view if there is one; otherwise inflates with no parent.
        View rootView = getView();
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.turn_map0mini_turn0item, null);
        }
        // update the road name
        if (turnSegment.roadName != null && turnSegment.roadName.trim().length() > 0) {
            TextView textView = (TextView) rootView.findViewById(R.id.directionMap0TurnDistanceViewPortrait);
            String htmlString = turnSegment.roadName;
            setHtmlText(textView, htmlString);
            textView = (TextView) rootView.findViewById(R.id.directionMap0TurnDistanceViewLandscape);
            setHtmlText(textView, htmlString);
        }

        // update the instruction
        TextView textView = (TextView) rootView.findViewById(R.id.directionMap0TurnInfoViewPortrait);
        // The instruction must not be null, because setHtmlText calls toLowerCase on it.
        String htmlString = turnSegment.instruction;
        setHtmlText(textView, htmlString);
        textView = (TextView) rootView.findViewById(R.id.directionMap0TurnInfoViewLandscape);
        setHtmlText(textView, htmlString);
        updateItemLayout(rootView);

        return rootView;
    }

    public final void setHtmlText(TextView textView, String htmlString) {
        // A layout without this view is skipped.
        if (textView == null) {
            return;
        }
        // The whole string, tags included, is lowercased and passed through
        // AppUtils.capitalizeWords before it is parsed as HTML.
        String formattedString = AppUtils.capitalizeWords(htmlString.toLowerCase());
        textView.setText(Html.fromHtml(formattedString));
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Lets the restore step in onCreateView work after the fragment is recreated.
        outState.putParcelable(FragmentArgKey.segment.name(), this.segment);
    }

}
