/*
 * Records which folder the user picked in a choice dialog. It stores the index on the marker list
 * adapter and in the activity's intent under selectedFolderIndex.
 */
package app.address.list.adapter;

import android.content.DialogInterface;

import app.address.list.marker.MarkerListAdapter;

import com.fenvovel.scout.module.address.list.AddressListActivity;

public class FolderIndexClickListener implements DialogInterface.OnClickListener {
    public final MarkerListAdapter owner;

    public FolderIndexClickListener(AddressListActivity activity, MarkerListAdapter owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        owner.selectedIndex = which;
        // The index is also written into the intent, so later reads of that extra see the same
        // choice.
        owner.activity.getIntent().putExtra(AddressListActivity.ExtraKey.selectedFolderIndex.name(), owner.selectedIndex);
    }
}
