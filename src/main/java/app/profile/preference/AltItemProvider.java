/*
 * Stub presenter that passes the activity to BasePresenter and, whatever JSON string arrives,
 * returns a new SignInFeedback without reading the input.
 */
package app.profile.preference;

import app.dialog.request.BaseActivity;
import app.dialog.request.BasePresenter;
import app.dialog.request.SignInFeedback;

/**
 * Presenter that answers every request with an empty response.
 */
public class AltItemProvider extends BasePresenter {

    public AltItemProvider(BaseActivity fragmentActivity) {
        super(fragmentActivity);
    }

    @Override
    public SignInFeedback executeRequest(String jsonRequest) {
        return new SignInFeedback();
    }
}
