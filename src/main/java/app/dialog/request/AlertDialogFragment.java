/*
 * Builds one of three dialog kinds from the argument bundle and reports the user's answer back to
 * a callback receiver. onCreateDialog reads the dialog type as an ordinal and fills an AlertDialog
 * or ProgressDialog from the other arguments, registering this object as click and cancel
 * listener. onClick and onCancel find their receiver the same way: the fragment found by the tag
 * path if one is set and found, otherwise the hosting activity. Both report the dialogId so the
 * receiver can tell which dialog answered.
 */
package app.dialog.request;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;

import app.lifecycle.DefaultApplication;

public class AlertDialogFragment extends DefaultApplication implements
        DialogInterface.OnClickListener {

    /**
     * The ordinal of these constants is what the bundle stores, so reordering them changes which
     * dialog an int already in a bundle selects.
     */
    public static enum DialogType {
        alertDialog,
        progressDialog,
        listDialog
    }

    /**
     * Each constant's name() is used as a bundle key, so renaming one changes the key; the Text
     * variants hold strings and their plain counterparts hold resource ids.
     */
    public static enum DialogArgument {
        tag,
        dialogId,
        dialogType,
        alertTitleText,
        alertTitle,
        alertMessageText,
        alertMessage,
        alertIcon,
        alertButtonText,
        itemList
    }

    @Override
    public void onCancel(DialogInterface dialog) {

        Bundle bundle = getArguments();
        String dialogId = bundle.getString(DialogArgument.dialogId.name());
        String tag = bundle.getString(DialogArgument.tag.name());

        // A non-null tag requires the activity to be a BaseActivity; when the lookup yields null
        // the activity itself must implement TabCallbacks or the cast throws ClassCastException.
        TabCallbacks tabCallbacks = tag == null ? null : ((BaseActivity) getActivity()).findFragmentByPath(tag);
        if (tabCallbacks == null) {
            tabCallbacks = (TabCallbacks) getActivity();
        }

        // Cancelling (back key, or touch outside where allowed) reaches the receiver as a dismiss,
        // never as a setCount call.
        tabCallbacks.onDismiss(dialogId);
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        Bundle bundle = getArguments();
        String dialogId = bundle.getString(DialogArgument.dialogId.name());
        String tag = bundle.getString(DialogArgument.tag.name());

        TabCallbacks tabCallbacks = tag == null ? null : ((BaseActivity) getActivity()).findFragmentByPath(tag);
        if (tabCallbacks == null) {
            tabCallbacks = (TabCallbacks) getActivity();
        }

        // For list dialogs which is the tapped item index (second item gives 1); for alert buttons
        // it is one of the DialogInterface BUTTON_ constants, which are negative.
        tabCallbacks.setCount(dialogId, which);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Bundle bundle = getArguments();
        // getInt returns 0 for a missing key, so an absent type selects alertDialog; a value
        // outside 0 to 2 throws ArrayIndexOutOfBoundsException.
        DialogType type = DialogType.values()[bundle
                .getInt(DialogArgument.dialogType.name())];
        Dialog dialog = null;
        switch (type) {
            case listDialog:
                AlertDialog.Builder listBuilder = new AlertDialog.Builder(
                        getActivity());
                int title = bundle.getInt(DialogArgument.alertTitle.name());
                // Both values are resource ids: a string for the title and an array resource for
                // the items.
                int items = bundle.getInt(DialogArgument.itemList.name());
                listBuilder.setTitle(title);
                listBuilder.setItems(items, this);
                listBuilder.setOnCancelListener(this);
                dialog = listBuilder.create();
                break;
            case alertDialog:
                AlertDialog.Builder alertBuilder = new AlertDialog.Builder(getActivity());
                String alertTitle = bundle.getString(DialogArgument.alertTitleText.name());
                int alertTitleId = bundle.getInt(DialogArgument.alertTitle.name());
                // Literal text wins over the resource id, an empty string counts as absent, and an
                // id of 0 (the getInt default) means no title at all; the message below follows
                // the same rule.
                if (alertTitle != null && alertTitle.length() > 0) {
                    alertBuilder.setTitle(alertTitle);
                } else if (alertTitleId != 0) {
                    alertBuilder.setTitle(alertTitleId);
                }

                String alertMessage = bundle.getString(DialogArgument.alertMessageText.name());
                int alertMessageId = bundle.getInt(DialogArgument.alertMessage.name());
                if (alertMessage != null && alertMessage.length() > 0) {
                    alertBuilder.setMessage(alertMessage);
                } else if (alertMessageId != 0) {
                    alertBuilder.setMessage(alertMessageId);
                }

                Bitmap icon = bundle.getParcelable(DialogArgument.alertIcon.name());
                if (icon != null) {
                    alertBuilder.setIcon(new BitmapDrawable(getActivity().getResources(), icon));
                }
                int alertButtonTexts[] = bundle
                        .getIntArray(DialogArgument.alertButtonText.name());

                // Lengths 1 to 3 map to buttons; null, an empty array or four or more ids add
                // none. With three ids the middle one becomes the neutral button and the last the
                // negative, whereas with two the second is negative.
                if (alertButtonTexts != null) {
                    if (alertButtonTexts.length == 1) {
                        alertBuilder.setPositiveButton(alertButtonTexts[0], this);
                    } else if (alertButtonTexts.length == 2) {
                        alertBuilder.setPositiveButton(alertButtonTexts[0], this);
                        alertBuilder.setNegativeButton(alertButtonTexts[1], this);
                    } else if (alertButtonTexts.length == 3) {
                        alertBuilder.setPositiveButton(alertButtonTexts[0], this);
                        alertBuilder.setNeutralButton(alertButtonTexts[1], this);
                        alertBuilder.setNegativeButton(alertButtonTexts[2], this);
                    }
                }
                alertBuilder.setOnCancelListener(this);
                dialog = alertBuilder.create();
                break;
            case progressDialog:
                // Only the literal message text is used here; a message resource id in the bundle
                // is ignored.
                dialog = new ProgressDialog(getActivity());
                ((ProgressDialog) dialog).setTitle("");
                ((ProgressDialog) dialog).setMessage(bundle
                        .getString(DialogArgument.alertMessageText.name()));
                // Touching outside cannot dismiss it, but the back key can still cancel it, which
                // reaches onCancel.
                dialog.setCanceledOnTouchOutside(false);
                dialog.setOnCancelListener(this);
                break;
        }
        return dialog;
    }

}
