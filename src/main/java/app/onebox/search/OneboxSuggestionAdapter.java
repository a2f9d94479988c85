/*
 * Turns the list of OneboxSuggestion objects stored in the host activity's intent into list rows
 * with an optional icon and one or two text lines. notifyDataSetChanged reloads that list from the
 * intent before notifying, and getView picks the icon and texts by suggestion type and passes them
 * to bindRow. bindRow bolds the part that matches the current search term, which it also reads
 * from the intent. Rows are recycled, so getView resets typeface and visibility before each bind.
 */
package app.onebox.search;

import android.graphics.Typeface;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.TextView;

import app.util.AppUtils;

import com.fenvovel.app.android.uscc.R;
import com.fenvovel.scout.data.vo.CategoryNode;
import com.fenvovel.scout.data.vo.Contact;
import com.fenvovel.scout.data.vo.OneboxKeywordItem;
import com.fenvovel.scout.module.onebox.OneboxActivity;
import com.fenvovel.scout.module.onebox.OneboxSuggestion;
import com.fenvovel.scout.service.module.entity.vo.Entity;

import java.util.ArrayList;

public class OneboxSuggestionAdapter extends BaseAdapter
implements ListAdapter
{
	/**
	 * Source of the intent extras, strings and layout inflater used for every row.
	 */
	public OneboxActivity activity;
	/**
	 * Replaced wholesale on each notifyDataSetChanged; a suggestion's position in this list is
	 * also its item id.
	 */
	public ArrayList<OneboxSuggestion> suggestions = new ArrayList<OneboxSuggestion>();

    public OneboxSuggestionAdapter(OneboxActivity activity) {
    	super();
    	this.activity = activity;
    }

    /**
     * Integer.MIN_VALUE as imageId means no icon, leaving the image as getView set it. A null
     * text2 leaves the bottom line hidden. Only the first case-insensitive match is bolded, and on
     * one line only: the bottom line is highlighted just when the top line was not.
     */
    public final void bindRow(ImageView image, TextView textTop, TextView textBottom,
    		int imageId, String text1, String text2) {
        boolean didHighlight = false;
        String hilite = activity.getIntent().getStringExtra(OneboxActivity.ExtraKey.searchTerm.name());
        
        //Prevent the search term from being represented as highlighted.
        if(hilite == null || hilite.length() == 0) {
        	// With no search term nothing is highlighted, and the whole top line is bolded
        	// instead; getView resets it to normal before the next bind.
        	hilite = "";
        	//Set the top line (and only the top line) to be bolded.
        	textTop.setTypeface(Typeface.DEFAULT, Typeface.BOLD);
        }
        
        if(imageId != Integer.MIN_VALUE) {
        	image.setVisibility(View.VISIBLE);
        	image.setImageResource(imageId);
        }
        
        if(text1 != null && text1.length() > 0) {
			textTop.setVisibility(View.VISIBLE);
			// The match ignores case and is found in the original text, keeping its case. Example:
			// "Main St" with term "ma" gives index 0 and "<b>Ma</b>in St".
			int hiliteIndex = indexOfIgnoreCase(text1, hilite);
			
			// The length check matters because an empty term matches at index 0. Each piece is
			// HTML-encoded so characters such as '<' in the text show literally and only the
			// inserted b tag is markup.
			if(hiliteIndex >= 0 && hilite.length() > 0) {
				String html = TextUtils.htmlEncode(text1.substring(0, hiliteIndex)) + "<b>"+
			                  TextUtils.htmlEncode(text1.substring(hiliteIndex, hiliteIndex+hilite.length())) + "</b>"+
			                  TextUtils.htmlEncode(text1.substring(hiliteIndex+hilite.length()));
				textTop.setText(Html.fromHtml(html));
				didHighlight = true;
			} else {
				textTop.setText(text1);
			}
		} else {
			textTop.setVisibility(View.GONE);
		}


		if(text2 != null) {
			textBottom.setVisibility(View.VISIBLE);

			int hiliteIndex = indexOfIgnoreCase(text2, hilite);
			if(hiliteIndex >= 0 && !didHighlight && hilite.length() > 0) {
				String html = TextUtils.htmlEncode(text2.substring(0, hiliteIndex)) + "<b>"+
			                  TextUtils.htmlEncode(text2.substring(hiliteIndex, hiliteIndex+hilite.length())) + "</b>"+
			                  TextUtils.htmlEncode(text2.substring(hiliteIndex+hilite.length()));
				textBottom.setText(Html.fromHtml(html));
			} else {
				textBottom.setText(text2);
			}
		}
    }
    
    @Override
    public int getCount() {
        return suggestions.size();
    }

    @Override
    public Object getItem(int position) {
        return suggestions.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        View view = convertView;
        // A recycled view is reused only if it has the row layout's root item; otherwise a fresh
        // row is inflated without a parent.
        if (view == null || view.findViewById(R.id.onebox0Item) == null) {
            LayoutInflater vi = activity.getLayoutInflater();
            view = vi.inflate(R.layout.onebox0item, null);
        }
        
        if(view == null)
        	return null;
        
        ImageView image = (ImageView) view.findViewById(R.id.onebox0ItemImageView);
        TextView textTop = (TextView)view.findViewById(R.id.onebox0ItemMainTextView);
        TextView textBottom = (TextView)view.findViewById(R.id.onebox0ItemDescTextView);
        // Reset the state a recycled row may carry from a previous bind, since bindRow only sets
        // what it shows.
        textTop.setTypeface(Typeface.DEFAULT, Typeface.NORMAL);
        image.setVisibility(View.GONE);
        textBottom.setVisibility(View.GONE);
        
        
        OneboxSuggestion suggestion = suggestions.get(position);
        // The row's tag holds its suggestion, so code holding the view can get the item back.
        view.setTag(suggestion);
        
        String text1;
        String text2;
        Entity entity;
        
        String nm;
        // Cases follow the declaration order of the type enum, so reordering its constants changes
        // which branch runs.
        switch(suggestion.type.ordinal()) {
        case 0: // current location
        	entity = (Entity)suggestion.payload;
        	// A named current location shows its name; otherwise the formatted full address is
        	// shown beneath the fixed label.
        	if(entity.name != null && !entity.name.isEmpty()){
        		text2 = entity.name;
        	} else {
            	text2 = AppUtils.formatFullAddress(entity.displayAddress);
        	}
        	text1 = activity.getString(R.string.addressCurrentLocation);
			bindRow(image, textTop, textBottom, R.drawable.list_current_icon_unfocused, text1, text2);
        	break;
        	
        case 1: // label
        	nm = ((CategoryNode)suggestion.payload).displayLabel;
			bindRow(image, textTop, textBottom, Integer.MIN_VALUE, nm, null);
			break;
        	
        case 2: // label
        	nm = ((CategoryNode)suggestion.payload).displayLabel;
			bindRow(image, textTop, textBottom, Integer.MIN_VALUE, nm, null);
			break;
			
        case 3: // home
        	entity = (Entity)suggestion.payload;
        	text1 = activity.getString(R.string.addressHome);
        	text2 = AppUtils.formatFullAddress(entity.displayAddress);
			bindRow(image, textTop, textBottom, R.drawable.select_location_icon_home, text1, text2);
        	break;
        	
        case 4: // work
        	entity = (Entity)suggestion.payload;
        	text1 = activity.getString(R.string.addressWork);
        	text2 = AppUtils.formatFullAddress(entity.displayAddress);
			bindRow(image, textTop, textBottom, R.drawable.select_location_icon_work, text1, text2);
			break;
			
        case 5: // home not set up
        	text1 = activity.getString(R.string.addressHome);
       		text2 = activity.getString(R.string.oneBoxSetupHome);
       		bindRow(image, textTop, textBottom, R.drawable.select_location_icon_home, text1, text2);
        	break;
        	
        case 6: // work not set up
       		text1 = activity.getString(R.string.addressWork);
			text2 = activity.getString(R.string.oneBoxSetupWork);
			bindRow(image, textTop, textBottom, R.drawable.select_location_icon_work, text1, text2);
       		break;
       		
        case 7: // favorite
        	entity = (Entity)suggestion.payload;
        	text1 = entity.name;
        	text2 = AppUtils.formatFullAddress(entity.displayAddress);
			bindRow(image, textTop, textBottom, R.drawable.select_location_icon_favorites, text1, text2);
        	break;
        	
        case 8: // recent address
        	entity = (Entity)suggestion.payload;
        	nm = entity.name;
			// Recent entries without a name fall back to the single address line for the top text.
			if(nm != null && nm.length() > 0) {
				text1 = entity.name;
			} else {
				text1 = AppUtils.formatAddressLine(entity.displayAddress);
			}
			text2 = AppUtils.formatFullAddress(entity.displayAddress);
			bindRow(image, textTop, textBottom, R.drawable.select_location_icon_recent, text1, text2);
        	break;
        	
        case 9: // airport
        	entity = (Entity)suggestion.payload;
        	text1 = entity.name;
			text2 = AppUtils.formatFullAddress(entity.displayAddress);
			bindRow(image, textTop, textBottom, R.drawable.select_location_icon_airports, text1, text2);
			break;
        	
        case 10: // category
        	CategoryNode cat = (CategoryNode)suggestion.payload;
        	
        	boolean showAsRecent = true;
    		String what = "";
    		String where = "";
    		
        	// searchQuery is read as semicolon-separated key=value pairs; a pair without exactly
        	// one '=' is skipped and a repeated key keeps its last value. For example,
        	// 'what=pizza;where=Main St;whereType=address' gives what 'pizza' and where 'Main St',
        	// so the row shows two lines instead of the plain label.
        	if(cat.searchQuery != null && cat.searchQuery.length() > 0) {
        		String whereType = "";
            	for(String arg : cat.searchQuery.split(";")) {
            		String[] pair = arg.split("=");
            		if(pair == null || pair.length != 2) {
            			continue;
            		}
            		String key = pair[0];
            		String value = pair[1];
            		
            		if("whereType".equals(key)) {
            			whereType = value;
            		} else if("where".equals(key)) {
            			where = value;
            		} else if("what".equals(key)) {
            			what = value;
            		}
            	}
            	
            	// Only an address-type query with both parts set is shown as what over where; any
            	// other query falls back to the category label.
            	if("address".equals(whereType) && where.length() > 0  && what.length() > 0) {
        			showAsRecent = false;
        		}
        	}
        	
        	if(showAsRecent) {
        		bindRow(image, textTop, textBottom, Integer.MIN_VALUE, (cat).displayLabel, null);        		
        	} else {
        		bindRow(image, textTop, textBottom, Integer.MIN_VALUE, what, where);
        	}
        	break; 
        	
        case 11: // contact
        	Contact address = (Contact)suggestion.payload;
        	text1 = address.displayName;
        	text2 = address.address;
        	bindRow(image, textTop, textBottom, R.drawable.select_location_icon_contacts, text1, text2);
        	break;
        	
        case 12: // keyword
        	nm = ((OneboxKeywordItem)suggestion.payload).keyword;
			bindRow(image, textTop, textBottom, Integer.MIN_VALUE, nm, null);
			break;
			
        // Unknown types get the reset visibility and typeface, but their texts are left untouched.
        default:
        	break;
        }

    	return view;
    }

	@Override
	public void notifyDataSetChanged() {
		// Clearing first means a missing or null extra leaves the list empty; callers must put the
		// new list in the intent before calling this.
		suggestions.clear();
		if(activity.getIntent().hasExtra(OneboxActivity.ExtraKey.suggestionItems.name())) {
			ArrayList<OneboxSuggestion> items = activity.getIntent().getParcelableArrayListExtra(OneboxActivity.ExtraKey.suggestionItems.name());
			if(items != null) {
				suggestions.addAll(items);
			}
		}
		super.notifyDataSetChanged();
	}

	private static int indexOfIgnoreCase(String text, String term) {
		// An empty term matches at 0, and a term longer than the text never enters the loop and
		// gives -1. Example: text 'Main St' with term 'st' is compared at each start until it
		// matches at index 5.
		for (int i = 0; i + term.length() <= text.length(); i++) {
			if (text.regionMatches(true, i, term, 0, term.length())) {
				return i;
			}
		}
		return -1;
	}
}
