/*
 * Shows folder rows read from the hosting activity's launch intent, and lets a row sit in a
 * pending-removal state with an undo button. refresh() rebuilds folderItems from the intent's
 * parcelable list and redraws every row. The view holder then binds each position either as a
 * normal title row or, when its item is in pendingItems, as a hidden row showing only the undo
 * button. pendingItems, pendingRunnables and handler are shared state: the undo click finds an
 * item's runnable in pendingRunnables and removes it from handler before it runs.
 */
package app.address.list.adapter;

import android.content.Intent;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.util.AppUtils;

import app.analytics.events.TouchAction;
import app.analytics.events.ResultStatus;

import com.fenvovel.app.android.uscc.R;
import com.fenvovel.scout.data.vo.FolderUserItem;
import com.fenvovel.scout.module.address.list.AddressListActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class FolderListAdapter extends RecyclerView.Adapter implements Refreshable {
    /**
     * Backing list for every row; refresh() clears and refills it, so it stays empty until
     * refresh() is first called.
     */
    public ArrayList<FolderUserItem> folderItems = new ArrayList<FolderUserItem>();
    /**
     * Items in this list are bound as undo rows; membership is tested with contains(), so it
     * relies on FolderUserItem equality.
     */
    public List<Object> pendingItems = new ArrayList<>();

    public Handler handler = new Handler();
    /**
     * Keyed by the same item objects as pendingItems; the undo click reads and drops an item's
     * entry here before cancelling it on handler.
     */
    public HashMap<Object, Runnable> pendingRunnables = new HashMap<>();

    public AddressListActivity activity;

    public FolderListAdapter(AddressListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void refresh() {
        // Clearing first means a missing or null extra leaves the list empty rather than keeping
        // stale rows.
        folderItems.clear();

        Intent intent = activity.getIntent();
        if (intent.hasExtra(AddressListActivity.ExtraKey.folderItemList.name())) {
            ArrayList<FolderUserItem> items = activity.getIntent().getParcelableArrayListExtra(AddressListActivity.ExtraKey.folderItemList.name());
            if (items != null) {
                folderItems.addAll(items);
            }
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // A null list and an empty list both give zero rows.
        if (folderItems == null || folderItems.isEmpty()) {
            return 0;
        }

        return folderItems.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((FolderViewHolder)holder).bindItem(position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createFolderViewHolder(parent);
    }

    public FolderViewHolder createFolderViewHolder(ViewGroup parent) {
        // attachToRoot is false because RecyclerView adds the row itself; the parent is still
        // passed so the layout params from the XML are applied.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.address_list0folderitem, parent, false/*must be false*/);
        return new FolderViewHolder(v);
    }

    public class FolderViewHolder extends RecyclerView.ViewHolder {
        public TextView titleView;
        public Button undoButton;
        public View containerView;

        public FolderViewHolder(View itemView) {
            super(itemView);

            titleView = (TextView) itemView.findViewById(R.id.addressList0FolderItemTextView);
            undoButton = (Button) itemView.findViewById(R.id.undo_button);
            containerView = itemView.findViewById(R.id.addressList0FolderItemContainer);
            itemView.setTag(AddressListActivity.ItemKind.folderItem.name());
        }

        public void bindItem(int position) {
            if (folderItems == null) {
                return;
            }

            final FolderUserItem item =folderItems.get(position);

            // A pending item hides the normal content and shows only the undo button, whose click
            // cancels the pending task and restores the row.
            if (pendingItems.contains(item)) {
                // Undo
                containerView.setVisibility(View.GONE);
                undoButton.setVisibility(View.VISIBLE);
                undoButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // User wants to undo the removal, let's cancel the pending task
                        Runnable pendingRemovalRunnable = pendingRunnables.get(item);
                        // The map entry is dropped whether or not a runnable was found; a null
                        // runnable just skips the handler call.
                        pendingRunnables.remove(item);
                        if (pendingRemovalRunnable != null) handler.removeCallbacks(pendingRemovalRunnable);
                        pendingItems.remove(item);
                        // this will rebind the row in "normal" state
                        notifyItemChanged(folderItems.indexOf(item));
                        activity.suppressNextTap = true;

                        notifyDataSetChanged();

                        final TouchAction logaction;
                        logaction = TouchAction.CANCEL;

                        // Logs the cancel with a list count: countListItems(true) when the
                        // activity's list type is favorite, otherwise countListItems(false).
                        AppUtils.logDeletePersonalDataStarted(logaction, (activity.getListType() == AddressListActivity.ListType.favorite) ?
                                        activity.countListItems(true) : activity.countListItems(false),
                                ResultStatus.SUCCESS);
                    }
                });
            } else {
                // A recycled holder may still show the undo state of an earlier pending item; this
                // resets the button, removes its listener and shows the content again, but only
                // when the button is currently visible.
                if (undoButton != null && undoButton.getVisibility() == View.VISIBLE) {
                    undoButton.setVisibility(View.GONE);
                    undoButton.setOnClickListener(null);
                    containerView.setVisibility(View.VISIBLE);
                }

                if (position < folderItems.size()) {
                    FolderUserItem one = folderItems.get(position);
                    // The title is the marker label followed by the count in parentheses; a label
                    // Work with count 3 shows "Work (3)".
                    String text = one.marker.label + " (" + one.itemCount + ")";
                    titleView.setText(text);
                    titleView.setVisibility(View.VISIBLE);
                }
            }
        }
    }
}
