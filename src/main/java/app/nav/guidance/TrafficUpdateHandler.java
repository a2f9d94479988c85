/*
 * Keeps map tiles, spoken road-name clips and traffic data ahead of the vehicle current during
 * navigation. updateGuidance is called with each new NavigationStatus and uses distance travelled
 * and elapsed time to decide which TileRequestJob, AudioRequestJob and TrafficRequestJob to submit
 * to NavGuidanceEngine, registering itself as their listener. onFinished then feeds tiles to the
 * engine, stores clips in AudioClipCache and dispatches traffic events. The remembered positions,
 * times and counts are shared by both paths, and reset clears them so that every kind of request
 * fires on the next update.
 */
package app.nav.guidance;

import com.fenvovel.foundation.vo.LatLon;
import com.fenvovel.map.vo.Edge;
import com.fenvovel.map.vo.GuidanceSegment;
import com.fenvovel.map.vo.TrafficIncident;
import com.fenvovel.positionengine.api.TxNavEngineUser;
import com.fenvovel.scout.module.nav.navguidance.event.NavTrafficUpdateEvent;
import com.fenvovel.speech.vo.Audio;

import app.audio.clips.AudioClipCache;
import app.entity.model.EntityType;
import app.navigation.state.NavigationStatus;
import app.util.AppUtils;
import nav.jobs.AudioRequestJob;
import nav.jobs.Job;
import nav.jobs.TileRequestJob;
import nav.jobs.TrafficRequestJob;

import java.util.ArrayList;

public class TrafficUpdateHandler implements Job.Listener
{
    /**
     * Near traffic requests span 0 to NEAR_UPDATE_DISTANCE and far ones NEAR_UPDATE_DISTANCE to
     * FAR_UPDATE_DISTANCE; the intervals are milliseconds, 5 and 20 minutes.
     */
    static final int NEAR_UPDATE_DISTANCE = 10000;
    static final int FAR_UPDATE_DISTANCE = 100000;
    static final long NEAR_UPDATE_INTERVAL = 5 * 60 * 1000;
    static final long FAR_UPDATE_INTERVAL = 20 * 60 * 1000;
    static final int TILE_UPDATE_DISTANCE = 5000;
    static final int AUDIO_UPDATE_DISTANCE = 50000;

    /**
     * lastPosition and lastSpokenPosition record where tiles and audio were last requested and
     * serve as the baselines for needsRefresh; pendingPosition is the status of the latest traffic
     * request, which results must match before they are dispatched.
     */
    public NavigationStatus lastPosition;
    public NavigationStatus lastSpokenPosition;
    public NavigationStatus pendingPosition;
    /**
     * lastTileTime times the near traffic request and lastEventTime times the far one; both are
     * System.currentTimeMillis values, and at 0 after reset both requests fire on the next update.
     */
    public long lastTileTime;
    public long lastEventTime;
    /**
     * Holds the last road name sent for audio, so that a request for the same text right after it
     * is skipped.
     */
    public String lastSpokenText;
    public int nearIncidentCount;
    public int farIncidentCount;

