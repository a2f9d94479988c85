/*
 * Builds a six-digit activation code from the phone number held in the intent, stores it back in
 * the intent and sends it by SMS. The code mixes three weighted slices of the number with a fixed
 * constant and a random value, folds the sum down to six digits and pads a short result with
 * digits of the phone number. Feedback carries an error message only when both send attempts fail.
 */
package app.login.activation;

import app.dialog.request.BaseActivity;
import app.dialog.request.BasePresenter;
import app.dialog.request.SignInFeedback;
import app.util.StringUtils;
import app.util.AppUtils;

import java.security.SecureRandom;

import com.fenvovel.app.android.uscc.R;
import com.fenvovel.scout.module.login.phonenumber.PhoneNumberActivity;

public class ActivationCodeValidator extends BasePresenter {

    public ActivationCodeValidator(BaseActivity activity) {
        super(activity);
    }

    @Override
    public SignInFeedback executeRequest(String action) {
        SignInFeedback feedback = new SignInFeedback();
        // Only the first Action constant triggers code generation; any other action returns empty
        // feedback, and a name that is not an Action throws IllegalArgumentException.
        if (PhoneNumberActivity.Action.valueOf(action).ordinal() == 0)
                {
                    String phoneNumber = getIntent().getStringExtra(PhoneNumberActivity.ExtraKey.phoneNumber.name());
                    // The extra must be all digits; a null or non-numeric value throws
                    // NumberFormatException.
                    long phoneNumLong =  Long.parseLong(phoneNumber);
                    long needToAddLong = 14902093l;
                    // The number is cut into three slices, everything above the last eight digits,
                    // everything above the last four, and the last four, each multiplied by its
                    // own weight.
                    long part1LongStart = phoneNumLong / 100000000l;
                    long part1LongCache = part1LongStart * 19843l;
                    long part2LongStart = phoneNumLong / 10000l;
                    long part2LongCache = part2LongStart * 751l;
                    long part3LongStart = phoneNumLong % 10000l;
                    long part3LongCache = part3LongStart * 19843l;
                    long needToPlusLong = part1LongCache + part2LongCache + part3LongCache;

                    // Yields 1,000,000, the bound for six digits and for the random addend, which
                    // ranges from 0 to 999,999.
                    long tenValue = 1;
                    for(int i=0 ; i < 6 ; i++){
                        tenValue = 10 * tenValue;
                    }
                     long  tempLong = needToAddLong + needToPlusLong + new SecureRandom().nextInt((int) tenValue);
                    // fold the sum until it fits in six digits
                    while (tempLong >= tenValue) {
                        long remainderLong = tempLong % tenValue;
                        long quotientLong = tempLong / tenValue;
                        if(quotientLong >=1){
                            tempLong =  remainderLong + quotientLong;
                        }
                    }
                    String actiVaNumStr =   tempLong + "";
                    // pad a short code with digits of the phone number
                    if (actiVaNumStr.length() < 6) {
                        // Takes 6 minus length characters from index 4 of the phone number, e.g. a
                        // five-digit code gets the one character at index 4; a number too short
                        // for that makes substring throw.
                        String cache = phoneNumber.substring(4, (10 - actiVaNumStr.length()));
                        StringBuilder stringBuilder = StringUtils.newBuilder(actiVaNumStr);
                        stringBuilder.append(cache);
                        actiVaNumStr =  stringBuilder.toString();
                    }
                    // Stored before sending, so the code is in the intent even when the SMS fails.
                    getIntent().putExtra(PhoneNumberActivity.ExtraKey.activationCode.name(), actiVaNumStr);
                    String content = getFormattedString(R.string.phoneNumberActivationSms, new Object[]{actiVaNumStr});
                    boolean sendResult = AppUtils.sendSmsNotification(phoneNumber, content);
                    // A failed send is retried once; the error message is set only if the retry
                    // fails too.
                    if (!sendResult && !AppUtils.sendSmsNotification(phoneNumber, content))
                        feedback.message = getString(R.string.verificationCodeError);
                }
        return feedback;
    }

}
