package app.ui.carprofile.provider;

import app.dialog.request.BaseActivity;
import app.dialog.request.SignInFeedback;
import app.webview.bridge.NativeServiceBridge;

/**
 * Service bridge that answers every request with an empty response.
 */
public class DefaultItemProvider extends NativeServiceBridge {

    public DefaultItemProvider(BaseActivity fragmentActivity) {
        super(fragmentActivity);
    }

    /**
     * jsonRequest is ignored. Every call returns a new, empty SignInFeedback.
     */
    @Override
    public SignInFeedback executeRequest(String jsonRequest) {
        return new SignInFeedback();
    }
}
