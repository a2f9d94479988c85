/*
 * Holds routing preferences: nine avoid flags and four string lists of tags and ids. Flags are
 * parcelled as ints, 1 for true and 0 for false. The lists follow in the order include, prefer,
 * exclude, avoid tags, which differs from their declaration order, so both methods must keep that
 * sequence.
 */
package com.fenvovel.map.vo;

import android.os.Parcel;
import android.os.Parcelable;

import com.fenvovel.foundation.vo.JsonPacket;

import java.util.ArrayList;

import org.json.JSONObject;

public class RouteOption implements JsonPacket {
    public boolean avoidTolls;
    public boolean avoidHighways;
    public boolean avoidFerries;
    public boolean avoidUturns;
    public boolean avoidCarpool;
    public boolean avoidTunnels;
    public boolean avoidSeasonal;
    public boolean avoidLanes;
    public boolean avoidDirt;
    public ArrayList<String> avoidTags = new ArrayList<>();
    public ArrayList<String> includeIds  = new ArrayList<>();
    public ArrayList<String> excludeIds = new ArrayList<>();
    public ArrayList<String> preferIds = new ArrayList<>();
    
    public RouteOption() {}
    
    @Override
    public JSONObject toJsonPacket() {
        throw new IllegalStateException(
                "This method is not implemented...");
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // The reader treats any positive int as true. For example, avoidTolls true writes 1 and 1
        // > 0 restores true, while 0 restores false.
        out.writeInt(avoidTolls ? 1 : 0);
        out.writeInt(avoidHighways ? 1 : 0);
        out.writeInt(avoidFerries ? 1 : 0);
        out.writeInt(avoidUturns ? 1 : 0);
        out.writeInt(avoidCarpool ? 1 : 0);
        out.writeInt(avoidTunnels ? 1 : 0);
        out.writeInt(avoidSeasonal ? 1 : 0);
        out.writeInt(avoidLanes ? 1 : 0);
        out.writeInt(avoidDirt ? 1 : 0);
        out.writeList(includeIds);
        out.writeList(preferIds);
        out.writeList(excludeIds);
        out.writeList(avoidTags);
    }

    public static final Parcelable.Creator<RouteOption> CREATOR = new Parcelable.Creator<RouteOption>() {
        public RouteOption createFromParcel(Parcel source) {
            return new RouteOption(source);
        }

        public RouteOption[] newArray(int size) {
            return new RouteOption[size];
        }
    };

    public RouteOption(Parcel in) {
        avoidTolls = in.readInt() > 0;
        avoidHighways = in.readInt() > 0;
        avoidFerries = in.readInt() > 0;
        avoidUturns = in.readInt() > 0;
        avoidCarpool = in.readInt() > 0;
        avoidTunnels = in.readInt() > 0;
        avoidSeasonal = in.readInt() > 0;
        avoidLanes = in.readInt() > 0;
        avoidDirt = in.readInt() > 0;
        // The lists are field-initialised and readList adds into them, so a fresh object receives
        // exactly the parcelled entries. Reordering these four reads would swap the lists'
        // contents with no error, since all four hold strings.
        in.readList(includeIds, Long.class.getClassLoader());
        in.readList(preferIds, Long.class.getClassLoader());
        in.readList(excludeIds, Long.class.getClassLoader());
        in.readList(avoidTags, String.class.getClassLoader());
    }
}
