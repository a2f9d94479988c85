/*
 * Supplies rows for a turn list of one route path: loadSegments copies the path's guidance
 * segments into segments, and getView renders one row per segment plus a final row for the
 * destination entity. A row's icon comes from the previous segment's turn type, with a start icon
 * on row 0, while its road name and distance come from the row's own segment. selectedIndex
 * highlights one row; otherwise the background follows the dark-mode flag.
 */
package app.route.guidance.list;

import android.app.Application;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.TextView;

import app.config4.RouteFormatter;
import app.context.ContextFactory;
import app.datastore.UserSettings;
import app.util.AppUtils;

import com.fenvovel.app.android.uscc.R;
import com.fenvovel.map.vo.GuidanceSegment;
import com.fenvovel.map.vo.Path;
import com.fenvovel.map.vo.Route;
import com.fenvovel.scout.service.module.entity.vo.Entity;

import java.util.ArrayList;
import java.util.Iterator;

public class TurnsSummaryAdapter extends BaseAdapter implements ListAdapter, AdapterView.OnItemClickListener
{
	public Context context;
	public LayoutInflater inflater;
	public ArrayList<GuidanceSegment> segments = new ArrayList<GuidanceSegment>();
	public Entity entity;
	/**
	 * -1 means no highlighted row; nothing in this class assigns it.
	 */
	public int selectedIndex = -1;

	public TurnsSummaryAdapter(Context context, Route route, final Entity entity)
	{
		super();
		this.context = context;
		this.inflater = LayoutInflater.from(context);
		this.entity = entity;
		// Always loads path 0 of the route.
		loadSegments(route, 0, entity);
	}

	public void loadSegments(final Route route, final int pathIndex, final Entity entity)
	{
		segments.clear();
	    this.entity = entity;
	    // An empty paths list leaves segments empty, so the list shows only the destination row at
	    // position 0, with the start icon.
	    if(route.paths.isEmpty()){
	    	return;
	    }
		// pathIndex must be within route.paths and the path's segment list must be non-null, since
		// neither is checked.
		Path path0 = route.paths.get(pathIndex);
		for (Iterator<GuidanceSegment> iterator = path0.getSegments().iterator(); iterator.hasNext();)
		{
			GuidanceSegment segment = iterator.next();
			segments.add(segment);
		}
	}

	@Override
	public int getCount()
	{
		// One extra row for the destination: 4 segments give 5 rows, positions 0 to 3 for segments
		// and 4 for the destination.
		return segments.size()+1;
	}

	@Override
	public Object getItem(final int position)
	{
		return segments.get(position);
	}

	@Override
	public long getItemId(final int position)
	{
		return position;
	}

	@Override
	public View getView(final int position, View convertView, final ViewGroup parent)
	{
		// Reuses a recycled row when given, else inflates the row layout without attaching it to a
		// parent.
		if(convertView == null)
			convertView = inflater.inflate(R.layout.route_list0turns_summary0item, null);
		
		if(convertView == null)
			return(null);
			
		ImageView turnIconView           = (ImageView)convertView.findViewById(R.id.routeList0TurnsSummary0ItemTurnIconView);
		TextView  streetNameView         = (TextView) convertView.findViewById(R.id.routeList0TurnsSummary0ItemStreetNameView);
		TextView  distanceView           = (TextView) convertView.findViewById(R.id.routeList0TurnsSummary0ItemDistranceView);
	
		GuidanceSegment prevsegment = null;
		String description = "";
		String distance;
		// Only rows backed by a segment get a road name and distance here; the destination row
		// starts empty and is filled below.
		if (position < segments.size()) {
			if (position != 0)
				prevsegment = (GuidanceSegment) getItem(position - 1);
	
			GuidanceSegment segment = segments.get(position);
	
			// The name is derived from the previous and current segments, with null as the
			// previous for row 0; a blank result falls back to the unknown-road string.
			description = AppUtils.getRoadNameForSegment(prevsegment, segment);
			if (description == null || description.trim().isEmpty())
				description = this.context.getString(R.string.commonUnknownRoad);
	
			// The length is truncated to whole meters before being formatted in the user's unit
			// setting.
			distance = RouteFormatter.INSTANCE.formatDistance((Application) context.getApplicationContext(), (int) segment.lengthInMeter, UserSettings.INSTANCE.getUnitsType());
		} else {
			distance = "";
		}
		
		int imageId = 0;
		if(position == 0){
			imageId = R.drawable.turn_icon_big_start_unfocused;
		}else{
			// Row n shows the turn type of segment n-1, so the destination row at position
			// segments.size() shows the last segment's turn.
			GuidanceSegment curSegment = (GuidanceSegment) getItem(position-1);
			imageId = AppUtils.getTurnListIcon(curSegment.turnType, false);
		}
		
		// the extra last row shows the destination
		if(position == getCount()-1){
			// Uses entity.name, or the formatted address when the name is null or empty, then
			// keeps only the text before the first comma, e.g. "Main St, Springfield" becomes
			// "Main St".
			String name = entity.name;
			if(name == null || name.isEmpty()){
				name = AppUtils.formatFullAddress(entity.displayAddress);
			}
			int index = name.indexOf(",");
			if(index != -1)
				name = name.substring(0,index);
			description = name;
			distance = "";
		}
			
		// A non-positive id from getTurnListIcon leaves the icon unchanged, so a recycled row
		// keeps its previous image.
		if(imageId > 0)
			turnIconView.setImageResource(imageId);
		streetNameView.setText(description);
		distanceView.setText(distance);
		
		// The background is set on every call because rows are recycled: the selected row gets the
		// highlight, else black in dark mode, else the normal item drawable.
		if(selectedIndex >= 0 && position == selectedIndex){
			convertView.setBackgroundResource(R.drawable.list_item_selected);
		}
		else if (ContextFactory.instance.isDarkModeEnabled()) {
			convertView.setBackgroundColor(Color.BLACK);
		}else{
			convertView.setBackgroundResource(R.drawable.list_item_unfocused);
		}
		
		return(convertView);
	}

	@Override
	public void onItemClick(final AdapterView<?> parent, final View view, final int position, final long id)
	{
	}
}
