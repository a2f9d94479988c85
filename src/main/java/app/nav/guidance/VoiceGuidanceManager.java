/*
 * Turns each navigation update into voice events for the guidance engine: GPS loss and recovery,
 * traffic incidents, speed traps and cameras, turn prompts in three stages, ADI-status warnings
 * and audible speed-limit warnings, plus a visual over-limit flag. updateNextVoice drives
 * everything. It calls buildGuidanceEvent, buildIncidentEvent, computeHeading with
 * sectorForHeading, and playSpeedWarning, and passes the resulting events to
 * NavGuidanceEngine.instance.dispatchEvent. Repeat prompts are held back by fields kept between
 * calls (last announced incident and camera ids, GPS status and time) and by flags on the engine's
 * per-segment state objects. updateNextVoice and playSpeedWarning are synchronized on this
 * instance, and a daemon timer clears the speed-warning window two minutes after each warning
 * under the same lock.
 */
package app.nav.guidance;

import android.location.LocationProvider;

import app.audio.rules.AudioRuleFactory;
import app.audio.rules.DistanceRuleInput;
import app.audio.rules.IncidentInput;
import app.audio.rules.IncidentInput.IncidentType;
import app.audio.rules.SpeedTrapInput;
import app.config3.NavThresholds;
import app.config4.AssetReader;
import app.context.ContextFactory;
import app.datastore.SessionStore;
import app.datastore.UserSettings;
import app.datastore.UserSettings.UnitsType;
import app.log.Level;
import app.navigation.state.NavigationStatus;
import app.navigation.state.NavigationStatus.NavStatus;
import app.route.guidance.RouteTurnType;
import app.util.AppUtils;

import com.fenvovel.core.media.TnAudioData;
import com.fenvovel.foundation.vo.LatLon;
import com.fenvovel.map.vo.Edge;
import com.fenvovel.map.vo.GuidanceSegment;
import com.fenvovel.map.vo.TrafficIncident;
import com.fenvovel.scout.module.nav.navguidance.event.NavGuidanceVoiceEvent;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Decides which voice prompts are played while navigating: turn guidance, incidents,
 * speed traps and cameras, GPS changes and speed warnings.
 */
public class VoiceGuidanceManager
{
    /**
     * Id of the last announced primary incident: its first non-blank traffic id, else its first
     * non-blank edge id. updateNextVoice skips an incident whose id equals this one, ignoring
     * case. It is only set when audio exists for the incident's street name.
     */
    public String lastIncidentText = "";
    /**
     * Plays the same role as lastIncidentText for the secondary incident (speed trap or camera).
     * The comparison ignores case, and the field is set as soon as a camera prompt is chosen.
     */
    public String lastSpokenText = "";
    /**
     * Primary incidents are announced only when their type is in this list. List.contains is
     * case-sensitive, so types must match these spellings exactly. Of these four, SPEED TRAP and
     * TRAFFIC CAMERA fall through to the MISC id in buildIncidentEvent.
     */
    public static List<String> incidentTypes = new ArrayList<String>();
    static {
        incidentTypes.add("ACCIDENT");
        incidentTypes.add("CONGESTION");
        incidentTypes.add("SPEED TRAP");
        incidentTypes.add("TRAFFIC CAMERA");
    }
    
    // last announced location status; 2 means GPS is available
    public int gpsStatus = LocationProvider.AVAILABLE;
    /**
     * Time in ms of the last accepted GPS status change. A change away from AVAILABLE is only
     * accepted more than 30 s after it.
     */
    public long lastGpsChangeTime;

    /**
     * Builds a turn prompt of the given stage (info, prepare or action) from the current segment
     * and up to three following segments. It returns null when VoiceAudioBuilder produces no
     * audio, and updateNextVoice passes that null on to dispatchEvent unchanged.
     */
    public final NavGuidanceVoiceEvent buildGuidanceEvent(NavigationStatus navStatus, NavGuidanceVoiceEvent.VoiceType type, boolean usePetaid)
    {
        GuidanceSegment curSeg = navStatus.currentSegment;
        GuidanceSegment nextSeg = navStatus.nextSegment;
        // Each look-ahead segment is read only when its index exists. Example: with 5 segments and
        // segmentIndex 2, index 4 is read here because 2 < 3, while next3Seg below is null because
        // 2 < 2 fails.
        GuidanceSegment next2Seg = navStatus.segmentIndex < navStatus.getSegmentCount() - 2 ? navStatus.getSegment(navStatus.segmentIndex + 2) : null;
        GuidanceSegment next3Seg = navStatus.segmentIndex < navStatus.getSegmentCount() - 3 ? navStatus.getSegment(navStatus.segmentIndex + 3) : null;
        // The user's units setting is read on every call, so a change applies to the next prompt
        // built.
        ArrayList<TnAudioData> audioData = VoiceAudioBuilder.buildGuidanceAudio(type, UserSettings.INSTANCE.getUnitsType(), usePetaid, navStatus.distToTurn, curSeg, nextSeg, next2Seg, next3Seg);
        if (audioData == null || audioData.size() <= 0) {
            return null;
        }

        NavGuidanceVoiceEvent event = new NavGuidanceVoiceEvent(navStatus.routeIndex, navStatus.segmentIndex, navStatus.edgeIndex, navStatus.pointIndex);
        event.location = navStatus.navLocation;
        event.voiceType = type;
        event.audioData = audioData;
        return event;
    }

