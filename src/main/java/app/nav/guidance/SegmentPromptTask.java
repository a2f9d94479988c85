/*
 * Builds one turn prompt from the controller's current NavigationStatus and dispatches it through
 * the engine singleton. The current segment's speed decides whether a prep prompt is due, and the
 * status picks the audio. On track, up to four upcoming segments are described. In ADI state
 * without a reported deviation, a heading sector is spoken. Otherwise nothing is sent. The voice
 * type is action after a deviation report and prepare otherwise.
 */
package app.nav.guidance;

import app.datastore.UserSettings;
import app.navigation.state.NavigationStatus;
import com.fenvovel.core.media.TnAudioData;
import com.fenvovel.map.vo.GuidanceSegment;
import com.fenvovel.scout.module.nav.navguidance.event.NavGuidanceVoiceEvent;

import java.util.ArrayList;
import java.util.Objects;

/**
 * Runnable that assembles and dispatches a turn audio prompt.
 *
 * On track it describes the upcoming segments; in ADI state (when no deviation was
 * reported) it announces the heading sector instead.
 */
public class SegmentPromptTask implements Runnable
{
    public final NavGuidanceEngine service;

    public SegmentPromptTask(NavGuidanceEngine service)
    {
        this.service = service;
    }

    @Override
    public void run()
    {
        VoiceGuidanceController voiceGuidanceController = service.controller;

        NavigationStatus navigationStatus = voiceGuidanceController.navState;
        if (navigationStatus == null)
        {
            return;
        }

        // average speed of the current segment, converted from m/s to mph
        double avgSpeedMph = voiceGuidanceController.computeAverageSpeed(navigationStatus.currentSegment)
                * 3.6 / 1.60934;


        // Example: edges of 100 m at 10 m/s and 100 m at 20 m/s average 200 m over 15 s. That is
        // about 13.3 m/s or 29.8 mph, which falls in the 25 to 35 mph band.
        NavigationStatus prepState = navigationStatus;
        boolean shouldDoPrep = VoiceGuidanceController.shouldPlayPrepPrompt(
                prepState.currentSegment, prepState.nextSegment, avgSpeedMph);


        VoiceGuidanceManager gs = voiceGuidanceController.promptState;
        NavigationStatus state = navigationStatus;
        Objects.requireNonNull(gs);
        NavGuidanceEngine guidanceService = NavGuidanceEngine.instance;
        // Read from the engine, not from the controller's own flag of the same name.
        boolean deviationReported = guidanceService.deviationReported;
        NavGuidanceVoiceEvent.VoiceType voiceType;
        ArrayList<TnAudioData> audioData;
        if (deviationReported)
        {
            voiceType = NavGuidanceVoiceEvent.VoiceType.action;
        }
        else
        {
            voiceType = NavGuidanceVoiceEvent.VoiceType.prepare;
        }


        NavigationStatus.NavStatus status = state.status;
        if (status == NavigationStatus.NavStatus.NAV_STATUS_ON_TRACK)
        {
            GuidanceSegment turnSeg = state.currentSegment;
            GuidanceSegment thenSeg = state.nextSegment;
            GuidanceSegment afterThenSeg = null;
            GuidanceSegment tail4Seg = null;

            // Look-ahead needs enough segments left. With 10 segments and segmentIndex 7, segment
            // 9 becomes afterThenSeg and tail4Seg stays null.
            if (state.segmentIndex < state.getSegmentCount() - 2)
            {
                afterThenSeg = state.getSegment(state.segmentIndex + 2);
            }
            if (state.segmentIndex < state.getSegmentCount() - 3)
            {
                tail4Seg = state.getSegment(state.segmentIndex + 3);
            }
            UserSettings.UnitsType unitsType = UserSettings.INSTANCE.getUnitsType();

            audioData = VoiceAudioBuilder.buildGuidanceAudio(
                    voiceType, unitsType, shouldDoPrep, state.distToTurn, turnSeg, thenSeg, afterThenSeg, tail4Seg);
        }
        else if (deviationReported || status != NavigationStatus.NavStatus.NAV_STATUS_ADI)
        {
            // Off track, or after a deviation report, no audio is built and no event goes out.
            audioData = null;
        }
        else
        {
            float gpsHeading = gs.computeHeading(state.currentSegment, state.edgeIndex, state.pointIndex);
            int heading;
            // Only a heading above -1 is mapped to a sector by the prompt state; otherwise a fixed
            // sector value is used.
            if (gpsHeading > -1.0F)
            {
                heading = gs.sectorForHeading(gpsHeading);
            }
            else
            {
                heading = 43;
            }
            audioData = VoiceAudioBuilder.buildSegmentAudio(state, heading);
        }


        // A null or empty list dispatches nothing. The event carries the route, segment, edge and
        // point indexes of the status it came from.
        if (audioData != null && !audioData.isEmpty())
        {
            NavGuidanceVoiceEvent ev = new NavGuidanceVoiceEvent(
                    state.routeIndex, state.segmentIndex, state.edgeIndex, state.pointIndex);
            ev.location = state.navLocation;
            ev.voiceType = voiceType;
            ev.audioData = audioData;
            guidanceService.dispatchEvent(ev);
        }
    }
}
