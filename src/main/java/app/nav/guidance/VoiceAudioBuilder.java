package app.nav.guidance;

import app.audio.clips.AudioClipCache;
import app.audio.rules.AudioRuleInput;
import app.audio.rules.AudioRuleFactory;
import app.audio.rules.AudioRuleType;
import app.audio.rules.AdiInput;
import app.audio.rules.DestinationInput;
import app.audio.rules.DistanceRuleInput;
import app.audio.rules.NavActionInput;
import app.audio.rules.NavInfoInput;
import app.config4.AssetReader;
import app.context.ContextFactory;
import app.datastore.SessionStore;
import app.datastore.UserSettings;
import app.navigation.state.NavigationStatus;
import app.route.guidance.RouteTurnType;
import app.util.AppUtils;
import app.util.StringUtils;

import com.fenvovel.core.media.TnAudioData;
import com.fenvovel.map.vo.GuidanceSegment;
import com.fenvovel.scout.module.nav.navguidance.event.NavGuidanceVoiceEvent;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;

/**
 * Builds voice guidance audio from cached name clips and bundled prompt files.
 */
public class VoiceAudioBuilder {

    // ============================================================
    // Segment audio: road name only
    // ============================================================

    /**
     * Build segment audio data for the current road name.
     *
     * Plays the current road name with L2L_CONTINUE guidance.
     *
     * @param nav the navigation status
     * @param operationMode index passed to the rule
     * @return ArrayList<TnAudioData> of rendered audio
     */
    public static ArrayList<TnAudioData> buildSegmentAudio(NavigationStatus nav,
                                                            int operationMode) {
        // Build audio with road name + L2L_CONTINUE
        String roadName = AppUtils.getRoadNameForSegment(null, nav.currentSegment);
        TnAudioData roadAudio = assembleAudio(roadName, RouteTurnType.L2L_CONTINUE, null, null);
        AdiInput adiInput = new AdiInput();
        adiInput.audio = roadAudio;
        adiInput.index = operationMode;
        // The rendered array is copied into a new list, so callers can modify it.
        return new ArrayList<TnAudioData>(Arrays.asList(AudioRuleFactory.createRenderer(adiInput).render()));
    }

    // ============================================================
    // Guidance audio: full maneuver + distance
    // ============================================================