    /**
     * Builds an incident prompt. It maps the type name to an IncidentType id, assembles audio for
     * the two street codes and lets the rule renderer produce the clip list with a distance
     * phrase. The event is returned, not dispatched.
     */
    public final NavGuidanceVoiceEvent buildIncidentEvent(NavigationStatus navStatus, String incidentType, int distance, String codeA, String codeB)
    {
        // Names are compared ignoring case, so "accident" and "Accident" both give ACCIDENT. Any
        // other name keeps this default id.
        int id = IncidentType.MISC.value();
        if (incidentType.equalsIgnoreCase("ACCIDENT")) {
            id = IncidentType.ACCIDENT.value();
        }
        else if (incidentType.equalsIgnoreCase("CONGESTION")) {
            id = IncidentType.CONGESTION.value();
        }
        else if (incidentType.equalsIgnoreCase("CONSTRUCTION")) {
            id = IncidentType.CONSTRUCTION.value();
        }
        else if (incidentType.equalsIgnoreCase("DISABLED VEHICLE")) {
            id = IncidentType.DISABLED_CAR.value();
        }
        else if (incidentType.equalsIgnoreCase("EVENT")) {
            id = IncidentType.EVENT.value();
        }
        // other incident types map to MISC.

        UnitsType units = UserSettings.INSTANCE.getUnitsType();
        TnAudioData audioA = null;
        // A street code is turned into audio only when a clip exists for it; otherwise the
        // renderer gets null for that part. The turn type passed here is fixed and does not depend
        // on the incident.
        if (VoiceAudioBuilder.hasAudioData(codeA, null, null)) {
            audioA = VoiceAudioBuilder.assembleAudio(codeA, RouteTurnType.H2H_MERGE_AHEAD, null, null);
        }
        TnAudioData audioB = null;
        if (VoiceAudioBuilder.hasAudioData(codeB, null, null)) {
            audioB = VoiceAudioBuilder.assembleAudio(codeB, RouteTurnType.H2H_MERGE_AHEAD, null, null);
        }
        IncidentInput input = new IncidentInput();
        input.firstAudio = audioA;
        input.secondAudio = audioB;
        input.firstId = id;
        // Only one incident id is rendered; the second id is always 0.
        input.secondId = 0;

        DistanceRuleInput distInput = new DistanceRuleInput();
        input.distanceRule = distInput;
        distInput.units = units;
        // The distance reaches the renderer as meters, together with the user's units setting.
        distInput.meters = distance;

        // render() returns an array, which is copied into an ArrayList, the type stored in
        // event.audioData elsewhere in this class.
        ArrayList list = new ArrayList<>(Arrays.asList(AudioRuleFactory.createRenderer(input).render()));

        NavGuidanceVoiceEvent event = new NavGuidanceVoiceEvent(navStatus.routeIndex, navStatus.segmentIndex, navStatus.edgeIndex, navStatus.pointIndex);
        event.location = navStatus.navLocation;
        event.voiceType = NavGuidanceVoiceEvent.VoiceType.incident;
        event.audioData = list;
        return event;
    }
    
    

    // Heading in degrees, clockwise from north, of the edge part ending at pointIndex
    // (or of the edge's first part if pointIndex is not inside the edge).
    // returns a negative number if no angle can be computed
    public final float computeHeading(GuidanceSegment seg, int edgeIndex, int pointIndex)
    {
        // An out-of-range edgeIndex, or an edge with fewer than two points, gives -1.
        // updateNextVoice treats -1 as "no heading" and keeps the north sector.
        if (seg == null || edgeIndex >= seg.edges.size()) {
            return -1;
        }
        Edge edge = seg.edges.get(edgeIndex);
        if (edge.polyline.size() <= 1) {
            return -1;
        }
        LatLon a;
        LatLon b;
        // A pointIndex of 0 or less, or one past the end, falls back to the first two points.
        // Otherwise the part from pointIndex-1 to pointIndex is used.
        if (pointIndex <= 0 || pointIndex >= edge.polyline.size()) {
            a = edge.polyline.get(0);
            b = edge.polyline.get(1);
        }
        else {
            a = edge.polyline.get(pointIndex - 1);
            b = edge.polyline.get(pointIndex);
        }
        double lat1 = a.lat;
        double lon1 = a.lon;
        double lat2 = b.lat;
        double lon2 = b.lon;
        // Latitudes of exactly ±90 are rejected, while longitudes of exactly ±180 are accepted.
        if (lat1 <= -90 || lat1 >= 90 || lon1 < -180 || lon1 > 180) {
            return -1;
        }
        if (lat2 <= -90 || lat2 >= 90 || lon2 < -180 || lon2 > 180) {
            return -1;
        }
  
        // The heading is taken from raw degree differences, as if latitude and longitude formed a
        // flat grid. The longitude difference gets no cos(latitude) scaling.
        double dLat = lat2 - lat1;
        double dLon = lon2 - lon1;
        
        // cosine of the angle between the direction and north (0, 1)
        double prod = dLon * 0 + dLat * 1;
        // The dot product with north (0, 1) is just dLat, and dividing by the length gives the
        // cosine. Example: dLat 0 and dLon 1 give cosine 0 and acos 90 degrees (east). dLon -1
        // gives 90, then 360-90 = 270 (west). dLat -1 and dLon 0 give 180 (south).
        double length = Math.sqrt(dLon * dLon + dLat * dLat);
        if (length > 0) {
            prod = prod / length;
            // Clamping keeps acos inside its domain when rounding pushes the ratio just past ±1.
            prod = prod > 1 ? 1 : prod;
            prod = prod < -1 ? -1 : prod;
            prod = Math.acos(prod) * 180 / 3.14159265358979;
            // acos only yields 0..180, so westward directions are mirrored into 180..360.
            if (dLon < 0) {
                prod = 360 - prod;
            }
            // A result of exactly 360 wraps to 0.
            prod = prod >= 360 || prod < 0 ? 0 : prod;
            return (float)prod;
        }
        // This is reached when both points are identical.
        return -1;
    }
    
