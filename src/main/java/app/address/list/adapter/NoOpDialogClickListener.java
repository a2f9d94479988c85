/*
 * Dialog click listener that does nothing when clicked; its constructor ignores the activity it is
 * given.
 */
package app.address.list.adapter;

import android.content.DialogInterface;

import com.fenvovel.scout.module.address.list.AddressListActivity;

public class NoOpDialogClickListener implements DialogInterface.OnClickListener {
    public NoOpDialogClickListener(AddressListActivity activity) {
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
    }
}