    /**
     * Build guidance audio data for a maneuver.
     *
     * Flow:
     * 1. Assemble unit audio (road name + sign post + turn type)
     * 2. Build rule tree (action, or info with distance)
     * 3. Render via AudioRuleFactory
     *
     * @param voiceType the kind of prompt
     * @param units distance units
     * @param shouldPlayGuidance true if active guidance
     * @param distanceToNextTurn distance to the next turn
     * @param current current guidance segment
     * @param next next guidance segment
     * @param afterNext segment after next
     * @param nextAlt alternate next segment
     * @return ArrayList<TnAudioData> of rendered audio, or null
     */
    public static ArrayList<TnAudioData> buildGuidanceAudio(
            NavGuidanceVoiceEvent.VoiceType voiceType,
            UserSettings.UnitsType units,
            boolean shouldPlayGuidance,
            double distanceToNextTurn,
            GuidanceSegment current,
            GuidanceSegment next,
            GuidanceSegment afterNext,
            GuidanceSegment nextAlt) {

        RouteTurnType currentTurnType = (current == null) ? null : current.turnType;
        RouteTurnType nextTurnType = (next == null) ? null : next.turnType;
        // The normalized types drive the first-unit audio and both voice codes. The second-unit
        // audio and the stay-middle check read next.turnType unnormalized.
        RouteTurnType turnTypeCurrent = normalizeTurnType(currentTurnType);
        RouteTurnType turnTypeNext = normalizeTurnType(nextTurnType);

        // Only active action or prepare prompts start with a chained second maneuver. Info prompts
        // never do, though the ordinal 19 case below can still switch it on for action.
        boolean hasSecondUnit = shouldPlayGuidance
                && (voiceType == NavGuidanceVoiceEvent.VoiceType.action
                    || voiceType == NavGuidanceVoiceEvent.VoiceType.prepare);

        // stay middle special case
        if (hasSecondUnit && next != null && isStayMiddle(next.turnType)) {
            // A STAY_MIDDLE next maneuver is not chained as a second unit.
            hasSecondUnit = false;
        }

        TnAudioData firstAudio = null;

        // build first unit data
        String firstRoadName = null;
        String firstSignFirst = null;

        // Info prompts build no first-unit audio, so firstAudio stays null for them.
        if (voiceType != NavGuidanceVoiceEvent.VoiceType.info) {
            firstRoadName = AppUtils.getRoadNameForSegment(current, next);
            firstSignFirst = AppUtils.getSignPostFirstName(current);

            firstAudio = assembleAudio(
                    firstRoadName,
                    turnTypeCurrent,
                    AppUtils.getSignPostName(current),
                    firstSignFirst
            );
        }

        // determine rule type
        AudioRuleType navType = AudioRuleType.navInfo;
        // Prepare renders as an info rule with distance, like info. Voice types other than info,
        // prepare and action keep the navInfo default.
        if (voiceType == NavGuidanceVoiceEvent.VoiceType.info
                || voiceType == NavGuidanceVoiceEvent.VoiceType.prepare) {
            navType = AudioRuleType.navInfo;
        } else if (voiceType == NavGuidanceVoiceEvent.VoiceType.action) {
            navType = AudioRuleType.navAction;
        }

        // build rule tree based on navType
        AudioRuleInput rule = null;

        if (next != null) {
            int nextUnitId = 0;
            int currentUnitId = 0;
            TnAudioData secondAudio = null;

            // For a roundabout the exit number comes from the next segment when entering and from
            // the current segment when exiting. Otherwise both ids stay 0.
            if (turnTypeCurrent == RouteTurnType.ROUNDABOUT_ENTER) {
                nextUnitId = getExitNumber(next);
            }

            if (turnTypeCurrent == RouteTurnType.ROUNDABOUT_EXIT) {
                currentUnitId = getExitNumber(current);
            }

            if (turnTypeCurrent == RouteTurnType.ROUNDABOUT_ENTER) {
                // Entering a roundabout plays no first-unit clip. Only its voice code and the exit
                // number in the second unit id remain.
                firstAudio = null;
            }

            // ferry skip
            if (turnTypeCurrent == RouteTurnType.F2Z_ENTER_RIGHT
                    || turnTypeCurrent == RouteTurnType.F2Z_ENTER_LEFT
                    || turnTypeCurrent == RouteTurnType.EXIT_FERRY) {
                // Ferry entry and exit also drop the first-unit clip.
                firstAudio = null;
            }

            // turn type with ordinal 19: use the alternate segment for the second unit
            if (turnTypeCurrent != null && turnTypeCurrent.ordinal() == 19) {
                // This sets the second unit for action prompts even when shouldPlayGuidance is
                // false or the stay-middle check cleared it.
                if (voiceType == NavGuidanceVoiceEvent.VoiceType.action) {
                    hasSecondUnit = true;
                }
                if (nextAlt != null) {
                    // Only the second-unit road name, sign posts and turn prompt come from the
                    // alternate segment. turnTypeNext, and with it secondValue, was already taken
                    // from the original next.
                    next = nextAlt;
                }
            }

            // build second unit audio
            String secondRoadName = AppUtils.getRoadNameForSegment(next, afterNext);
            String secondSignName = null;
            String secondSignFirst = null;

            // Info prompts and segments without a road name leave secondAudio null, even when
            // hasSecondUnit is true.
            if (secondRoadName != null && voiceType != NavGuidanceVoiceEvent.VoiceType.info) {
                secondSignName = AppUtils.getSignPostName(next);
                secondSignFirst = AppUtils.getSignPostFirstName(next);

                secondAudio = assembleAudio(
                        secondRoadName,
                        next.turnType,
                        secondSignName,
                        secondSignFirst
                );
            }

            // skip tiny distances
            if (distanceToNextTurn <= 1.0) {
                // Returns no audio at all when the distance is 1.0 or less. The lookups above have
                // already run, and the destination branch has no such cutoff.
                return null;
            }

            // collapse the next maneuver into a stay or plain turn for the second unit
            if (hasSecondUnit) {
                // This collapse changes only the voice code in secondValue. For example,
                // R2H_ENTER_RIGHT becomes STAY_RIGHT and L2L_TURN_HARD_LEFT becomes L2L_TURN_LEFT.
                // Unlisted types keep their normalized value.
                if (turnTypeNext == RouteTurnType.L2L_TURN_SLIGHT_RIGHT
                        || turnTypeNext == RouteTurnType.R2H_ENTER_RIGHT
                        || turnTypeNext == RouteTurnType.H2R_EXIT_RIGHT
                        || turnTypeNext == RouteTurnType.H2H_MERGE_RIGHT
                        || turnTypeNext == RouteTurnType.H2H_EXIT_RIGHT) {
                    turnTypeNext = RouteTurnType.STAY_RIGHT;
                } else if (turnTypeNext == RouteTurnType.L2L_TURN_RIGHT
                        || turnTypeNext == RouteTurnType.L2L_TURN_HARD_RIGHT) {
                    turnTypeNext = RouteTurnType.L2L_TURN_RIGHT;
                } else if (turnTypeNext == RouteTurnType.L2L_TURN_SLIGHT_LEFT
                        || turnTypeNext == RouteTurnType.R2H_ENTER_LEFT
                        || turnTypeNext == RouteTurnType.H2R_EXIT_LEFT
                        || turnTypeNext == RouteTurnType.H2H_MERGE_LEFT
                        || turnTypeNext == RouteTurnType.H2H_EXIT_LEFT) {
                    turnTypeNext = RouteTurnType.STAY_LEFT;
                } else if (turnTypeNext == RouteTurnType.L2L_TURN_LEFT
                        || turnTypeNext == RouteTurnType.L2L_TURN_HARD_LEFT) {
                    turnTypeNext = RouteTurnType.L2L_TURN_LEFT;
                }
            }

            // get voice codes
            int firstValue = (turnTypeCurrent == null) ? 0 : getVoiceCode(turnTypeCurrent, voiceType);
            // secondValue is computed even without a second unit; hasSecond tells the rule whether
            // to use it.
            int secondValue = getVoiceCode(turnTypeNext, voiceType);

            // build actual rule
            switch (navType.ordinal()) {
                case 1:
                    // action rule
                    NavActionInput actionInput = new NavActionInput();
                    actionInput.firstUnitId = currentUnitId;
                    actionInput.firstAudio = firstAudio;
                    actionInput.secondUnitId = nextUnitId;
                    actionInput.secondAudio = secondAudio;
                    actionInput.hasSecond = hasSecondUnit;
                    actionInput.secondValue = secondValue;
                    actionInput.firstValue = firstValue;
                    rule = actionInput;
                    break;

                case 2:
                    // info rule with distance
                    NavInfoInput infoInput = new NavInfoInput();
                    DistanceRuleInput distInput = new DistanceRuleInput();
                    infoInput.distanceRule = distInput;
                    // The cast truncates, so 152.9 becomes 152.
                    distInput.meters = (int) distanceToNextTurn;
                    distInput.units = units;

                    // Inner action within info
                    NavActionInput innerAction = new NavActionInput();
                    infoInput.actionRule = innerAction;
                    innerAction.firstUnitId = currentUnitId;
                    innerAction.firstAudio = firstAudio;
                    innerAction.secondUnitId = nextUnitId;
                    innerAction.secondAudio = secondAudio;
                    innerAction.hasSecond = hasSecondUnit;
                    innerAction.secondValue = secondValue;
                    innerAction.firstValue = firstValue;
                    rule = infoInput;
                    break;

                default:
                    break;
            }

            // create renderer and render
            return new ArrayList<TnAudioData>(Arrays.asList(AudioRuleFactory.createRenderer(rule).render()));

        } else {
            // no next segment: destination guidance
            switch (navType.ordinal()) {
                case 1:
                    rule = buildDestinationAudio(turnTypeCurrent);
                    break;

                case 2:
                    NavInfoInput infoInput = new NavInfoInput();
                    DistanceRuleInput distInput = new DistanceRuleInput();
                    infoInput.distanceRule = distInput;
                    distInput.meters = (int) distanceToNextTurn;
                    distInput.units = units;
                    // For non-destination turn types this is null, leaving an info rule with
                    // distance only.
                    infoInput.destinationRule = buildDestinationAudio(turnTypeCurrent);
                    rule = infoInput;
                    break;

                // Rule types whose ordinal is neither 1 nor 2 produce no destination audio.
                default:
                    return null;
            }

            // Only the action case can leave rule null here, when buildDestinationAudio returns
            // null.
            if (rule != null) {
                return new ArrayList<TnAudioData>(Arrays.asList(AudioRuleFactory.createRenderer(rule).render()));
            }
            return null;
        }
    }

