/*
 * Builds the onebox search view. It inflates the layout, sets up the home/work setup button from
 * an intent extra and the session locale, pre-fills the filter box from a category passed in the
 * intent, and wires the box to the activity's editor-action listener and a FilterBoxTextWatcher.
 * Each view gets its own SuggestionQueue, and the watcher posts typed terms into it. The other
 * BaseFragment callbacks do nothing, and createTracker returns null.
 */
package app.onebox.search;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import app.config4.SuggestionQueue;
import app.dialog.request.BasePresenter;
import app.dialog.request.TabCallbacks;
import app.datastore.SessionStore;

import com.fenvovel.app.android.uscc.R;
import com.fenvovel.scout.data.vo.CategoryNode;
import com.fenvovel.scout.module.BaseFragment;
import com.fenvovel.scout.module.onebox.OneboxActivity;

public class OneboxSearchFragment extends BaseFragment {

    /**
     * This is the same queue handed to the FilterBoxTextWatcher of the current view, so stopping
     * it stops the posting of that view's terms.
     */
    public SuggestionQueue suggestionPresenter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A queue is created per view; the previous one is stopped here and onDestroy stops the last.
        if (suggestionPresenter != null)
            suggestionPresenter.stop();
        suggestionPresenter = new SuggestionQueue(350, (OneboxActivity) getActivity());
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.onebox0search, container, false);
        EditText commonFilterBoxTextView = (EditText) view.findViewById(R.id.commonFilterBoxTextView);

        // The same extra also makes addHomeWorkSuggestions leave out the setup entries. Here it
        // hides the button outright. Without it, the button stays visible but is disabled for any
        // locale other than en_US. The null checks let layouts without the button pass.
        boolean isDismissSetupHomeWork = getActivity().getIntent().getBooleanExtra(OneboxActivity.ExtraKey.isDismissSetupHomeWork.name(), false);
        if (isDismissSetupHomeWork) {
            if (view.findViewById(R.id.commonOneboxDsrButton) != null) {
                view.findViewById(R.id.commonOneboxDsrButton).setVisibility(View.GONE);
            }
        } else {
            if (!"en_US".equals(SessionStore.instance.getCurrentLocale()) && view.findViewById(R.id.commonOneboxDsrButton) != null) {
                view.findViewById(R.id.commonOneboxDsrButton).setEnabled(false);
            }
        }
        String text = null;
        String sourceScreen = getActivity().getIntent().getStringExtra(OneboxActivity.ExtraKey.type.name());
        // Pre-filling happens only when the source is PlaceList, Map or RoutePlan. A missing or
        // other type leaves the box empty.
        if (!TextUtils.isEmpty(sourceScreen) && (sourceScreen.equals(OneboxActivity.SourceScreen.PlaceList.name())
                || sourceScreen.equals(OneboxActivity.SourceScreen.Map.name()) || sourceScreen.equals(OneboxActivity.SourceScreen.RoutePlan.name()))) {
            CategoryNode data = getActivity().getIntent().getParcelableExtra(TabCallbacks.ExtraKey.searchCategory.name());
            if (data != null) {
                // A CategoryNode built by addBackendSuggestions has the placeListResult string as
                // its title and the suggestion text as its label. Such a node fills the box with
                // its label, while any other title is used as is.
                if (data.displayTitle != null && !data.displayTitle.equals(getString(R.string.placeListResult))) {
                    text = data.displayTitle;
                } else if (data.displayLabel != null) {
                    text = data.displayLabel;
                }
            }
        }
        if (text != null) {
            commonFilterBoxTextView.setText(text);
            // The cursor is placed after the pre-filled text, so typing appends to it.
            commonFilterBoxTextView.setSelection(text.length());
        }
        commonFilterBoxTextView.setOnEditorActionListener(((OneboxActivity) getActivity()).new EditorActionListener());
        // Setting the text above comes before this listener is added, so the pre-fill itself does
        // not post a suggestion request.
        commonFilterBoxTextView.addTextChangedListener(new FilterBoxTextWatcher((OneboxActivity) getActivity(), R.id.commonFilterBoxTextView, suggestionPresenter));
        return view;
    }

    @Override
    public void onReport(String identifier) {

    }

    @Override
    public boolean onValidate(String identifier) {
        // This returns false for every identifier.
        return false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Null when onCreateView never ran: offline the fragment is detached before its view is made.
        if (this.suggestionPresenter != null)
            this.suggestionPresenter.stop();
    }

    @Override
    public void onViewClicked(View view) {

    }

    @Override
    public BasePresenter createTracker() {
        return null;
    }
}
