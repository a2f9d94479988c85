/*
 * Checks the activation code the user types against the code that arrived with the launching
 * Intent, and shows the number the code was sent to. The Done link and the keyboard action both
 * request validateCode through navigateTo, and handleFragmentEvent does the comparison for that
 * action. On a match the screen returns RESULT_OK and closes. On a mismatch it shows a failure
 * dialog, and that dialog's button clears the field for another try.
 */
package com.fenvovel.scout.module.login.phonenumber;

import android.app.Activity;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import app.dialog.request.BaseActivity;
import app.dialog.request.BasePresenter;

import app.util.StringUtils;

import com.fenvovel.app.android.uscc.R;

public class PhoneNumberActivationActivity extends BaseActivity implements TextWatcher, TextView.OnEditorActionListener {
    /**
     * Intent extra names read here, one for the phone number in the tip and one for the expected
     * code; PhoneNumberActivity fills both under these same names.
     */
    public enum ExtraKey{
        phoneNumber,
        activationCode,
    }

    public enum Action{
        validateCode,
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Done stays disabled while the field is empty, so a blank code can't be submitted by
        // tapping.
        TextView getNewCodeLink = (TextView)findViewById(R.id.phoneNumberActivationDone);
        getNewCodeLink.setEnabled(s.length() > 0);
    }

    @Override
    public void onUnhandledClick(View v) {
        if (v.getId() == R.id.phoneNumberActivationDone){
            navigateTo(Action.validateCode.name());
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.phone_number_activation);

        TextView tvSendActivtion = (TextView)findViewById(R.id.phoneNumberActivationDone);
        tvSendActivtion.setText(R.string.phoneNumberActivationContinue);
        tvSendActivtion.setEnabled(false);

        TextView tvTips = (TextView)findViewById(R.id.phoneNumberActivationCodeTipView);
        String tel = getIntent().getStringExtra(ExtraKey.phoneNumber.name());
        // Numbers shorter than 7 digits are shown as entered
        if (tel.length() >= 7){
            // Seven digits get a dash after the third, e.g. 1234567 becomes 123-4567.
            if(tel.length() == 7){
                tel = tel.substring(0,3)+"-"+tel.substring(3);
            }else if(tel.length() <= 10 && tel.length() > 7){
                // For eight to ten digits, everything before the last seven goes in brackets, e.g.
                // 1234567890 gives (123) 456-7890 and 12345678 gives (1) 234-5678.
                int areaCodeLenth = tel.length() - 7;
                StringBuilder buffer = StringUtils.newBuilder("(");
                buffer.append(tel.substring(0, areaCodeLenth))
                        .append(") ")
                        .append(tel.substring(areaCodeLenth, areaCodeLenth + 3))
                        .append("-")
                        .append(tel.substring(areaCodeLenth + 3));
                tel = buffer.toString();
            }else if(tel.length() >= 11){
                // With eleven or more digits, only the last ten are kept, so leading digits are
                // dropped and 991234567890 also gives (123) 456-7890.
                String areaCode = tel.substring(tel.length() - 10);
                int areaCodeLenth = areaCode.length() - 7;
                StringBuilder buffer = StringUtils.newBuilder("(");
                buffer.append(areaCode.substring(0, areaCodeLenth))
                        .append(") ")
                        .append(areaCode.substring(areaCodeLenth, areaCodeLenth + 3))
                        .append("-")
                        .append(areaCode.substring(areaCodeLenth + 3));
                tel = buffer.toString();
            }else{
                tel = "";
            }
        }
        // The formatted number, or the raw one when shorter than seven digits, fills the tip
        // string's format argument.
        tvTips.setText(getString(R.string.phoneNumberActivationTip, tel));

        EditText etPTN = (EditText)findViewById(R.id.phoneNumberActivationCodeView);
        etPTN.addTextChangedListener(this);
        etPTN.setOnEditorActionListener(this);

    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        boolean handled = false;
        switch (v.getId()){
            case R.id.phoneNumberActivationCodeView:
                String activationCode = v.getText().toString().trim();
                boolean isCodeValid = activationCode.length() > 0;
                if (isCodeValid){
                    navigateTo(Action.validateCode.name());
                    handled = true;
                }
                break;
        }
        return handled;
    }

    @Override
    public void onStop() {
        super.onStop();

        InputMethodManager mgr = (InputMethodManager)getSystemService(INPUT_METHOD_SERVICE);
        // The focus check keeps getWindowToken from being called on null when no view holds focus
        // as the screen stops.
        if (getCurrentFocus() != null) mgr.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    public boolean handleUnknownRequest(String actionName) {
        return true;
    }

    @Override
    public void handleFragmentEvent(String actionName) {
        // valueOf throws IllegalArgumentException for any name other than validateCode. The typed
        // text is compared untrimmed and case-sensitively with the expected extra. A match hands
        // RESULT_OK back to the caller.
        Action value = Action.valueOf(actionName);
        switch (value){
            case validateCode:
                EditText etActivationCode = (EditText)findViewById(R.id.phoneNumberActivationCodeView);
                String activationCode = getIntent().getStringExtra(ExtraKey.activationCode.name());
                if (etActivationCode.getText() != null && etActivationCode.getText().toString().equals(activationCode)){
                    setResult(Activity.RESULT_OK);
                    finish();
                }else{
                    // The tag string given here is the one onLocationSettingDialogButton matches
                    // to know this failure dialog was dismissed.
                    showSingleButtonDialog("2131296908",R.string.phoneNumberActivationFailed,R.string.phoneNumberActivationTryAgain, true);
                }
                break;
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void onLocationSettingDialogButton(String tag, int buttonId) {
        // Emptying the field also disables Done again through afterTextChanged.
        if ("2131296908".equals(tag)){
            EditText etActivationCode = (EditText)findViewById(R.id.phoneNumberActivationCodeView);
            etActivationCode.setText("");
        }
    }
}
