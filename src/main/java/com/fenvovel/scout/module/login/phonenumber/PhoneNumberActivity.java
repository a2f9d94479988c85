/*
 * Collects a ten-digit phone number, requests an activation code for it and runs a 60-second
 * resend countdown on the send button. Every edit writes the number into this activity's own
 * Intent, where handleFragmentEvent and onActivityResult later read it back. The send button needs
 * exactly ten characters and no pending send, which is the SessionStore flag that the countdown
 * raises and clears. handleUnknownRequest shows a spinner while generateValidationCode runs.
 * handleFragmentEvent then opens PhoneNumberActivationActivity with request code 50, and a
 * RESULT_OK from it makes this screen return the number to its caller. The countdown state sits in
 * static and session storage, so onCreate can resume a count left running by an earlier instance.
 */
package com.fenvovel.scout.module.login.phonenumber;

import android.app.Activity;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import app.datastore.SessionStore;
import app.dialog.request.BaseActivity;
import app.dialog.request.BasePresenter;
import app.dialog.request.TabCallbacks;
import app.login.activation.ActivationCodeValidator;

import com.fenvovel.app.android.uscc.R;

import java.util.Timer;
import java.util.TimerTask;

public class PhoneNumberActivity extends BaseActivity implements TextWatcher, TextView.OnEditorActionListener {
    public EditText phoneNumberInput;
    public TextView sendButton;

    public TextView countdownView;
    public ProgressBar progressBar;
    /**
     * Held only so onDestroy can stop the ticking before the views go away.
     */
    private Timer countdownTimer;

    /**
     * Static, so the remaining seconds outlive this instance and a recreated screen resumes the
     * count from here.
     */
    public static int countdownSeconds = 60;

    public enum ExtraKey {
        phoneNumber,
        activationCode,
    }

    public enum Action {
        generateValidationCode,
        sendSms,
    }

    /**
     * Set by the cancel dialog; the next countdown tick reads it, clears the countdown text and
     * stops its timer.
     */
    public boolean resendCancelled = false;

    @Override
    public BasePresenter createPresenter() {
        return new ActivationCodeValidator(this);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Storing the number on the Intent is how handleFragmentEvent and onActivityResult get it
        // later. While a send is pending the button stays off even at ten characters.
        Intent data = getIntent();
        data.putExtra(ExtraKey.phoneNumber.name(), s.toString());
        boolean isSubmitted = SessionStore.instance.readBoolean(SessionStore.SessionKey.k_isSendingVerificationCode.name());
        sendButton.setEnabled(s.length() == 10 && !isSubmitted);
    }

    @Override
    public void onUnhandledClick(View v) {
        if (v.getId() == R.id.phoneNumberDone) {
            navigateTo(Action.generateValidationCode.name());

            // Resetting to 60 first stops a leftover partial count from carrying into the new one.
            countdownSeconds = 60;
            startCountdown();
        }
    }

