package app.galberio;

import com.fenvovel.app.android.uscc.R;
import com.fenvovel.scout.module.nav.navguidance.TrafficSegment;
import com.fenvovel.scout.widget.swipelist.SwipeListView;

import app.route.guidance.list.TrafficTurnsAdapter;

import java.util.ArrayList;

/**
 * Pushes new traffic segments into the route list adapter; nothing happens until the list has an
 * adapter.
 */
public class RouteListUpdater implements Runnable {

  public RouteListUpdater(NavGuidanceHandler owner, ArrayList segments) {
      this.owner = owner;
      this.segments = segments;
    }

  public final NavGuidanceHandler owner;
  public final ArrayList segments;

  @Override
  public void run() {
    SwipeListView listView = (SwipeListView) owner.activity.findViewById(R.id.galbeRio0RouteListListView);
    TrafficTurnsAdapter adapter = (TrafficTurnsAdapter) listView.getAdapter();
    if (adapter != null) {
      // Null or empty input only sets the flag; the existing segment lists are kept.
      if (segments == null || segments.isEmpty()) {
        adapter.trafficVisible = true;
      } else {
        adapter.trafficSegments.clear();
        for (TrafficSegment seg : (ArrayList<TrafficSegment>) segments) {
          // A segment is kept when its pathSegmentIndex is at least segmentIndex + 2. For example,
          // index 1 keeps indexes 3 and up.
          if (seg.pathSegmentIndex >= adapter.segmentIndex + 2) {
            adapter.trafficSegments.add(seg);
          }
        }
        int priority = ((TrafficSegment) segments.get(0)).pathSegmentIndex;
        int size = adapter.allSegments.size();
        // Removes size minus the first segment's pathSegmentIndex entries from the end. For
        // example, size 5 and index 2 removes 3 entries before appending.
        for (int i = priority; i < size; i++) {
          adapter.allSegments.remove(adapter.allSegments.size() - 1);
        }
        adapter.allSegments.addAll(segments);
        // Second-route segments are appended to both lists only for a reversed route with a
        // secondary entity.
        if (adapter.reverseRoute && adapter.secondaryEntity != null) {
          adapter.trafficSegments.addAll(adapter.secondRouteSegments);
          adapter.allSegments.addAll(adapter.secondRouteSegments);
        }
        adapter.trafficVisible = false;
      }
      adapter.notifyDataSetChanged();
    }
  }
}
