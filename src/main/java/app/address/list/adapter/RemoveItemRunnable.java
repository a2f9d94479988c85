/*
 * Deferred removal of one user item. It asks the activity to delete the item, then removes the
 * item's row from the adapter's list. A group header is removed as well when it would be left with
 * no entries, and finally the tap suppression set by undo is cleared.
 */
package app.address.list.adapter;

import com.fenvovel.scout.data.vo.UserItem;

public class RemoveItemRunnable implements Runnable {

    public final AddressListAdapter adapter;

    public final int position;

    public final UserItem item;

    public RemoveItemRunnable(AddressListAdapter adapter, int position, UserItem item) {
        this.adapter = adapter;
        this.position = position;
        this.item = item;
    }
    
    @Override
    public void run() {
        // The item's current position, found by identity with indexOf, goes to the activity, and the
        // rows below are found again the same way.
        int currentIndex = adapter.items.indexOf(item);
        if (currentIndex >= 0) adapter.activity.deleteUserItem(adapter.items, currentIndex);
        
        // The index is looked up again after deleteUserItem, because that call receives the list
        // itself.
        int index = adapter.items.indexOf(item);
        if (index >= 0 && index < adapter.items.size()) {
            UserItem curItem = adapter.items.get(index);
            if (adapter.selectedItems.contains(curItem)) adapter.selectedItems.remove(curItem);
            if (adapter.items.contains(curItem)) {
                // A row at index 0 has no header above it and is removed alone.
                if (index - 1 >= 0) {
                    UserItem preItem = adapter.items.get(index - 1);
                    if (preItem != null && preItem.identityDisabled) {
                        UserItem nextItem = null;
                        if (index + 1 < adapter.items.size()) {
                            nextItem = adapter.items.get(index + 1);
                        }
                        // The group header would be left without entries, so remove it as well
                        if ((nextItem != null && nextItem.identityDisabled) || nextItem == null) {
                            // Counting down removes the entry first and then its header, so index
                            // - 1 still points at the header. For example, in [H1, A, H2] removing
                            // A at 1 removes A, then H1 at 0.
                            for (int i = index; i >= index - 1; --i) {
                                adapter.items.remove(i);
                                adapter.notifyItemRemoved(i);
                            }
                        } else {
                            adapter.items.remove(index);
                            adapter.notifyItemRangeRemoved(index, 1);
                        }
                    } else {
                        adapter.items.remove(index);
                        adapter.notifyItemRangeRemoved(index, 1);
                    }
                } else {
                    adapter.items.remove(index);
                    adapter.notifyItemRangeRemoved(index, 1);
                }
            }
        }
        // A full refresh follows the per-row notifications, so rows whose undo state or group
        // layout changed are redrawn.
        adapter.notifyDataSetChanged();
        adapter.activity.suppressNextTap = false;
    }
}
