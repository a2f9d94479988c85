/*
 * Reacts to each edit of the onebox filter box by recording the filter box as the edited field in
 * the activity intent, showing or hiding the clear button, and posting the trimmed term to the
 * SuggestionQueue it was given. If the text is "Setup Home" or "Setup Work" and no such address is
 * cached, it opens address setup instead and posts nothing.
 */
package app.onebox.search;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import app.config4.SuggestionQueue;
import app.datastore.AddressCache;

import com.fenvovel.app.android.uscc.R;
import com.fenvovel.scout.module.address.AddressSetupActivity;
import com.fenvovel.scout.module.onebox.OneboxActivity;

public class FilterBoxTextWatcher implements TextWatcher {
    public SuggestionQueue suggestionHandler;
    public OneboxActivity activity;

    public FilterBoxTextWatcher(OneboxActivity activity, final int textField, SuggestionQueue suggestionHandler) {
        this.activity = activity;
        this.suggestionHandler = suggestionHandler;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // OneboxSuggestionProvider reads this extra to pick its filter-box branch, the one that
        // adds keyword history and, for a non-empty term, the backend lookup.
        activity.getIntent().putExtra(OneboxActivity.ExtraKey.editingTextField.name(), R.id.commonFilterBoxTextView);
        // The term is trimmed, so input of only spaces counts as empty: the clear button is hidden
        // and "" is posted.
        String searchTerm = "";
        if (null != s) {
            searchTerm = s.toString().trim();
        }
        View searchContentClearButton = activity.findViewById(R.id.oneboxClearButton);
        if (searchTerm.length() > 0) {
            searchContentClearButton.setVisibility(View.VISIBLE);
        } else {
            searchContentClearButton.setVisibility(View.GONE);
        }

        // The comparison uses the trimmed text and ignores case. If the address is already cached,
        // the text falls through and is posted like any other term.
        if ("Setup Home".equalsIgnoreCase(searchTerm)) {
            if (AddressCache.instance.getHomeEntity() == null) {
                AddressSetupActivity.startForResult(activity, AddressSetupActivity.AddressType.home, 6);
                return;
            }
        } else if ("Setup Work".equalsIgnoreCase(searchTerm)) {
            if (AddressCache.instance.getWorkEntity() == null) {
                AddressSetupActivity.startForResult(activity, AddressSetupActivity.AddressType.work, 7);
                return;
            }
        }

        // Both lists are dropped before posting, so lists built for the previous term do not stay
        // in the intent while the new term is handled.
        activity.getIntent().removeExtra(OneboxActivity.ExtraKey.localSuggestionItems.name());
        activity.getIntent().removeExtra(OneboxActivity.ExtraKey.backendSuggestionItems.name());
        suggestionHandler.post(R.id.commonFilterBoxTextView, searchTerm);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
