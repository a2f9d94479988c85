/*
 * Feeds a list view with address rows. Each position maps to an element of the shared items list,
 * and getView reuses or inflates a row layout, then fills its text view according to the element's
 * type. Entity elements show a formatted full address and QuerySuggestion elements show their
 * label. Any other type leaves the row's text as it was.
 */
package address.capture.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListAdapter;
import android.widget.TextView;

import app.util.AppUtils;

import com.fenvovel.app.android.uscc.R;
import com.fenvovel.scout.module.address.ac.AddressCaptureListActivity;
import com.fenvovel.scout.service.module.entity.vo.Entity;
import com.fenvovel.scout.service.module.entity.vo.QuerySuggestion;

import java.util.List;

/**
 * Generic over E, but only two element types produce text. Item ids equal positions, so they shift
 * whenever the list changes.
 */
public class AddressListAdapter<E> extends BaseAdapter implements ListAdapter {

    /**
     * Held by reference, since assignment does not copy. Changes the caller makes appear only
     * after the adapter is told to refresh.
     */
    public List<E> items;

    public LayoutInflater inflater;

    public AddressListAdapter(AddressCaptureListActivity activity, List<E> items) {
        this.items = items;
        inflater = LayoutInflater.from(activity);
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        // A recycled view is reused only when it contains the row's item view. Otherwise a fresh
        // row is inflated with no parent, so the list supplies the layout params.
        if (view == null || null == view.findViewById(R.id.addressCaptureList0Item)) {
            view = inflater.inflate(R.layout.address_capture_list0item, null);
        }
        if (view == null) {
            return null;
        }

        TextView addressTextView = (TextView) view.findViewById(R.id.addressCaptureList0ItemTextView);
        E item = items.get(position);
        // to format display address
        if (item instanceof Entity) {
            addressTextView.setText(AppUtils.formatFullAddress(((Entity) item).displayAddress));
        } else if (item instanceof QuerySuggestion) {
            addressTextView.setText(((QuerySuggestion) item).displayLabel);
        }

        return view;
    }
}
