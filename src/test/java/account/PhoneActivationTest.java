package account;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import app.dialog.request.BaseActivity;

import com.fenvovel.app.android.uscc.R;
import com.fenvovel.scout.module.login.phonenumber.PhoneNumberActivationActivity;
import com.fenvovel.scout.module.login.phonenumber.PhoneNumberActivity;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import standin.server.StandInServer;

import start.AppStart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Phone number activation: the code sent by SMS through the notification service is the one accepted. */
@RunWith(RobolectricTestRunner.class)
public class PhoneActivationTest {

    static Intent startedBy(Activity activity) throws InterruptedException {
        for (int i = 0; i < 100; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Intent next = shadowOf(activity).getNextStartedActivity();
            if (next != null) {
                return next;
            }
            Thread.sleep(50);
        }
        return null;
    }

    static void settle(Activity activity) throws InterruptedException {
        for (int i = 0; i < 40 && !activity.isFinishing() && ShadowDialog.getLatestDialog() == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
    }

    @Test
    public void theSentCodeIsAcceptedAndAWrongOneRefused() throws Exception {
        StandInServer.start();
        // as the splash opens it when it has no number
        PhoneNumberActivity phone = Robolectric.buildActivity(PhoneNumberActivity.class,
                BaseActivity.createIntent(RuntimeEnvironment.getApplication(), PhoneNumberActivity.class)).setup().get();
        ((EditText) phone.findViewById(R.id.phoneNumberPtnView)).setText("4085551234");
        TextView send = phone.findViewById(R.id.phoneNumberDone);
        assertTrue(send.isEnabled());
        AppStart.click(send);
        Intent activation = startedBy(phone);
        assertNotNull(activation);
        assertEquals(PhoneNumberActivationActivity.class.getName(), activation.getComponent().getClassName());

        // the SMS that the notification service was asked to send
        String sms = null;
        for (StandInServer.Request request : StandInServer.requests) {
            if (request.path.startsWith("/notification/") && request.bodyText().contains("4085551234")) {
                sms = request.bodyText();
            }
        }
        assertNotNull(sms);
        Matcher code = Pattern.compile("\\b(\\d{6})\\b").matcher(sms);
        assertTrue(code.find());

        PhoneNumberActivationActivity check = Robolectric.buildActivity(PhoneNumberActivationActivity.class, activation).setup().get();
        EditText typed = check.findViewById(R.id.phoneNumberActivationCodeView);
        TextView done = check.findViewById(R.id.phoneNumberActivationDone);
        typed.setText("000000".equals(code.group(1)) ? "111111" : "000000");
        AppStart.click(done);
        settle(check);
        assertFalse(check.isFinishing());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().dismiss();
        ShadowDialog.reset();

        typed.setText(code.group(1));
        AppStart.click(done);
        settle(check);
        assertTrue(check.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(check).getResultCode());

        // back on the phone number screen: the number goes back to the splash
        shadowOf(phone).receiveResult(activation, Activity.RESULT_OK, null);
        assertTrue(phone.isFinishing());
        assertEquals("4085551234", shadowOf(phone).getResultIntent().getStringExtra("phoneNumber"));
    }
}