    /** Counts the resend wait down on the send button; cancelled in onDestroy, resumed in onCreate. */
    public void startCountdown() {
        // Each task cancels the timer captured here rather than the field, so a later
        // startCountdown replacing countdownTimer can't make an older task stop the wrong timer.
        final Timer timer = countdownTimer = new Timer();
        // The first tick fires at once, then every second, on the Timer's background thread;
        // runOnUiThread moves every view change onto the main thread.
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                runOnUiThread(new Runnable() {

                    @Override
                    public void run() {
                        // The displayed value is read before the decrement, so starting from 60
                        // the first tick shows 60 and leaves 59. The tick that shows 1 drops the
                        // counter to 0 and falls straight into the reset block below, about 59
                        // seconds after the first tick.
                        if (countdownSeconds > 0 && countdownSeconds <= 60) {
                            if(resendCancelled){
                                resendCancelled = false;
                                countdownView.setText("");
                                timer.cancel();
                                return;
                            }
                            SessionStore.instance.setSendingVerificationCode(true);
                            progressBar.setVisibility(View.GONE);
                            int seconds = countdownSeconds--;
                            if (countdownView.getVisibility() != View.VISIBLE) {
                                countdownView.setVisibility(View.VISIBLE);
                            }
                            countdownView.setText(String.valueOf(seconds));
                            sendButton.setEnabled(false);
                            sendButton.setText(R.string.secondsRemaining);
                        }

                        // At zero the pending flag is cleared and the button comes back only if
                        // the field still holds exactly ten characters.
                        if (countdownSeconds == 0) {
                            SessionStore.instance.setSendingVerificationCode(false);
                            resendCancelled = false;
                            progressBar.setVisibility(View.GONE);
                            countdownView.setVisibility(View.GONE);
                            String phoneNumber = phoneNumberInput.getText().toString();
                            sendButton.setEnabled(!(TextUtils.isEmpty(phoneNumber) || phoneNumber.length() != 10));
                            sendButton.setText(R.string.phoneNumberSendActivation);
                            timer.cancel();

                        }
                    }
                });

            }

        }, 0, 1000);// 1000 ms
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        /*The activation code has been confirmed*/
        if (requestCode == 50 &&
                resultCode == Activity.RESULT_OK) {
            String phoneNumber = getIntent().getStringExtra(ExtraKey.phoneNumber.name());
            Intent resultData = new Intent();
            resultData.putExtra(TabCallbacks.ExtraKey.phoneNumber.name(), phoneNumber);
            setResult(Activity.RESULT_OK, resultData);
            finish();
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.phone_number);
        sendButton = (TextView) findViewById(R.id.phoneNumberDone);
        sendButton.setText(R.string.phoneNumberSendActivation);
        sendButton.setEnabled(false);
        countdownView = (TextView)findViewById(R.id.myTextProgress);

        phoneNumberInput = (EditText) findViewById(R.id.phoneNumberPtnView);
        phoneNumberInput.setOnEditorActionListener(this);
        phoneNumberInput.addTextChangedListener(this);

        /*Circular Progress Bar*/
        progressBar = (ProgressBar) findViewById(R.id.phoneNumberCircle);

        // a countdown that an earlier screen left running goes on here
        if (countdownSeconds > 0 && SessionStore.instance.readBoolean(SessionStore.SessionKey.k_isSendingVerificationCode.name())) {
            startCountdown();
        }
    }

    @Override
    public void onDestroy() {
        if (countdownTimer != null) {
            countdownTimer.cancel();
        }
        super.onDestroy();
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {

        boolean handled = false;
        switch (v.getId()) {
            case R.id.phoneNumberPtnView:
                String phoneNumber = v.getText().toString().trim();
                boolean isPhoneValid = phoneNumber.length() == 10;
                boolean isBtnEnabled = sendButton.isEnabled();
                if (isPhoneValid && isBtnEnabled) {
                    onUnhandledClick(sendButton);
                    handled = true;
                }
                break;
        }
        return handled;
    }

    @Override
    public void onUnhandledDialogClick(String actionName) {
        // Cancelling clears both the session flag and, through resendCancelled, the running timer.
        // It also removes the spinner tint that handleUnknownRequest applied and unlocks the
        // input.
        Action value = Action.valueOf(actionName);
        switch (value) {
            case generateValidationCode://cancel resend code
                resendCancelled = true;
                SessionStore.instance.setSendingVerificationCode(false);
                if (!(progressBar == null || phoneNumberInput == null || sendButton == null)) {
                    progressBar.getIndeterminateDrawable().setColorFilter(null);
                    progressBar.setVisibility(View.GONE);
                    phoneNumberInput.setEnabled(true);
                    countdownView.setText("");
                    sendButton.setText(R.string.phoneNumberSendActivation);
                    sendButton.setEnabled(true);
                }
                break;
        }
    }

    @Override
    public void handleFragmentEvent(String actionName) {
        // Re-enables the input and, when generateValidationCode finishes, opens the code entry
        // screen. The expected code is read from the same Intent, where this class itself only
        // writes the phone number.
        Action value = Action.valueOf(actionName);
        switch (value) {
            case generateValidationCode:
                resendCancelled = false;
                if (!(progressBar == null || phoneNumberInput == null || sendButton == null)) {
                    progressBar.getIndeterminateDrawable().setColorFilter(null);
                    progressBar.setVisibility(View.GONE);
                    phoneNumberInput.setEnabled(true);
                    sendButton.setEnabled(true);
                }
                String phoneNumber = getIntent().getStringExtra(ExtraKey.phoneNumber.name());
                String activationCode = getIntent().getStringExtra(ExtraKey.activationCode.name());
                Intent activationInput = createIntent(this, PhoneNumberActivationActivity.class);
                activationInput.putExtra(PhoneNumberActivationActivity.ExtraKey.phoneNumber.name(), phoneNumber);
                activationInput.putExtra(PhoneNumberActivationActivity.ExtraKey.activationCode.name(), activationCode);
                startActivityForResult(activationInput, 50);
                break;
        }
    }

    @Override
    public boolean handleUnknownRequest(String 	actionName) {
        // Always returns true. For generateValidationCode it shows a tinted spinner and locks the
        // input and button while the request is in flight; the null check skips the view changes
        // before onCreate has looked them up.
        Action value = Action.valueOf(actionName);
        switch (value) {
            case generateValidationCode:
                if (!(progressBar == null || phoneNumberInput == null || sendButton == null)) {
                    progressBar.setVisibility(View.VISIBLE);
                    progressBar.getIndeterminateDrawable().setColorFilter(getResources().getColor(R.color.splashLoginCircle), PorterDuff.Mode.MULTIPLY);
                    phoneNumberInput.setEnabled(false);
                    countdownView.setVisibility(View.VISIBLE);
                    sendButton.setEnabled(false);
                }

                break;
        }
        return true;
    }
}
