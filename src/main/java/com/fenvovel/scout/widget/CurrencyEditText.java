/*
 * Keeps a money amount as fixed-point text in valueBuilder and shows it as "$" plus that text in
 * displayView, while a hidden edit field takes the keystrokes. Each typed character is appended on
 * the right and the decimal point is moved one place right, as on a cash register. Backspace,
 * handled by SoftKeyboardTrackableEditText through setParent, removes the last character and moves
 * the point left. After each change trimLeadingZeros keeps at most integerDigits digits before the
 * point and drops needless leading zeros. The child views exist only after onFinishInflate, so
 * setValue and keystroke handling depend on inflation having run.
 */
package com.fenvovel.scout.widget;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.util.AppUtils;

import app.log.Level;
import app.util.StringUtils;

import com.fenvovel.app.android.uscc.R;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.NumberFormat;
import java.util.Locale;

/**
 *
 * A custom view which contains the TextView to display currency and an EditText
 * to get user typing input.
 * Note:
 *   1.The currency symbol is hard coded.
 *   2.The currency format is hard coded.
 *
 */
public class CurrencyEditText extends RelativeLayout{

    public StringBuilder valueBuilder;
    public NumberFormat numberFormat;
    public int decimalDigits = 2;
    public int integerDigits = 2;
    public StringBuilder patternBuilder = new StringBuilder();

    public SoftKeyboardTrackableEditText editView;
    public TextView displayView;

    public CurrencyEditText(Context context, AttributeSet atts) {
        super (context, atts);

        // generate decimal format
        for(int i=0; i < integerDigits; i++) {
            patternBuilder.append('#');
        }
        patternBuilder.insert(integerDigits,'.');
        for(int i=0; i < decimalDigits; i++) {
            patternBuilder.append('0');
        }
        // Locale.US symbols make the decimal separator '.', which trimLeadingZeros and
        // moveDecimalPoint search for.
        numberFormat = new DecimalFormat(patternBuilder.toString(),new DecimalFormatSymbols(Locale.US));

        // initialize per decimal format
        valueBuilder = new StringBuilder(numberFormat.format(0.0F));
        trimLeadingZeros();
    }

    public final void trimLeadingZeros() {
        int decimalPointLocation = valueBuilder.indexOf(".");
        // Keeps exactly integerDigits characters before the point, so "123.45" becomes "23.45"; a
        // point at index 0 gets a leading '0'.
        if(decimalPointLocation>integerDigits){
            valueBuilder.delete(0,decimalPointLocation-integerDigits);
        } else if(decimalPointLocation==0) {
            valueBuilder.insert(0,'0');
        }
        // Drops leading zeros unless the next character is the point, so "00.05" becomes "0.05"
        // and "0.05" stays as it is.
        while(valueBuilder.charAt(0)=='0' && valueBuilder.charAt(1)!='.') {
            valueBuilder.deleteCharAt(0);
        }
    }

    /**
     * Removing the point first shifts later indices left by one. Inserting at loc+1 therefore
     * moves it one digit right, and loc-1 moves it one digit left. Example: "0.005" becomes
     * "00.05".
     */
    public final void moveDecimalPoint(boolean toRight) {
        final int decimalPointLocation = valueBuilder.indexOf(".");
        valueBuilder.deleteCharAt(decimalPointLocation);
        valueBuilder.insert(toRight?decimalPointLocation+1:decimalPointLocation-1,'.');
    }

    public String getDisplayValue() {
        return StringUtils.newBuilder("$").append(valueBuilder.toString()).toString();
    }

    public SoftKeyboardTrackableEditText getEditTextView() {
        return editView;
    }

    /**
     * On a parse failure the error is logged as a warning and 0 is returned.
     */
    public float getValue() {
        float value = 0;
        try {
            value = Float.parseFloat(valueBuilder.toString());
        } catch (Exception e) {
            AppUtils.logErrorEventWithCause(Level.warn,CurrencyEditText.class,"value format error",e);
        }
        return value;
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();

        // In the layout editor the children are not wired up.
        if(isInEditMode()) {
            return;
        }

        displayView = (TextView)findViewById(R.id.currency_edittext_textview);
        displayView.setText(getDisplayValue());
        // Tapping the shown amount moves focus to the hidden edit field, and gaining that focus
        // runs performClick on this view.
        displayView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                editView.requestFocus();
            }
        });
        editView = (SoftKeyboardTrackableEditText)findViewById(R.id.currency_edittext_editview);
        editView.setParent(this);
        editView.addTextChangedListener(new DisplayTextWatcher());
        editView.setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if(hasFocus) {
                    performClick();
                }
            }
        });
    }

    public void setValue(float value) {
        valueBuilder = new StringBuilder(numberFormat.format(value));
        // Goes through the same trim, so a value with more than integerDigits whole digits loses
        // its leading digits.
        trimLeadingZeros();
        displayView.setText(getDisplayValue());
    }

    public class DisplayTextWatcher implements TextWatcher {

        @Override
        public void afterTextChanged(Editable s) {
            // Clearing the edit field below fires afterTextChanged again with empty text; this
            // check stops that second pass. Only the first character is used. Example: "0.00" plus
            // '5' gives "0.005", then "00.05", then "0.05".
            if(!s.toString().equals("")) {
                valueBuilder.append(s.toString().charAt(0));
                moveDecimalPoint(true);
                trimLeadingZeros();
                displayView.setText(getDisplayValue());
                editView.setText("");
            }
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }
    }
}
