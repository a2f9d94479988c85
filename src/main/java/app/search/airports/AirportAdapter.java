/*
 * A list adapter that shows airport suggestions kept in the hosting activity's intent.
 * notifyDataSetChanged reloads the suggestions from the suggestionItems extra and then notifies
 * observers. getCount reports one placeholder row when a non-blank search term has no results.
 * getView then draws either that "no results" line or an airport row that bolds the first
 * case-insensitive match of the term, in the name or else in the address. getCount sets the empty
 * flag that getView reads, so getView relies on getCount having run for the current data.
 */
package app.search.airports;

import android.graphics.Typeface;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.TextView;

import app.util.AppUtils;

import com.fenvovel.app.android.uscc.R;
import com.fenvovel.scout.module.address.airports.AirportsActivity;
import com.fenvovel.scout.module.onebox.OneboxSuggestion;
import com.fenvovel.scout.service.module.entity.vo.Entity;

import java.util.ArrayList;

public class AirportAdapter extends BaseAdapter implements ListAdapter
{

    public AirportsActivity activity;
    public ArrayList<OneboxSuggestion> suggestions = new ArrayList<OneboxSuggestion>();
    /**
     * Written by getCount and read by getView; it stays stale until getCount runs again after the
     * suggestions change.
     */
    public boolean empty = false;

    public AirportAdapter(AirportsActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public int getCount()
    {
        int itemCount = suggestions.size();
        empty = itemCount == 0;

        // If there is no result, we still showing a info line, make it as 1.
        String searchTerm = activity.getIntent().getStringExtra(
                AirportsActivity.ExtraName.searchTerm.name());
        // A whitespace-only term is trimmed to nothing here, so the count stays 0 and no
        // placeholder row is drawn.
        if (searchTerm != null && searchTerm.trim().length() > 0 && empty)
        {
            itemCount = 1;
        }
        return itemCount;
    }

    @Override
    public Object getItem(int position)
    {
        OneboxSuggestion ret = suggestions.get(position);
        return ret;
    }

    @Override
    public long getItemId(int position)
    {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        View convertView2 = convertView;

        // If the result count is 0, show a info line.
        if (empty)
        {
            String key = activity.getIntent().getStringExtra(
                    AirportsActivity.ExtraName.searchTerm.name());
            if (key != null && key.length() > 0)
            {
                // The placeholder layout is inflated fresh and convertView is ignored, so it never
                // reuses a recycled airport row.
                convertView2 = LayoutInflater.from(activity).inflate(R.layout.common_no_result, null);
                TextView text = (TextView) convertView2.findViewById(R.id.commonNoResultSecondLine);
                text.setText(activity.getString(R.string.commonNoResultsSecondLine, key));
                return convertView2;
            }
        }

        // A recycled view without airport0Item, such as a placeholder view, cannot hold an airport
        // row and is replaced by a new inflation.
        if (null == convertView2 || null == convertView2.findViewById(R.id.airport0Item))
        {
            convertView2 = activity.getLayoutInflater().inflate(R.layout.airport0item, null);
        }

        if (null == convertView2)
        {
            return null;
        }

        ImageView imageView = (ImageView) convertView2.findViewById(R.id.airport0ItemImageView);
        TextView mainText = (TextView) convertView2.findViewById(R.id.airport0ItemMainTextView);
        TextView addrText = (TextView) convertView2.findViewById(R.id.airport0ItemDescTextView);

        // Reset paint
        mainText.setTypeface(android.graphics.Typeface.DEFAULT, android.graphics.Typeface.NORMAL);
        imageView.setVisibility(View.GONE);
        addrText.setVisibility(View.GONE);

        // Format content
        final OneboxSuggestion lbox = suggestions.get(position);
        // The row's suggestion is attached to the view, so code holding the view can read it back.
        convertView2.setTag(lbox);

        // The payload is cast to Entity; a payload of another type throws ClassCastException here.
        Entity place = (Entity) lbox.payload;
        String name = place.name;
        String addr = AppUtils.formatFullAddress(place.displayAddress);

        // bold the search term if any
        String searchTerm = activity.getIntent().getStringExtra(
                AirportsActivity.ExtraName.searchTerm.name());
        // With no term, the whole name is drawn bold by typeface. The term becomes "", so the
        // length checks below skip the HTML markup.
        if (null == searchTerm || searchTerm.length() == 0)
        {
            mainText.setTypeface(android.graphics.Typeface.DEFAULT, android.graphics.Typeface.BOLD);
            searchTerm = "";
        }

        imageView.setVisibility(View.VISIBLE);
        int resId = R.drawable.select_location_icon_airports;
        imageView.setImageResource(resId);

        boolean nameBoldFlag = false;
        if (null != name && name.length() > 0)
        {
            mainText.setVisibility(View.VISIBLE);
            // Example: name "San Jose", term "jose" gives start 4 and prefix "San ". The middle
            // "Jose" keeps the name's own case, so the text becomes "San <b>Jose</b>".
            int start = indexOfIgnoreCase(name, searchTerm);
            if (start >= 0 && searchTerm.length() > 0)
            {
                nameBoldFlag = true;
                String prefix = name.substring(0, start); // the prefix
                String middle = name.substring(start, start + searchTerm.length()); // the match
                // search
                // string
                String suffix = name.substring(start + searchTerm.length()); // the suffix
                String formHtml = prefix + "<b>" + middle + "</b>" + suffix;
                mainText.setText(Html.fromHtml(formHtml));
            }
            else
            {
                mainText.setText(name);
            }
        }
        else
        {
            mainText.setVisibility(View.GONE);
        }

        // The address is highlighted only when the name had no match, so at most one match is
        // bolded per row. A null address leaves addrText hidden by the reset above.
        if (null != addr)
        {
            addrText.setVisibility(View.VISIBLE);
            int start = indexOfIgnoreCase(addr, searchTerm);
            if (start >= 0 && !nameBoldFlag && searchTerm.length() > 0)
            {
                String prefix = addr.substring(0, start); // the prefix
                String middle = addr.substring(start, start + searchTerm.length()); // the match
                // search
                // string
                String suffix = addr.substring(start + searchTerm.length()); // the suffix
                String formHtml = prefix + "<b>" + middle + "</b>" + suffix;
                addrText.setText(Html.fromHtml(formHtml));
            }
            else
            {
                addrText.setText(addr);
            }
        }

        return convertView2;
    }

    @Override
    public void notifyDataSetChanged()
    {
        // The list is replaced, not merged, so a missing or null extra leaves the adapter empty.
        suggestions.clear();
        if (activity.getIntent().hasExtra(
                AirportsActivity.ExtraName.suggestionItems.name()))
        {
            @SuppressWarnings("unchecked")
            ArrayList<OneboxSuggestion> items = activity
                    .getIntent()
                    .getParcelableArrayListExtra(AirportsActivity.ExtraName.suggestionItems.name());
            if (items != null)
            {
                suggestions.addAll(items);
            }
        }

        super.notifyDataSetChanged();
    }

    /**
     * Returns the first index where term matches text ignoring case, or -1 if there is none,
     * including when term is longer than text. Example: "JFK Intl" with "intl" gives 4. An empty
     * term matches at 0.
     */
    private static int indexOfIgnoreCase(String text, String term)
    {
        for (int i = 0; i + term.length() <= text.length(); i++)
        {
            if (text.regionMatches(true, i, term, 0, term.length()))
            {
                return i;
            }
        }
        return -1;
    }
}
