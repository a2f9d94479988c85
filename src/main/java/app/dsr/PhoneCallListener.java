/*
 * Cancels the running speech recognition when the phone starts ringing; other call states are only
 * passed to the base listener. It receives call states only once registered with the telephony
 * service.
 */
package app.dsr;

import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;

import com.fenvovel.scout.module.dsr.DsrActivity;

/**
 * Listener for canceling recognition when a call rings.
 */

public class PhoneCallListener extends PhoneStateListener {

    public final DsrActivity activity;


    public PhoneCallListener(DsrActivity activity) {
        super();
        this.activity = activity;
    }


    @Override
    public void onCallStateChanged(int state, String incomingNumber) {
        if (TelephonyManager.CALL_STATE_RINGING == state) {
            activity.cancelRecognition();
        }
        super.onCallStateChanged(state, incomingNumber);
    }
}
