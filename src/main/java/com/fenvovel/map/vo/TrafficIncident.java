/*
 * Describes one traffic incident: the traffic and edge ids it touches, its type, severity,
 * location, street names, event code, end time and speed. parseJson reads it from JSON.
 * toJsonPacket writes it back, leaving out empty lists, nulls, zeros and a NONE severity. The
 * Parcel constructor and writeToParcel carry the same fields in one shared order. incidentId is
 * set by the caller and neither JSON nor the Parcel carries it, so an incident rebuilt from either
 * has 0.
 */
package com.fenvovel.map.vo;

import android.os.Parcel;
import android.os.Parcelable;

import app.route.guidance.ImpactLevel;

import com.fenvovel.foundation.vo.JsonPacket;
import com.fenvovel.foundation.vo.LatLon;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TrafficIncident implements JsonPacket
{
    public int incidentId;

    //a list of strings which contains all trafficId in this incident
    public ArrayList<String> trafficIds = new ArrayList<String>();

    //a list of strings which contains all edgeIds in this incident
    public ArrayList<String> edgeIds = new ArrayList<String>();

    //incident type
    public String incidentType;

    //impact level of the incident
    public ImpactLevel severity = ImpactLevel.NONE;;

    public LatLon location;

    //Description of the traffic event.
    public String description;

    //street name of traffic incident
    public String streetName;

    //first cross street of traffic incident
    public String firstCrossStreet;
    //second cross street of traffic incident
    public String secondCrossStreet;

    //traffic event code
    public int eventCode;

    //ending time of traffic incident
    public long endTime;

    public int speed;

    public TrafficIncident(){};

    /**
     * The id lists are appended to, not cleared, so parsing twice into one incident repeats every
     * id. Every other field is overwritten, falling back to null or 0 when its key is missing.
     */
    public void parseJson(JSONObject jsonPacket) throws JSONException {
		JSONArray jtrafficIds;
		JSONArray jedgeIds;

		if (jsonPacket.has("traffic_id")) {
			jtrafficIds = jsonPacket.getJSONArray("traffic_id");
			for (int i = 0; i < jtrafficIds.length(); ++i) {
				trafficIds.add(jtrafficIds.getString(i));
			}
		}
		if (jsonPacket.has("edge_id")) {
			jedgeIds = jsonPacket.getJSONArray("edge_id");
			for (int i = 0; i < jedgeIds.length(); ++i) {
				edgeIds.add(jedgeIds.getString(i));
			}
		}

		incidentType = jsonPacket.has("incident_type") ? jsonPacket
				.getString("incident_type") : null;
		// valueOf needs the exact constant name of an ImpactLevel. Any other text throws
		// IllegalArgumentException and stops parsing with the later fields unread.
		severity = jsonPacket.has("incident_severity") ? ImpactLevel
				.valueOf(jsonPacket.getString("incident_severity"))
				: ImpactLevel.NONE;

		if (jsonPacket.has("incident_location")) {
			location = new LatLon();
			// location is created only when the key exists and otherwise stays null.
			location.readJson(jsonPacket.getJSONObject("incident_location"));
		}

		description = jsonPacket.has("description") ? jsonPacket
				.getString("description") : null;
		streetName = jsonPacket.has("street_name") ? jsonPacket
				.getString("street_name") : null;
		firstCrossStreet = jsonPacket.has("first_cross_street") ? jsonPacket
				.getString("first_cross_street") : null;
		secondCrossStreet = jsonPacket.has("second_cross_street") ? jsonPacket
				.getString("second_cross_street") : null;
		eventCode = jsonPacket.has("event_code") ? jsonPacket
				.getInt("event_code") : 0;
		endTime = jsonPacket.has("end_time") ? jsonPacket.getLong("end_time")
				: 0;
		speed = jsonPacket.has("speed") ? jsonPacket.getInt("speed") : 0;
	}

    @Override
    public JSONObject toJsonPacket() throws JSONException
    {
        JSONObject jpacket = new JSONObject();
        if (trafficIds != null && !trafficIds.isEmpty())
        {
            JSONArray jids = new JSONArray();
            for (String id : trafficIds)
            {
                jids.put(id);
            }

            jpacket.put("traffic_id", jids);
        }

        if (edgeIds != null && !edgeIds.isEmpty())
        {
            JSONArray jids = new JSONArray();
            for (String id : edgeIds)
            {
                jids.put(id);
            }

            jpacket.put("edge_id", jids);
        }

        // A null incidentType removes the key instead of storing null, which matches how parseJson
        // reads a missing key back as null.
        jpacket.put("incident_type", incidentType);
        // NONE is left out because parseJson already restores NONE for a missing key.
        if (severity != ImpactLevel.NONE)
        {
            jpacket.put("incident_severity", severity);
        }

        if (location != null)
        {
            jpacket.put("incident_location", location.toJsonPacket());
        }

        if (description != null)
        {
            jpacket.put("description", description);
        }

        if(streetName != null){
        	jpacket.put("street_name", streetName);
        }

        if(firstCrossStreet != null){
        	jpacket.put("first_cross_street", firstCrossStreet);
        }

        if(secondCrossStreet != null){
        	jpacket.put("second_cross_street", secondCrossStreet);
        }

        // Zero values are left out for the same reason: a missing key parses back as 0, so the
        // value survives the round trip.
        if(eventCode != 0){
        	jpacket.put("event_code", eventCode);
        }

        if(endTime != 0){
        	jpacket.put("end_time", endTime);
        }

        if(speed != 0){
        	jpacket.put("speed", speed);
        }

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
            return super.toString();
        }
    }

    public TrafficIncident(Parcel source)
    {
        // Fields come back in the order writeToParcel wrote them. Moving or adding a field on one
        // side only shifts every later read.
        source.readStringList(trafficIds);
        source.readStringList(edgeIds);

        incidentType = source.readString();
        // severity was written with name(), so valueOf gets back the same constant. writeToParcel
        // therefore needs a non-null severity, since calling name() on null throws.
        severity = ImpactLevel.valueOf(source.readString());
        // A null location was written as a null marker and reads back as null.
        location = source.readParcelable(LatLon.class.getClassLoader());
        description = source.readString();
        streetName = source.readString();
        firstCrossStreet = source.readString();
        secondCrossStreet = source.readString();
        eventCode = source.readInt();
        endTime = source.readLong();
        speed = source.readInt();
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        dest.writeStringList(trafficIds);
        dest.writeStringList(edgeIds);
        dest.writeString(incidentType);
        dest.writeString(severity.name());
        dest.writeParcelable(location, flags);
        dest.writeString(description);
        dest.writeString(streetName);
        dest.writeString(firstCrossStreet);
        dest.writeString(secondCrossStreet);
        dest.writeInt(eventCode);
        dest.writeLong(endTime);
        dest.writeInt(speed);
    }

    public static final Parcelable.Creator<TrafficIncident> CREATOR = new Parcelable.Creator<TrafficIncident>()
    {
        @Override
        public TrafficIncident createFromParcel(Parcel source)
        {
            return new TrafficIncident(source);
        }

        @Override
        public TrafficIncident[] newArray(int size)
        {
            return new TrafficIncident[size];
        }
    };
}
