/*
 * Refreshes live traffic for a stretch of the current path and rebuilds per-segment traffic
 * summaries. execute walks the path's edges from the current position. For edges between
 * minDistance and maxDistance metres ahead that carry a traffic id, it clears old traffic data and
 * groups the edges by id. It then asks the cloud map service for those ids, puts each returned
 * flow on every edge with that id and each incident on its nearest matching edge, and builds
 * trafficSegments for every guidance segment from startIndex to the end of the path. Service
 * failures are logged and leave trafficSegments as it was.
 */
package nav.jobs;

import app.analytics.events.EventLogger;
import app.cloud.map.CloudMapService;
import app.cloud.map.MapServiceException;
import app.cloud.map.MapCacheManager;
import app.context.ContextFactory;
import app.log.Level;
import app.util.AppUtils;

import com.fenvovel.foundation.vo.LatLon;
import com.fenvovel.foundation.vo.ServiceContext;
import com.fenvovel.map.vo.Edge;
import com.fenvovel.map.vo.GuidanceSegment;
import com.fenvovel.map.vo.Path;
import com.fenvovel.map.vo.Route;
import com.fenvovel.map.vo.TrafficFlow;
import com.fenvovel.map.vo.TrafficIdsRequest;
import com.fenvovel.map.vo.TrafficIncident;
import com.fenvovel.map.vo.TrafficResponse;
import com.fenvovel.scout.module.nav.navguidance.TrafficEdge;
import com.fenvovel.scout.module.nav.navguidance.TrafficEdgeIncident;
import com.fenvovel.scout.module.nav.navguidance.TrafficSegment;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONException;

// get the new traffic data for on-route to request by traffic ID
public class TrafficRequestJob extends Job {

    public Route route;

    public int pathIndex;

    public int startIndex;

    public int startOffset;
    
    public int dist2Edge;

    /**
     * Metres ahead, counted from the start of the edge at startOffset, before which edges are not
     * refreshed; maxDistance ends the walk.
     */
    public int minDistance;

    public int maxDistance;
    
    /**
     * Number of incidents in the last response, including those that match none of the collected
     * edges.
     */
    public int incidentCount;
    
    /**
     * Result of the last successful execute; null before one, or when buildTrafficSegments rejects
     * its input.
     */
    public ArrayList<TrafficSegment> trafficSegments;

    /**
     * dist2Edge is used as the remaining length in metres of the first edge when segments are
     * built.
     */
    public TrafficRequestJob(Route route, int pathIndex, int startIdx, int startOffset,int minMeters, int maxMeters, int dist2Edge) {
        this.route = route;
        this.pathIndex = pathIndex;
        this.startIndex = startIdx;
        this.startOffset = startOffset;
        this.minDistance = minMeters;
        this.maxDistance = maxMeters;
        this.dist2Edge = dist2Edge;
    }
    
