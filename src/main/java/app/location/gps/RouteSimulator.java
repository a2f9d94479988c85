package app.location.gps;

import android.location.Location;

import com.fenvovel.map.vo.Edge;
import com.fenvovel.map.vo.GuidanceSegment;
import com.fenvovel.map.vo.Path;
import com.fenvovel.map.vo.Route;

/**
 * Tracks a position on one path of a route as segment, edge and point indices plus an offset
 * towards the next point, and derives a simulated location from it.
 */
public class RouteSimulator
{
    // Represents the simulated user's current position on the route.
    public int pathIndex;
    public int segmentIndex;
    public int edgeIndex;
    public int pointIndex;

    // Offset in fixed-point map units from the current point towards the next one
    public int pointOffset;

    public Route route;

    // Represents the user's simulated current location.
    public Location simulatedLocation = null;

    public RouteSimulator(Route pRoute, int pathIndex, int segmentIndex, int edgeIndex, int pointIndex)
    {
        simulatedLocation = new Location("SIMULATE_ALONG_ROUTE");
        route = pRoute;
        this.pathIndex = pathIndex;
        this.segmentIndex = segmentIndex;
        this.edgeIndex = edgeIndex;
        this.pointIndex = pointIndex;
        pointOffset = 0;
        // Normalizing first means the initial location comes from the clamped position, not the
        // raw indices.
        normalizePosition();
        updateLocation(route);
    }
    /**
     * Moves the segment index so that the edge index lies within the current segment.
     *
     * @param route Current route
     * @return true if the position was moved to the start or the end of the route
     */
    public final boolean advanceSegment(Route route)
    {
        // Only the path at pathIndex is walked; running past its last segment moves to the route
        // end and never to another path.
        com.fenvovel.map.vo.Path path = route.paths.get(pathIndex);

        // If this happens it means we went backwards past the beginning
        // of the route. Start at the beginning.
        while (edgeIndex < 0)
        {
            // Update our segment
            if (--segmentIndex < 0)
            {
                // Running off the start resets every index, pathIndex included, and reports the
                // move.
                pathIndex = segmentIndex = edgeIndex = pointIndex = pointOffset = 0;
                return true;
            }

            // Move the edge index into the previous segment
            GuidanceSegment segment = path.getSegments().get(segmentIndex);
            // Carries the negative edge index into the previous segment; with segment sizes [3,
            // 4], segment 1 and edge -1 become segment 0 and edge 2.
            edgeIndex += segment.edges.size();
        }

        // If we went off the end of the current segment, advance the segment
        // until we find the proper edge.
        GuidanceSegment segment = path.getSegments().get(segmentIndex);
        while (edgeIndex >= segment.edges.size())
        {
            // Update our edge
            edgeIndex -= segment.edges.size();

            // Update our segment
            if (++segmentIndex >= path.getSegments().size())
            {
                moveToRouteEnd(route);
                return true;
            }

            segment = (com.fenvovel.map.vo.GuidanceSegment) path.getSegments().get(segmentIndex);
        }

        // We haven't reached the end of the route yet
        return false;
    }