    /**
     * Splits the compass into four 90-degree quarters centred on the cardinal directions, with
     * each lower boundary inclusive. Example: 44.9 maps to north, 45 to east, 314.9 to west, and
     * 315 or more to north. Negative values and values of 360 or more also land on north.
     */
    public final int sectorForHeading(float heading)
    {
        // The returned number is the sector that updateNextVoice passes to
        // VoiceAudioBuilder.buildSegmentAudio.
        final int sectorNorth = 43;
        final int sectorEast = 44;
        final int sectorSouth = 45;
        final int sectorWest = 46;

        if (heading >= 45 && heading < 135) {
            return sectorEast;
        }
        if (heading >= 135 && heading < 225) {
            return sectorSouth;
        }
        if (heading >= 225 && heading < 315) {
            return sectorWest;
        }
        return sectorNorth;
    }
    /**
     * Maps a speed limit in mph (15, 20, ..., 85) to the speed in mph above which the audible
     * warning fires. Keys exist only for multiples of 5, so any other limit gets no audible
     * warning.
     */
    public HashMap<Integer, Float> speedWarningThresholds = null;
    public final void initSpeedThresholds() {
        speedWarningThresholds = new HashMap<Integer, Float>();
        // Holds fifteen values, one per key from 15 to 85 in steps of 5; the loop relies on the
        // array and the key range having the same length. Example: 30 is the fourth key and gets
        // 33, so a warning needs more than 33 mph.
        float[] speedThresholds = new float[] {18, 23, 28, 33, 38.5f, 44, 49, 54.5f, 59.5f, 65, 70, 75.5f, 80.5f, 86, 91};
        int index = 0;
        for (int i = 15; i <= 85; i += 5) {
            speedWarningThresholds.put(i, speedThresholds[index]);
            index++;
        }              
    }
    
    /**
     * Plays one audible speed warning for the given limit and opens a two-minute window. During
     * that window updateNextVoice only warns again if the limit changes. The previous timer is
     * cancelled first, so the window counts from the latest warning.
     */
    public final synchronized void playSpeedWarning(int currentSpeedLimit, NavigationStatus imNavStatus) {
        
        if (speedWarningTimer != null) {
            // Cancelling the previous timer drops its pending reset of the window flags.
            speedWarningTimer.cancel();
            speedWarningTimer = null;
        }
        
        // Holds up to two clip numbers for the limit; slots left at 0 are skipped when the audio
        // list is built. Example: 35 gives clips 530 then 505, and 30 gives only 530. An in-range
        // limit that is not a multiple of 5 matches no case and gets only the intro clip.
        int[] numbers = new int[2];
        // Limits outside 15..85 return without opening a window or dispatching anything.
        if (currentSpeedLimit < 15 || currentSpeedLimit > 85) {
            return;
        } else {
            switch (currentSpeedLimit ) {
            case 15:
                numbers[0] = 515;
                break;
            case 20:
                numbers[0] = 520;
                break;
            case 25:
                numbers[0] = 520;
                numbers[1] = 505;
                break;
            case 30:
                numbers[0] = 530;
                break;
            case 35:
                numbers[0] = 530;
                numbers[1] = 505;
                break;
            case 40:
                numbers[0] = 540;
                break;
            case 45:
                numbers[0] = 540;
                numbers[1] = 505;
                break;
            case 50:
                numbers[0] = 550;
                break;
            case 55:
                numbers[0] = 550;
                numbers[1] = 505;
                break;
            case 60:
                numbers[0] = 560;
                break;
            case 65:
                numbers[0] = 560;
                numbers[1] = 505;
                break;
            case 70:
                numbers[0] = 570;
                break;
            case 75:
                numbers[0] = 570;
                numbers[1] = 505;
                break;
            case 80:
                numbers[0] = 580;
                break;
            case 85:
                numbers[0] = 580;
                numbers[1] = 505;
                break;
            }

        }
        
        // The window flag and the warned limit are set before dispatch; updateNextVoice reads both
        // to decide whether to warn again.
        speedWarningWindowOpen = true;
        lastWarnedSpeedLimit = currentSpeedLimit;   
        
        NavGuidanceVoiceEvent event = new NavGuidanceVoiceEvent(imNavStatus.routeIndex, imNavStatus.segmentIndex, imNavStatus.edgeIndex, imNavStatus.pointIndex);
        event.location = imNavStatus.navLocation;
        event.voiceType = NavGuidanceVoiceEvent.VoiceType.speedWarning;
        
        ArrayList<TnAudioData> temp = new ArrayList<TnAudioData>();
        // Clips are read from app/audio/<current locale>/mp3hi/AUDIO_<number>.mp3hi, and the intro
        // clip is always first in the list.
        TnAudioData d = new TnAudioData();   
        // intro prompt, followed by the prompts for the limit value
         d.data = AssetReader.readBytes(ContextFactory.instance.getAppState().application, "app/audio/" + SessionStore.instance.getCurrentLocale() + "/mp3hi/"
                         + "AUDIO_" + 703 + ".mp3hi");
        temp.add(d);
        
        // Only entries above 500 are read, which skips the empty second slot for limits such as
        // 30.
        for (int j = 0; j < numbers.length; j++) {
            int num = numbers[j];
            if (num > 500) {
                d = new TnAudioData();
                d.data = AssetReader.readBytes(ContextFactory.instance.getAppState().application, "app/audio/" + SessionStore.instance.getCurrentLocale() + "/mp3hi/"
                                + "AUDIO_" + num + ".mp3hi");
                temp.add(d);
            }
        }
        event.audioData = temp;
        // The warning is dispatched directly from here rather than returned to the caller.
        NavGuidanceEngine.instance.dispatchEvent(event);  
        
        // This check always passes, because the timer was cleared above, so each warning gets a
        // new timer.
        if (speedWarningTimer == null) {
            // Timer(true) runs its thread as a daemon, so a pending reset does not keep the JVM
            // alive.
            speedWarningTimer = new Timer(true);
        }
        
        TimerTask timerResetTask = new TimerTask() {
            @Override
            public void run() {
                // The reset runs on the timer thread, so it takes the same lock as updateNextVoice
                // and playSpeedWarning before clearing the flags.
                synchronized (VoiceGuidanceManager.this) {
                if (speedWarningWindowOpen) {
                    speedWarningWindowOpen = false;
                }

                // Clearing speedWarningSent also allows the near-turn next-segment warning again
                // once the two minutes are over.
                if (speedWarningSent) {
                    speedWarningSent = false;
                }
                }
            }
        };

        // 120000 ms is the two-minute window.
        speedWarningTimer.schedule(timerResetTask, 120000);  
    }
    
