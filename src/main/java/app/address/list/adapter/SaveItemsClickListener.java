/*
 * Confirms saving a batch of user items to the marker chosen in the marker list adapter. Each item
 * is added through UserMarkerManager with its recent stop data. Then the list extras are cleared
 * from the intent, the click is logged and the activity shows its default data.
 */
package app.address.list.adapter;

import android.content.DialogInterface;

import app.address.list.marker.MarkerListAdapter;
import app.datastore.UserMarkerManager;

import com.fenvovel.scout.data.vo.UserItem;
import com.fenvovel.scout.module.address.list.AddressListActivity;
import com.fenvovel.scout.service.module.entity.vo.Entity;
import com.fenvovel.user.vo.Marker;

import java.util.ArrayList;

public class SaveItemsClickListener implements DialogInterface.OnClickListener {

    public final AddressListActivity activity;

    public final MarkerListAdapter owner;

    /**
     * Raw list; each element is cast to UserItem when saving.
     */
    public final ArrayList items;

    public SaveItemsClickListener(AddressListActivity activity, MarkerListAdapter owner, ArrayList userItems) {
        this.activity = activity;
        this.owner = owner;
        this.items = userItems;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        Marker marker = owner.getSelectedMarker();

        for (int i = 0; i < items.size(); i++) {
            UserItem userItem = (UserItem)items.get(i);
            // With no selected marker nothing is saved, but the extras are still cleared and
            // navigation still happens.
            if (marker != null && userItem != null) {
                UserMarkerManager instance = UserMarkerManager.instance;
                Entity entity = userItem.getEntity();
                instance.addUserItem(entity, userItem.item.itemId, null, marker, instance.getRecentStopData(entity));
            }
        }

        // Removing both list extras keeps the next refresh from rebuilding the list from the saved
        // batch.
        activity.getIntent().removeExtra(AddressListActivity.ExtraKey.userItemList.name());
        activity.getIntent().removeExtra(AddressListActivity.ExtraKey.folderItemList.name());
        activity.logDashboardClick();
        activity.navigateTo(AddressListActivity.RequestType.requestDefaultData.name());
    }
}
