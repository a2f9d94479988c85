/*
 * Describes one lane of a segment: its pattern, its highlight and whether it is preferred. JSON
 * and parcel forms both store the two enums by name, and the JSON keys match those GuidanceSegment
 * reads under "lane_info".
 */
package com.fenvovel.map.vo;

import android.os.Parcel;
import android.os.Parcelable;

import app.route.guidance.HighlightType;
import app.route.guidance.LanePattern;

import com.fenvovel.foundation.vo.JsonPacket;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Lane info of a segment
 */
public class LaneInfo implements JsonPacket {

    /**
     * The NONE defaults match what GuidanceSegment.parseJson uses for a lane missing these keys.
     */
    public LanePattern pattern = LanePattern.LP_NONE;

    public HighlightType highlight = HighlightType.HIGHLIGHT_NONE;

    public boolean preferred;

    public LaneInfo() {
    }

    @Override
    public JSONObject toJsonPacket() throws JSONException {
        JSONObject laneInfoJson = new JSONObject();
        laneInfoJson.put("pattern", pattern.name());
        laneInfoJson.put("highlight", highlight.name());
        laneInfoJson.put("preferred", preferred);

        return laneInfoJson;
    }

    @Override
    public String toString() {
        try {
            return toJsonPacket().toString();
        } catch (JSONException e) {
            return super.toString();
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Enums are written by name, so reading back with valueOf needs the same constant names on
        // both sides; the read order in the Parcel constructor matches this order.
        dest.writeString(pattern.name());
        dest.writeString(highlight.name());
        dest.writeInt(preferred ? 1 : 0);
    }

    public LaneInfo(Parcel in){
        pattern = LanePattern.valueOf(in.readString());
        highlight = HighlightType.valueOf(in.readString());
        // Any positive int reads back as true; writeToParcel writes 1 or 0.
        preferred = in.readInt() > 0;
    }

    public static final Parcelable.Creator<LaneInfo> CREATOR = new Parcelable.Creator<LaneInfo>() {
        public LaneInfo createFromParcel(Parcel source) {
            return new LaneInfo(source);
        }

        public LaneInfo[] newArray(int size) {
            return new LaneInfo[size];
        }
    };
}
