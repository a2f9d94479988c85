/*
 * Applies one navigation guidance event to the moving-map screen's views; it must run on the main
 * thread because it changes views directly. run() picks portrait or landscape view IDs through
 * activity.isPortrait(). It then updates the favourite button on arrival, the turn title or
 * paused-waypoint title, the notification, arrival or ETA info, and the lane-assist icons or
 * scrolling street name. Last it updates the route list window and the bottom-bar controls. State
 * shared with NavGuidanceHandler includes its static trafficLevel and remainingCount counters and
 * its scrollAnimator and arrivalHandled fields, which persist between events.
 */
package app.galberio;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.config4.RouteFormatter;
import app.datastore.DashboardStore;
import app.datastore.UserMarkerManager;
import app.datastore.UserSettings;
import app.model.type.RecentItemType;
import app.route.guidance.HighlightType;
import app.route.guidance.LanePattern;
import app.route.guidance.list.TrafficTurnsAdapter;
import app.util.AppUtils;

import com.fenvovel.app.android.uscc.R;
import com.fenvovel.map.vo.LaneInfo;
import com.fenvovel.scout.module.nav.NavNotificationManager;
import com.fenvovel.scout.module.nav.movingmap.GalbeRioActivity;
import com.fenvovel.scout.module.nav.navguidance.event.NavGuidanceInfoEvent;
import com.fenvovel.scout.service.module.entity.vo.Entity;
import com.fenvovel.scout.widget.swipelist.SwipeListView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

/**
 * Both fields are final, so each instance applies exactly one event; a different event needs a new
 * instance.
 */
public class GuidanceUpdateTask implements Runnable {

    public final NavGuidanceHandler presenter;
    public final NavGuidanceInfoEvent guidanceEvent;

