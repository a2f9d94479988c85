/*
 * Binds rows of a turn-by-turn route list and tracks which row is swiped open. getView casts the
 * adapter to TrafficTurnsAdapter and reads its segments, entities and resources. From these it
 * sizes the columns for the orientation, fills each row's turn icon, street name and distance from
 * the previous segment, and labels the stop and arrival rows. It also decides whether a row may be
 * swiped, plays a one-time swipe hint saved in TripStore, and shows traffic colour and incident
 * icons. onSwipeChanged closes the previously swiped row when another row changes state and logs
 * route-change analytics through RouteAnalytics.
 */
package app.guidance.ui;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Application;
import android.content.res.Configuration;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import app.analytics.events.RouteAnalytics;
import app.config4.RouteFormatter;
import app.datastore.TripStore;
import app.datastore.UserSettings;
import app.route.guidance.list.TrafficTurnsAdapter;
import app.util.AppUtils;

import com.fenvovel.app.android.uscc.R;
import com.fenvovel.map.vo.GuidanceSegment;
import com.fenvovel.scout.log.Analytics.AlterRouteLog;
import com.fenvovel.scout.module.nav.navguidance.TrafficEdgeIncident;
import com.fenvovel.scout.module.nav.navguidance.TrafficSegment;
import com.fenvovel.scout.widget.swipelist.SwipeListItem;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * getView casts this to TrafficTurnsAdapter, so any other subclass throws ClassCastException on
 * the first bind.
 */
public abstract class RouteListAdapter extends BaseAdapter implements SwipeListItem.OnSwipeListener
{
    
    
    //Definition for swipe state
    public SwipeListItem swipedItem = null;
    
    /**
     * This class only ever writes false here. While it is true, closing another row logs a CANCEL
     * if RouteAnalytics.swipeUsed is set.
     */
    public boolean swipeActive = false;
    
    @Override
    public void onSwipeChanged(View view, int state)
    {
        
        // A swipe change on a different row first closes the row recorded earlier, so at most one
        // recorded row stays open.
        if (swipedItem != null && swipedItem != view)
        {
            swipedItem.closeSwipe();
            if (swipeActive)
            {
                if (RouteAnalytics.swipeUsed)
                {
                    RouteAnalytics.logAlterRoute(AlterRouteLog.RouteChangeType.CANCEL);
                }
            }
        }
        // Only state 2 records the view and logs a SWIPE. Every other state leaves swipedItem as
        // it was and clears swipeActive, after resetting RouteAnalytics.swipeUsed if swipeActive
        // was set.
        if (state == 2)
        {
            
            RouteAnalytics.logAlterRoute(AlterRouteLog.RouteChangeType.SWIPE);
            swipedItem = (SwipeListItem) view;
        }
        else
        {
            if (swipeActive)
            {
                RouteAnalytics.swipeUsed = false;
            }
            swipeActive = false;
        }
    }
    
    
    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        TrafficTurnsAdapter adapter = (TrafficTurnsAdapter) this;
        
        View retView = convertView;
        
        // Inflating with a null root means the row's XML layout params are not resolved against
        // the ListView.
        if (null == retView)
        {
            retView = adapter.inflater.inflate(R.layout.route_list0turns_trafficsummary0item, null);
        }
        