    // ============================================================
    // assembleAudio: build TnAudioData for a unit fragment
    // ============================================================

    /**
     * Assemble audio for a single unit fragment.
     *
     * Assembly order:
     * 1. Turn prompt, chosen by turn type
     * 2. Sign board - if present
     * 3. Road name - if present
     * 4. Prompt 415 + sign board first name - if present
     * Without sign board and road name audio, only the turn prompt and
     * the sign board first name are played.
     */
    public static TnAudioData assembleAudio(String roadName, RouteTurnType turnType,
                                            String signBoard, String signBoardFirst) {
        // lookup cached audio bytes
        byte[] roadBytes = findCachedBytes(roadName);
        byte[] signBoardBytes = findCachedBytes(signBoard);
        byte[] signBoardFirstBytes = findCachedBytes(signBoardFirst);

        // turn prompt number by turn type ordinal; -1 plays no turn prompt
        int audioNumber = 30;

        if (turnType != null) {
            switch (turnType.ordinal()) {
                case 4:
                    audioNumber = 31;
                    break;

                case 8:
                case 9:
                case 13:
                case 14:
                case 15:
                    audioNumber = -1;
                    break;

                case 21:
                case 22:
                case 23:
                    audioNumber = 32;
                    break;

                default:
                    break;
            }
        }

        TnAudioData result = new TnAudioData();

        // load turn prompt audio
        TnAudioData turnSentence = null;
        // -1 skips the turn prompt; no other non-positive number is produced.
        if (audioNumber > 0) {
            turnSentence = new TnAudioData();
            // For prompt 30 this yields app/audio/<current locale>/mp3hi/AUDIO_30.mp3hi.
            String audioFile = StringUtils.concat(
                    "app/audio/", SessionStore.instance.getCurrentLocale(),
                    "/mp3hi/AUDIO_", audioNumber, ".mp3hi");
            turnSentence.data = AssetReader.readBytes(ContextFactory.instance.getAppState().application, audioFile);
        }

        // load road name audio
        TnAudioData roadNameAudio = null;
        if (roadBytes != null && roadBytes.length > 0) {
            roadNameAudio = new TnAudioData();
            roadNameAudio.data = roadBytes;
        }

        // load sign board audio
        TnAudioData signBoardAudio = null;
        if (signBoardBytes != null && signBoardBytes.length > 0) {
            signBoardAudio = new TnAudioData();
            signBoardAudio.data = signBoardBytes;
        }

        // sign board first name, only if it has data
        TnAudioData signBoardFirstPrefix = null;
        TnAudioData signBoardFirstAudio = null;

        // The prefix is loaded only together with first-name bytes, so the two are always added as
        // a pair.
        if (signBoardFirstBytes != null && signBoardFirstBytes.length > 0) {
            // load prefix prompt 415
            signBoardFirstPrefix = new TnAudioData();
            // 0x19f is 415.
            String prefixFile = StringUtils.concat(
                    "app/audio/", SessionStore.instance.getCurrentLocale(),
                    "/mp3hi/AUDIO_", 0x19f, ".mp3hi");
            signBoardFirstPrefix.data = AssetReader.readBytes(ContextFactory.instance.getAppState().application, prefixFile);

            // load sign board first name audio
            signBoardFirstAudio = new TnAudioData();
            signBoardFirstAudio.data = signBoardFirstBytes;
        }

        // assembly order
        if ((signBoardBytes != null && signBoardBytes.length > 0)
                || (roadBytes != null && roadBytes.length > 0)) {
            // turnSentence + signBoard
            if (turnSentence != null) result.addChild(turnSentence);
            if (signBoardAudio != null) result.addChild(signBoardAudio);

            // roadName
            if (roadNameAudio != null) result.addChild(roadNameAudio);

            // prefix + signBoardFirst name
            if (signBoardFirstPrefix != null && signBoardFirstAudio != null) {
                result.addChild(signBoardFirstPrefix);
                result.addChild(signBoardFirstAudio);
            }
        } else if (signBoardFirstAudio != null) {
            // special case - only turn prompt + signBoardFirst
            if (turnSentence != null) result.addChild(turnSentence);
            result.addChild(signBoardFirstAudio);
        }

        return result;
    }