    /**
     * The thresholds map is filled here, so the null check in updateNextVoice only matters if the
     * public field is later set to null.
     */
    public VoiceGuidanceManager() {
        initSpeedThresholds();
    }

    /**
     * segmentIndex of the next segment seen during the last over-limit check. When it changes,
     * speedWarningSent is cleared so the new next segment's limit can be announced once.
     */
    public int lastSegmentId = -1;
    /**
     * Becomes true once a next segment's limit was announced near a turn. It is cleared by a new
     * next segment or by the timer.
     */
    public boolean speedWarningSent = false;
    /**
     * True during the two minutes after a warning; while it is set, a new warning needs a
     * different limit.
     */
    public boolean speedWarningWindowOpen = false;
    /**
     * Holds the timer that owns the reset task of the latest warning; it is replaced on every
     * warning.
     */
    public Timer speedWarningTimer = null;
    public int lastWarnedSpeedLimit = 0;
    /**
     * Visual over-limit flag: true while the current speed in mph exceeds a posted limit of at
     * least 10 mph.
     */
    public boolean overSpeedLimit = false;
    
    /**
     * Called on each navigation update. It checks, in this order: GPS status changes, the primary
     * incident, the secondary incident, the turn prompts or the ADI warning, and finally the speed
     * warnings. Several events can be dispatched in one call. speedInMPH picks the threshold band,
     * and audioDistance is compared with minThresholdsForNoAudioAfterTurn.
     */
    public synchronized void updateNextVoice(final NavigationStatus navStatus, IncidentDistanceCalculator calculator, double speedInMPH, int audioDistance, boolean usePetaid) {
        NavGuidanceEngine navService = NavGuidanceEngine.instance;
        
        // gps change announcement
        int gpsStatus = navService.locationStatus;
        // A change is accepted when it returns to AVAILABLE, or when more than 30 s have passed
        // since the last accepted change. Example: a loss at 0 s is announced, and a recovery at 5
        // s is announced at once. A new loss at 10 s is not announced: this.gpsStatus stays
        // AVAILABLE, so the loss is checked again on each call and announced on the first call
        // after 35 s if it persists.
        if (this.gpsStatus != gpsStatus && (System.currentTimeMillis() - lastGpsChangeTime > 30000 || gpsStatus == LocationProvider.AVAILABLE)) {
            this.gpsStatus = gpsStatus;
            lastGpsChangeTime = System.currentTimeMillis();
            if (this.gpsStatus == LocationProvider.AVAILABLE) {  // say latest has GPS back
                NavGuidanceVoiceEvent event = new NavGuidanceVoiceEvent(navStatus.routeIndex, navStatus.segmentIndex, navStatus.edgeIndex, navStatus.pointIndex);
                event.voiceType = NavGuidanceVoiceEvent.VoiceType.gpsRecover;
                event.location = navStatus.navLocation;
                TnAudioData d = new TnAudioData();
                d.data = AssetReader.readBytes(ContextFactory.instance.getAppState().application, "app/audio/" + SessionStore.instance.getCurrentLocale() + "/mp3hi/"
                                + "AUDIO_" + 64 + ".mp3hi");
                TnAudioData d1 = new TnAudioData();
                d1.data = AssetReader.readBytes(ContextFactory.instance.getAppState().application, "app/audio/" + SessionStore.instance.getCurrentLocale() + "/mp3hi/"
                                + "AUDIO_" + 41 + ".mp3hi");
                ArrayList<TnAudioData> temp = new ArrayList<TnAudioData>();
                temp.add(d);
                temp.add(d1);
                event.audioData = temp;
                navService.dispatchEvent(event);
            } else {
                NavGuidanceVoiceEvent event = new NavGuidanceVoiceEvent(navStatus.routeIndex, navStatus.segmentIndex, navStatus.edgeIndex, navStatus.pointIndex);
                event.voiceType = NavGuidanceVoiceEvent.VoiceType.gpsUnAvailable;
                event.location = navStatus.navLocation;
                TnAudioData d = new TnAudioData();
                d.data = AssetReader.readBytes(ContextFactory.instance.getAppState().application, "app/audio/" + SessionStore.instance.getCurrentLocale() + "/mp3hi/" + "AUDIO_"
                                + 65 + ".mp3hi");
                TnAudioData d1 = new TnAudioData();
                d1.data = AssetReader.readBytes(ContextFactory.instance.getAppState().application, "app/audio/" + SessionStore.instance.getCurrentLocale() + "/mp3hi/" + "AUDIO_"
                                + 40 + ".mp3hi");
                ArrayList<TnAudioData> temp = new ArrayList<TnAudioData>();
                temp.add(d);
                temp.add(d1);
                event.audioData = temp;
                navService.dispatchEvent(event);
            }
        }

        // GPS announcements run in every navigation state; everything below needs ON_TRACK or ADI.
        if (navStatus.status != NavStatus.NAV_STATUS_ON_TRACK && navStatus.status != NavStatus.NAV_STATUS_ADI) {
            return;             
        }
        
        // do audio playback
        int segmentId = navStatus.currentSegment.segmentIndex;
        // The engine's per-segment state holds the once-only flags prepPlayed, noAudioAfterTurn,
        // adiPlayed and warned. When it is null, no turn or ADI prompt is built.
        NavGuidanceEngine.SegmentState state = navService.segmentStates.get(segmentId);
        GuidanceSegment currentSeg = navStatus.currentSegment;
        
        TrafficIncident incident = calculator.primaryIncident;
        String primaryIncidentName = null;
        // The incident is identified by its first non-blank traffic id, else its first non-blank
        // edge id; with neither, it is never announced.
        if (incident != null) {
            if (incident.trafficIds.size() > 0 && incident.trafficIds.get(0).trim().length() > 0) {
                primaryIncidentName = incident.trafficIds.get(0);
            } else if (incident.edgeIds.size() > 0 && incident.edgeIds.get(0).trim().length() > 0) {
                primaryIncidentName = incident.edgeIds.get(0);
            }
        }
        // bPlayed is false, meaning "still to announce", only when three things hold: the incident
        // has an id, its type is in incidentTypes, and its id differs from the last announced one.
        boolean bPlayed = (primaryIncidentName != null && incidentTypes.contains(incident.incidentType) && !primaryIncidentName.equalsIgnoreCase(lastIncidentText)) ? false : true;
        // Example: a distance of 5000 is announced, while 8000 and 0 are not.
        int maxIncidentDistance = 8000;
        int distance = calculator.primaryIncidentDistance;
        // calculator.primaryIncidentDistance is passed on as meters, so an incident is spoken only when it is
        // between 0 and 8000 m away, with both ends excluded.
        if (incident != null && bPlayed == false && distance < maxIncidentDistance && distance > 0) {
            String name = incident.streetName;
            // A null or empty street name falls back to the first cross street, and the prompt is
            // dropped when that name has no audio.
            if (name == null || name.isEmpty()) {
                name = incident.firstCrossStreet;
            }
            if(VoiceAudioBuilder.hasAudioData(name, null, null)) {
                // The id is remembered only after audio was found, so an incident without audio is
                // tried again on every call.
                lastIncidentText = primaryIncidentName;
                NavGuidanceVoiceEvent event = buildIncidentEvent(navStatus, incident.incidentType, calculator.primaryIncidentDistance, name, incident.secondCrossStreet);                
                event.startIncident = incident;
                event.incidentDistance = calculator.primaryIncidentDistance;
                event.isPlaying = true;
                navService.dispatchEvent(event);
            }
        }
        
        // The secondary incident is handled separately from the primary one, so an incident and a
        // camera can both be announced in one call.
        TrafficIncident trafficCamera = calculator.secondaryIncident;

        // aods marks a speed trap or speed camera; any other secondary incident gets the generic
        // camera prompt.
        boolean aods = false;
        if (trafficCamera != null && (trafficCamera.incidentType.equalsIgnoreCase("SPEED TRAP") || trafficCamera.incidentType.equalsIgnoreCase("SPEED CAMERA")))
            aods = true;

        // Street-name audio is required only for speed traps and speed cameras; other types go
        // ahead without it.
        boolean bHasAudioData = true;
        if (aods) {
            String name = trafficCamera.streetName;
            if (name == null || name.isEmpty())
                name = trafficCamera.firstCrossStreet;
            bHasAudioData = VoiceAudioBuilder.hasAudioData(name, null, null);    
        }
        String trafficCameraName = null;
        if (trafficCamera != null) {
            if (trafficCamera.trafficIds.size() > 0 && trafficCamera.trafficIds.get(0).trim().length() > 0) {
                trafficCameraName = trafficCamera.trafficIds.get(0);
            } else if (trafficCamera.edgeIds.size() > 0 && trafficCamera.edgeIds.get(0).trim().length() > 0) {
                trafficCameraName = trafficCamera.edgeIds.get(0);
            }
        }
        // Unlike the primary incident, no type list is checked here: any secondary incident whose
        // id differs from lastSpokenText qualifies.
        bPlayed = (trafficCameraName != null && !lastSpokenText.equalsIgnoreCase(trafficCameraName)) ? false : true;

        // calculator.secondaryIncidentDistance is passed on as meters, so the camera prompt plays only under 310
        // m. Unlike incidents, zero and negative values also pass.
        if (trafficCamera != null && bPlayed == false && calculator.secondaryIncidentDistance < 310 && bHasAudioData) {
            // Only one id is remembered, so two cameras seen in alternation are each announced
            // again.
            lastSpokenText = trafficCameraName;         
            NavGuidanceVoiceEvent event;
            if (aods) {
                UnitsType units = UserSettings.INSTANCE.getUnitsType();
                // The speed-trap prompt is rendered from the distance alone; no street audio is
                // passed to the renderer.
                SpeedTrapInput input = new SpeedTrapInput();
                DistanceRuleInput distInput = new DistanceRuleInput();
                int meters = calculator.secondaryIncidentDistance;
                distInput.meters = meters;
                distInput.units = units;
                input.distanceRule = distInput;
                ArrayList list = new ArrayList<>(Arrays.asList(AudioRuleFactory.createRenderer(input).render()));

                event = new NavGuidanceVoiceEvent(navStatus.routeIndex, navStatus.segmentIndex, navStatus.edgeIndex, navStatus.pointIndex);
                event.location = navStatus.navLocation;
                event.voiceType = NavGuidanceVoiceEvent.VoiceType.speedTrap;
                event.audioData = list;
            }
            else {
                // Other secondary incidents get two fixed clips, 65 then 156, with no distance.
                event = new NavGuidanceVoiceEvent(navStatus.routeIndex, navStatus.segmentIndex, navStatus.edgeIndex, navStatus.pointIndex);
                event.location = navStatus.navLocation;
                event.voiceType = NavGuidanceVoiceEvent.VoiceType.camera;
                TnAudioData d = new TnAudioData();
                d.data = AssetReader.readBytes(ContextFactory.instance.getAppState().application, "app/audio/" + SessionStore.instance.getCurrentLocale() + "/mp3hi/" + "AUDIO_"
                                + 65 + ".mp3hi");
                TnAudioData d1 = new TnAudioData();
                d1.data = AssetReader.readBytes(ContextFactory.instance.getAppState().application, "app/audio/" + SessionStore.instance.getCurrentLocale() + "/mp3hi/" + "AUDIO_"
                                + 156 + ".mp3hi");
                ArrayList<TnAudioData> temp = new ArrayList<TnAudioData>();
                temp.add(d);
                temp.add(d1);
                event.audioData = temp;                
            }
            // The camera is attached as endIncident, whereas the primary incident uses
            // startIncident.
            event.endIncident = trafficCamera;
            event.incidentDistance = calculator.secondaryIncidentDistance;
            
            navService.dispatchEvent(event);
        }

        // Builds at most one turn prompt per call: info, prepare or action. Each later stage is
        // tried only when the earlier one produced no event.
        if (navStatus.status == NavStatus.NAV_STATUS_ON_TRACK) {
            NavThresholds t = NavThresholds.instance;
            // event stays null when nothing qualifies or there is no segment state, and it is
            // still passed to dispatchEvent.
            NavGuidanceVoiceEvent event = null;
            if (state != null) {
                // On the first segment, audioDistance is replaced by ten times the 55+ mph value
                // of minThresholdsForNoAudioAfterTurn.
                double previousDistance = audioDistance;
                int distToTurn = navStatus.distToTurn;
                boolean firstSegment = false;
                if (navStatus.segmentIndex == 0) {  // we re at the first segment
                    previousDistance = 10 * t.getThreshold("minThresholdsForNoAudioAfterTurn", "mph_55_1000");
                    firstSegment = true;
                }
                // check if we can play Info voice prompt
                if (!VoiceAudioBuilder.isStayMiddle(currentSeg.turnType) && state.prepPlayed == false) {
                    // The info prompt plays at most once per segment state (prepPlayed), and never
                    // after a prepare or action prompt for that state. It needs the turn to be
                    // farther than minThresholdsForInfoAudio and previousDistance to be at least
                    // minThresholdsForNoAudioAfterTurn, both taken from the current speed band.
                    boolean play = false;
                    if (!state.noAudioAfterTurn && !state.adiPlayed) {
                        // The speed bands are up to 25, 25-35, 35-45, 45-55 and above 55 mph, with
                        // each boundary in the lower band; for example, 35.0 mph uses mph_25_35.
                        // The prepare and action checks use the same split.
                        if (speedInMPH <= 25) {
                            play = t.getThreshold("minThresholdsForInfoAudio", "mph_00_25") < distToTurn && t.getThreshold("minThresholdsForNoAudioAfterTurn", "mph_00_25") <= previousDistance;
                        } else if (speedInMPH <= 35) {
                            play = t.getThreshold("minThresholdsForInfoAudio", "mph_25_35") < distToTurn && t.getThreshold("minThresholdsForNoAudioAfterTurn", "mph_25_35") <= previousDistance;
                        } else if (speedInMPH <= 45) {
                            play = t.getThreshold("minThresholdsForInfoAudio", "mph_35_45") < distToTurn && t.getThreshold("minThresholdsForNoAudioAfterTurn", "mph_35_45") <= previousDistance;
                        } else if (speedInMPH <= 55) {
                            play = t.getThreshold("minThresholdsForInfoAudio", "mph_45_55") < distToTurn && t.getThreshold("minThresholdsForNoAudioAfterTurn", "mph_45_55") <= previousDistance;
                        } else {
                            play = t.getThreshold("minThresholdsForInfoAudio", "mph_55_1000") < distToTurn && t.getThreshold("minThresholdsForNoAudioAfterTurn", "mph_55_1000") <= previousDistance;
                        }
                    }
                    if (play) {
                        state.prepPlayed = true;
                        event = buildGuidanceEvent(navStatus, NavGuidanceVoiceEvent.VoiceType.info, usePetaid);
                    }
                }
                // check if we can play Prepare voice prompt
                if (event == null && !VoiceAudioBuilder.isStayMiddle(currentSeg.turnType) && !state.noAudioAfterTurn && !state.adiPlayed) {
                    // The prepare prompt plays at most once per segment state, since building it
                    // sets noAudioAfterTurn, which then blocks both info and prepare.
                    boolean play = false;
                    // After an info prompt, the turn must lie in (minThresholdsForPrepAudio,
                    // maxThresholdsForPrepAudio]; without one, only the lower bound applies.
                    if (state.prepPlayed) {
                        if (speedInMPH <= 25) {
                            play = t.getThreshold("minThresholdsForPrepAudio", "mph_00_25") < distToTurn && distToTurn <= t.getThreshold("maxThresholdsForPrepAudio", "mph_00_25") && t.getThreshold("minThresholdsForNoAudioAfterTurn", "mph_00_25") <= previousDistance;
                        } else if (speedInMPH <= 35) {
                            play = t.getThreshold("minThresholdsForPrepAudio", "mph_25_35") < distToTurn && distToTurn <= t.getThreshold("maxThresholdsForPrepAudio", "mph_25_35") && t.getThreshold("minThresholdsForNoAudioAfterTurn", "mph_25_35") <= previousDistance;
                        } else if (speedInMPH <= 45) {
                            play = t.getThreshold("minThresholdsForPrepAudio", "mph_35_45") < distToTurn && distToTurn <= t.getThreshold("maxThresholdsForPrepAudio", "mph_35_45") && t.getThreshold("minThresholdsForNoAudioAfterTurn", "mph_35_45") <= previousDistance;
                        } else if (speedInMPH <= 55) {
                            play = t.getThreshold("minThresholdsForPrepAudio", "mph_45_55") < distToTurn && distToTurn <= t.getThreshold("maxThresholdsForPrepAudio", "mph_45_55") && t.getThreshold("minThresholdsForNoAudioAfterTurn", "mph_45_55") <= previousDistance;
                        } else {
                            play = t.getThreshold("minThresholdsForPrepAudio", "mph_55_1000") < distToTurn && distToTurn <= t.getThreshold("maxThresholdsForPrepAudio", "mph_55_1000") && t.getThreshold("minThresholdsForNoAudioAfterTurn", "mph_55_1000") <= previousDistance;
                        }
                    } else {
                        if (speedInMPH <= 25) {
                            // On the first segment, being farther than maxThresholdsForActionAudio
                            // is also enough, without the no-audio-after-turn check.
                            play = (t.getThreshold("minThresholdsForPrepAudio", "mph_00_25") < distToTurn && t.getThreshold("minThresholdsForNoAudioAfterTurn", "mph_00_25") <= previousDistance) || (firstSegment && t.getThreshold("maxThresholdsForActionAudio", "mph_00_25") < distToTurn);
                        } else if (speedInMPH <= 35) {
                            play = (t.getThreshold("minThresholdsForPrepAudio", "mph_25_35") < distToTurn && t.getThreshold("minThresholdsForNoAudioAfterTurn", "mph_25_35") <= previousDistance) || (firstSegment && t.getThreshold("maxThresholdsForActionAudio", "mph_25_35") < distToTurn);
                        } else if (speedInMPH <= 45) {
                            play = (t.getThreshold("minThresholdsForPrepAudio", "mph_35_45") < distToTurn && t.getThreshold("minThresholdsForNoAudioAfterTurn", "mph_35_45") <= previousDistance) || (firstSegment && t.getThreshold("maxThresholdsForActionAudio", "mph_35_45") < distToTurn);
                        } else if (speedInMPH <= 55) {
                            play = (t.getThreshold("minThresholdsForPrepAudio", "mph_45_55") < distToTurn && t.getThreshold("minThresholdsForNoAudioAfterTurn", "mph_45_55") <= previousDistance) || (firstSegment && t.getThreshold("maxThresholdsForActionAudio", "mph_45_55") < distToTurn);
                        } else {
                            play = (t.getThreshold("minThresholdsForPrepAudio", "mph_55_1000") < distToTurn && t.getThreshold("minThresholdsForNoAudioAfterTurn", "mph_55_1000") <= previousDistance) || (firstSegment && t.getThreshold("maxThresholdsForActionAudio", "mph_55_1000") < distToTurn);
                        }
                        // Example: on the first segment at 40 mph with distToTurn 30, the prompt
                        // still plays even when every threshold check failed.
                        if (!play && firstSegment && speedInMPH <= 55 && 20 < distToTurn) {
                            play = true; // force play behavior in first segment
                        }
                    }
                    if (play) {
                        String codeA = null;
                        String codeB = null;
                        String codeC = null;
                        // The road and sign names are only used to check for audio. Without a next
                        // segment, the engine's entity name is used and the prompt plays whether
                        // or not audio exists for it.
                        if (navStatus.nextSegment != null) {
                            codeA = AppUtils.getRoadNameForSegment(navStatus.currentSegment, navStatus.nextSegment);
                            codeB = AppUtils.getSignPostName(navStatus.currentSegment);
                            codeC = AppUtils.getSignPostFirstName(navStatus.currentSegment);
                        }else{
                            codeA = navService.getEntityName();
                        }
                        if (VoiceAudioBuilder.hasAudioData(codeA, codeB, codeC) || navStatus.nextSegment == null) {
                            // noAudioAfterTurn is set only when the prompt is actually built. If
                            // no name has audio, nothing is built and the check repeats on the
                            // next call.
                            state.noAudioAfterTurn = true;
                            event = buildGuidanceEvent(navStatus, NavGuidanceVoiceEvent.VoiceType.prepare, usePetaid);
                        }
                    }
                }
                // check if we can play Action voice prompt
                if (event == null && state.previousSegment != null && state.previousSegment.turnType != RouteTurnType.L2L_U_TURN && !VoiceAudioBuilder.isStayMiddle(currentSeg.turnType) && !state.adiPlayed) {
                    // The action prompt needs a previous segment whose turn is not a U-turn, a
                    // turn that is not stay-middle, and no earlier action prompt. It plays once
                    // distToTurn is at or below maxThresholdsForActionAudio for the speed band.
                    // noAudioAfterTurn does not block it, so it can follow a prepare prompt on a
                    // later call.
                    boolean play = false;
                    
                    boolean missingAudioData = false;
                    if (VoiceAudioBuilder.isStayMiddle(currentSeg.turnType)) {
                        String codeA = null;
                        String codeB = null;
                        String codeC = null;
                        if (navStatus.nextSegment != null) {
                            codeA = AppUtils.getRoadNameForSegment(navStatus.currentSegment, navStatus.nextSegment);
                            codeB = AppUtils.getSignPostName(navStatus.currentSegment);
                            codeC = AppUtils.getSignPostFirstName(navStatus.currentSegment);
                        }else{
                            codeA = navService.getEntityName();
                        }
                        missingAudioData = !VoiceAudioBuilder.hasAudioData(codeA, codeB, codeC);
                    }
                    if (!missingAudioData) {
                        if (speedInMPH <= 25) {
                            play = distToTurn <= t.getThreshold("maxThresholdsForActionAudio", "mph_00_25");
                        } else if (speedInMPH <= 35) {
                            play = distToTurn <= t.getThreshold("maxThresholdsForActionAudio", "mph_25_35");
                        } else if (speedInMPH <= 45) {
                            play = distToTurn <= t.getThreshold("maxThresholdsForActionAudio", "mph_35_45");
                        } else if (speedInMPH <= 55) {
                            play = distToTurn <= t.getThreshold("maxThresholdsForActionAudio", "mph_45_55");
                        } else {
                            play = distToTurn <= t.getThreshold("maxThresholdsForActionAudio", "mph_55_1000");
                        }
                    }
                    if (play) {
                        // adiPlayed also blocks info and prepare for this segment state.
                        state.adiPlayed = true;
                        event = buildGuidanceEvent(navStatus, NavGuidanceVoiceEvent.VoiceType.action, usePetaid);
                    }
                }
            }
            // play event
            navService.dispatchEvent(event);
        }// ADI
        else if (!navService.deviationReported && navStatus.status == NavStatus.NAV_STATUS_ADI) {
            // compute
            NavGuidanceVoiceEvent event = null;
            // This branch runs only while the engine has not set deviationReported. The heading of
            // the travelled edge part picks the sector passed to buildSegmentAudio, and -1 keeps
            // north.
            float heading = computeHeading(currentSeg, navStatus.edgeIndex, navStatus.pointIndex);
            int sector = 43; // north
            if (heading > -1) {
                sector = sectorForHeading(heading);
            }
            // The warning is skipped only when a non-empty road name has no audio; a null or empty
            // name still lets it play.
            if (state != null) {
                String adiRoadName = AppUtils.getRoadNameForSegment(null, navStatus.currentSegment);
                if (adiRoadName != null && !adiRoadName.isEmpty() && !VoiceAudioBuilder.hasAudioData(adiRoadName, null, null)) {
                    // skip if no audio for name
                } else {
                    // skip if ADI already warned
                    if (state.warned == false) {                  
                        // warned limits this warning to once per segment state, and it is set
                        // before the audio is built.
                        state.warned = true;
                        event = new NavGuidanceVoiceEvent(navStatus.routeIndex, navStatus.segmentIndex, navStatus.edgeIndex, navStatus.pointIndex);
                        event.location = navStatus.navLocation;
                        event.voiceType = NavGuidanceVoiceEvent.VoiceType.adi;
                        event.audioData = VoiceAudioBuilder.buildSegmentAudio(navStatus, sector);
                    }
                }
            }
            // play event
            navService.dispatchEvent(event);
        }
        
        /// begin audible speed warning
        if (navStatus.edgeIndex < navStatus.currentSegment.edges.size()) {
            // Speed warnings use the edge the position is on; an edgeIndex past the last edge
            // skips both the audible and the visual check.
            Edge edge = navStatus.currentSegment.edges.get(navStatus.edgeIndex);
            // The kph limit is truncated to an int before conversion to mph; a null edge gives a
            // raw limit of 0.
            int rawSpeedLimit = edge != null ? (int)edge.speedLimitInKph : 0;
            AppUtils.logErrorEvent(Level.warn, VoiceGuidanceManager.class, "updateNextVoice Current Speed limit is ===  " + rawSpeedLimit);
            int currentSpeedLimit = AppUtils.kphToMph(rawSpeedLimit);
            // only speed limits between 15 and 85 are warned about
            if (currentSpeedLimit >= 15 && currentSpeedLimit <= 85) {
                AppUtils.logErrorEvent(Level.debug, VoiceGuidanceManager.class, "Audible Warning::Current Speed Limit is " + currentSpeedLimit);
                
                //{{ PreCondition: speedWarningThresholds is empty, setup it
                if (this.speedWarningThresholds == null) {
                    initSpeedThresholds();
                }
                //}}
                
                if (null != speedWarningThresholds.get(currentSpeedLimit)) {
                    // A null lookup means the mph limit is not a multiple of 5, and no audible
                    // warning is given.
                    float tempSpeed = speedWarningThresholds.get(currentSpeedLimit);
                    // Both speeds are whole mph from the AppUtils conversions, and the comparison
                    // is strict. Example: with limit 30 and threshold 33, 33 mph gives no warning
                    // and 34 does.
                    int currentSpeed = AppUtils.speedToMph(navStatus.navLocation.getSpeed());
                    AppUtils.logErrorEvent(Level.debug, VoiceGuidanceManager.class, "Audible Warning::the speed is " + currentSpeed + ", and the should warning speed is " + tempSpeed);
                    if (currentSpeed > tempSpeed) {
                        // nextSegSpeedLimit stays 0 without a next segment, which blocks the
                        // near-turn warning below because that needs at least 15.
                        int nextSegSpeedLimit = 0;
                        if (navStatus.nextSegment != null) {
                            nextSegSpeedLimit = AppUtils.kphToMph((int) navStatus.nextSegment.edges.get(0).speedLimitInKph);
                            if (lastSegmentId != navStatus.nextSegment.segmentIndex) {
                                lastSegmentId = navStatus.nextSegment.segmentIndex;
                                speedWarningSent = false;
                            }
                        }
                        
                        // Outside the window, any speed above the threshold warns; inside it, only
                        // a limit different from the last warned one does.
                        if (!speedWarningWindowOpen) {
                            AppUtils.logErrorEvent(Level.debug, VoiceGuidanceManager.class, "Audible Warning::NOT in 2 minutes");
                            // More than 100 from the turn, the current limit is announced. Closer,
                            // the next segment's limit is announced at most once per next segment,
                            // until the timer clears speedWarningSent. Example: at distToTurn 80
                            // with a next limit of 45, 45 is announced and speedWarningSent is
                            // set, so later calls stay silent until the next segment changes.
                            if (navStatus.distToTurn > 100) {
                                playSpeedWarning(currentSpeedLimit, navStatus);
                            } else if (!speedWarningSent && nextSegSpeedLimit >= 15) {
                                speedWarningSent = true;
                                playSpeedWarning(nextSegSpeedLimit, navStatus);
                            }
                        } else if (lastWarnedSpeedLimit != currentSpeedLimit) {
                            // in 2 minutes, only warn again if the speed limit changed
                            AppUtils.logErrorEvent(Level.debug, VoiceGuidanceManager.class, "Audible Warning::In 2 minutes and the current Speed Limit is " + currentSpeedLimit);
                            // The choice between current and next-segment limit is made the same
                            // way as outside the window.
                            if (navStatus.distToTurn > 100) {
                                playSpeedWarning(currentSpeedLimit, navStatus);
                            } else if (!speedWarningSent && nextSegSpeedLimit >= 15) {
                                speedWarningSent = true;
                                playSpeedWarning(nextSegSpeedLimit, navStatus);
                            }
                        }
                    }
                }
            }
            ///end audible warning
            
            ///begin visual warning
            int currentSpeedLimitMph = AppUtils.kphToMph(rawSpeedLimit);
            // The visual check has no tolerance and no 15..85 range: any limit of 10 mph or more
            // counts. The flag clears as soon as speed is at or below the limit, and with a limit
            // under 10 it keeps its last value. Example: with limit 30, 31 mph sets it and 30
            // clears it.
            int cspeed = AppUtils.speedToMph(navStatus.navLocation.getSpeed());
            if (currentSpeedLimitMph >= 10) {
                if (cspeed > currentSpeedLimitMph) {
                    if (!overSpeedLimit) {
                        overSpeedLimit = true;
                    }
                } else {
                    overSpeedLimit = false;
                } 
            } 
            ///end visual warning
        }
    }
}
