/*
 * Turns a spoken text, a distance and a maneuver into action-prompt audio through the audio rule
 * renderer, then dispatches it. The text and maneuver form the first clip, and the distance with
 * the user's units feeds the distance rule. The result goes out as an action event with all
 * indexes zero and no location.
 */
package app.nav.guidance;

import app.audio.rules.DistanceRuleInput;
import app.audio.rules.NavActionInput;
import app.audio.rules.AudioRuleFactory;
import app.audio.rules.NavInfoInput;
import app.datastore.UserSettings;
import app.route.guidance.RouteTurnType;
import com.fenvovel.core.media.TnAudioData;
import com.fenvovel.scout.module.nav.navguidance.event.NavGuidanceVoiceEvent;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Objects;

/**
 * Runnable that renders an action prompt for the given text, distance and maneuver
 * and dispatches it.
 */
public class TextPromptTask implements Runnable {
    public final NavGuidanceEngine service;
    public final String text;
    public final int distanceMeters;
    public final RouteTurnType maneuver;

    public TextPromptTask(NavGuidanceEngine service, String text, int distanceMeters, RouteTurnType maneuver) {
        this.service = service;
        this.text = text;
        this.distanceMeters = distanceMeters;
        this.maneuver = maneuver;
    }

    @Override
    public void run() {
        VoiceGuidanceController voiceController = service.controller;
        String speechText = text;
        int distance = distanceMeters;
        RouteTurnType nextManeuver = maneuver;

        // Throws NullPointerException before any audio is built when the controller has no prompt
        // state.
        Objects.requireNonNull(voiceController.promptState);

        UserSettings.UnitsType unitType = UserSettings.INSTANCE.getUnitsType();
        TnAudioData turnAudio = VoiceAudioBuilder.assembleAudio(speechText, nextManeuver, null, null);
        NavGuidanceVoiceEvent.VoiceType actionVoice = NavGuidanceVoiceEvent.VoiceType.action;
        // The voice code for the maneuver under the action type travels with the clip in the
        // action rule.
        int actionValue = VoiceAudioBuilder.getVoiceCode(nextManeuver, actionVoice);

        NavInfoInput navInput = new NavInfoInput();
        DistanceRuleInput distInput = new DistanceRuleInput();
        navInput.distanceRule = distInput;
        distInput.meters = distance;
        distInput.units = unitType;

        NavActionInput actInput = new NavActionInput();
        navInput.actionRule = actInput;
        actInput.firstAudio = turnAudio;
        actInput.firstValue = actionValue;
        // The rendered array is copied into a new ArrayList; when it is empty, no event is sent.
        ArrayList<TnAudioData> audioData = new ArrayList<TnAudioData>(Arrays.asList(
                AudioRuleFactory.createRenderer(navInput).render()));
        if (!audioData.isEmpty()) {
            NavGuidanceVoiceEvent ev = new NavGuidanceVoiceEvent(0, 0, 0, 0);
            ev.voiceType = actionVoice;
            ev.audioData = audioData;
            NavGuidanceEngine.instance.dispatchEvent(ev);
        }

    }
}
