package app.feedback;

import android.text.Editable;
import android.text.TextWatcher;

import com.fenvovel.scout.module.feedback.FeedbackActivity;

/**
 * Watches the contact field of the feedback screen: every change re-checks whether submit is
 * allowed.
 */
public class ContactTextWatcher implements TextWatcher {
    public final FeedbackActivity activity;

    public ContactTextWatcher(FeedbackActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        activity.updateSubmitButton();
    }
}