    @Override
    public void execute() {
        // pathIndex must index route.paths and the path must have a segment list, or this throws
        // before any request.
        Path path = this.route.paths.get(pathIndex);
        int count = path.getSegments().size();
        int distance = 0;

        ArrayList<String> trafficIds = new ArrayList<String>();
        // trafficId - edges for find route edge and reset traffic.
        HashMap<String, ArrayList<Edge>> tId2EdgesMap = new HashMap<String, ArrayList<Edge>>();
        HashMap<String,String> tId2street = new HashMap<String, String>();
        
        for (int stepIndex = startIndex; stepIndex < count; ++stepIndex) {
            // previousStep only feeds the road name lookup, and is null for the path's first
            // segment.
            GuidanceSegment previousStep = stepIndex == 0 ? null : path.getSegments().get(stepIndex - 1);
            GuidanceSegment step = path.getSegments().get(stepIndex);
            int edgeStIndex = stepIndex == startIndex ? startOffset : 0;
            for (int j = edgeStIndex; j < step.edges.size(); ++j) {
                Edge edge = step.edges.get(j);
                // Each edge's length is added before the checks, so an edge that crosses
                // minDistance is included: with minDistance 1000, edges of 600 and 500 m give 600
                // (skipped) and then 1100 (kept).
                distance += edge.lengthInMeter;
                if (distance < minDistance) {//skip up to min meters
                    continue;
                }
                
                // Edges with a null or empty traffic id count toward distance but are never
                // refreshed; each id is listed once, in first-seen order.
                if (edge.trafficId != null && edge.trafficId.length() > 0) {
                    if (!trafficIds.contains(edge.trafficId)) {
                        trafficIds.add(edge.trafficId);
                    }

                    // Old flow, incidents and closures are cleared before the request, so an id
                    // that gets no data leaves its edges with no traffic; they stay cleared even
                    // if the request fails.
                    edge.trafficFlow = null;
                    edge.incidents.clear();
                    edge.closures.clear();
                    //store edge list for current trafficId.
                    ArrayList<Edge> trafficIdEdges = tId2EdgesMap.get(edge.trafficId);
                    String streetName = tId2street.get(edge.trafficId);
                    // A traffic id's street name comes from the first segment where the id appears
                    // and is reused for later edges with the same id.
                    if(streetName == null || streetName.isEmpty()){
                        streetName = AppUtils.getRoadNameForSegment(previousStep,step);
                        tId2street.put(edge.trafficId, streetName);
                    }
                    if (trafficIdEdges != null) {
                        trafficIdEdges.add(edge);
                    } else {
                        trafficIdEdges = new ArrayList<Edge>(3);
                        trafficIdEdges.add(edge);
                        tId2EdgesMap.put(edge.trafficId, trafficIdEdges);
                    }
                }
                // The edge that pushes distance past maxDistance is still collected before the
                // inner loop stops, and the check after the inner loop then ends the outer loop
                // too.
                if (distance > maxDistance) {// to max meters
                    break;
                }
            }

            if (distance > maxDistance) {
                break;
            }
        }

        try {
            MapCacheManager manager = MapCacheManager.INSTANCE;
            MapCacheManager.MapMode mode = MapCacheManager.MapMode.hybrid;
            if (manager.serviceConfig == null) {
                // This IllegalStateException is not caught below, so it leaves execute.
                throw new IllegalStateException("map service configuration is null, and please init().");
            }
            mode.ordinal();

            ServiceContext context = ContextFactory.instance.buildServiceContext("TrafficCheck");
            TrafficIdsRequest request = new TrafficIdsRequest();
            request.trafficIds = trafficIds;
            request.context = context;
            // The request is sent even when trafficIds is empty.
            TrafficResponse response = CloudMapService.instance.getTrafficByIds(request);
            this.incidentCount = response.incidents.size();
            // add traffic flow to edge.
            for (TrafficFlow flow : response.flows) {
                // Flows for ids that were not collected are ignored, and a later flow for the same
                // id replaces an earlier one on its edges.
                ArrayList<Edge> edges = tId2EdgesMap.get(flow.trafficId);
                if (edges == null) {
                    continue;
                }

                for (Edge e:edges) {
                    e.trafficFlow = flow;
                }
                
            }
            // add incident to edge.
            ArrayList<Edge> incidentEdges = null;
            // For each incident, the collected edges of all its traffic ids are pooled, and
            // attachIncident gives the incident to exactly one of them.
            for (TrafficIncident trafficIncident : response.incidents) {
                incidentEdges = null;
                for(String id:trafficIncident.trafficIds){
                    ArrayList<Edge> idEdges = tId2EdgesMap.get(id);
                    if (idEdges != null) {
                        if (incidentEdges == null) {
                            incidentEdges = new ArrayList<Edge>();
                        }
                        incidentEdges.addAll(idEdges);
                    }
                }
                
                if (incidentEdges != null) {
                    attachIncident(incidentEdges, trafficIncident, tId2street);
                }
            }
            
            //log.
            EventLogger.logTrafficResponse(context, response);
            // Segments are rebuilt for the whole rest of the path, not only up to maxDistance, and
            // pick up the flows and incidents just set on its edges.
            trafficSegments = buildTrafficSegments(this.route.paths.get(pathIndex), startIndex, startOffset,dist2Edge);
           
        } catch (MapServiceException e) {
            // Neither catch sets a flag or clears trafficSegments; only the log records the
            // failure.
            AppUtils.logErrorEventWithCause(Level.warn, TrafficRequestJob.class, "NavTrafficRequestJob failed. "+""+System.currentTimeMillis(), e);
        } catch (JSONException e) {
            AppUtils.logErrorEventWithCause(Level.warn, TrafficRequestJob.class, "NavTrafficRequestJob failed. "+""+System.currentTimeMillis(), e);
        }
    }
    