    /**
     * Updates the position, making sure our object's variables point within the legal range.
     */
    public final void normalizePosition()
    {
        if (route == null)
        {
            // May be the case if there is no current route
            return;
        }

        // Order matters: indices are clamped first, then segment and edge, then point, then the
        // offset, since each step reads the ones before it.
        if (pathIndex < 0 || segmentIndex < 0)
        {
            // Go to the beginning.
            pathIndex = segmentIndex = edgeIndex = pointIndex = pointOffset = 0;
            return;
        }

        if (pathIndex >= route.paths.size() ||
                segmentIndex >= route.paths.get(pathIndex).getSegments().size())
        {
            // Go to the end.
            pathIndex = Math.min(pathIndex, route.paths.size() - 1);
            moveToRouteEnd(route);
            return;
        }

        if (advanceSegment(route))
        {
            return;
        }

        // Assertion: at this point, segmentIndex and edgeIndex point to a valid
        // part of the route.
        if (advancePoint(route))
        {
            return;
        }

        // Move back through the route while the offset is negative (i.e., we
        // went back beyond the current point).
        Edge edge;
        // Each step back adds the previous point's length, so the offset stays relative to the new
        // current point.
        while (pointOffset < 0)
        {
            if (--pointIndex < 0)
            {
                if (advancePoint(route))
                {
                    return;
                }

            }

            // Update the offset
            edge = getCurrentSegment().edges.get(edgeIndex);
            if (edge == null)
            {
                return;
            }

            // getSegmentLength returns at least 1 for a point below edge.polyline.size() - 1, so both
            // offset loops make progress.
            pointOffset += getSegmentLength(edge, pointIndex);
        }

        edge = getCurrentSegment().edges.get(edgeIndex);

        // Advance the point while the offset reaches past the current point's length
        if (edge != null)
        {
            int curLength = getSegmentLength(edge, pointIndex);
            while (pointOffset >= curLength)
            {
                pointOffset -= curLength;

                // Reaching edge.polyline.size() - 1 hands over to advancePoint, which puts the position
                // at point 0 of the next edge.
                if (++pointIndex >= edge.polyline.size() - 1)
                {
                    if (advancePoint(route))
                    {
                        return;
                    }

                }

                if (getCurrentSegment() == null)
                {
                    return;
                }

                edge = getCurrentSegment().edges.get(edgeIndex);

                if (edge == null)
                {
                    return;
                }

                curLength = getSegmentLength(edge, pointIndex);
            }
        }
    }

    /**
     * Sets the point index and advances the edge and segment if necessary.
     *
     * @param route Current route
     * @return true if the position was moved to the start or the end of the route
     */
    public final boolean advancePoint(Route route)
    {
        Edge edge;
        // First part: update pointIndex to the valid range. This can create
        // complications if we decrease off the start of the route, so check
        // for that too.
        while (pointIndex < 0)
        {
            // Stepping back off an edge borrows points from the previous edge, crossing segments
            // if needed.
            if (--edgeIndex < 0)
            {
                // Update the segment
                if (advanceSegment(route))
                {
                    return true;
                }

            }

            edge = getCurrentSegment().edges.get(edgeIndex);
            if (edge == null)
            {
                // A null edge stops the walk with the indices partly updated and is not reported
                // as a start or end move.
                return false;
            }

            // Update the edge
            pointIndex += edge.polyline.size();

            // Special case - if we got to the last point of the edge, treat
            // this as the previous-to-last point of the edge
            if (pointIndex == edge.polyline.size() - 1)
            {
                --pointIndex;
            }
        }

        edge = getCurrentSegment().edges.get(edgeIndex);
        if (edge == null)
        {
            return false;
        }

        // Second part: advance the pointIndex value if it is over the limit.
        while (pointIndex >= edge.polyline.size() - 1)
        {
            // The last point maps to point 0 of the next edge; anything beyond it subtracts the
            // full count, so with 5 points, 6 becomes 1.
            if (pointIndex == edge.polyline.size() - 1)
            {
                // The last point of the edge starts the next edge
                pointIndex = 0;
            }
            else
            {
                // Update the current edge
                pointIndex -= edge.polyline.size();
            }

            if (++edgeIndex >= getCurrentSegment().edges.size())
            {
                // Update the current segment
                if (advanceSegment(route))
                {
                    return true;
                }

            }

            edge = getCurrentSegment().edges.get(edgeIndex);
            if (edge == null)
            {
                return false;
            }

        }

        return false;
    }

