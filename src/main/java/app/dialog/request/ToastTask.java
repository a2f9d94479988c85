/*
 * Shows a sign-in feedback message as a short toast once posted to the main thread.
 */
package app.dialog.request;

import android.app.Application;
import android.widget.Toast;

public
class ToastTask implements Runnable {
    public final SignInFeedback feedback;
    public final Application application;

    public
    ToastTask(SessionManager sessionManager, SignInFeedback feedback, Application application) {
        this.feedback = feedback;
        this.application = application;
    }

    @Override
    public
    void run() {
        // A null message, as left by a successful sign-in, shows nothing.
        if (feedback.message != null) {
            Toast.makeText(application, feedback.message, Toast.LENGTH_SHORT).show();
        }
    }

}
