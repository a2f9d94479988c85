/*
 * Computes how far ahead along the route a traffic incident with a given id lies, in whole meters,
 * or -1 when it is behind or level with the current position. distanceToIncident first finds the
 * incident's edge and its offset from the start of that edge's segment. It then measures the
 * current position within its own segment and bridges the two through the lengths of the segments
 * in between.
 */
package app.nav.guidance;

import com.fenvovel.foundation.vo.LatLon;
import com.fenvovel.map.vo.Edge;
import com.fenvovel.map.vo.GuidanceSegment;
import com.fenvovel.map.vo.TrafficIncident;

import java.util.ArrayList;

import app.navigation.state.NavigationStatus;
import app.util.AppUtils;

public class IncidentDistanceCalculator
{
    
    public int distanceToIncident(NavigationStatus navStatus, int incidentId)
    {
        int findex = -1;
        double distanceToIncident = 0;
        
        int segIndex = 0;
        // Scans every segment from index 0 and leaves both loops at the first edge whose incident
        // list holds the id, with segIndex on that segment; edist holds the summed lengths of
        // earlier edges in that segment, so the offset is measured from the segment start.
        search:
        for (segIndex = 0;segIndex < navStatus.getSegmentCount();segIndex++) {
            GuidanceSegment segment = navStatus.getSegment(segIndex);
            int numEdges = segment.edges.size();
            double edist = 0;
            for (int edgeIndex = 0;edgeIndex < numEdges;edgeIndex++) {
                Edge edge = segment.edges.get(edgeIndex);
                ArrayList<TrafficIncident> incidents = edge.incidents;
                if (incidents != null) {
                    for (TrafficIncident incident : incidents) {
                        if (incident.incidentId != incidentId)
                            continue;
                        int n = edge.polyline.size();
                        LatLon location = incident.location;
                        // Finds the polyline piece nearest the incident; n points give n-1 pieces,
                        // and minIndex stays 0 when there are fewer than two points.
                        double minDist = 10000000000.0;
                        int minIndex = 0;
                        for (int i=0;i<n-1;i++) {
                            double d = AppUtils.distanceToSegment(location,
                                            edge.polyline.get(i),
                                            edge.polyline.get(i+1));
                            if (d < minDist) {
                                minDist = d;
                                minIndex = i;
                            }
                        }
                        // The offset along the edge is the polyline length up to the nearest
                        // piece's start vertex, plus the straight-line distance from that vertex
                        // to the incident.
                        double dist = 0;
                        for (int i=0;i<minIndex;i++) {
                            LatLon p1 = edge.polyline.get(i);
                            LatLon p2 = edge.polyline.get(i+1);
                            dist += AppUtils.distanceMetersFloat(p1.lat, p1.lon, p2.lat, p2.lon);
                        }
                        {
                            LatLon p = edge.polyline.get(minIndex);
                            dist += AppUtils.distanceMetersFloat(p.lat, p.lon, location.lat, location.lon);
                        }
                        distanceToIncident = dist + edist;
                        findex = edgeIndex;
                        break search;
                    }
                }
                edist += edge.lengthInMeter;
            }
        }
        // incident not on the route
        if (findex == -1)
            segIndex = 0;
        
        // If no edge matched, segIndex was reset to 0 with distanceToIncident still 0, so the
        // checks below run with a zero incident offset on segment 0; the current offset into its
        // segment comes from getDistanceToEdge.
        GuidanceSegment segment = navStatus.getSegment(navStatus.segmentIndex);
        double distanceToCurrentEdge = AppUtils.getDistanceToEdge(segment, 
                        navStatus.edgeIndex, navStatus.dist2Edge);
        int curSegIndex = navStatus.segmentIndex;
        
        if (curSegIndex > segIndex)
            return -1;
        
        // Both offsets are measured from the same segment start, so an incident at 800 m with the
        // position at 650 m gives 150; an incident at or behind the position gives -1.
        if (curSegIndex == segIndex) {
            if (distanceToIncident > distanceToCurrentEdge)
                return (int) (distanceToIncident - distanceToCurrentEdge);
            return -1;
        }
        
        // distToTurn is taken as the distance to the next segment, each segment strictly in
        // between adds its full edge total, and the incident offset comes last; for example, 400 +
        // 900 + 120 = 1420 for an incident 120 m into the segment two ahead.
        double distanceToNextSegment = navStatus.distToTurn;
        for (int j = curSegIndex+1;j<segIndex;j++) {
            segment = navStatus.getSegment(j);
            int numEdges = segment.edges.size();
            double len = 0.0;
            for (int k = 0;k<numEdges;k++) {
                Edge edge = segment.edges.get(k);
                len += edge.lengthInMeter;
            }
            distanceToNextSegment += len;
        }
        
        // The int cast truncates any fraction of a meter.
        return (int) (distanceToIncident + distanceToNextSegment);
    }
    
    public TrafficIncident primaryIncident;
    public TrafficIncident secondaryIncident;
    
    public int primaryIncidentDistance;
    public int secondaryIncidentDistance;
    public int pointIndex;
}