    /**
     * Updates the simulated location from the current position.
     *
     * @param route
     * @return true if the location was updated, false if the position is not valid
     */
    public final boolean updateLocation(Route route)
    {
        if (route == null)
        {
            // May be the case if there's no current route
            return false;
        }

        GuidanceSegment segment;
        com.fenvovel.map.vo.Path path = route.paths.get(pathIndex);

        // If we're not on a valid part of the route, abort
        if (segmentIndex < 0 || segmentIndex >= path.getSegments().size())
        {
            return false;
        }

        segment = path.getSegments().get(segmentIndex);

        if (edgeIndex < 0 || edgeIndex >= segment.edges.size())
        {
            return false;
        }

        Edge edge = segment.edges.get(edgeIndex);

        // Valid points run from 0 to edge.polyline.size() - 2, so a position left by moveToRouteEnd is
        // rejected and the location is unchanged.
        if (pointIndex < 0 || edge == null || pointIndex >= edge.polyline.size() - 1)
        {
            return false;
        }

        int edgeLength = getSegmentLength(edge, pointIndex);

        if (pointOffset < 0 || pointOffset >= edgeLength)
        {
            return false;
        }

        // Values are scaled by 100000 and truncated; 37.123456 becomes 3712345 and reads back as
        // 37.12345.
        int simpleLatitude = (int) (edge.polyline.get(pointIndex).lat * 100000);
        int simpleLongitude = (int) (edge.polyline.get(pointIndex).lon * 100000);

        int simpleNextLatitude = (int) (edge.polyline.get(pointIndex + 1).lat * 100000);
        int simpleNextLongitude = (int) (edge.polyline.get(pointIndex + 1).lon * 100000);

        if (pointOffset == 0)
        {
            simulatedLocation.setLatitude((double) simpleLatitude / 100000);
            simulatedLocation.setLongitude((double) simpleLongitude / 100000);
        }
        else
        {
            // sublat = lat + (nextLat-lat)*(fraction away)
            int simpleLat = simpleLatitude + (simpleNextLatitude - simpleLatitude)
                    * pointOffset / edgeLength;

            int simpleLon = simpleLongitude + (simpleNextLongitude - simpleLongitude)
                    * pointOffset / edgeLength;

            simulatedLocation.setLatitude((double) simpleLat / 100000);
            simulatedLocation.setLongitude((double) simpleLon / 100000);
        }

        // Set the bearing we're going at
        int bearing = GeoMath.computeBearing(simpleLatitude, simpleLongitude, 
                simpleNextLatitude, simpleNextLongitude);
        simulatedLocation.setBearing(bearing);

        return true;
    }

    public Edge getCurrentEdge()
    {
        GuidanceSegment segment = getCurrentSegment();
        return segment == null ? null : segment.edges.get(edgeIndex);
    }

    /**
     * Gets the current segment that is being driven through.
     *
     * @return Current segment
     */
    public GuidanceSegment getCurrentSegment()
    {
        if (route == null)
        {
            return null;
        }
        // Indices are not range-checked here; they must already be normalized.
        return route.paths.get(pathIndex).getSegments().get(segmentIndex);
    }