    /**
     * Handles each finished job by its type; other job types are ignored.
     */
    @Override public void onFinished(Job job)
    {
        if (job instanceof TileRequestJob) {
            TileRequestJob tileRequestJob = (TileRequestJob) job;
            // Tiles with null data are skipped, and every tile is dropped while the engine user is
            // null.
            for (TileRequestJob.TileData data : tileRequestJob.tiles) {
                if (data.data == null)
                    continue;
                TxNavEngineUser engine = NavGuidanceEngine.instance.engineUser;
                if (engine != null)
                    engine.AddTile(data.data, data.tileId, false);
            }
        }
        else if (job instanceof AudioRequestJob) {
            AudioRequestJob audioRequestJob = (AudioRequestJob) job;
            ArrayList<Audio> audios = audioRequestJob.audios;
            if (audios != null && !audios.isEmpty()) {
                AudioClipCache cache = AudioClipCache.instance;
                String text = audioRequestJob.text;
                // Only the first clip is cached, and its bytes are copied into a fresh array
                // before the cache lock is taken.
                byte[] data = audios.get(0).audioData;
                byte[] ndata = new byte[data.length];
                System.arraycopy(data, 0, ndata, 0, data.length);
                // Locking on the cache instance keeps the size check, eviction and add together; a
                // clip with null or empty text is not cached.
                synchronized (cache) {
                    if (text != null && !text.isEmpty()) {
                        // keep at most 25 clips, dropping the oldest
                        if (cache.clips.size() >= 25)
                            cache.clips.remove(0);
                        cache.clips.add(cache.new Entry(text, ndata));
                    }
                }
            }
            else {
                // A missing or empty result clears lastSpokenPosition, so the next updateGuidance
                // repeats the whole audio pass.
                lastSpokenPosition = null;
            }
        }
        else if (job instanceof TrafficRequestJob) {
            TrafficRequestJob trafficRequestJob = (TrafficRequestJob) job;
            // A result whose maxDistance is at most the near limit counts as near, and any other
            // result counts as far.
            if (trafficRequestJob.maxDistance <= NEAR_UPDATE_DISTANCE) {
                nearIncidentCount = trafficRequestJob.incidentCount;
            }
            else {
                farIncidentCount = trafficRequestJob.incidentCount;
            }
            // Because && short-circuits, a null pendingPosition ends the chain before any of its
            // fields are read. Every position field of the job must equal the pending status, so a
            // result requested from any other position is dropped.
            boolean lastPositionSame = (pendingPosition != null);
            lastPositionSame = lastPositionSame && (trafficRequestJob.dist2Edge == pendingPosition.dist2Edge);
            lastPositionSame = lastPositionSame && (trafficRequestJob.startIndex == pendingPosition.segmentIndex);
            lastPositionSame = lastPositionSame && (trafficRequestJob.pathIndex == pendingPosition.routeIndex);
            lastPositionSame = lastPositionSame && (trafficRequestJob.startOffset == pendingPosition.edgeIndex);
            if (lastPositionSame) {
                NavTrafficUpdateEvent event = new NavTrafficUpdateEvent(pendingPosition.routeIndex, 
                                pendingPosition.segmentIndex, pendingPosition.edgeIndex, pendingPosition.pointIndex);
                // The event carries the pending route, segment, edge and point indices together
                // with the job's traffic segments.
                event.segments = trafficRequestJob.trafficSegments;
                NavGuidanceEngine.instance.dispatchEvent(event);
            }
        }
    }
    
    /**
     * Returns true when there is no baseline or the route index changed. Otherwise it returns true
     * only when computeRouteDistance for the current status exceeds the baseline's by more than
     * threshold: for example, 12000 against 6500 with a threshold of 5000 gives 5500, a refresh. A
     * decrease never triggers one.
     */
    public final boolean needsRefresh(NavigationStatus navStatus, NavigationStatus lastStatus, int threshold)
    {
        if (lastStatus == null || lastStatus.routeIndex != navStatus.routeIndex)
            return true;
        double len = AppUtils.computeRouteDistance(navStatus);
        double lastLen = AppUtils.computeRouteDistance(lastStatus);
        return (len - lastLen > threshold);
    }
    
