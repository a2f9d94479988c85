/*
 * Carries a spoken guidance prompt: its VoiceType, the audio clips to play, the route and whether
 * it is playing. After the shared base fields, the Parcel layout adds the voice type name, the
 * typed audio list, the route and a playing flag byte. The constructor reads them back in that
 * order. Each VoiceType carries a priority from 0 to 3, and a larger number marks a more urgent
 * prompt.
 */
package com.fenvovel.scout.module.nav.navguidance.event;

import android.os.Parcel;
import android.os.Parcelable;

import com.fenvovel.core.media.TnAudioData;
import com.fenvovel.map.vo.Route;

import java.util.ArrayList;

/**
 * Guidance event parcel that stores the voice type, audio data and route.
 */
public class NavGuidanceVoiceEvent extends NavGuidanceEvent {
    public enum VoiceType {
        prepare(1), // normal priority
        info(1), // normal priority
        action(1), // normal priority
        adi(1),  // normal priority
        incident(2), // high priority
        newPath(0),  // low priority
        newRoute(0),  // low priority
        speedTrap(2), // high priority
        camera(2), // high priority
        gpsUnAvailable(2),  // high priority
        gpsRecover(2),   // high priority
        deviationFailed(3), // super priority
        speedWarning(2); // high priority

        /**
         * The enum constructor sets this field, so each constant's own value always replaces the
         * initial 0.
         */
        public int priority = 0;

        VoiceType(int priority) {
            this.priority = priority;
        }

        public int getPriority() {
            return this.priority;
        }
    }

    public VoiceType voiceType;
    public Route route;
    public ArrayList<TnAudioData> audioData;
    public boolean isPlaying;

    public NavGuidanceVoiceEvent(int routeIndex, int segmentIndex, int edgeIndex, int pointIndex) {
        super(EventType.voice, routeIndex, segmentIndex, edgeIndex, pointIndex);
    }

    @Override
    public void writeToParcel(Parcel dest, int i) {
        super.writeToParcel(dest, i);

        // voiceType must be set before parcelling, since its name is written here and restored
        // with valueOf.
        dest.writeString(voiceType.name());
        dest.writeTypedList(audioData);
        dest.writeParcelable(route, i);
        dest.writeByte((byte) (isPlaying ? 1 : 0));
    }

    public NavGuidanceVoiceEvent(Parcel parcel) {
        super(parcel);

        voiceType = VoiceType.valueOf(parcel.readString());
        // A null audioData list was written as -1 and reads back as null, not as an empty list.
        audioData = parcel.createTypedArrayList(TnAudioData.CREATOR);
        route = parcel.readParcelable(Route.class.getClassLoader());
        isPlaying = (parcel.readByte() == 1);
    }

    public static final Creator<NavGuidanceVoiceEvent> CREATOR = new Creator() {
        @Override
        public Object createFromParcel(Parcel source) {
            return new NavGuidanceVoiceEvent(source);
        }

        @Override
        public Object[] newArray(int size) {
            return new NavGuidanceVoiceEvent[size];
        }
    };
}
