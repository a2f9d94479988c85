/*
 * Holds the guidance segments of one path of routeA, optionally followed by the same-index path of
 * routeB, and exposes them to a list through trafficSegments, which starts at the third combined
 * segment. The constructor and loadRouteSegments rebuild allSegments, trafficSegments and
 * firstSegment together, so they always describe the same load. getCount reports one row more than
 * trafficSegments holds, and getItem accepts only positions below trafficSegments.size().
 * incidentNames and incidentIcons are parallel arrays, and hasAccident scans incident lists
 * without touching any segment state.
 */
package app.route.guidance.list;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListAdapter;

import app.guidance.ui.RouteListAdapter;

import com.fenvovel.app.android.uscc.R;
import com.fenvovel.map.vo.GuidanceSegment;
import com.fenvovel.map.vo.Path;
import com.fenvovel.map.vo.Route;
import com.fenvovel.scout.module.nav.navguidance.TrafficEdgeIncident;
import com.fenvovel.scout.service.module.entity.vo.Entity;

import java.util.ArrayList;
import java.util.Iterator;

public class TrafficTurnsAdapter extends RouteListAdapter implements ListAdapter, AdapterView.OnItemClickListener
{

	public static enum DisplayMode {
		daytime, nighttime
	}
	
	
	public Context context;
	public LayoutInflater inflater;
	/**
	 * Rows backing the list: allSegments from index 2 onward, rebuilt on each successful load.
	 */
	public ArrayList<GuidanceSegment> trafficSegments = new ArrayList<GuidanceSegment>();
	/**
	 * routeA's path segments followed by routeB's from its index 2; cleared at the start of every
	 * load.
	 */
	public ArrayList<GuidanceSegment> allSegments = new ArrayList<GuidanceSegment>();
	public Entity primaryEntity;
	public Entity secondaryEntity;
	/**
	 * Cleared only when routeB is non-null, so a load without routeB keeps the previous
	 * second-route segments here, though they are not added to allSegments.
	 */
	public ArrayList<GuidanceSegment> secondRouteSegments = new ArrayList<GuidanceSegment>();
	
	public int segmentIndex = 0;
	/**
	 * Index 1 of allSegments, the segment just before the first list row; null when fewer than two
	 * segments exist or routeA has no paths.
	 */
	public GuidanceSegment firstSegment = null;
	public boolean trafficVisible = false;
	public boolean reverseRoute = false;

	/**
	 * Each name shares its index with the drawable at the same position in incidentIcons, so both
	 * arrays must keep the same order and length of seven.
	 */
	public String[] incidentNames = { "ROAD HAZARD",
										 "CONGESTION",
										 "CONSTRUCTION",
										 "MISCELLANEOUS",
										 "SPEED TRAP",
										 "SPEED CAMERA", 
										 "POLICE" };
	
	public int[] incidentIcons =  {R.drawable.traffic_hazard_unfocused,
									   R.drawable.traffic_congestion_unfocused,
									   R.drawable.traffic_construction_unfocused,
									   R.drawable.traffic_miscellaneous_unfocused,
									   R.drawable.traffic_speed_trap_unfocused,
									   R.drawable.traffic_camera_unfocused,
									   R.drawable.traffic_police_unfocused
									   };
	/**
	 * Starts as daytime; nothing in this class changes it.
	 */
	public DisplayMode displayMode = DisplayMode.daytime;

	/**
	 * Returns true if any non-null incident has type "ACCIDENT"; a null or empty list gives false,
	 * and the loop keeps scanning after a match without changing the result.
	 */
	public final boolean hasAccident(ArrayList<TrafficEdgeIncident>incidents){
		boolean hasAccident=false;
		
		if(incidents != null){
			for (int i = 0; i < incidents.size(); i++) {
				if(incidents.get(i)!=null){
					if (incidents.get(i).incidentType.equals("ACCIDENT")) {
						hasAccident = true;
					}
				}
			}
		}
		return hasAccident;
	}
	
	/**
	 * Always loads path 0; routeA and its paths list must be non-null because loadRouteSegments
	 * reads them directly.
	 */
	public TrafficTurnsAdapter(Context context, Route routeA, Route routeB, final Entity primaryEntity, boolean reverseRoute, final Entity secondaryEntity)
	{
		super();
		this.context = context;
		this.inflater = LayoutInflater.from(context);
		this.primaryEntity = primaryEntity;
		this.secondaryEntity = secondaryEntity;
		this.reverseRoute = reverseRoute;
		loadRouteSegments(routeA, routeB, 0, primaryEntity, secondaryEntity);
	}

	/**
	 * Rebuilds allSegments. If routeA has no paths, it clears trafficSegments, resets
	 * segmentIndex and firstSegment, and returns.
	 */
	public void loadRouteSegments(final Route routeA, final Route routeB, final int pathIndex, final Entity primaryEntity, final Entity secondaryEntity)
	{
		allSegments.clear();
		this.primaryEntity = primaryEntity;
		this.secondaryEntity = secondaryEntity;

		if (routeA.paths.isEmpty())
		{
			trafficSegments.clear();
			segmentIndex = 0;
			firstSegment = null;
			return;
		}

		// pathIndex must be within routeA.paths, and within routeB.paths when routeB is given. A
		// null path skips the whole block, leaving trafficSegments and firstSegment from the
		// previous load.
		Path path0 = routeA.paths.get(pathIndex);

		if (path0 != null && path0.getSegments() != null)
		{
			for (Iterator<GuidanceSegment> iterator = path0.getSegments().iterator(); iterator.hasNext();)
			{
				GuidanceSegment segment = iterator.next();
				allSegments.add(segment);
			}

			if (routeB != null)
			{
				secondRouteSegments.clear();
				path0 = routeB.paths.get(pathIndex);

				if (path0 != null && path0.getSegments() != null)
				{
					// Drops the first two segments of routeB's path: a path of 5 segments
					// contributes 3, one of 2 or fewer contributes none.
					for (int i = 2; i < path0.getSegments().size(); i++)
					{
						GuidanceSegment segment = path0.getSegments().get(i);
						secondRouteSegments.add(segment);
					}

					allSegments.addAll(secondRouteSegments);
				}
			}

			segmentIndex = 0;
			trafficSegments.clear();

			// With 6 combined segments, trafficSegments receives indexes 2 to 5 (4 rows) and
			// getCount reports 5.
			for (int i = 2; i < allSegments.size(); i++)
			{
				trafficSegments.add(allSegments.get(i));
			}

			if (allSegments.size() >= 2)
				firstSegment = allSegments.get(1);
			else
				firstSegment = null;
		}
	}

	@Override
	public int getCount()
	{
		// The extra row has no entry in trafficSegments, so getItem must only be asked for
		// positions below trafficSegments.size().
		return trafficSegments.size() + 1;
	}

	@Override
	public Object getItem(final int position)
	{
		return trafficSegments.get(position);
	}

	@Override
	public long getItemId(final int position)
	{
		// The position doubles as the row id, so ids change whenever the segments are reloaded.
		return(position);
	}

	@Override
	public void onItemClick(final AdapterView<?> parent, final View view, final int position, final long id)
	{}
}