        if (null != retView)
        {
            View viewTableTitle = retView.findViewById(R.id.routeList0TurnsSummary0TableTitleContainer);
            View viewSpeedEmpty = retView.findViewById(R.id.routeList0TurnsSummary0ItemSpeedEmpty);
            View viewTraffic = retView.findViewById(R.id.routeList0TurnsSummary0ItemTrafficView);
            
            // The test is "not landscape", so square or undefined orientations also take the
            // portrait widths.
            boolean isPortrait = (adapter.context.getResources().getConfiguration().orientation != Configuration.ORIENTATION_LANDSCAPE);
            if (isPortrait)
            {
                viewTableTitle.getLayoutParams().width =
                        adapter.context.getResources().getDimensionPixelOffset(R.dimen.routeList0TurnsSummaryTableTitleTurnLayoutWidth);
                // The speed-empty view and the traffic view get the same width, so the column
                // keeps its size whichever one is visible.
                int area = adapter.context.getResources().getDimensionPixelOffset(R.dimen.routeList0TurnsSummary0ItemSpeedAreaLayoutWidth);
                viewSpeedEmpty.getLayoutParams().width = area;
                viewTraffic.getLayoutParams().width = area;
            }
            else
            {
                viewTableTitle.getLayoutParams().width =
                        adapter.context.getResources().getDimensionPixelOffset(R.dimen.routeList0TurnsSummaryTableTitleTurnLandscapeLayoutWidth);
                int area = adapter.context.getResources().getDimensionPixelOffset(R.dimen.routeList0TurnsSummary0ItemSpeedAreaLandscapeLayoutWidth);
                viewSpeedEmpty.getLayoutParams().width = area;
                viewTraffic.getLayoutParams().width = area;
            }
            
            ImageView imgView = (ImageView) retView.findViewById(R.id.routeList0TurnsSummary0ItemTurnIconView);
            TextView txtViewStreet = (TextView) retView.findViewById(R.id.routeList0TurnsSummary0ItemStreetNameView);
            TextView txtViewDistance = (TextView) retView.findViewById(R.id.routeList0TurnsSummary0ItemDistanceView);
            
            // Rows at or beyond trafficSegments.size() keep these empty defaults unless the stop
            // or arrival labels below replace them.
            String streetName = "";
            int turnId = 0;
            String turnDistance = "";
            
            if (position < adapter.trafficSegments.size())
            {
                GuidanceSegment curSegment;
                if (position == 0)
                {
                    curSegment = adapter.firstSegment;
                }
                else
                {
                    // Row N shows segment N-1, so row 3 takes its name and length from getItem(2);
                    // row 0 uses firstSegment instead. The road name also takes
                    // trafficSegments.get(position) for the same row.
                    curSegment = (GuidanceSegment) getItem(position - 1); //get previous segment for street name in current item
                }
                streetName = AppUtils.getRoadNameForSegment(curSegment, adapter.trafficSegments.get(position));
                if (null == streetName || streetName.trim().isEmpty())
                {
                    streetName = adapter.context.getString(R.string.commonUnknownRoad);
                }
                // curSegment can be null (for example, a null firstSegment), and then the distance
                // stays empty.
                if (null != curSegment)
                {
                    // The int cast truncates the length, so 152.9 m is formatted as 152.
                    turnDistance = RouteFormatter.INSTANCE.formatDistance((Application) adapter.context.getApplicationContext(),
                            (int) curSegment.lengthInMeter, UserSettings.INSTANCE.getUnitsType());
                }
            }
            
            // On row 0 with no firstSegment, a one-row list (position 0 == getCount() - 1) shows
            // the last segment's turn, or the ahead icon if allSegments is null or empty. Longer
            // lists show the start icon.
            if (position == 0)
            {
                if (null != adapter.firstSegment)
                {
                    turnId = AppUtils.getTurnListIcon(adapter.firstSegment.turnType, false);
                }
                else
                {
                    if (position == getCount() - 1)
                    {
                        if (null != adapter.allSegments && adapter.allSegments.size() >= 1)
                        {
                            turnId = AppUtils.getTurnListIcon(adapter.allSegments.get(adapter.allSegments.size() - 1).turnType, false);
                        }
                        else
                        {
                            turnId = R.drawable.turn_icon_big_ahead_unfocused;
                        }
                    }
                    else
                    {
                        turnId = R.drawable.turn_icon_big_start_unfocused;
                    }
                }
            }
            else
            {
                GuidanceSegment curSegment = (GuidanceSegment) getItem(position - 1);
                // Rows after the first take the turn type of the previous segment, matching the
                // offset used for the street name.
                turnId = AppUtils.getTurnListIcon(curSegment.turnType, false);
            }
            
            //label the stop between the two route legs
            if (adapter.reverseRoute && position == getCount() - adapter.secondRouteSegments.size() - 1)
            {
                // The stop row index is getCount() - secondRouteSegments.size() - 1. With 12 rows
                // and 4 second-leg segments the stop is row 7, followed by second-leg rows 8 to
                // 11.
                turnDistance = adapter.context.getResources().getString(R.string.navGalbeRioStopLabel);
                // With no secondaryEntity the row keeps the road name computed above, but its
                // distance text becomes the stop label.
                if (null != adapter.secondaryEntity)
                {
                    if (null != adapter.secondaryEntity.name && !adapter.secondaryEntity.name.isEmpty())
                    {
                        streetName = adapter.secondaryEntity.name;
                    }
                    else
                    {
                        streetName = AppUtils.formatAddressLine(adapter.secondaryEntity.displayAddress);
                    }
                }
            }
            
            //label the last item as arrival
            if (position == getCount() - 1)
            {
                // This check runs after the stop check, so arrival wins when both hit the last
                // row, as they do when secondRouteSegments is empty (12 - 0 - 1 = 11).
                turnDistance = adapter.context.getResources().getString(R.string.navGalbeRio0RouteListArrive);
                String destAddress;
                if (null != adapter.primaryEntity.name && !adapter.primaryEntity.name.isEmpty())
                {
                    destAddress = adapter.primaryEntity.name;
                }
                else
                {
                    destAddress = AppUtils.formatAddressLine(adapter.primaryEntity.displayAddress);
                }
                int commaIndex = destAddress.indexOf(",");
                // Only the text before the first comma is kept, so "Depot, Level 2" shows as
                // "Depot".
                streetName = (commaIndex != -1) ? destAddress.substring(0, commaIndex) : destAddress;
            }
            
            // The inflated root must be a SwipeListItem. In a reverse route with a secondary
            // entity, the stop row and every row after it cannot be swiped (rows 7 to 11 in the
            // 12-row example); otherwise only the last row is locked.
            SwipeListItem slvi = (SwipeListItem) retView;
            if (adapter.reverseRoute && null != adapter.secondaryEntity)
            {
                if (position >= getCount() - adapter.secondRouteSegments.size() - 1)
                {
                    slvi.setSwipeEnable(false);
                }
                else
                {
                    slvi.setSwipeEnable(true);
                }
            }
            else if (position == getCount() - 1)
            {
                slvi.setSwipeEnable(false);
            }
            else
            {
                slvi.setSwipeEnable(true);
            }
            
            // A zero turnId leaves the ImageView's current image in place.
            if (turnId > 0)
            {
                imgView.setImageResource(turnId);
            }
            
            txtViewStreet.setText(streetName);
            txtViewDistance.setText(turnDistance);
            
            //show detour swipe animation
            View frontView = retView.findViewById(R.id.galbeRio0RouteListSwipeViewFront);
            // The background is set on every bind because rows are recycled across display-mode
            // changes.
            frontView.setBackgroundResource(adapter.displayMode == TrafficTurnsAdapter.DisplayMode.daytime ?
                    R.color.galbeRio0BottomBackgroundColor : R.color.galbeRio0NightBackground);
            // Runs only on row 0 of a list with more than one row. The flag is written and saved
            // at once, so the hint plays a single time across binds and launches.
            if (position == 0 && position != getCount() - 1)
            {
                boolean needToPlay = !TripStore.instance
                        .getBoolean(TripStore.TripKey.routeListAnimation.name());
                if (needToPlay)
                {
                    TextView textView = (TextView) retView.findViewById(R.id.galbeRio0RouteListSwipeAnimationBack);
                    textView.setVisibility(View.VISIBLE);
                    AnimatorSet animatorSet = new AnimatorSet();
                    // Slides the front view left by the back view's width and then back to 0.
                    // setDuration on the set applies to each child, so each move takes 500 ms,
                    // about one second in total.
                    ObjectAnimator move = ObjectAnimator.ofFloat(
                            frontView, "X", -retView.getResources().getDimension(R.dimen.routeList0TurnsSummary0ItemDetourSwipeViewBackWidth));
                    ObjectAnimator move2 = ObjectAnimator.ofFloat(
                            frontView, "X", 0);
                    animatorSet.play(move).before(move2);
                    animatorSet.setDuration(500);
                    animatorSet.start();
                    TripStore.instance.setBoolean(TripStore.TripKey.routeListAnimation.name(), true);
                    TripStore.instance.getStore().save();
                }
            }
            
            //Set traffic information
            GuidanceSegment curSegment = null;
            // This lookup uses the row's own position, unlike the name and turn lookups above,
            // which use position - 1.
            if (position < adapter.trafficSegments.size())
            {
                curSegment = adapter.trafficSegments.get(position);
            }
            
            viewSpeedEmpty = retView.findViewById(R.id.routeList0TurnsSummary0ItemSpeedEmpty);
            viewTraffic = retView.findViewById(R.id.routeList0TurnsSummary0ItemTrafficView);
            // Hidden first so a recycled row does not keep the previous row's incident icon.
            retView.findViewById(R.id.routeList0TurnsSummary0ItemIncidentImg).setVisibility(View.GONE);
            // Traffic is shown only for a TrafficSegment with at least one edge whose closed flag
            // is true while adapter.trafficVisible is false; every other row shows the empty speed
            // view.
            if ((curSegment instanceof TrafficSegment)
                    && ((TrafficSegment) curSegment).trafficEdges != null
                    && ((TrafficSegment) curSegment).trafficEdges.size() > 0
                    && ((TrafficSegment) curSegment).closed && !adapter.trafficVisible)
            {
                viewSpeedEmpty.setVisibility(View.GONE);
                viewTraffic.setVisibility(View.VISIBLE);
                TrafficSegment curTrafficSegment = (TrafficSegment) curSegment;
                double average = curTrafficSegment.averageSpeed;
                double serviceLimit = curTrafficSegment.speedLimit;
                ImageView ivTraffic = (ImageView) retView.findViewById(R.id.routeList0TurnsSummary0ItemTrafficImg);
                
                int trafficImgId;
                // With speedLimit 60: an average of 50 or more is green, above 20 and below 50 is
                // yellow, and 20 or less is red. When both values are 0 the first test fails, so
                // the segment is green.
                if (average < serviceLimit * 0.8333333333333334)
                {
                    if (average <= serviceLimit * 0.3333333333333333)
                    {
                        trafficImgId = R.drawable.route_summary_red_unfocused;
                    }
                    else
                    {
                        trafficImgId = R.drawable.route_summary_yellow_unfocused;
                    }
                }
                else
                {
                    trafficImgId = R.drawable.route_summary_green_unfocused;
                }
                if (adapter.hasAccident(curTrafficSegment.getIncidents()))
                {
                    // An accident swaps in the accident variant of the colour already chosen.
                    switch (trafficImgId)
                    {
                        case R.drawable.route_summary_red_unfocused:
                            trafficImgId = R.drawable.route_summary_red_accident_unfocused;
                            break;
                        case R.drawable.route_summary_yellow_unfocused:
                            trafficImgId = R.drawable.route_summary_yellow_accident_unfocused;
                            break;
                        case R.drawable.route_summary_green_unfocused:
                            trafficImgId = R.drawable.route_summary_green_accident_unfocused;
                            break;
                        default:
                            break;
                    }
                }
                ivTraffic.setImageResource(trafficImgId);
                // Incident icons appear only when there is no accident. Each incident's type is
                // matched against the first 7 entries of incidentNames, so that array needs at
                // least 7 entries. The lowest matching index wins: matches at 4 and 1 give
                // incidentIcons[1].
                if (!adapter.hasAccident(curTrafficSegment.getIncidents()))
                {
                    ArrayList<TrafficEdgeIncident> incidents = curTrafficSegment.getIncidents();
                    ArrayList<Integer> incidentRank = new ArrayList<>();
                    for (int i = 0; i < incidents.size(); i++)
                    {
                        if (incidents.get(i) != null)
                        {
                            for (int j = 0; j < 7; j++)
                            {
                                if (incidents.get(i).incidentType.equals(adapter.incidentNames[j]))
                                {
                                    incidentRank.add(j);
                                }
                            }
                        }
                    }
                    int incidentImgId;
                    if (incidentRank.size() > 0)
                    {
                        int[] type = new int[incidentRank.size()];
                        for (int i = 0; i < incidentRank.size(); i++)
                        {
                            type[i] = incidentRank.get(i);
                        }
                        Arrays.sort(type);
                        incidentImgId = adapter.incidentIcons[type[0]];
                    }
                    else
                    {
                        // -1 means no incident type matched, so the icon stays hidden from the
                        // reset above.
                        incidentImgId = -1;
                    }
                    if (incidentImgId != -1)
                    {
                        ImageView ivIncident = (ImageView) retView.findViewById(R.id.routeList0TurnsSummary0ItemIncidentImg);
                        ivIncident.setImageResource(incidentImgId);
                        ivIncident.setVisibility(View.VISIBLE);
                    }
                }
            }
            else
            {
                viewTraffic.setVisibility(View.GONE);
                viewSpeedEmpty.setVisibility(View.VISIBLE);
            }
            
            //set segment data on the swipe "back" view for detour actions
            TextView detourView = (TextView) retView.findViewById(R.id.galbeRio0RouteListSwipeViewBack);
            if (detourView != null)
            {
                // The tag holds this row's traffic segment, or null past the end of
                // trafficSegments, for the detour action on the back view.
                detourView.setTag(curSegment);
            }
        }
        if (retView != null)
        {
            SwipeListItem slvi = (SwipeListItem) retView;
            slvi.setOnSwipeListener(this);
            // Every bind re-attaches the listener and closes the row, so a recycled view never
            // shows as swiped open for a new position.
            slvi.closeSwipe();
        }
        
        return retView;
    }
    
}
