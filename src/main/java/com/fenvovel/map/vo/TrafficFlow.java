/*
 * Carries one traffic flow reading: an id, the current and free-flow speeds, a traffic level and a
 * report time. It writes itself to JSON and to a Parcel but has no JSON reader.
 * TrafficResponse.readJson therefore fills the fields directly, using the same keys that
 * toJsonPacket writes.
 */
package com.fenvovel.map.vo;

import android.os.Parcel;
import android.os.Parcelable;

import com.fenvovel.foundation.vo.JsonPacket;

import org.json.JSONException;
import org.json.JSONObject;

public class TrafficFlow implements JsonPacket
{
    public String trafficId;
    public double speedInMps;
    public int trafficLevel;
    public long reportTime;
    public double freeFlowSpeedInMps;

    public TrafficFlow(){};

    @Override
    public JSONObject toJsonPacket() throws JSONException
    {
        JSONObject jpacket = new JSONObject();
        // A null trafficId removes traffic_id instead of storing null, so the key is simply
        // missing from the output.
        jpacket.put("traffic_id", trafficId);
        // put rejects NaN and infinite doubles with a JSONException, which toString below catches.
        jpacket.put("speed_in_mps", speedInMps);
        jpacket.put("traffic_level", trafficLevel);
        jpacket.put("report_time", reportTime);
        jpacket.put("free_flow_speed_in_mps", freeFlowSpeedInMps);

        return jpacket;
    }

    @Override
    public String toString()
    {
        try
        {
            return toJsonPacket().toString();
        }
        catch (JSONException e)
        {
            // Falls back to Object's default text when the JSON cannot be built.
            return super.toString();
        }
    }

    /**
     * Reads a string, a double, an int, a long and a double, in the same order writeToParcel
     * writes them.
     */
    public TrafficFlow(Parcel source)
    {
        this.trafficId = source.readString();
        this.speedInMps = source.readDouble();
        this.trafficLevel = source.readInt();
        this.reportTime = source.readLong();
        this.freeFlowSpeedInMps = source.readDouble();
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        dest.writeString(trafficId);
        dest.writeDouble(speedInMps);
        dest.writeInt(trafficLevel);
        dest.writeLong(reportTime);
        dest.writeDouble(freeFlowSpeedInMps);
    }

    public static final Parcelable.Creator<TrafficFlow> CREATOR = new Parcelable.Creator<TrafficFlow>()
    {
        @Override
        public TrafficFlow createFromParcel(Parcel source)
        {
            return new TrafficFlow(source);
        }

        @Override
        public TrafficFlow[] newArray(int size)
        {
            return new TrafficFlow[size];
        }
    };
}
