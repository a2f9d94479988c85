/*
 * Feeds a RecyclerView with saved user items read from the owning activity's intent. refresh
 * rebuilds items, getItemViewType separates group header rows from normal rows, and
 * AddressViewHolder fills each normal row with a title, category icon, address or first note, and
 * distance. getItemTitle supplies both the row title and the fast-scroll section letter. Deletion
 * is deferred: an item in selectedItems is drawn as an undo button, and pendingRunnables maps it
 * to a Runnable on handler that the undo click cancels. The shared fields are public so that
 * RemoveItemRunnable can read and change them.
 */
package app.address.list.adapter;

import android.location.Location;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.analytics.events.ResultStatus;
import app.analytics.events.TouchAction;
import app.config4.RouteFormatter;
import app.context.ContextFactory;
import app.datastore.AddressCache;
import app.datastore.UserMarkerManager;
import app.datastore.UserSettings;
import app.entity.model.EntityType;
import app.location.gps.LocationService;
import app.place.category.CategoryUtils;
import app.util.AppUtils;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.fenvovel.app.android.uscc.R;
import com.fenvovel.scout.data.vo.UserItem;
import com.fenvovel.scout.module.address.list.AddressListActivity;
import com.fenvovel.scout.module.address.list.RecyclerViewFastScroller;
import com.fenvovel.scout.module.common.Note;
import com.fenvovel.scout.service.module.entity.vo.Entity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class AddressListAdapter extends RecyclerView.Adapter<AddressListAdapter.AddressViewHolder> implements Refreshable, RecyclerViewFastScroller.SectionNameProvider {

    /**
     * Rows in display order; positions given by RecyclerView index straight into this list.
     * Rebuilt in place by refresh.
     */
    public ArrayList<UserItem> items = new ArrayList<>();

    /**
     * Items awaiting deletion; while an item is here its row shows the undo button instead of its
     * title block. Membership is tested with contains, so it depends on UserItem equality.
     */
    public List<Object> selectedItems = new ArrayList<>();

    /**
     * Created on the constructing thread's looper; pending removal runnables are cancelled through
     * it in the undo click.
     */
    public Handler handler = new Handler();

    /**
     * Maps an item awaiting deletion to the Runnable that will remove it, so undo can find and
     * cancel exactly that one.
     */
    public HashMap<Object, Runnable> pendingRunnables = new HashMap<>();

    /**
     * Supplies the intent extras, strings, list type and deletion callbacks used by every part of
     * the adapter.
     */
    public AddressListActivity activity;

    public AddressListAdapter(AddressListActivity activity) {
        this.activity = activity;
    }

    @Override
    public String getSectionName(int pos) {
        if (items.isEmpty()) return "";
        String title = getItemTitle(items.get(pos));
        if (!title.isEmpty())
            return Character.toString(title.charAt(0));
        else
            return "";
    }

    @Override
    public void refresh() {
        items.clear();
        // Note mode needs both the noteType flag and the userItemList extra; otherwise the else
        // branch keeps every item that has an entity.
        if (activity.getIntent().getBooleanExtra(AddressListActivity.ExtraKey.noteType.name(), false) &&
                activity.getIntent().hasExtra(AddressListActivity.ExtraKey.userItemList.name())) {
            ArrayList<UserItem> userItems = activity.getIntent().getParcelableArrayListExtra(AddressListActivity.ExtraKey.userItemList.name());
            if (userItems != null && !userItems.isEmpty()) {
                int noteCount = 0;
                for (UserItem curItem : userItems) {
                    // Only Address entities with a non-null item and non-empty metadata are kept
                    // in note mode.
                    if (curItem.getEntity() != null && curItem.getEntity().entityType == EntityType.Address) {
                        if (curItem.item != null &&  !curItem.item.metadata.isEmpty()) {
                            items.add(curItem);
                            ArrayList<Note> notes = UserMarkerManager.instance.getNotes(curItem.getEntity());
                            // Notes are totalled over kept items only; e.g. kept items with 2, 0
                            // and 1 notes give noteCount 3.
                            noteCount += notes.size();
                        }
                    }
                }
                // The analytics event is sent only when at least one note was found, with the
                // total under "notesCount".
                if (noteCount > 0) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("notesCount", noteCount);
                    FirebaseAnalytics.getInstance(ContextFactory.instance.getAppState().application).logEvent("NOTES_ON_CARD", bundle);
                }
            }
        } else {
            if (activity.getIntent().hasExtra(AddressListActivity.ExtraKey.userItemList.name())) {
                ArrayList<UserItem> userItems = activity.getIntent().getParcelableArrayListExtra(AddressListActivity.ExtraKey.userItemList.name());
                if (userItems != null && !userItems.isEmpty()) {
                    for (UserItem curItem : userItems) {
                        if (curItem.getEntity() != null)
                            items.add(curItem);
                    }
                }
            }
        }
    }

    @Override
    public int getItemCount() {
        // Reports 0 for a null or empty list rather than reading its size.
        return items != null && !items.isEmpty() ? items.size() : 0;
    }

    @Override
    public int getItemViewType(int pos) {
        // identityDisabled marks a group header row; a position beyond the list falls back to the
        // normal row type.
        if (items != null && pos < items.size()) {
            UserItem userItem = items.get(pos);
            if (userItem.identityDisabled) {
                return AddressListConcatAdapter.ViewType.ITEM_TYPE_GROUP.ordinal();
            } else {
                return AddressListConcatAdapter.ViewType.ITEM_TYPE_NORMAL.ordinal();
            }
        }
        return AddressListConcatAdapter.ViewType.ITEM_TYPE_NORMAL.ordinal();
    }

    @Override
    public void onBindViewHolder(AddressViewHolder holder, int pos) {
        holder.bind(pos);
    }

    @Override
    public AddressViewHolder onCreateViewHolder(ViewGroup parent, int pos) {
        View view = null;
        if (pos == AddressListConcatAdapter.ViewType.ITEM_TYPE_GROUP.ordinal()) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.address_list0titleitem, parent, false);
        } else {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.address_list0item, parent, false);
        }
        return new AddressViewHolder(view);
    }

    public UserItem getUserItem(int position) {
        // Gives null instead of throwing for an out-of-range position.
        if (position >= 0 && position < items.size())
            return items.get(position);
        return null;
    }

    /**
     * Picks the title in this order: the home or work label when the entity's id matches the
     * cached home or work entity, then the item's own name, then a title built from the entity.
     * Each step runs only if the previous result is null or empty.
     */
    public final String getItemTitle(UserItem userItem) {
        String nameStr = "";
        Entity entity = userItem.getEntity();
        Entity home = AddressCache.instance.getCachedHomeEntity();
        Entity work = AddressCache.instance.getCachedWorkEntity();
        if (home != null && entity != null && home.entityId.equals(entity.entityId)) {
            nameStr = activity.getString(R.string.homeAddress);
        } else if (work != null && entity != null && work.entityId.equals(entity.entityId)) {
            nameStr = activity.getString(R.string.workAddress);
        }

        if (TextUtils.isEmpty(nameStr)) {
            nameStr = userItem.item.name;
        }

        if (TextUtils.isEmpty(nameStr)) {
            nameStr = AppUtils.getEntityTitle(entity);
        }
        return nameStr;
    }

    /**
     * Holds the views of one row; bind reads the adapter's items, selectedItems and
     * pendingRunnables for the given position.
     */
    public class AddressViewHolder extends RecyclerView.ViewHolder {

        public TextView nameView;

        public ImageView categoryIcon;

        public TextView addressView;

        public TextView cityView;

        public TextView firstNoteView;

        public TextView driveDistanceView;

        public View driveContainer;

        public TextView titleView;

        public View rootView;

        public Button undoButton;

        public View titleContainer;

        /**
         * findViewById returns null for an id that is not in the inflated layout, which is why
         * bind tests undoButton and titleView before using them.
         */
        public AddressViewHolder(View itemView) {
            super(itemView);

            rootView = itemView;

            nameView = itemView.findViewById(R.id.addressList0ItemNameView);
            categoryIcon = itemView.findViewById(R.id.addressList0ItemCategoryIcon);
            addressView = itemView.findViewById(R.id.addressList0ItemAddressView);
            cityView = itemView.findViewById(R.id.addressList0ItemCityView);
            firstNoteView = itemView.findViewById(R.id.addressList0firstNoteView);
            driveDistanceView = itemView.findViewById(R.id.addressList0DriveDistanceView);
            driveContainer = itemView.findViewById(R.id.addressList0DriveContainer);
            titleView = itemView.findViewById(R.id.addressList0TitleItem);
            undoButton = itemView.findViewById(R.id.undo_button);
            titleContainer = itemView.findViewById(R.id.addressList0TitleContainer);
        }

        public void bind(int position) {
            if (position < 0) return;
            
            UserItem userItem = items.get(position);
            // A row awaiting deletion hides its title block and shows undo; the listener is re-set
            // on every bind so it captures this row's item.
            if (selectedItems.contains(userItem)) {
                titleContainer.setVisibility(View.GONE);
                undoButton.setVisibility(View.VISIBLE);
                undoButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Removing the item from pendingRunnables and handler cancels its deferred
                        // removal, so it is never deleted.
                        Runnable runnable = pendingRunnables.get(userItem);
                        pendingRunnables.remove(userItem);
                        if (runnable != null) {
                            handler.removeCallbacks(runnable);
                        }
                        // Removing the item from selectedItems makes the next bind draw it as a
                        // normal row again.
                        selectedItems.remove(userItem);
                        AddressListAdapter.this.notifyItemChanged(items.indexOf(userItem));
                        // suppressNextTap stays set until RemoveItemRunnable clears it.
                        activity.suppressNextTap = true;
                        AddressListAdapter.this.notifyDataSetChanged();

                        // The favorite list logs the cancelled deletion through the started call
                        // with countListItems(true); any other list uses the finished call with
                        // countListItems(false).
                        if (activity.getListType() == AddressListActivity.ListType.favorite) {
                            AppUtils.logDeletePersonalDataStarted(TouchAction.CANCEL, activity.countListItems(true), ResultStatus.SUCCESS);
                        } else {
                            AppUtils.logDeletePersonalDataFinished(TouchAction.CANCEL, activity.countListItems(false), ResultStatus.SUCCESS);
                        }
                    }
                });
            } else {
                // A recycled holder may still show the undo state from an earlier item, so that
                // state is reset before drawing.
                if (undoButton != null && undoButton.getVisibility() == View.VISIBLE) {
                    undoButton.setVisibility(View.GONE);
                    undoButton.setOnClickListener(null);
                    titleContainer.setVisibility(View.VISIBLE);
                }
                if (items == null || position >= items.size()) return;
                // A header row only needs its text; when titleView exists the rest of the binding
                // is skipped.
                if (userItem.identityDisabled) {
                    if (titleView != null) {
                        titleView.setText(userItem.item.name);
                        return;
                    }
                }
                rootView.setTag(userItem.item.itemId);
                String nameStr = getItemTitle(userItem);
                // An empty title hides the name view, so the row shows no blank line.
                if (TextUtils.isEmpty(nameStr)) {
                    nameView.setVisibility(View.GONE);
                } else {
                    nameView.setText(nameStr);
                    nameView.setVisibility(View.VISIBLE);
                }
                if (userItem.getEntity() != null) {
                    Entity entity = userItem.getEntity();
                    if (entity == null) return;

                    Entity home = AddressCache.instance.getCachedHomeEntity();
                    Entity work = AddressCache.instance.getCachedWorkEntity();

                    // Home and work entities, matched by entityId, get their own icons ahead of
                    // any category icon.
                    if (home != null && home.entityId.equals(entity.entityId)) {
                        categoryIcon.setImageResource(R.drawable.address_list_home);
                    } else if (work != null && work.entityId.equals(entity.entityId)) {
                        categoryIcon.setImageResource(R.drawable.address_list_work);
                    } else {
                        ArrayList<String> codes = entity.categories;

                        // Pick the category icon set for the list mode; shopping codes keep the initial icon
                        int imageId = R.drawable.search_panel_poi_shopping_unfocused;
                        // The switch value is a fixed enum constant's ordinal, so the branch taken
                        // depends only on where addressList sits in CategoryListMode and never on
                        // the item.
                        switch (CategoryUtils.CategoryListMode.addressList.ordinal()) {
                            case 0:
                                // This mode looks only at the first category code; a null or empty
                                // list gives the no-place icon.
                                if (codes == null || codes.isEmpty()) {
                                    imageId = R.drawable.list_icon_no_poi_unfocused;
                                    break;
                                }
                                String firstCode = codes.get(0);
                                if ("374".equals(firstCode)) {
                                    imageId = R.drawable.search_panel_poi_atm_unfocused;
                                } else if ("588".equals(firstCode)) {
                                    imageId = R.drawable.search_panel_poi_airports_unfocused;
                                } else if ("241".equals(firstCode)) {
                                    imageId = R.drawable.search_panel_poi_coffee_unfocused;
                                } else if ("248".equals(firstCode)) {
                                    imageId = R.drawable.search_panel_poi_fast_food_unfocused;
                                } else if (CategoryUtils.isGasCode(firstCode)) {
                                    imageId = R.drawable.search_panel_poi_gas_unfocused;
                                } else if ("221".equals(firstCode)) {
                                    imageId = R.drawable.search_panel_poi_grocery_unfocused;
                                } else if ("595".equals(firstCode)) {
                                    imageId = R.drawable.search_panel_poi_lodging_unfocused;
                                } else if ("181".equals(firstCode)) {
                                    imageId = R.drawable.search_panel_poi_movies_unfocused;
                                } else if ("600".equals(firstCode)) {
                                    imageId = R.drawable.search_panel_poi_parking_unfocused;
                                } else if ("226".equals(firstCode) || "2041".equals(firstCode)) {
                                    imageId = R.drawable.search_panel_poi_restaurants_unfocused;
                                } else if (!"904090".equals(firstCode)) {
                                    imageId = R.drawable.dashboard_poi_icon_places_disabled;
                                }
                                break;
                            case 1:
                                imageId = R.drawable.map_poi_default_unfocused;
                                // These modes scan every code in order and stop at the first code
                                // that falls under a listed category. If no code matches, the
                                // mode's default icon set at the top of the case stays.
                                if (codes != null) {
                                    for (String code : codes) {
                                        if (CategoryUtils.isCategoryUnder("374", code)) {
                                            imageId = R.drawable.map_poi_atm_unfocused;
                                            break;
                                        }
                                        if (CategoryUtils.isCategoryUnder("588", code)) {
                                            imageId = R.drawable.map_poi_airports_unfocused;
                                            break;
                                        }
                                        if (CategoryUtils.isCategoryUnder("241", code)) {
                                            imageId = R.drawable.map_poi_coffee_unfocused;
                                            break;
                                        }
                                        if (CategoryUtils.isCategoryUnder("248", code)) {
                                            imageId = R.drawable.map_poi_fast_food_unfocused;
                                            break;
                                        }
                                        // Gas codes are tested with isGasCode rather than a parent
                                        // code.
                                        if (CategoryUtils.isGasCode(code)) {
                                            imageId = R.drawable.map_poi_gas_unfocused;
                                            break;
                                        }
                                        if (CategoryUtils.isCategoryUnder("221", code)) {
                                            imageId = R.drawable.map_poi_grocery_unfocused;
                                            break;
                                        }
                                        if (CategoryUtils.isCategoryUnder("595", code)) {
                                            imageId = R.drawable.map_poi_lodging_focused;
                                            break;
                                        }
                                        if (CategoryUtils.isCategoryUnder("181", code)) {
                                            imageId = R.drawable.map_poi_movies_unfocused;
                                            break;
                                        }
                                        if (CategoryUtils.isCategoryUnder("600", code)) {
                                            imageId = R.drawable.map_poi_parking_unfocused;
                                            break;
                                        }
                                        if (CategoryUtils.isCategoryUnder("226", code) || CategoryUtils.isCategoryUnder("2041", code)) {
                                            imageId = R.drawable.map_poi_restaurants_unfocused;
                                            break;
                                        }
                                        if (CategoryUtils.isCategoryUnder("4090", code)) {
                                            imageId = R.drawable.map_poi_shopping_unfocused;
                                            break;
                                        }
                                    }
                                }
                                break;
                            case 2:
                                imageId = R.drawable.favorite_icon_address;
                                if (codes != null) {
                                    for (String code : codes) {
                                        if (CategoryUtils.isCategoryUnder("374", code)) {
                                            imageId = R.drawable.search_panel_poi_atm_unfocused;
                                            break;
                                        }
                                        if (CategoryUtils.isCategoryUnder("588", code)) {
                                            imageId = R.drawable.search_panel_poi_airports_unfocused;
                                            break;
                                        }
                                        if (CategoryUtils.isCategoryUnder("241", code)) {
                                            imageId = R.drawable.search_panel_poi_coffee_unfocused;
                                            break;
                                        }
                                        if (CategoryUtils.isCategoryUnder("248", code)) {
                                            imageId = R.drawable.search_panel_poi_fast_food_unfocused;
                                            break;
                                        }
                                        if (CategoryUtils.isGasCode(code)) {
                                            imageId = R.drawable.search_panel_poi_gas_unfocused;
                                            break;
                                        }
                                        if (CategoryUtils.isCategoryUnder("221", code)) {
                                            imageId = R.drawable.search_panel_poi_grocery_unfocused;
                                            break;
                                        }
                                        if (CategoryUtils.isCategoryUnder("595", code)) {
                                            imageId = R.drawable.search_panel_poi_lodging_unfocused;
                                            break;
                                        }
                                        if (CategoryUtils.isCategoryUnder("181", code)) {
                                            imageId = R.drawable.search_panel_poi_movies_unfocused;
                                            break;
                                        }
                                        if (CategoryUtils.isCategoryUnder("600", code)) {
                                            imageId = R.drawable.search_panel_poi_parking_unfocused;
                                            break;
                                        }
                                        if (CategoryUtils.isCategoryUnder("226", code) || CategoryUtils.isCategoryUnder("2041", code)) {
                                            imageId = R.drawable.search_panel_poi_restaurants_unfocused;
                                            break;
                                        }
                                        if (CategoryUtils.isCategoryUnder("4090", code)) {
                                            imageId = R.drawable.search_panel_poi_shopping_unfocused;
                                            break;
                                        }
                                    }
                                }
                                break;
                            default:
                                imageId = Integer.MIN_VALUE;
                                break;
                        }
                        categoryIcon.setImageResource(imageId);
                    }

                    // In note mode the first note's text and colour replace the address and city
                    // lines. The views are switched only when the entity has at least one note.
                    if (activity.getIntent().getBooleanExtra(AddressListActivity.ExtraKey.noteType.name(), false)) {
                        ArrayList<Note> notes = UserMarkerManager.instance.getNotes(userItem.getEntity());
                        if (notes != null && !notes.isEmpty()) {
                            Note firstNote = notes.get(0);
                            firstNoteView.setVisibility(View.VISIBLE);
                            addressView.setVisibility(View.GONE);
                            cityView.setVisibility(View.GONE);
                            firstNoteView.setText(firstNote.text);
                            firstNoteView.setTextColor(firstNote.color);
                        }
                    } else {
                        firstNoteView.setVisibility(View.GONE);

                        addressView.setVisibility(View.VISIBLE);
                        cityView.setVisibility(View.VISIBLE);

                        // An empty address line is hidden instead of leaving an empty row.
                        String line = AppUtils.formatAddressLine(entity.displayAddress);
                        if (TextUtils.isEmpty(line)) {
                            addressView.setVisibility(View.GONE);
                        } else {
                            addressView.setVisibility(View.VISIBLE);
                            addressView.setText(line);
                        }

                        // When no city text can be formatted, the rooftop coordinates are shown
                        // joined by a comma, e.g. lat 40.5 and lon -74.2 give "40.5,-74.2".
                        String city = AppUtils.formatAddressOrEmpty(entity.displayAddress);
                        if (TextUtils.isEmpty(city)) {
                            if (entity.rooftopGeocode != null) {
                                city = entity.rooftopGeocode.lat + "," + entity.rooftopGeocode.lon;
                            }
                        }
                        cityView.setText(city);
                    }

                    // The distance is recomputed on every bind from the current best location.
                    driveDistanceView.setText(calculateDistance(userItem));
                }

                driveContainer.setTag(userItem.getEntity());
                rootView.setTag(AddressListActivity.ItemKind.userItem.name());
            }
        }
    }

    private String calculateDistance(UserItem item) {
        // Returns "N/A" when the item has no entity. Otherwise it measures meters from the
        // entity's rooftop point to the best known location and formats them in the user's chosen
        // units.
        Location location = LocationService.INSTANCE.getBestLocation();
        String distance = "N/A";
        if (item.getEntity() != null) {
            UserSettings.UnitsType unitType = UserSettings.INSTANCE.getUnitsType();
            int diffMeters = AppUtils.distanceToLocation(item.getEntity().rooftopGeocode, location);
            distance = RouteFormatter.INSTANCE.formatDistance(activity.getApplication(), diffMeters, unitType);
        }
        return distance;
    }
}
