/*
 * List adapter that shows the strings in items as checkable rows, with only the row at
 * selectedIndex checked. Rows are recycled through a ViewHolder kept as the view tag, so changes
 * to items or selectedIndex show up only when rows are next bound.
 */
package app.feedback;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckedTextView;

import com.fenvovel.app.android.uscc.R;

import java.util.ArrayList;

/**
 * FeedbackItemAdapter is used to display the items for user to select.
 */
public class FeedbackItemAdapter extends BaseAdapter {
    public static class ViewHolder {
        public CheckedTextView label;
    }

    public LayoutInflater inflater = null;
    /**
     * Defaults to 0, so the first row shows as checked until a caller changes it; an index outside
     * the list checks no row.
     */
    public int selectedIndex = 0;
    public ArrayList<String> items = new ArrayList<String>();

    public FeedbackItemAdapter(Context context) {
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int i) {
        return items.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The position doubles as the id, so ids follow list order rather than item content.
        return i;
    }

    @Override
    public View getView(final int i, View convertView, ViewGroup parent) {
        View view = convertView;
        ViewHolder viewHolder = null;
        if (view == null) {
            view = inflater.inflate(R.layout.feedbackitem, null);
            viewHolder = new ViewHolder();
            viewHolder.label = (CheckedTextView) view.findViewById(R.id.feedbackItemView);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }

        viewHolder.label.setText(items.get(i));
        // The checked state is set in both branches because a recycled row may still carry the
        // check from its earlier position.
        if (i == selectedIndex) {
            viewHolder.label.setChecked(true);
        } else {
            viewHolder.label.setChecked(false);
        }

        return view;
    }
}