    public GuidanceUpdateTask(NavGuidanceHandler presenter, NavGuidanceInfoEvent guidanceEvent) {
        this.presenter = presenter;
        this.guidanceEvent = guidanceEvent;
    }
    @Override
    public void run() {
        final NavGuidanceHandler uiHandler = this.presenter;
        final NavGuidanceInfoEvent navGuidanceInfoEvent = this.guidanceEvent;

        // update favourite button
        final View favouriteButton;
        // Every view lookup in this method chooses between a portrait and a landscape ID, and only
        // the views for the current orientation are changed.
        if (uiHandler.activity.isPortrait()) {
            favouriteButton = uiHandler.activity.findViewById(R.id.galbeRio0BottomFavorite);
        } else {
            favouriteButton = uiHandler.activity.findViewById(R.id.galbeRio0BottomFavoriteLandscape);
        }
        // The extra defaults to false, so an intent without it is treated as normal (non-waypoint)
        // navigation.
        boolean isWaypointMode = uiHandler.activity.getIntent().getBooleanExtra(GalbeRioActivity.ExtraKeys.isWaypointMode.name(), false);
        // Runs only while the button is still GONE, so once it is shown, later arrived events skip
        // the marker lookup and the summary fade.
        if(navGuidanceInfoEvent.hasArrived && favouriteButton.getVisibility() == View.GONE) {
            final Entity currentDestination;
            if (isWaypointMode) {
                // In waypoint mode the destination comes from the dashboard store's last detour;
                // otherwise it is the parcelable passed in the launching intent.
                currentDestination = DashboardStore.Holder.INSTANCE.getLastTripDetour();
            } else {
                currentDestination = uiHandler.activity.getIntent().getParcelableExtra(GalbeRioActivity.ExtraKeys.destination.name());
            }
            if (currentDestination != null) {
                // A destination without an entityId keeps the button hidden, so each later arrived
                // event enters this block again.
                if (currentDestination.entityId == null) {
                    favouriteButton.setVisibility(View.GONE);
                } else {
                    // The selected state mirrors whether a FAVORITE marker already exists for this
                    // destination.
                    favouriteButton.setSelected(UserMarkerManager.instance
                            .hasMarker(currentDestination, RecentItemType.FAVORITE));
                    favouriteButton.setVisibility(View.VISIBLE);
                }
                // Any running HiddenViewTask is cancelled with interruption allowed before the
                // summary is hidden here.
                AsyncTask hiddenViewTask = HiddenViewTask.instance;
                if (hiddenViewTask != null) {
                    hiddenViewTask.cancel(true);
                }
                final View currentSummaryContainer = uiHandler.activity.findViewById(R.id.current_summery_container);
                // The fade plays only when the container is visible, so an already hidden
                // container is not animated again.
                if (currentSummaryContainer.getVisibility() == View.VISIBLE) {
                    currentSummaryContainer.startAnimation(AnimationUtils.loadAnimation(uiHandler.activity, R.anim.fade_out));
                    currentSummaryContainer.setVisibility(View.GONE);
                }
                uiHandler.updateBottomBar();
            }
        }
        boolean isTemporaryNav = uiHandler.activity.getIntent().getBooleanExtra(GalbeRioActivity.ExtraKeys.isWaypointMode.name(), false);
        // Zero remaining distance in waypoint mode switches the title to the paused state: the
        // waypoint bar is hidden, the distance slot shows the paused text in normal weight, and
        // the resume button appears.
        if (navGuidanceInfoEvent.remainingDistance == 0 && isTemporaryNav) {
            uiHandler.activity.findViewById(R.id.galbeRio0WaypointBar).setVisibility(View.GONE);
            TextView distanceView = (TextView) uiHandler.activity.findViewById(uiHandler.activity.isPortrait() ? R.id.galbeRio0TitleTurnDistanceView : R.id.galbeRio0TitleTurnDistanceViewLandscape);
            TextView unitView = (TextView) uiHandler.activity.findViewById(uiHandler.activity.isPortrait() ? R.id.galbeRio0TitleTurnDistanceUnitView : R.id.galbeRio0TitleTurnDistanceUnitViewLandscape);
            ImageView iconView = (ImageView) uiHandler.activity.findViewById(uiHandler.activity.isPortrait() ? R.id.galbeRio0TitleTurnIconView : R.id.galbeRio0TitleTurnIconViewLandscape);
            int tightTurnIcon = AppUtils.getTightTurnIcon(navGuidanceInfoEvent.nextTurnType, false);
            iconView.setImageResource(tightTurnIcon);
            distanceView.setText(uiHandler.activity.getString(R.string.navWaypointPaused));
            distanceView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            // The unit is cleared so only the paused text remains in the title.
            unitView.setText("");
            uiHandler.activity.findViewById(R.id.resumeButtonContainer).setVisibility(View.VISIBLE);
        } else {
            // The distance to the turn is formatted in the user's chosen units, and the turn title
            // is updated twice, once with true and once with false.
            String distanceStr = RouteFormatter.INSTANCE.formatDistance(uiHandler.activity.getApplication(), navGuidanceInfoEvent.distanceToTurn, UserSettings.INSTANCE.getUnitsType());
            uiHandler.updateTurnTitle(navGuidanceInfoEvent, distanceStr, true);
            uiHandler.updateTurnTitle(navGuidanceInfoEvent, distanceStr, false);
        }
        // The notification is refreshed on every event, whichever title branch ran, with the
        // waypoint flag passed along.
        NavNotificationManager.getInstance().showNotification(navGuidanceInfoEvent, isTemporaryNav);
        if (navGuidanceInfoEvent.remainingDistance == 0) {
            uiHandler.hideTightStreetViews();
            // The paused state is detected by comparing the title text with the paused string set
            // above; while paused, side-of-street info is shown but the arrival time is not
            // refreshed.
            if(((TextView)uiHandler.activity.findViewById(uiHandler.activity.isPortrait() ? R.id.galbeRio0TitleTurnDistanceView : R.id.galbeRio0TitleTurnDistanceViewLandscape)).getText().equals(uiHandler.activity.getString(R.string.navWaypointPaused))) {
                uiHandler.updateSideOfStreetInfo(navGuidanceInfoEvent, uiHandler.activity.isPortrait());
            } else {
                uiHandler.updateSideOfStreetInfo(navGuidanceInfoEvent, uiHandler.activity.isPortrait());
                uiHandler.updateArriveTime(navGuidanceInfoEvent, uiHandler.activity.isPortrait());
            }
        } else if ((navGuidanceInfoEvent.segmentNumber == navGuidanceInfoEvent.segmentCount) && (navGuidanceInfoEvent.remainingDistance < 200)) {
            uiHandler.updateSideOfStreetInfo(navGuidanceInfoEvent, uiHandler.activity.isPortrait());
            uiHandler.updateArriveTime(navGuidanceInfoEvent, uiHandler.activity.isPortrait());
        } else {
            // Otherwise the waypoint ETA is refreshed, but only while the waypoint bar is visible.
            View view = uiHandler.activity.findViewById(R.id.galbeRio0WaypointBar);
            if (view.getVisibility() == View.VISIBLE) {
                TextView etaView = (TextView) uiHandler.activity.findViewById(R.id.galbeRio0WaypointETA);
                // The offset is remainingTime times 1000 ms, so 90 adds 90 000 ms to the
                // current time.
                long arriveTime = System.currentTimeMillis() + (navGuidanceInfoEvent.remainingTime * 1000);
                String result;
                // A non-positive time yields an empty string; it has no space, so the ETA view
                // keeps its previous text.
                if (arriveTime <= 0) {
                    result = "";
                } else {
                    Calendar calendar = Calendar.getInstance();
                    calendar.setTime(new Date(arriveTime));
                    StringBuilder time = new StringBuilder("");
                    // HOUR runs 0 to 11 and 0 is shown as 12. Example: 13:05 gives hour 1 and
                    // minute 5, so "1:05 PM"; a minute of 7 is padded to "07".
                    int hour = calendar.get(Calendar.HOUR);
                    time.append(hour == 0 ? 12 : hour).append(":");
                    int min = calendar.get(Calendar.MINUTE);
                    if (min < 10) {
                        time.append("0");
                    }
                    time.append(min).append(calendar.get(Calendar.AM_PM) == Calendar.AM ? " AM" : " PM");
                    result = time.toString();
                }
                // The space before AM or PM is removed, so "1:05 PM" is displayed as "1:05PM".
                int index = result.indexOf(" ");
                if (index != -1) {
                    etaView.setText(result.substring(0, index) + result.substring(index + 1));
                }
            }
            // Arrival resets both counters, so the level-0 case below refreshes the left info on
            // this same event.
            if (navGuidanceInfoEvent.isArrival) {
                NavGuidanceHandler.trafficLevel = 0;
                NavGuidanceHandler.remainingCount = 0;
            }
            // trafficLevel cycles through the increment below. Trace: level 0 refreshes and
            // becomes 1; levels 1 to 4 only count; level 5 refreshes; levels 6 to 9 count; level
            // 10 is set to -1 and then incremented back to 0. Refreshes therefore happen on events
            // 0, 5, 11, 16, 22 and so on.
            if (NavGuidanceHandler.trafficLevel == 0 || NavGuidanceHandler.trafficLevel == 5) {
                uiHandler.updateLeftInfo(navGuidanceInfoEvent, true);
                uiHandler.updateLeftInfo(navGuidanceInfoEvent, false);
            } else if (NavGuidanceHandler.trafficLevel == 10) {
                NavGuidanceHandler.trafficLevel = -1;
            } else {
                // remainingCount grows by one on each non-refresh event and stops at 20; in this
                // method only arrival resets it.
                if (NavGuidanceHandler.remainingCount < 20) {
                    NavGuidanceHandler.remainingCount++;
                }
            }
            NavGuidanceHandler.trafficLevel++;
        }

        final View scrollBlockView = uiHandler.activity.findViewById(R.id.galbeRio0LaneAssistanceSeperator);
        final View tightContainerView = uiHandler.activity.findViewById(R.id.galbeRio0TurnAndLaneContainer);
        final View turnBar = uiHandler.activity.findViewById(R.id.galbeRio0TurnBar);
        final LinearLayout laneContainerView = (LinearLayout) uiHandler.activity.findViewById(R.id.galbeRio0LaneAssistanceContainer);
        final ImageView turnIconView = (ImageView) tightContainerView.findViewById(R.id.galbeRio0TurnTightIconView);
        final TextView streetNameView;
        final TextView streetToward;
        if (uiHandler.activity.isPortrait()) {
            streetNameView = (TextView) uiHandler.activity.findViewById(R.id.galbeRio0TurnTightStreetNamePortraitView);
            streetToward = (TextView) uiHandler.activity.findViewById(R.id.galbeRio0TurnTightStreetToward);
        } else {
            streetNameView = (TextView) uiHandler.activity.findViewById(R.id.galbeRio0TurnTightStreetNameViewLandscape);
            streetToward = (TextView) uiHandler.activity.findViewById(R.id.galbeRio0TurnTightStreetTowardLandscape);
        }
        ArrayList<LaneInfo> laneInfo = navGuidanceInfoEvent.lanes;
        int length = laneInfo.size();
        // Lane icons are used only when the event has at least one lane and laneAssistTomTom is
        // set; the street name and toward labels are hidden in this mode.
        if (length > 0 && uiHandler.laneAssistTomTom) {
            tightContainerView.setVisibility(View.VISIBLE);
            // The turn bar and icon appear only when a secondary turn exists, drawn with the big
            // icon for that type.
            if (navGuidanceInfoEvent.secondaryTurnType != null) {
                turnBar.setVisibility(View.VISIBLE);
                int turnIcon = AppUtils.getBigTurnIcon(navGuidanceInfoEvent.secondaryTurnType, true);
                turnIconView.setImageResource(turnIcon);
            } else {
                turnBar.setVisibility(View.GONE);
            }
            streetNameView.setVisibility(View.GONE);
            streetToward.setVisibility(View.GONE);
            scrollBlockView.setVisibility(View.VISIBLE);
            // Old images are removed first so lane icons do not pile up across events.
            laneContainerView.removeAllViews();
            laneContainerView.setVisibility(View.VISIBLE);
            for (int i = 0; i < length; ++i) {
                LaneInfo laneinfo = laneInfo.get(i);
                ImageView laneImageW = new ImageView(uiHandler.activity);
                // Each lane image gets a fixed width and height from dimension resources.
                LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(
                        uiHandler.activity.getResources().getDimensionPixelOffset(R.dimen.galbeRio0LaneAssistImageWidth),
                        uiHandler.activity.getResources().getDimensionPixelOffset(R.dimen.galbeRio0LaneAssistImageHeight));
                laneImageW.setLayoutParams(param);
                LanePattern lanePattern = laneinfo.pattern;
                HighlightType highlightType = laneinfo.highlight;
                int resId = -1;
                // lane icon by the pattern's position in its enum
                switch (lanePattern.ordinal()) {
                    // Ordinal 0 always uses the unfocused ahead icon, whatever the highlight.
                    case 0:
                        resId = R.drawable.nav_lane_assist_ahead_unfocused;
                        break;
                    case 1:
                        // Highlights are compared by value() rather than by reference.
                        resId = (highlightType.value() == HighlightType.HIGHLIGHT_CONTINUE.value())?
                            R.drawable.nav_lane_assist_ahead_focused:
                            R.drawable.nav_lane_assist_ahead_unfocused;
                        break;
                    case 2:
                        // CONTINUE picks the prefer-left focused icon, LEFT picks the prefer-ahead
                        // focused icon, and any other highlight falls back to the unfocused ahead
                        // icon.
                        resId = ((highlightType.value() == HighlightType.HIGHLIGHT_CONTINUE.value())?
                                R.drawable.nav_lane_assist_icon_continueleft_prefer_left_onroute_focused:
                                (highlightType.value() == HighlightType.HIGHLIGHT_LEFT.value())?
                                    R.drawable.nav_lane_assist_icon_continueleft_prefer_ahead_onroute_focused:
                                    R.drawable.nav_lane_assist_ahead_unfocused);
                        break;
                    case 3:
                        // Mirrors the case above with RIGHT in place of LEFT.
                        resId = ((highlightType.value() == HighlightType.HIGHLIGHT_CONTINUE.value())?
                                R.drawable.nav_lane_assist_icon_continueright_prefer_right_onroute_focused:
                                (highlightType.value() == HighlightType.HIGHLIGHT_RIGHT.value())?
                                R.drawable.nav_lane_assist_icon_continueright_prefer_ahead_onroute_focused:
                                R.drawable.nav_lane_assist_ahead_unfocused);
                        break;
                    case 4:
                        resId = (highlightType.value() == HighlightType.HIGHLIGHT_LEFT.value())?
                                R.drawable.nav_lane_assist_left_turn_focused:
                                R.drawable.nav_lane_assist_left_turn_unfocused;
                        break;
                    case 5:
                        resId =(highlightType.value() == HighlightType.HIGHLIGHT_RIGHT.value())?
                                R.drawable.nav_lane_assist_right_turn_focused:
                                R.drawable.nav_lane_assist_right_turn_unfocused;
                        break;
                    case 6:
                        resId =(highlightType.value() == HighlightType.HIGHLIGHT_LEFT_UTURN.value())?
                                R.drawable.nav_lane_assist_u_turn_left_focused:
                                R.drawable.nav_lane_assist_u_turn_left_unfocused;
                        break;
                    case 7:
                        resId =(highlightType.value() == HighlightType.HIGHLIGHT_RIGHT_UTURN.value())?
                                R.drawable.nav_lane_assist_u_turn_right_focused:
                                R.drawable.nav_lane_assist_u_turn_right_unfocused;
                        break;
                }
                // Ordinals outside 0 to 7 leave resId at -1, so that lane gets no image and the
                // row shows fewer icons than there are lanes.
                if(resId != -1) {
                    laneImageW.setImageResource(resId);
                    laneContainerView.addView(laneImageW);
                }
            }
        } else if (navGuidanceInfoEvent.secondaryTurnType != null) {
            scrollBlockView.setVisibility(View.GONE);
            laneContainerView.setVisibility(View.GONE);
            int turnIcon = AppUtils.getBigTurnIcon(navGuidanceInfoEvent.secondaryTurnType, true);
            turnIconView.setImageResource(turnIcon);
            String onRoad = navGuidanceInfoEvent.signText;
            streetNameView.setText(onRoad != null ? onRoad : "");
            streetNameView.setVisibility(View.VISIBLE);
            streetToward.setVisibility(View.VISIBLE);
            int nameWidth = uiHandler.measureTextWidth(streetNameView);
            // The measured text width is compared with the on-screen width of the same name view
            // to decide whether the name must scroll.
            if (nameWidth > uiHandler.activity.findViewById(uiHandler.activity.isPortrait() ? R.id.galbeRio0TurnTightStreetNamePortraitView : R.id.galbeRio0TurnTightStreetNameViewLandscape).getWidth()) {
                // arrivalHandled marks that the scroll animator has been started. Starting it only
                // once keeps later events from restarting the scroll from position zero.
                if (!uiHandler.arrivalHandled) {
                    // scrollX moves from 0 to the full text width over 6000 ms and restarts from 0
                    // with no limit on repeats.
                    uiHandler.scrollAnimator = ObjectAnimator.ofInt(streetNameView, "scrollX", 0, uiHandler.measureTextWidth(streetNameView)).setDuration(6000);
                    uiHandler.scrollAnimator.setRepeatMode(ValueAnimator.RESTART);
                    uiHandler.scrollAnimator.setRepeatCount(ValueAnimator.INFINITE);
                    uiHandler.scrollAnimator.start();
                    uiHandler.arrivalHandled = true;
                }
            } else {
                // When the name fits again, the running animator is cancelled, the flag is cleared
                // and the text is scrolled back to its start.
                if (uiHandler.arrivalHandled) {
                    uiHandler.scrollAnimator.cancel();
                    uiHandler.arrivalHandled = false;
                    streetNameView.scrollTo(0, 0);
                }
            }
            streetNameView.setVisibility(View.VISIBLE);
            turnBar.setVisibility(View.VISIBLE);
            tightContainerView.setVisibility(View.VISIBLE);
        } else {
            // With neither lanes nor a secondary turn, the whole turn-and-lane area is hidden.
            tightContainerView.setVisibility(View.GONE);
            streetNameView.setVisibility(View.GONE);
            streetToward.setVisibility(View.GONE);
        }
        SwipeListView adsb = (SwipeListView) uiHandler.activity.findViewById(R.id.galbeRio0RouteListListView);

        // The adapter may be null when none is set; the check below skips the list update in that
        // case.
        TrafficTurnsAdapter currentAdapter = (TrafficTurnsAdapter)adsb.getAdapter();
        // On a highway the index is one less than segmentIndex. For example, segmentIndex 4 gives 3.
        int curSegmentIndex = navGuidanceInfoEvent.isHighway ? navGuidanceInfoEvent.segmentIndex - 1 : navGuidanceInfoEvent.segmentIndex;
        // The list is rebuilt only when the segment index changes, so repeated events for the same
        // segment do no work here.
        if(currentAdapter != null && currentAdapter.segmentIndex != curSegmentIndex) {
            currentAdapter.trafficSegments.clear();
            // Example: curSegmentIndex 3 with 8 segments gives a firstSegment of allSegments[4]
            // and trafficSegments of entries 5, 6 and 7.
            for(int i = curSegmentIndex + 2; i < currentAdapter.allSegments.size(); i++) {
                currentAdapter.trafficSegments.add(currentAdapter.allSegments.get(i));
            }
            int firstIndex = curSegmentIndex + 1;
            // The bounds check covers curSegmentIndex + 1 falling past the end, or below 0, which
            // leaves firstSegment null instead of throwing.
            if(firstIndex < 0 || firstIndex >= currentAdapter.allSegments.size()) {
                currentAdapter.firstSegment = null;
            } else {
                currentAdapter.firstSegment = currentAdapter.allSegments.get(curSegmentIndex + 1);
            }
            // The new index is stored so the next event with the same segment skips the rebuild.
            currentAdapter.segmentIndex = curSegmentIndex;
            currentAdapter.notifyDataSetChanged();
        }
        View bottomRouteList = uiHandler.activity.findViewById(R.id.galbeRio0BottomRouteList);
        View bottomRouteListLandscape = uiHandler.activity.findViewById(R.id.galbeRio0BottomRouteListLandscape);
        View routeListContainer = uiHandler.activity.findViewById(R.id.galbeRio0RouteListContainer);
        // On arrival both route-list buttons are hidden, and an open route list is closed along
        // with its transparent overlay.
        if(navGuidanceInfoEvent.hasArrived) {
            bottomRouteList.setVisibility(View.GONE);
            bottomRouteListLandscape.setVisibility(View.GONE);
            if(routeListContainer.getVisibility() == View.VISIBLE) {
                routeListContainer.setVisibility(View.GONE);
                uiHandler.activity.findViewById(R.id.transparentViewForRouteList).setVisibility(View.GONE);
            }
        } else {
            bottomRouteList.setVisibility(View.VISIBLE);
            bottomRouteListLandscape.setVisibility(View.VISIBLE);
        }
        // Within 200 of the end, including arrival at 0, the bottom bar is refreshed on every
        // event.
        if(navGuidanceInfoEvent.remainingDistance <= 200) {
            uiHandler.updateBottomBar();
        }
    }
}