    /**
     * Gives the incident to the edge whose polyline passes closest to it, measuring each pair of
     * consecutive points with distanceToSegment; on a tie the earlier edge is kept.
     */
    public final void attachIncident(ArrayList<Edge> edges, TrafficIncident trafficIncident, HashMap<String, String> tId2street) {
        //find the nearest edge for this incident.
        double nearestDist = Double.MAX_VALUE;
        Edge nearestE = null;
        for(Edge e:edges){
            // An edge with fewer than two polyline points keeps 1E10, which is still below the
            // starting nearestDist, so nearestE is null only when edges is empty.
            double distance = 1E10;
            LatLon incidentPosition = trafficIncident.location;
            int size = e.polyline.size();
            int i = 0;
            for (; i < size - 1; i++) {
                LatLon posStart = e.polyline.get(i);
                LatLon posEnd = e.polyline.get(i + 1);
                double d = AppUtils.distanceToSegment(incidentPosition, posStart, posEnd);
                if (d < distance)
                    distance = d;
            }
            if(distance < nearestDist){
                nearestDist = distance;
                nearestE = e;
            }
        }
        
        if(nearestE != null){
            if(nearestE.incidents == null){
                nearestE.incidents = new ArrayList<TrafficIncident>();
            }
            // An incident without a street name takes the name stored for the chosen edge's
            // traffic id, and the name is written into the incident object itself.
            String streetName = trafficIncident.streetName;
            if(streetName == null || streetName.length() == 0){
                streetName = tId2street.get(nearestE.trafficId);
                trafficIncident.streetName = streetName;
            }
            nearestE.incidents.add(trafficIncident);
        }
    }
    
    
    /**
     * Returns one TrafficSegment per guidance segment from startIdx on. It returns null when p is
     * null, any of the three numbers is negative, or startIdx is past the last segment, which
     * covers an empty path.
     */
    public ArrayList<TrafficSegment> buildTrafficSegments(Path p, int startIdx, int startOffset, int dist2Edge) {
        if (p == null || startIdx < 0 || startOffset < 0 || dist2Edge < 0 || startIdx > p.getSegments().size() - 1) {
            return null;
        }
        ArrayList<TrafficSegment> trafficSegments = new ArrayList<TrafficSegment>();

        ArrayList<GuidanceSegment> segments = p.getSegments();
        int stepCount = p.getSegments().size();
        for (int y = startIdx; y < stepCount; ++y) {
            GuidanceSegment s = segments.get(y);
            TrafficSegment ts = new TrafficSegment();
            try {
                // Each summary starts as a JSON copy of its guidance segment; if parsing fails the
                // stack trace is printed and the summary is still filled in below.
                ts.parseJson(s.toJsonPacket());
            } catch (JSONException e) {
                e.printStackTrace();
            }

            ArrayList<TrafficEdge> trafficEdges = new ArrayList<TrafficEdge>();
            
            int edgeCount = s.edges.size();
            // This local startIndex hides the field of the same name; it is the first edge to
            // read, startOffset in the first segment and 0 after it.
            int startIndex = y == startIdx ? startOffset : 0;
            double preSpeed = 0;
            boolean isClosed = false;
            // Every segment begins with one sub-range from startIndex to its last edge, which
            // splits later shorten; a segment with no edges still gets one sub-range, with
            // endIndex 0.
            TrafficEdge te = new TrafficEdge();
            te.startIndex = startIndex;
            te.endIndex = edgeCount > 0 ? edgeCount - 1 :  0;
            te.incidents = new ArrayList<TrafficEdgeIncident>();
            trafficEdges.add(te);
            
            //foreach edge to set the traffic info.
            int totalLength = 0;//total length of the edges (meters)
            for (int j = startIndex; j < edgeCount; ++j) {
                Edge e = s.edges.get(j);
                if(e == null)
                    continue;
                double length = e.lengthInMeter;
                // totalLength adds each edge's full length, before the first-edge scaling below,
                // and also adds edges under 1 m, which are then left out of every statistic and do
                // not update preSpeed.
                totalLength += length;
                if(length < 1)
                    continue;
                double freeFlowTime = AppUtils.edgeDefaultTime(e);
                double travelTime = AppUtils.edgeTravelTime(e);
                // Example: a 200 m edge with dist2Edge 50 scales freeFlowTime and travelTime by
                // 0.25. lengthInMeter is at least 1 here, so the division is defined.
                if (y == startIdx && j == startOffset) {//scale the first edge to the remaining length.
                    length = dist2Edge;
                    freeFlowTime = (freeFlowTime * length) / e.lengthInMeter;
                    travelTime = (travelTime * length) / e.lengthInMeter;
                }
                // speed is the edge's own speed times 3.6; trafficSpeed starts equal to it and can
                // only be lowered by a positive flow speed.
                double speed = AppUtils.edgeSpeed(e)* 3.6f;//kph
                
                double trafficSpeed = speed;
                TrafficFlow trafficFlow = e.trafficFlow;
                if (trafficFlow != null) {
                    double trafficFlowSpeed = trafficFlow.speedInMps * 3.6f;//kph
                    // use the flow speed when it is slower than the edge speed.
                    if(trafficSpeed > trafficFlowSpeed && trafficFlowSpeed > 0){
                        trafficSpeed = trafficFlowSpeed;
                    }
                    // closed becomes true for the segment as soon as any counted edge has a flow,
                    // whatever that flow's speed.
                    isClosed = true;
                }

                // start a new sub-segment when the speed differs too much from the previous edge.
                if (preSpeed > 0 && speed > 0 && Math.abs(trafficSpeed - preSpeed) > 24.135f && te.lengthMeters > 5000) {
                    te.endIndex = j - 1;
                    te = new TrafficEdge();
                    te.startIndex = j;
                    te.endIndex =  edgeCount - 1;
                    te.incidents = new ArrayList<TrafficEdgeIncident>();
                    trafficEdges.add(te);
                }

                // Incidents go to the sub-range that holds their edge, converted by a JSON round
                // trip with incidentId copied explicitly; a failed parse still adds the object.
                ArrayList<TrafficIncident> incidents = e.incidents;
                if (incidents != null && incidents.size() > 0) {
                    for (TrafficIncident ti : e.incidents) {
                        TrafficEdgeIncident tei = new TrafficEdgeIncident();
                        try {
                            tei.parseJson(ti.toJsonPacket());
                            tei.incidentId = ti.incidentId;
                        } catch (JSONException e1) {

                            e1.printStackTrace();
                        }
                        te.incidents.add(tei);
                    }
                }
                
                //update subroute statistics info.
                te.lengthMeters += length; // meters
                // te.defaultTime sums freeFlowTime, and te.trafficDelay sums travelTime minus freeFlowTime,
                // so te.defaultTime + te.trafficDelay is the sum of travelTime.
                te.defaultTime += freeFlowTime;
                te.trafficDelay = te.trafficDelay + travelTime - freeFlowTime;
                // maxSpeed tracks the highest edge speed before traffic, not trafficSpeed.
                te.maxSpeed = te.maxSpeed < speed ? speed : te.maxSpeed;
                // Metres over the summed travelTime, e.g. 1000 m over 50 gives 20. A zero
                // sum gives Infinity or NaN.
                te.averageSpeed = te.lengthMeters / (te.defaultTime + te.trafficDelay);
                preSpeed = trafficSpeed;
            }
            // speedLimit receives the summed edge length, which the aggregation below reads back
            // as subSegLength.
            ts.pathSegmentIndex = y;
            ts.speedLimit = totalLength;
            ts.trafficEdges = trafficEdges;
            ts.closed = isClosed;
            
            // first point of the start edge, used to measure incident distances
            LatLon prevCurrentPos = null;
            // The start point is the first polyline point of the copied segment's edge at
            // startIndex; without it, no incident gets a distance.
            Edge startEdge = startIndex < ts.edges.size() ? ts.edges.get(startIndex) : null;
            if (startEdge != null && startEdge.polyline != null && startEdge.polyline.size() > 0) {
                prevCurrentPos = startEdge.polyline.get(0);
            }
            
            //aggregate the speed info of the sub-segments.
            ArrayList<TrafficEdge> edges = ts.trafficEdges;
            int subSegLength =  ts.speedLimit;
            double minSpeed = 99999 ;
            double maxSpeed = -99999;
            double minLongLat = 0;
            double maxLongLat = 0;
            double avgSpeed = 0;
            double totalTime = 0;
            for (TrafficEdge trafficEdge : edges) {
                // With one sub-range its averageSpeed and maxSpeed are copied over, and the min
                // and max fields are set to Double.MIN_VALUE, the smallest positive double.
                if(edges.size() == 1){
                    avgSpeed = edges.get(0).averageSpeed;
                    totalTime = edges.get(0).maxSpeed;
                    maxSpeed = minSpeed = Double.MIN_VALUE;
                    minLongLat = maxLongLat = Double.MIN_VALUE;
                }else{
                    // With several sub-ranges, the slowest and fastest are picked by averageSpeed
                    // and paired with their maxSpeed. averageSpeed is weighted by length over
                    // subSegLength, so 6000 m at 20 and 4000 m at 10 over 10000 m give 12 + 4 =
                    // 16; since subSegLength comes from totalLength, the weights need not add up
                    // to exactly one.
                    double speed = trafficEdge.averageSpeed;
                    if(minSpeed > speed){
                        minSpeed = speed;
                        minLongLat  = trafficEdge.maxSpeed;
                    }
                    
                    if(maxSpeed < speed){
                        maxSpeed = speed;
                        maxLongLat = trafficEdge.maxSpeed;
                    }
                    //sub-segment weight
                    double weight = trafficEdge.lengthMeters;
                    double averageSubTime = trafficEdge.maxSpeed / 3.6f;
                    double subTime = averageSubTime * weight / subSegLength;
                    // Dividing and then multiplying by 3.6 cancel out, so this adds the weighted
                    // maxSpeed field.
                    totalTime += (subTime * 3.6f);
                    double subAvgSpeed = speed*weight/subSegLength;
                    avgSpeed += subAvgSpeed;
                }
                ArrayList<TrafficEdgeIncident> edgeIncidents = trafficEdge.incidents;
                if(edgeIncidents.size() > 0){
                    for (TrafficEdgeIncident i : edgeIncidents) {
                        LatLon currentPos = i.location;
                        //set distance info for each incident.
                        if(currentPos != null && prevCurrentPos != null){
                            float distance = AppUtils.distanceMetersFloat(prevCurrentPos.lat,prevCurrentPos.lon, currentPos.lat, currentPos.lon);
                            prevCurrentPos = i.location;
                            i.distance = distance;
                        }
                        
                    }
                    
                }
            }
            // The weighted max and min speeds are scaled by 3.6 here, while the paired maxSpeed
            // values and totalTime are stored unscaled.
            ts.startLatitude = maxSpeed*3.6f;//kph
            ts.startLongitude = minSpeed * 3.6f;//kph
            ts.endLatitude = maxLongLat;
            ts.endLongitude = minLongLat;
            ts.averageSpeed = avgSpeed*3.6f;
            ts.lengthMeters = totalTime;
            trafficSegments.add(ts);
        }

        // The list holds one entry per segment from startIdx on, e.g. 3 entries for a 5-segment
        // path from index 2.
        return trafficSegments;
    }
    

}
