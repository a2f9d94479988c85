/*
 * Holds one route edge: road type, speed limit, travel speed, length, map edge ids, traffic data,
 * and geometry as a LatLon list or an encoded polyline string. toJsonPacket builds its JSON form,
 * which toString reuses. writeToParcel and the Parcel constructor carry it across a Parcel, and
 * both must handle the fields in the same order. decodePolyline turns the encoded string into
 * points, and the Parcel constructor calls it when no point list arrived.
 */
package com.fenvovel.map.vo;

import android.os.Parcel;
import android.os.Parcelable;

import app.route.guidance.RouteType;

import com.fenvovel.foundation.vo.JsonPacket;
import com.fenvovel.foundation.vo.LatLon;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

@SuppressWarnings("All")
public class Edge implements JsonPacket {
    public RouteType roadType;
    public double speedLimitInKph;
    public ArrayList<LatLon> polyline;
    public double travelSpeedInMps;
    public ArrayList<String> mapEdgeIds;
    public double lengthInMeter;
    public TrafficFlow trafficFlow;
    public ArrayList<TrafficIncident> incidents;
    public ArrayList<TrafficIncident> closures;
    public int turnCostInSecond;
    public int sequence;
    public String encodedPolyline;
    public String trafficId;

    public Edge() {
        mapEdgeIds = new ArrayList<String>();
        polyline = new ArrayList<LatLon>();
        incidents = new ArrayList<TrafficIncident>();
        closures = new ArrayList<TrafficIncident>();
    }

    /**
     * Decodes the encoded polyline format, where each point is a latitude delta then a longitude
     * delta, each zigzag-coded and spread over 5-bit chunks. Sums stay in 1e-5 degree units until
     * the end, so a running latitude of 3850000 becomes 38.5.
     */
    public static ArrayList<LatLon> decodePolyline(String encodedPoly) {
        ArrayList<LatLon> poly = new ArrayList<LatLon>();
        int index = 0, len = encodedPoly.length();
        double lat = 0, lng = 0;

        while (index < len) {
            int b, shift = 0, result = 0;
            do {
                // Subtracting 63 removes the printable-character offset. The low five bits carry
                // data, and bit 0x20 means another chunk follows, so the loop ends at the first
                // chunk below 32. A string that ends mid-value makes charAt throw
                // StringIndexOutOfBoundsException.
                b = encodedPoly.charAt(index++) - 63;
                result |= (b & 0x1f) << shift;
                shift += 5;
            } while (b >= 0x20);
            // The lowest bit carries the sign: a result of 4 gives +2, and a result of 3 gives ~1,
            // which is -2.
            int dlat = ((result & 1) > 0 ? ~(result >> 1) : result >> 1);
            lat += dlat;

            shift = 0;
            result = 0;
            do {
                b = encodedPoly.charAt(index++) - 63;
                result |= (b & 0x1f) << shift;
                shift += 5;
            } while (b >= 0x20);
            int dlng = ((result & 1) > 0 ? ~(result >> 1) : result >> 1);
            lng += dlng;

            LatLon p = new LatLon();
            p.lat = lat * 1e-05;
            p.lon = 1e-05 * lng;
            poly.add(p);
        }

        return poly;
    }

    /**
     * trafficFlow, incidents, closures, sequence and the point list are left out of the JSON.
     * org.json removes a key whose value is null, so a null trafficId or encodedPolyline produces
     * no entry.
     */
    @Override public JSONObject toJsonPacket() throws JSONException {
        JSONObject result = new JSONObject();

        result.put("road_type", roadType.name());
        result.put("speed_limit_in_kph", speedLimitInKph);
        result.put("travel_speed_in_mps", travelSpeedInMps);

        if (!mapEdgeIds.isEmpty()) {
            JSONArray jsonArray = new JSONArray();
            for (String id : mapEdgeIds) {
                jsonArray.put(id);
            }
            result.put("map_edge_id", jsonArray);
        }

        result.put("length_in_meter", lengthInMeter);
        result.put("traffic_id", trafficId);

        result.put("encoded_polyline", encodedPolyline);
        result.put("turn_cost_in_second", turnCostInSecond);

        return result;
    }

    /**
     * JSONObject rejects NaN or infinite doubles with JSONException, so such a speed or length
     * falls back to Object's default text.
     */
    @Override public String toString() {
        try {
            return toJsonPacket().toString();
        } catch (JSONException je) {
            return super.toString();
        }
    }

    @Override public int describeContents() {
        return 0;
    }

    /**
     * This field order is the wire contract with the Parcel constructor, and any field added or
     * moved here needs the same change there.
     */
    @Override public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(roadType.name());
        parcel.writeDouble(speedLimitInKph);
        parcel.writeDouble(travelSpeedInMps);
        parcel.writeList(mapEdgeIds);
        parcel.writeDouble(lengthInMeter);
        parcel.writeString(trafficId);
        parcel.writeParcelable(trafficFlow, flags);
        parcel.writeTypedList(incidents);
        parcel.writeTypedList(closures);
        parcel.writeTypedList(polyline);
        parcel.writeInt(turnCostInSecond);
        parcel.writeInt(sequence);
        parcel.writeString(encodedPolyline);
    }

    public static final Parcelable.Creator<Edge> CREATOR = new Parcelable.Creator<Edge>() {

        @Override public Edge createFromParcel(Parcel in) {
            return new Edge(in);
        }

        @Override public Edge[] newArray(int size) {
            return new Edge[size];
        }
    };

    public Edge(Parcel in) {
        this();
        // valueOf throws IllegalArgumentException for a name that is not a RouteType constant.
        roadType = RouteType.valueOf(in.readString());
        speedLimitInKph = in.readDouble();
        travelSpeedInMps = in.readDouble();
        in.readList(mapEdgeIds, Long.class.getClassLoader());
        lengthInMeter = in.readDouble();
        trafficId = in.readString();
        trafficFlow = in.readParcelable(TrafficFlow.class.getClassLoader());
        in.readTypedList(incidents, TrafficIncident.CREATOR);
        in.readTypedList(closures, TrafficIncident.CREATOR);
        in.readTypedList(polyline, LatLon.CREATOR);
        turnCostInSecond = in.readInt();
        sequence = in.readInt();
        encodedPolyline = in.readString();
        // The polyline is rebuilt from encodedPolyline only when no list was read just above.
        if (polyline.isEmpty() && encodedPolyline != null) {
            polyline = decodePolyline(encodedPolyline);
        }
    }

}