    /**
     * Runs its checks in order: the tile pass, then the audio pass, then the incident texts and
     * the two traffic timers; none of them waits for the jobs it submits.
     */
    public void updateGuidance(NavigationStatus navStatus, 
        TrafficIncident incidentCollapsed, TrafficIncident incidentExpanded)
    {
        if (needsRefresh(navStatus, lastPosition, TILE_UPDATE_DISTANCE)) {
            // request tiles at points every 256 m ahead, up to 5000 m or the route end
            int count = 0;
            LatLon newPoint = null, lastPoint;
            // Each pass walks from the current position to the point count*256 ahead. Interpolated
            // points are new objects, but the route-end fallback returns the same stored LatLon
            // each time, so reaching the end makes newPoint identical to lastPoint and stops the
            // loop. Otherwise count runs from 0 to 19, because the check fails at 20*256 = 5120,
            // giving at most 20 requests.
            do {
                lastPoint = newPoint;
                int segIndex = 0;
                int edgeIndex = 0;
                int routeDist = 0;
                LatLon point = null;
                for (segIndex = navStatus.segmentIndex;segIndex < navStatus.getSegmentCount();segIndex++) {
                    GuidanceSegment segment = navStatus.getSegment(segIndex);
                    int numEdges = segment.edges.size();
                    // Only the current segment starts at the current edge; later segments start at
                    // edge 0.
                    edgeIndex = (segIndex == navStatus.segmentIndex) ? navStatus.edgeIndex : 0;
                    for (;edgeIndex < numEdges;edgeIndex++) {
                        Edge edge = segment.edges.get(edgeIndex);
                        double edgeLength = edge.lengthInMeter;
                        int i0 = 0;
                        double dist2Edge = 0.0;
                        // On the current edge, the remaining length drops by dist2Edge and the
                        // walk starts at the piece after pointIndex, with dist2Edge as its running
                        // offset; other edges start at their first piece with an offset of 0.
                        if (segIndex == navStatus.segmentIndex && edgeIndex == navStatus.edgeIndex) {
                            dist2Edge = navStatus.dist2Edge;
                            i0 = navStatus.pointIndex+1;
                            edgeLength -= (int) dist2Edge;
                        }
                        else {
                            i0 = 1;
                        }
                        // An edge that ends before the target is skipped whole and its length is
                        // added to routeDist, an int that truncates fractions.
                        if (edgeLength + routeDist < count * 256) {
                            routeDist = (int) (edgeLength + routeDist);
                            continue;
                        }
                        ArrayList<LatLon> pts = edge.polyline;
                        int numPoints = pts.size();
                        for (int k=i0;k<numPoints;k++) {
                            LatLon pfrom = pts.get(k-1), pto = pts.get(k);
                            double d = AppUtils.distanceMetersFloat(pfrom.lat, pfrom.lon, pto.lat, pto.lon);
                            if (dist2Edge + routeDist + d < count * 256) {
                                dist2Edge += d;
                                continue;
                            }
                            // The target lies within this piece, dist is how far into it, and lat
                            // and lon are interpolated linearly: for example, a target of 512 with
                            // routeDist 400, offset 60 and a piece of 100 gives dist 52, which is
                            // 52% of the way from pfrom to pto.
                            double dist = count * 256 - (routeDist + dist2Edge);
                            point = new LatLon();
                            point.lat = (pto.lat - pfrom.lat) * dist / d + pfrom.lat;
                            point.lon = (pto.lon - pfrom.lon) * dist / d + pfrom.lon;
                            break;
                        }
                        // If no piece reached the target, the edge's last point is used; the walk
                        // ends at the first edge that is not skipped.
                        if (point == null)
                            point = pts.get(numPoints - 1);
                        break;
                    }
                    if (point != null)
                        break;
                }
                // Every remaining edge fell short of the target, so the last point of the route's
                // last edge is used.
                if (point == null) {
                    GuidanceSegment segment = navStatus.getSegment(navStatus.getSegmentCount() - 1);
                    int n = segment.edges.size();
                    ArrayList<LatLon> pts = segment.edges.get(n-1).polyline;
                    point = pts.get(pts.size() - 1);
                }
                newPoint = point;
                double lat = point.lat;
                double lon = point.lon;
                NavGuidanceEngine service = NavGuidanceEngine.instance;
                Job job = new TileRequestJob(lat, lon, 1, 
                                service.zoomLevel);
                job.listener = this;
                service.requestResource(job);
                count++;
            } while (newPoint != lastPoint && count * 256 <= 5000) ;
            // The tile baseline moves only when a tile pass actually ran.
            lastPosition = navStatus;
        }
        
        // The audio pass repeats when the route distance measure has grown by more than
        // AUDIO_UPDATE_DISTANCE since lastSpokenPosition, or after onFinished has cleared that
        // baseline.
        if (needsRefresh(navStatus, lastSpokenPosition, AUDIO_UPDATE_DISTANCE)) {
            int segIndex = 0;
            double maxDist = AUDIO_UPDATE_DISTANCE;
            double dist = 0;
            // For each segment from the current one, audio is requested for up to four names. Each
            // name is compared only with the most recent text, so a name that repeats later in the
            // walk is requested again. The walk stops after the segment that pushes the running
            // total past maxDist, including that segment, and the current segment counts at its
            // full length.
            for (segIndex = navStatus.segmentIndex;segIndex < navStatus.getSegmentCount();segIndex++) {
                GuidanceSegment nextSegment = (segIndex < navStatus.getSegmentCount()-1)?
                                navStatus.getSegment(segIndex+1) : null;
                GuidanceSegment segment = navStatus.getSegment(segIndex);
                String nextName = AppUtils.getSegmentRoadName(segment);
                String name = AppUtils.getRoadNameForSegment(segment, nextSegment);
                String postname = AppUtils.getSignPostName(segment);
                String first = AppUtils.getSignPostFirstName(segment);
                if (nextName != null && !nextName.isEmpty() && !nextName.equals(lastSpokenText)) {
                    lastSpokenText = nextName;
                    Job job = new AudioRequestJob(lastSpokenText, true);
                    job.listener = this;
                    NavGuidanceEngine.instance.requestResource(job);
                }
                if (name != null && !name.isEmpty() && !name.equals(lastSpokenText)) {
                    lastSpokenText = name;
                    Job job = new AudioRequestJob(lastSpokenText, true);
                    job.listener = this;
                    NavGuidanceEngine.instance.requestResource(job);
                }
                if (postname != null && !postname.isEmpty() && !postname.equals(lastSpokenText)) {
                    lastSpokenText = postname;
                    // The sign-post name is the only road name requested with false as the second
                    // argument.
                    Job job = new AudioRequestJob(lastSpokenText, false);
                    job.listener = this;
                    NavGuidanceEngine.instance.requestResource(job);
                }
                if (first != null && !first.isEmpty() && !first.equals(lastSpokenText)) {
                    lastSpokenText = first;
                    Job job = new AudioRequestJob(lastSpokenText, true);
                    job.listener = this;
                    NavGuidanceEngine.instance.requestResource(job);
                }
                dist += segment.lengthInMeter;
                if (dist > maxDist)
                    break;
            }
            // The destination name is requested on every audio pass, with true when no entity is
            // set or the entity is an Address.
            String endName = NavGuidanceEngine.instance.getEntityName();
            if (endName != null && !endName.isEmpty()) {
                NavGuidanceEngine service = NavGuidanceEngine.instance;
                EntityType type = (service.entity == null) ? 
                                EntityType.Address : service.entity.entityType;
                Job job = new AudioRequestJob(endName, type == EntityType.Address);
                job.listener = this;
                service.requestResource(job);
            }
            lastSpokenPosition = navStatus;
        }
        
        // Incident street names are requested on every call, regardless of the distance checks.
        sendIncidentText(incidentCollapsed);
        sendIncidentText(incidentExpanded);
        
        // The near request covers 0 to NEAR_UPDATE_DISTANCE from the current position, and it
        // zeroes nearIncidentCount until its result reports a new count.
        if (System.currentTimeMillis() - lastTileTime > NEAR_UPDATE_INTERVAL) {
            Job job = new TrafficRequestJob(navStatus.route, navStatus.routeIndex, navStatus.segmentIndex, 
                                navStatus.edgeIndex, 0, NEAR_UPDATE_DISTANCE, navStatus.dist2Edge);
            job.listener = this;
            NavGuidanceEngine.instance.requestResource(job);
            lastTileTime = System.currentTimeMillis();
            nearIncidentCount = 0;
            // Both traffic requests overwrite pendingPosition, so only results requested from the
            // latest position are dispatched.
            pendingPosition = navStatus;
        }
        // The far request covers NEAR_UPDATE_DISTANCE to FAR_UPDATE_DISTANCE and zeroes
        // farIncidentCount in the same way.
        if (System.currentTimeMillis() - lastEventTime > FAR_UPDATE_INTERVAL) {
            Job job = new TrafficRequestJob(navStatus.route, navStatus.routeIndex, navStatus.segmentIndex, 
                            navStatus.edgeIndex, NEAR_UPDATE_DISTANCE, FAR_UPDATE_DISTANCE, navStatus.dist2Edge);
            job.listener = this;
            NavGuidanceEngine.instance.requestResource(job);
            lastEventTime = System.currentTimeMillis();
            farIncidentCount = 0;
            pendingPosition = navStatus;
        }
    }
    