    // ============================================================
    // Voice code mapping
    // ============================================================

    /**
     * Get voice code for a turn type and voice type.
     * Turn types with ordinals 44 and 45 get codes depending on the voice type ordinal.
     */
    public static int getVoiceCode(RouteTurnType turnType, NavGuidanceVoiceEvent.VoiceType voiceType) {
        // Most types use value(). Ordinal 4 is pinned to 4. Ordinals 44 and 45 pick one of three
        // codes by voice type ordinal 0 to 2 and keep value() for other voice types.
        int value = turnType.value();

        switch (turnType.ordinal()) {
            case 4:
                value = 4;
                break;

            case 44:
                switch (voiceType.ordinal()) {
                    case 0: value = 172; break;
                    case 1: value = 171; break;
                    case 2: value = 173; break;
                    default: break;
                }
                break;

            case 45:
                switch (voiceType.ordinal()) {
                    case 0: value = 175; break;
                    case 1: value = 174; break;
                    case 2: value = 176; break;
                    default: break;
                }
                break;

            default:
                break;
        }
        return value;
    }

    // ============================================================
    // buildDestinationAudio: destination arrival rule
    // ============================================================

    /**
     * Build destination audio rule for arrival guidance.
     * Returns null unless the turn type ordinal is 16, 17 or 18.
     */
    public static DestinationInput buildDestinationAudio(RouteTurnType turnType) {
        if (turnType == null) return null;

        switch (turnType.ordinal()) {
            case 16:
            case 17:
            case 18:
                // handled below
                break;
            default:
                return null;
        }

        // map turn type to destination index
        int destIndex = turnType.value();
        if (turnType == RouteTurnType.DESTINATION_LEFT) {
            destIndex = 0x7b; // 123
        }
        if (turnType == RouteTurnType.DESTINATION_RIGHT) {
            destIndex = 0x7c; // 124
        }
        if (turnType == RouteTurnType.DESTINATION_AHEAD) {
            destIndex = 0x7d; // 125
        }

        DestinationInput destInput = new DestinationInput();
        destInput.index = destIndex;

        // load the system sound clip
        byte[] soundData = findCachedBytes(NavGuidanceEngine.instance.getEntityName());
        // A missing or empty clip still yields an audio object, with null data, so destInput.audio
        // is never null here.
        if (soundData != null && soundData.length != 0) {
            TnAudioData audio = new TnAudioData();
            audio.data = soundData;
            destInput.audio = audio;
        } else {
            // empty audio
            TnAudioData audio = new TnAudioData();
            audio.data = null;
            destInput.audio = audio;
        }

        return destInput;
    }

