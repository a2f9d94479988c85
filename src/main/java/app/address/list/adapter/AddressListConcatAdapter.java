/*
 * Presents several child adapters as one RecyclerView list whose positions run through the
 * children in the order they sit in adapters, with one extra placeholder row when all children are
 * empty. getItemViewType walks the children and subtracts each child's count until the position
 * falls inside one. A folder child yields FOLDER_ITEM_LIST, and an address child answers with its
 * own type. Past all children, the activity's intent extras choose a loading, empty or no-results
 * placeholder. onCreateViewHolder hands folder and address types back to the matching child.
 * onBindViewHolder shifts favorite address rows past the folder rows before binding.
 */
package app.address.list.adapter;

import android.text.TextUtils;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenvovel.app.android.uscc.R;
import com.fenvovel.scout.data.vo.UserItem;
import com.fenvovel.scout.module.address.list.AddressListActivity;
import com.fenvovel.scout.module.address.list.RecyclerViewFastScroller;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Shows the items of several adapters in a single list, together with the loading, empty and no-result views.
 *
 *                 tags Tag and object mapping collection
 *                 selectedPositions selected index collection
 */
public class AddressListConcatAdapter extends RecyclerView.Adapter
        implements Refreshable, RecyclerViewFastScroller.SectionNameProvider {
    /**
     * Order matters: each child covers the next block of concatenated positions, so a folder
     * adapter must come before the address adapter for the folder offsets used in getSectionName
     * and onBindViewHolder to line up.
     */
    public ArrayList<RecyclerView.Adapter> adapters = new ArrayList<>();
    public HashMap<Integer, Object> tags = new HashMap<>();
    /**
     * Keyed by concatenated list position; onBindViewHolder uses the stored value as the row's
     * activated state.
     */
    public SparseBooleanArray selectedPositions;
    /**
     * Source of the intent extras (keyword, userItemList) and of the list type that choose
     * placeholder rows and the position shift when binding.
     */
    public AddressListActivity activity;

    public AddressListConcatAdapter(AddressListActivity activity) {
        this.activity=activity;
        selectedPositions = new SparseBooleanArray();
    }

    /**
     * Converts a concatenated position into an address-adapter position by subtracting the folder
     * count seen earlier in the loop. For example, with 3 folders, position 5 asks the address
     * adapter for section 2, and position 1 becomes -2 and returns null, so folder rows have no
     * section name.
     */
    @Override public String getSectionName(int position) {
        int folderItemSize = 0;
        String sectionName = null;
        for (RecyclerView.Adapter adapter: adapters) {
            if (adapter instanceof FolderListAdapter) {
                folderItemSize = ((FolderListAdapter) adapter).folderItems.size();
            }
            if (adapter instanceof AddressListAdapter) {
                if (folderItemSize != 0) {
                    position -= folderItemSize;
                }
                if (position < 0) {
                    return null;
                }
                sectionName = ((AddressListAdapter) adapter).getSectionName(position);
            }
        }

        return sectionName;
    }

    /**
     * Every child must implement Refreshable, because the cast would otherwise throw
     * ClassCastException; the children refresh first, then this adapter's observers are notified.
     */
    @Override public void refresh() {
        for (RecyclerView.Adapter adapter: adapters) {
            ((Refreshable)adapter).refresh();
        }

        notifyDataSetChanged();
    }

    @Override public int getItemCount() {
        int itemCount = adapters.stream().mapToInt(adapter -> adapter.getItemCount()).sum();
        // When every child is empty the count is 1, not 0, so a single placeholder row exists. For
        // example, children with 0 and 0 items give 1, and children with 2 and 10 items give 12.
        return itemCount == 0 ? 1 : itemCount;
    }

    /**
     * For example, with 2 folder items followed by 10 address items, position 4 is not below 2, so
     * it becomes 2, which is below 10, and the address adapter is asked for the type of its
     * position 2.
     */
    @Override public int getItemViewType(int position) {
        int itemCount;
        boolean hasValue = false;
        for (RecyclerView.Adapter adapter: adapters) {
            itemCount = adapter.getItemCount();
            if (itemCount > 0) {
                hasValue = true;
            }

            if (position < itemCount) {
                if (adapter instanceof FolderListAdapter) {
                    return ViewType.FOLDER_ITEM_LIST.ordinal();
                }
                if (adapter instanceof AddressListAdapter) {
                    return adapter.getItemViewType(position);
                }
            }

            position -= itemCount;
        }
        // Reached only when the position lies past every child, such as the single placeholder row
        // counted by getItemCount.
        String keyword = activity.getIntent().getStringExtra(AddressListActivity.ExtraKey.keyword.name());
        ArrayList<UserItem> userItemList=activity.getIntent().getParcelableArrayListExtra(AddressListActivity.ExtraKey.userItemList.name());
        // No userItemList extra means the loader has not stored any items yet, so the loading row
        // is shown.
        if (userItemList==null){
            return ViewType.USER_ITEM_NULL.ordinal();
        }
        // 如果列表为空
        if (!hasValue) {
            // Every other case, including list types other than favorite and recent, falls through
            // to 0, which is the ordinal of USER_ITEM_NULL, the loading type.
            switch (activity.getListType()) {
                case favorite:
                    return TextUtils.isEmpty(keyword) ?
                            ViewType.FAVORITE_EMPTY.ordinal() : ViewType.NO_RESULTS.ordinal();
                case recent:
                    return TextUtils.isEmpty(keyword) ?
                            ViewType.RECENT_EMPTY.ordinal() : ViewType.NO_RESULTS.ordinal();
            }
        }
        return 0;
    }

    @Override public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // Positions never selected default to not activated.
        viewHolder.itemView.setActivated(selectedPositions.get(position, false));
        if (viewHolder instanceof NoResultsViewHolder) {
            NoResultsViewHolder holder=(NoResultsViewHolder)viewHolder;
            // messageView is null when the inflated placeholder layout has no view with that id,
            // and then no text is set.
            if (holder.messageView!=null){
                String keyword = activity.getIntent().getStringExtra(AddressListActivity.ExtraKey.keyword.name());
                //无搜索结果
                String notice = activity.getString(R.string.commonNoResultsSecondLine, keyword);
                holder.messageView.setText(notice);
            }
        } else if (viewHolder instanceof FolderListAdapter.FolderViewHolder) {
            ((FolderListAdapter.FolderViewHolder)viewHolder).bindItem(position);
        } else if (viewHolder instanceof AddressListAdapter.AddressViewHolder) {
            // In the favorite list the folders come first, so skip them
            if (activity.getListType()== AddressListActivity.ListType.favorite){
                AddressListAdapter.AddressViewHolder itemViewHolder = (AddressListAdapter.AddressViewHolder)viewHolder;
                if (activity.folderAdapter != null &&
                        activity.folderAdapter.folderItems != null) {
                    // Subtracts the folder rows that come first in the favorite list. For example,
                    // with 3 folders, concatenated position 3 binds address item 0; if the folder
                    // adapter or its list is null, the position is used unchanged.
                    position = position - activity.folderAdapter.folderItems.size();
                }
                itemViewHolder.bind(position);
            }else{
                // Outside the favorite list no folder rows come first, so the concatenated
                // position is already the address position.
                AddressListAdapter.AddressViewHolder itemViewHolder = (AddressListAdapter.AddressViewHolder)viewHolder;
                itemViewHolder.bind(position);
            }
        }
    }

    /**
     * Children are checked in list order and the first match wins; types that no child creates
     * fall through to the placeholder layouts below.
     */
    @Override public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = null;
        RecyclerView.ViewHolder viewHolder = null;

        for (RecyclerView.Adapter adapter: adapters) {
            if (adapter instanceof FolderListAdapter &&
                    viewType == ViewType.FOLDER_ITEM_LIST.ordinal()) {
                FolderListAdapter folderItemListAdapter = (FolderListAdapter)adapter;
                return folderItemListAdapter.createFolderViewHolder(parent);
            } else if (adapter instanceof AddressListAdapter) {
                if (viewType == ViewType.NO_RESULTS.ordinal()) {
                    // No holder is returned here: the view is wrapped in a NoResultsViewHolder
                    // after the loop, and the minimum height set below applies to it too.
                    view = LayoutInflater.from(parent.getContext()).inflate(R.layout.common_no_result, parent, false);
                } else if (viewType == ViewType.ITEM_TYPE_NORMAL.ordinal() ||
                        viewType == ViewType.ITEM_TYPE_GROUP.ordinal()) {
                    AddressListAdapter userAdapter = (AddressListAdapter)adapter;
                    return userAdapter.onCreateViewHolder(parent, viewType);
                }
            }
        }
        if (viewType==ViewType.USER_ITEM_NULL.ordinal()){
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.address_list0loadingitem, parent, false);
        }else {
            if(viewType == ViewType.FAVORITE_EMPTY.ordinal()){
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.address_list0emptyfavorite, parent, false);
            }else if(viewType == ViewType.RECENT_EMPTY.ordinal()){
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.address_list0emptyrecent, parent, false);
            }
            if (view!=null){
                // Makes the placeholder nearly as tall as the list itself, 100 px short of the
                // parent's measured height.
                view.setMinimumHeight(parent.getMeasuredHeight() - 100);
            }
        }
        // Placeholder layouts are all wrapped in the same holder type, which is how
        // onBindViewHolder recognizes them.
        viewHolder = (view != null) ? new NoResultsViewHolder(view) : viewHolder;
        return viewHolder;
    }

    /**
     * Returns every key stored in selectedPositions, whatever its boolean value, in the array's
     * ascending key order.
     */
    public List<Integer> getSelectedPositions() {
        List<Integer> list = new ArrayList<>(selectedPositions.size());
        for (int i = 0; i < selectedPositions.size(); i++) {
            list.add(selectedPositions.keyAt(i));
        }

        return list;
    }

    /**
     * The ViewHolder for the loading, empty and no-result views.
     */
    public class NoResultsViewHolder extends RecyclerView.ViewHolder {
        /**
         * Set from the commonNoResultSecondLine view of the inflated layout; null when that layout
         * lacks the view.
         */
        public TextView messageView;
        public NoResultsViewHolder(View itemView) {
            super(itemView);
            messageView = (TextView) itemView.findViewById(R.id.commonNoResultSecondLine);
        }
    }

    /**
     * Passes a child's full-data change on to this adapter's observers; finer-grained range
     * notifications are not overridden, so they are not passed on.
     */
    public class DataChangeObserver extends RecyclerView.AdapterDataObserver {
        @Override
        public void onChanged() {
            notifyDataSetChanged();
        }
    }

    /**
     * The ordinals are used as view types.
     */
    public enum ViewType {
        /**
         * Ordinal 0, so it is also the fallback value returned by getItemViewType.
         */
        USER_ITEM_NULL,//Not completely loaded data
        FAVORITE_EMPTY,
        RECENT_EMPTY,
        NO_RESULTS,//An item for the search show no results
        /**
         * Chosen by the concatenated adapter itself; the group and normal ordinals below come from
         * AddressListAdapter and are handed back to it in onCreateViewHolder.
         */
        FOLDER_ITEM_LIST,
        ITEM_TYPE_GROUP,//The group title item.
        ITEM_TYPE_NORMAL;//A normal item contains the data of the real object
    }
}
