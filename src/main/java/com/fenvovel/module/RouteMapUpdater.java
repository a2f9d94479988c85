/*
 * Decides which run of marked route segments the map engine should draw, and queues the drawing
 * and turn-arrow work on a MapController as RouteUpdateTask and TurnArrowTask jobs. refreshRoute
 * redraws the leading marked run, and updateRouteFromIndex redraws the run around one index.
 * Static fields shared by the synchronized methods remember the last route id and run length, so a
 * repeated refresh is skipped. They also remember the last turn index that was posted, so
 * RouteUpdateTask can re-apply that arrow after it clears all arrows.
 */
package com.fenvovel.module;

import com.fenvovel.datatypes.GeoMath;
import com.fenvovel.datatypes.route.Route;
import com.fenvovel.datatypes.route.RouteEdge;
import com.fenvovel.datatypes.route.RouteManager;
import com.fenvovel.datatypes.route.RouteSegment;
import com.fenvovel.logger.Logger;
import com.fenvovel.ui.citizen.map.MapController;

/**
 * Helper class for updating the route overlay and the turn arrows on the map.
 * It determines which run of marked segments to send to the map engine and
 * skips the update when nothing has changed since the last one.
 */
public class RouteMapUpdater {

	/**
	 * Integer.MIN_VALUE in these fields means "nothing posted yet", so the first call after
	 * resetState always posts.
	 */
	private static int lastRouteId = Integer.MIN_VALUE;
	private static int lastEndIndex = Integer.MIN_VALUE;
	/**
	 * RouteUpdateTask reads and clears this field to re-post the arrow after a redraw.
	 */
	static int pendingTurnIndex = Integer.MIN_VALUE;

	private RouteMapUpdater() {
	}

	/** Walk backward from the given index to the start of the run of marked segments */
	public static int findRunStart(Route rt, int currIndex) {
		if (rt != null) {
			int startIndex = currIndex;
			while (currIndex >= 0) {
				RouteSegment rs = rt.getSegment(currIndex--);
				if ((rs == null) || !rs.isMarked())
					break;
				startIndex = currIndex + 1;
			}
			return startIndex;
		}
		return -1;
	}

	public static synchronized void resetState() {
		lastRouteId = Integer.MIN_VALUE;
		lastEndIndex = Integer.MIN_VALUE;
		pendingTurnIndex = Integer.MIN_VALUE;
	}

	public static synchronized void scheduleTurnArrow(final int turnIndex, final MapController controller) {
		// A repeated positive index is dropped, but an index of zero or below is posted every
		// time.
		if ((pendingTurnIndex != turnIndex) || (turnIndex <= 0)) {
			pendingTurnIndex = turnIndex;
			controller.post(new TurnArrowTask(controller, turnIndex));
		}
	}

	public static synchronized void refreshRoute(MapController controller) {
		Route rt = RouteManager.getInstance().getCurrentRoute();
		if (rt != null) {
			int routeId = rt.getRouteId();
			// This count is one past the last index of the leading run, which is why the post
			// below uses endIndex - 1.
			int endIndex = countLeadingMarked(rt);
			// A new route id always posts, even if the run length matches. For the same route, an
			// unchanged length returns early.
			if (lastRouteId != routeId) {
				lastRouteId = routeId;
			} else if (lastEndIndex == endIndex) {
				return;
			}
			lastEndIndex = endIndex;
			postRouteUpdate(controller, rt, 0, lastEndIndex - 1);
		}
	}

	public static synchronized void updateRouteFromIndex(MapController controller, int index) {
		Route rt = RouteManager.getInstance().getCurrentRoute();
		if (rt != null) {
			int totalSegments = rt.getSegmentCount();
			if ((index >= 0) && (index < totalSegments)) {
				int startIndex = findRunStart(rt, index);
				int endIndex = findRunEnd(rt, index);
				if ((startIndex != -1) && (endIndex != -1)) {
					// Resetting to 0 makes the next refreshRoute repost the leading run, unless
					// that run is empty.
					lastEndIndex = 0;
					postRouteUpdate(controller, rt, startIndex, endIndex);
				}
			}
		}
	}

	private static synchronized void postRouteUpdate(MapController controller, Route rt, int startIndex, int endIndex) {
		if (Logger.debugEnabled)
			Logger.log(0, RouteMapUpdater.class.getName(), "updating route");
		controller.post(new RouteUpdateTask(startIndex, endIndex, rt, controller));
	}

	public static void computeArrowPoint(int[] pt, byte turnType, RouteEdge re) {
		int x = pt[0];
		int y = pt[1];

		// Only turn types 17 and 18 move the point. Otherwise, and for a null edge or one with
		// fewer than two points, pt keeps its input values.
		if ((re == null) || ((turnType != 17) && (turnType != 18))) {
			return;
		}

		int edgePoints = re.getPointCount();
		if (edgePoints < 2) {
			return;
		}

		int x0 = re.getPointX(re.getPointCount() - 1);
		int y0 = re.getPointY(re.getPointCount() - 1);
		int x1 = re.getPointX(edgePoints - 2);
		int y1 = re.getPointY(edgePoints - 2);

		// If the last two points are too close, use the third-last point for the direction
		if ((edgePoints > 2) && (GeoMath.distance(x1 - x0, y1 - y0) < 5)) {
			x1 = re.getPointX(edgePoints - 3);
			y1 = re.getPointY(edgePoints - 3);
		}

		int angle = GeoMath.angle(x1, y1, x0, y0);

		// Both types move the point 30 units from the edge's last point. Type 18 uses the opposite
		// signs from type 17, so the two cases end on opposite sides.
		if (turnType == 18) {
			x = (int) (x0 - GeoMath.projectX((long) 30, angle));
			y = (int) (y0 + GeoMath.projectY((long) 30, angle));
		} else {
			x = (int) (x0 + GeoMath.projectX((long) 30, angle));
			y = (int) (y0 - GeoMath.projectY((long) 30, angle));
		}

		pt[0] = x;
		pt[1] = y;
	}

	public static boolean isLastSegmentMarked(Route rt) {
		if (rt == null) {
			return false;
		}
		int count = rt.getSegmentCount();
		// An empty route reports false rather than indexing segment -1.
		if (count < 1) {
			return false;
		}
		return rt.getSegment(count - 1).isMarked();
	}

	/** Count how many segments from the start are marked */
	private static int countLeadingMarked(Route rt) {
		int marked = 0;
		RouteSegment[] segments = rt.getSegments();
		// Stops at the first unmarked segment, so marked segments after a gap are not counted.
		while ((marked < segments.length) && segments[marked].isMarked()) {
			marked++;
		}
		return marked;
	}

	/** Find where the marked run ends (last marked segment before a non-marked one or the end of the route) */
	public static int findRunEnd(Route rt, int currIndex) {
		if (rt != null) {
			int endIndex = currIndex;
			int total = rt.getSegmentCount();
			for (int i = currIndex; i < total; i++) {
				RouteSegment rs = rt.getSegment(i);
				if ((rs == null) || !rs.isMarked())
					break;
				endIndex = i;
			}
			return endIndex;
		}
		return -1;
	}
}
