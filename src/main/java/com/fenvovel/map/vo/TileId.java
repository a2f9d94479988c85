/*
 * Names one map tile by x index, y index and zoom level, and writes it to JSON or to a Parcel. It
 * has no JSON reader of its own, so code that reads tile JSON fills the three fields directly.
 */
package com.fenvovel.map.vo;

import android.os.Parcel;
import android.os.Parcelable;

import com.fenvovel.foundation.vo.JsonPacket;

import org.json.JSONException;
import org.json.JSONObject;

public class TileId implements JsonPacket
{
    public int xIndex;
    public int yIndex;
    public int zoomLevel;

    /**
     * Leaves all three indices at 0.
     */
    public TileId(){};
    public TileId(int xindex, int yindex, int zoomlevel)
    {
        xIndex = xindex;
        yIndex = yindex;
        zoomLevel = zoomlevel;
    }

    /**
     * Reads x, y and then zoom, the order writeToParcel writes them.
     */
    public TileId(Parcel source)
    {
        this.xIndex = source.readInt();
        this.yIndex = source.readInt();
        this.zoomLevel = source.readInt();
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        dest.writeInt(xIndex);
        dest.writeInt(yIndex);
        dest.writeInt(zoomLevel);
    }

    public static final Parcelable.Creator<TileId> CREATOR = new Parcelable.Creator<TileId>()
    {
        @Override
        public TileId createFromParcel(Parcel source)
        {
            return new TileId(source);
        }

        @Override
        public TileId[] newArray(int size)
        {
            return new TileId[size];
        }
    };

    @Override
    public JSONObject toJsonPacket() throws JSONException
    {
        JSONObject jpacket = new JSONObject();
        // These are the same keys that TrafficResponse.readJson looks up, so renaming one here
        // breaks reading it back there.
        jpacket.put("x_index", xIndex);
        jpacket.put("y_index", yIndex);
        jpacket.put("zoom_level", zoomLevel);
        return jpacket;
    }
}