    /**
     * Gets the length of the segment pointed to by "index" of the given edge.
     * Note that if you call this for the point that is at the end of
     * the edge, it will return 0. A computed length of 0 is returned as 1.
     *
     * @param edge
     * @param index
     */
    public int getSegmentLength(Edge edge, int index)
    {
        // The last point of an edge has no following point, so its length is 0.
        if (index >= edge.polyline.size() - 1)
        {
            // Already at point at index
            return 0;
        }

        int lat = (int) (edge.polyline.get(index).lat * 100000);
        // Multiplication binds before the shift; 3712345 * 21 >> 21 gives 37.
        int scale = (int) GeoMath.scaleDistance(8192L, Math.abs(lat) * 21 >> 21);

        int nextLat = (int) (edge.polyline.get(index + 1).lat * 100000);
        int nextLon = (int) (edge.polyline.get(index + 1).lon * 100000);

        lat = (int) (edge.polyline.get(index).lat * 100000);
        int lon = (int) (edge.polyline.get(index).lon * 100000);

        int latDelta = nextLat - lat;
        // The product is taken in long and then divided by 8192 through the shift.
        int lonDelta = (int) ((long) (nextLon - lon) * scale) >> 13;

        if (latDelta <= 0)
        {
            latDelta = -latDelta;
        }

        if (lonDelta <= 0)
        {
            lonDelta = -lonDelta;
        }

        // Puts the larger delta in latDelta and the smaller in lonDelta.
        if (latDelta <= lonDelta)
        {
            final int t = latDelta;
            latDelta = lonDelta;
            lonDelta = t;
        }

        // Compute length of edge
        int length = 0;
        if (latDelta != 0)
        {
            int index2 = GeoMath.atan2Index(lonDelta, latDelta);
            int index1 = index2 >> 10;
            // The low 10 bits become weights mod1 and mod2 that sum to 65536, mixing two adjacent
            // table entries; index1 + 1 must stay within lookupTable.
            int mod1 = (index2 & 0x3ff) << 6;
            int mod2 = 65536 - mod1;
            int tangent = GeoMath.fixedMultiply(mod2, GeoMath.lookupTable[index1])
                    + GeoMath.fixedMultiply(mod1, GeoMath.lookupTable[index1 + 1]);
            // Subtraction binds before the shift, so this shifts by 14.
            length = GeoMath.fixedMultiply(latDelta, tangent >> 16 - 2);
        }

        // A computed length of 0 becomes 1, so every non-last point has a positive length.
        int result = 1;
        if (length != 0)
        {
            result = length;
        }

        if (result == 0)
        {
            result = Math.abs(lon - nextLon) + Math.abs(lat - nextLat);
        }

        return result;
    }

    /**
     * @return true if current simulated location is the end of the route.
     */
    public boolean isAtRouteEnd()
    {
        // If we're on the last segment, last edge and last point of the
        // current path, we're at the end of the route
        com.fenvovel.map.vo.Path path = route.paths.get(pathIndex);
        // True only at the last point of the last edge of the last segment, the state
        // moveToRouteEnd sets.
        return segmentIndex == path.getSegments().size() - 1 &&
                getCurrentSegment() != null &&
                edgeIndex == getCurrentSegment().edges.size() - 1 &&
                getCurrentEdge() != null && pointIndex == getCurrentEdge().polyline.size() - 1;
    }

    /**
     * Gets a coordinate of the point after the current point.
     *
     * @return the latitude if isLat is true, else the longitude of the next point
     */
    public final double getNextCoordinate(boolean isLat)
    {
        if (route == null)
        {
            // 0 is returned for no route, no edge or no next point.
            return 0;
        }

        normalizePosition();
        // Index of the next point
        int thisPoint = pointIndex + 1;
        int thisEdge = edgeIndex;
        int thisSegment = segmentIndex;
        int thisPath = pathIndex;

        if (getCurrentEdge() == null)
        {
            return 0;
        }

        GuidanceSegment segment = route.paths.get(thisPath)
                .getSegments().get(thisSegment);
        Edge edge = segment.edges.get(thisEdge);
        if (edge == null)
        {
            return 0;
        }

        // Find the point
        if (thisPoint >= edge.polyline.size())
        {
            return 0;
        }

        return isLat ? edge.polyline.get(thisPoint).lat : edge.polyline.get(thisPoint).lon;
    }

    public final void moveToRouteEnd(Route route)
    {
        // Go all the way to the end
        com.fenvovel.map.vo.Path path = route.paths.get(pathIndex);

        segmentIndex = path.getSegments().size() - 1;

        // If the chosen edge is null, pointIndex and pointOffset keep their old values.
        GuidanceSegment segment = path.getSegments().get(segmentIndex);
        edgeIndex = segment.edges.size() - 1;

        Edge edge = segment.edges.get(edgeIndex);
        if (edge == null)
        {
            return;
        }

        pointIndex = edge.polyline.size() - 1;
        pointOffset = 0;
    }
}
