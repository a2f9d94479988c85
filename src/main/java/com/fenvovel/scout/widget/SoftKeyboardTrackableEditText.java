/*
 * Wraps the input connection of an EditText so that backspace from a soft keyboard edits the
 * amount of the parent CurrencyEditText. A one-character delete is turned into DEL key events, and
 * sendKeyEvent catches the DEL key-down. It removes the last character of the parent's
 * valueBuilder, moves the point left, trims and redisplays. setParent must be called first;
 * without a parent, DEL reaches the normal EditText handling.
 */
package com.fenvovel.scout.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputConnectionWrapper;
import android.widget.EditText;

public class SoftKeyboardTrackableEditText extends EditText {

    public CurrencyEditText parent;

    public SoftKeyboardTrackableEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public InputConnection onCreateInputConnection(EditorInfo outAttrs) {
        InputConnection inputConnection = super.onCreateInputConnection(outAttrs);
        return new KeyInterceptingConnection(inputConnection, true);
    }

    public void setParent(CurrencyEditText parent) {
        this.parent = parent;
    }

    public class KeyInterceptingConnection extends InputConnectionWrapper {

        public KeyInterceptingConnection(InputConnection target, boolean mutable) {
            super(target, mutable);
        }

        @Override
        public boolean deleteSurroundingText(int beforeLength, int afterLength) {
            if (beforeLength == 1 && afterLength == 0) {
                // backspace
                return sendKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL))
                        && sendKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DEL));
            }

            // Deletes of any other size go to the wrapped connection unchanged.
            return super.deleteSurroundingText(beforeLength, afterLength);
        }

        @Override
        public boolean sendKeyEvent(KeyEvent event) {
            if (event.getAction() == KeyEvent.ACTION_DOWN && event.getKeyCode() == KeyEvent.KEYCODE_DEL) {
                if(parent!=null){
                    int stringLength= parent.valueBuilder.length();
                    parent.valueBuilder.delete(stringLength-1, stringLength);
                    parent.moveDecimalPoint(false);
                    parent.trimLeadingZeros();
                    parent.displayView.setText(parent.getDisplayValue());
                    // Returning without calling super keeps the key from editing the field's own
                    // text.
                    return false;
                }
            }

            return super.sendKeyEvent(event);
        }
    }
}
