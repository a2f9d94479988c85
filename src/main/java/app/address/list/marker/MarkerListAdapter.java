/*
 * Holds the user's marker list and which marker is selected, both read once at construction from
 * UserMarkerManager and the activity's intent. The constructor first takes selectedIndex from the
 * userMarkerId extra, then lets a non-zero selectedFolderIndex extra override it.
 * getSelectedMarker returns the marker at that index.
 */
package app.address.list.marker;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.datastore.UserMarkerManager;
import app.address.list.adapter.Refreshable;

import com.fenvovel.scout.module.address.list.AddressListActivity;
import com.fenvovel.user.vo.Marker;

import java.util.ArrayList;

public class MarkerListAdapter extends RecyclerView.Adapter implements Refreshable {
    public AddressListActivity activity;
    public ArrayList<Marker> markers;

    /**
     * Index into markers, not into adapter rows; it stays 0 when no extra sets it.
     */
    public int selectedIndex;              //say which marker selected

    public MarkerListAdapter(AddressListActivity activity) {
        this.activity = activity;
        markers = UserMarkerManager.instance.listUserMarkers();

        if (markers == null) {
            markers = new ArrayList<>();
        }

        String userMarkerId = this.activity.getIntent().getStringExtra(AddressListActivity.ExtraKey.userMarkerId.name());
        if (userMarkerId != null) {
            // Deleted markers are skipped, and if several markers match, the last one wins.
            for (int i = 0; i < markers.size(); i++) {
                Marker marker = markers.get(i);
                if (!marker.deleted) {
                    if (marker.markerId.equals(userMarkerId)) {
                        // selectedIndex is the list position, as the folder dialog stores it.
                        selectedIndex = i;
                    }
                }
            }
        }
        int selIndex = this.activity.getIntent().getIntExtra(AddressListActivity.ExtraKey.selectedFolderIndex.name(), 0);
        // Zero is the extra's default and cannot override; a userMarkerId match at index 2 with
        // selectedFolderIndex 5 yields 5.
        if (0 != selIndex) {
            selectedIndex = selIndex;
        }
    }

    @Override
    public void refresh() {
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // The row count is the marker count plus two, so three markers give five rows.
        return 2 + markers.size();
    }

    public Marker getSelectedMarker() {
        // An empty list yields null instead of an indexed read.
        if (markers.size() == 0) {
            return null;
        }
        return markers.get(this.selectedIndex);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return null;
    }
}
