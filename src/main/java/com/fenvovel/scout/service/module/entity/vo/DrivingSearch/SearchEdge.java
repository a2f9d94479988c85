/*
 * Holds one road edge of a driving-search route (ids, type, shape points, speed, length and an
 * optional exit sign) and serialises it to JSON or a Parcel. toJsonPacket packs the shape points
 * into one compact string and nests the exit sign's own JSON; SearchRoute calls it for each of its
 * edges. writeToParcel and the Parcel constructor share a fixed field order, and the exit sign
 * travels as a nested Parcelable that may be null.
 */
package com.fenvovel.scout.service.module.entity.vo.DrivingSearch;

import android.os.Parcel;
import android.os.Parcelable;

import com.fenvovel.foundation.vo.JsonPacket;
import com.fenvovel.foundation.vo.LatLon;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Search edge.
 *
 */
public class SearchEdge implements JsonPacket
{
/**
 * The Edge type.
 */
public String edgeType;

/**
 * The Shape points.
 */
public ArrayList<LatLon> shapePoints = new ArrayList<LatLon>();

/**
 * The Travel speed in mps.
 */
public double travelSpeedInMps;
/**
 * The Length in meter.
 */
public int lengthInMeter;

/**
 * The Exit sign.
 */
public ExitSign exitSign;

/**
 * Instantiates a new Search edge.
 */
public SearchEdge() {
}

/**
 * The Edge ids.
 */
public ArrayList<String> edgeIds = new ArrayList<String>();

/**
 * Builds the JSON from the ids as an array, the type, the encoded shape string, the speed and the
 * length, plus the exit sign object when one is set.
 */
@Override public JSONObject toJsonPacket() throws JSONException
{
    JSONObject edge = new JSONObject();

    // A null id list drops the "edge_id" key, while an empty list still writes an empty array.
    if (edgeIds != null) {
        JSONArray edgeIdArray = new JSONArray();
        for (String edgeId : edgeIds) {
            edgeIdArray.put(edgeId);
        }
        edge.put("edge_id", edgeIdArray);
    }
    edge.put("edge_type", this.edgeType);

    // Shape points are written as an encoded polyline of lat/lon deltas (1e5 precision)
    ArrayList<LatLon> points = this.shapePoints;
    // Each point is stored as its lat and lon difference from the previous point, scaled by 1e5
    // and rounded to int. The first point is measured from 0,0.
    final StringBuilder encodedPoints = new StringBuilder();
    LatLon lastLatLng = new LatLon();
    lastLatLng.lat = 0;
    lastLatLng.lon = 0;

    if (points != null) {
        for (LatLon curLatLng: points) {
            // Each coordinate is rounded to whole 1e-5 degrees before subtracting, so the deltas
            // sum back exactly to each rounded position and rounding error does not build up along
            // the line.
            int v = (int)Math.round(curLatLng.lat * 1e5);
            v -= (int)Math.round(lastLatLng.lat * 1e5);
            // Moves the sign into the lowest bit, so small deltas of either sign stay small. A
            // negative delta d becomes ~(2d), so -5 gives ~(-10) = 9, and a positive d becomes 2d,
            // so 5 gives 10.
            if (v< 0) {

                v=~(v <<1);
            } else {
                v <<= 1;
            }
            // Emits 5 bits at a time, lowest first. Every chunk but the last has 0x20 set to mark
            // that more follow, and 63 is added to land in printable ASCII. For example, 34 emits
            // (0x20|2)+63 = 97 'a', shifts to 1, then the final 1+63 = 64 '@'.
            while (true){
                if (v >=0x20){
                    int n = (0x20|(v&0x1f)) + 63;
                    encodedPoints.append((char)n);
                    v>>=5;
                }
                else
                    break;
            }
            encodedPoints.append((char)(v+63));


            // Longitude goes through the same steps right after latitude, so each point adds its
            // latitude chunks and then its longitude chunks.
            v = (int)Math.round(curLatLng.lon * 1e5);
            v -= (int)Math.round(lastLatLng.lon * 1e5);
            if (v<0) {

                v=~(v <<1);
            } else {
                v <<= 1;
            }
            while (v >= 0x20) {
                encodedPoints.append((char)((0x20|(v&0x1f)) + 63));
                v >>= 5;
            }
            encodedPoints.append((char)(v+63));

            // The next point's deltas are measured from this point.
            lastLatLng = curLatLng;
        }
    }
    edge.put("shape_points", encodedPoints.toString());
    edge.put("travel_speed_in_mps", this.travelSpeedInMps);
    edge.put("length_in_meter", this.lengthInMeter);

    // The "exit_sign" key is left out entirely when there is no sign.
    if (exitSign != null) {
        edge.put("exit_sign", exitSign.toJsonPacket());
    }
    return edge;
}

@Override
public String toString() {
    try {
        return this.toJsonPacket().toString();
    } catch (JSONException e) {
        return super.toString();
    }
}

 public static final Parcelable.Creator<SearchEdge> CREATOR = new Parcelable.Creator()
{
    public SearchEdge createFromParcel(Parcel in)
    {
        return new SearchEdge(in);
    }

    public SearchEdge[] newArray(int size)
    {
        return new SearchEdge[size];
    }
};

/**
 * Reads fields in exactly the order writeToParcel writes them. A change to one must be mirrored in
 * the other, or later fields are read from the wrong positions.
 */
public SearchEdge(Parcel in)
{
    in.readStringList(edgeIds);
    edgeType       = in.readString();
    in.readTypedList(shapePoints, LatLon.CREATOR);
    travelSpeedInMps = in.readDouble();
    lengthInMeter    = in.readInt();

    // A null sign written by writeParcelable comes back as null here.
    exitSign = in.readParcelable(ExitSign.class.getClassLoader());
}

@Override public int describeContents()
{
    return 0;
}

@Override public void writeToParcel(Parcel parcel, int i)
{
    parcel.writeStringList(edgeIds);
    parcel.writeString(edgeType);
    parcel.writeTypedList(shapePoints);
    parcel.writeDouble(travelSpeedInMps);
    parcel.writeInt(lengthInMeter);

    parcel.writeParcelable(exitSign, i);
}
}
