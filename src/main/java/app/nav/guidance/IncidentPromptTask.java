package app.nav.guidance;

import app.navigation.state.NavigationStatus;
import com.fenvovel.map.vo.TrafficIncident;
import com.fenvovel.scout.module.nav.navguidance.event.NavGuidanceVoiceEvent;

import java.util.Objects;

/**
 * IncidentPromptTask builds and dispatches a traffic-incident audio event.
 * <p>
 * The event is only sent when the incident lies ahead on the route (positive distance)
 * and audio exists for its street name, or for its first cross street when it has none.
 */
public class IncidentPromptTask implements Runnable {
    public final NavGuidanceEngine service;
    public final TrafficIncident incident;

    public IncidentPromptTask(NavGuidanceEngine service, TrafficIncident incident) {
        this.service = service;
        this.incident = incident;
    }

    @Override
    public void run() {
        VoiceGuidanceController voiceController = service.controller;
        TrafficIncident incidentData = incident;

        VoiceGuidanceManager gs = voiceController.promptState;
        NavigationStatus state = voiceController.navState;
        IncidentDistanceCalculator trackerState = voiceController.routeTracker;
        Objects.requireNonNull(gs);

        if (incidentData != null) {
            // Only incidents at a positive distance are announced; zero or less skips the event.
            int distanceM = trackerState.distanceToIncident(state, incidentData.incidentId);
            if (distanceM > 0) {
                String streetName = incidentData.streetName;
                // An empty street name falls back to the first cross street, which may itself be
                // null. The audio check below decides whether anything plays.
                if (streetName == null || streetName.isEmpty()) {
                    streetName = incidentData.firstCrossStreet;
                }

                if (VoiceAudioBuilder.hasAudioData(streetName, null, null)) {
                    NavGuidanceVoiceEvent ev = gs.buildIncidentEvent(
                            state, incidentData.incidentType, distanceM, streetName, incidentData.secondCrossStreet);
                    ev.startIncident = incidentData;
                    ev.incidentDistance = distanceM;
                    // Marked as not yet played when dispatched.
                    ev.isPlaying = false;
                    NavGuidanceEngine.instance.dispatchEvent(ev);
                }
            }
        }
    }
}