    /**
     * Requests audio for the street and both cross streets of an incident, skipping any that are
     * null or empty; unlike the route names, these are not compared with lastSpokenText. A null
     * incident does nothing.
     */
    public final void sendIncidentText(TrafficIncident incident)
    {
        if (incident == null)
            return;
        
        String text;
        text = incident.streetName;
        if (text != null && !text.isEmpty()) {
            Job job = new AudioRequestJob(text, true);
            job.listener = this;
            NavGuidanceEngine.instance.requestResource(job);
        }
        text = incident.firstCrossStreet;
        if (text != null && !text.isEmpty()) {
            Job job = new AudioRequestJob(text, true);
            job.listener = this;
            NavGuidanceEngine.instance.requestResource(job);
        }
        text = incident.secondCrossStreet;
        if (text != null && !text.isEmpty()) {
            Job job = new AudioRequestJob(text, true);
            job.listener = this;
            NavGuidanceEngine.instance.requestResource(job);
        }
    }
    
    /**
     * Clears every baseline, time and count, so the next updateGuidance runs the tile pass, the
     * audio pass and both traffic requests.
     */
    public void reset()
    {
        lastPosition = null;
        lastSpokenPosition = null;
        pendingPosition = null;
        lastSpokenText = null;
        lastTileTime = 0;
        lastEventTime = 0;
        nearIncidentCount = 0;
        farIncidentCount = 0;
    }
    
}
