/*
 * Carries one sign-in attempt's outcome; ToastTask reads only its message.
 */
package app.dialog.request;

import com.fenvovel.foundation.vo.ServiceStatus;

public class SignInFeedback {
    public ServiceGroup category;
    public ServiceStatus status;
    public String message;
    public boolean visible = true;

    public enum ServiceGroup {
        ads, user, entity, speech, map, billing, maitai;
    }
}
