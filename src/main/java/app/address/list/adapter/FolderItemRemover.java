package app.address.list.adapter;

import com.fenvovel.scout.data.vo.FolderUserItem;

/**
 * Deletes a folder, removes it from the folder adapter and refreshes the adapter.
 */
public class FolderItemRemover implements Runnable {
    public final int position;
    public final FolderUserItem item;
    public final FolderListAdapter adapter;

    /**
     * position is the index at the time the removal was created. run looks item up again before
     * and after deleteFolder, so it deletes and removes the index the item has then.
     */
    public FolderItemRemover(FolderListAdapter adapter, int position, FolderUserItem item) {
        this.adapter = adapter;
        this.position = position;
        this.item = item;
    }

    @Override
    public void run() {
        int currentPosition = adapter.folderItems.indexOf(item);
        if (currentPosition >= 0) {
            adapter.activity.deleteFolder(adapter.folderItems, currentPosition);
        }
        int positionByData=adapter.folderItems.indexOf(item);
        if (positionByData >= 0 && positionByData < adapter.folderItems.size()) {
            FolderUserItem folderItem = adapter.folderItems.get(positionByData);
            if (adapter.pendingItems.contains(folderItem)) {
                adapter.pendingItems.remove(folderItem);
            }
            if (adapter.folderItems.contains(folderItem)) {
                adapter.folderItems.remove(positionByData);
                adapter.notifyItemRemoved(positionByData);
            }
        }
        // The deleting flag is cleared and a full refresh is issued whether or not the item was
        // still found.
        adapter.activity.deletingFolder=false;
        adapter.notifyDataSetChanged();
    }
}