    // ============================================================
    // Helpers
    // ============================================================

    /**
     * Find cached audio bytes by name.
     */
    public static byte[] findCachedBytes(String name) {
        if (name == null) return null;

        AudioClipCache cache = AudioClipCache.instance;
        // The cache is locked for the linear scan. The first entry with a matching name wins, and
        // its byte array is returned without copying.
        synchronized (cache) {
            Iterator<AudioClipCache.Entry> iter = cache.clips.iterator();
            while (iter.hasNext()) {
                AudioClipCache.Entry entry = iter.next();
                if (name.equals(entry.name)) {
                    return entry.data;
                }
            }
        }
        return null;
    }

    /**
     * Get exit number from turn info for roundabout.
     * Falls back to the sign post name parsed as a number, or 0.
     */
    public static int getExitNumber(GuidanceSegment segment) {
        // A missing turnInfo or an nthTurn of 0 or less falls back to the sign post. "3" gives 3,
        // while a null or non-numeric sign post such as "Exit 3" throws and gives 0.
        if (segment.turnInfo != null && segment.turnInfo.nthTurn > 0) {
            return segment.turnInfo.nthTurn;
        }
        String signPost = AppUtils.getSignPostName(segment);
        try {
            return Integer.valueOf(signPost);
        } catch (Throwable t) {
            return 0;
        }
    }

    /**
     * Check if audio data is available for the given keys.
     */
    public static boolean hasAudioData(String roadName, String signBoard, String signBoardFirst) {
        // This mirrors the assembly rules. With neither road name nor sign board, it is true when
        // there is no first name, or when the first name has cached bytes.
        if ((signBoard == null || signBoard.isEmpty())
                && (roadName == null || roadName.isEmpty())) {
            // no road name or sign board
            if (signBoardFirst == null || signBoardFirst.isEmpty()) {
                return true;
            } else {
                byte[] data = findCachedBytes(signBoardFirst);
                return data != null && data.length > 0;
            }
        }

        byte[] roadData = findCachedBytes(roadName);
        byte[] signData = findCachedBytes(signBoard);

        if ((roadData != null && roadData.length > 0)
                || (signData != null && signData.length > 0)) {
            // has road name or sign board data
            if (signBoardFirst != null && !signBoardFirst.isEmpty()) {
                byte[] firstData = findCachedBytes(signBoardFirst);
                return firstData != null && firstData.length > 0;
            }
            return true;
        }
        // Names were given but none of them has cached bytes.
        return false;
    }

    /**
     * Check if turn type is STAY_MIDDLE.
     */
    public static boolean isStayMiddle(RouteTurnType turnType) {
        return turnType == RouteTurnType.STAY_MIDDLE;
    }

    /**
     * Normalize turn type before choosing guidance audio.
     */
    public static RouteTurnType normalizeTurnType(RouteTurnType turnType) {
        if (turnType == null) return null;

        // Merge ahead, middle exit and stay middle are voiced as a plain continue, and
        // highway-to-highway exits as ramp exits.
        if (turnType == RouteTurnType.H2H_MERGE_AHEAD) {
            return RouteTurnType.L2L_CONTINUE;
        } else if (turnType == RouteTurnType.H2R_EXIT_MIDDLE) {
            return RouteTurnType.L2L_CONTINUE;
        } else if (turnType == RouteTurnType.H2H_EXIT_LEFT) {
            return RouteTurnType.H2R_EXIT_LEFT;
        } else if (turnType == RouteTurnType.H2H_EXIT_RIGHT) {
            return RouteTurnType.H2R_EXIT_RIGHT;
        } else if (turnType == RouteTurnType.STAY_MIDDLE) {
            return RouteTurnType.L2L_CONTINUE;
        }
        return turnType;
    }

}
