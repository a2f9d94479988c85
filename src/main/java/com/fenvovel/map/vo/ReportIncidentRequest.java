/*
 * Carries a traffic incident report with the reporter's id, heading, speed and data set,
 * serialised either to JSON for the service or to a Parcel. The parcel layout is the inherited
 * context followed by the five fields in declaration order, and the Parcel constructor reads them
 * back in that order after super(in).
 */
package com.fenvovel.map.vo;

import android.os.Parcel;
import android.os.Parcelable;

import com.fenvovel.foundation.vo.BaseServiceRequest;

import org.json.JSONObject;

public class ReportIncidentRequest extends BaseServiceRequest {
    public TrafficIncident incident;
    public String userId;
    public int heading;
    public int speed;
    public String dataSet;
    
    public ReportIncidentRequest() {}

    @Override
    public JSONObject toJsonPacket() {
        try {
            JSONObject json = new JSONObject();
            if (incident != null)
                json.put("traffic_incident", incident.toJsonPacket());
            // A null userId is sent as an empty string, so user_id is always present.
            // traffic_incident is omitted when incident is null, and org.json removes data_set
            // when dataSet is null.
            String userId = this.userId != null ? this.userId : "";
            json.put("user_id", userId);
            json.put("user_heading", heading);
            json.put("user_speed", speed);
            json.put("data_set", dataSet);
            return json;
        } catch (Throwable e) {
            // Any failure, including the checked JSONException from put, is rethrown unchanged
            // even though the method declares no checked exception.
            throw sneakyThrow(e);
        }
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeParcelable(context, flags);
        out.writeParcelable(incident, flags);
        out.writeString(userId);
        out.writeInt(heading);
        out.writeInt(speed);
        out.writeString(dataSet);
    }

    public static final Parcelable.Creator<ReportIncidentRequest> CREATOR = new Parcelable.Creator<ReportIncidentRequest>() {
        public ReportIncidentRequest createFromParcel(Parcel source) {
            return new ReportIncidentRequest(source);
        }

        public ReportIncidentRequest[] newArray(int size) {
            return new ReportIncidentRequest[size];
        }
    };

    public ReportIncidentRequest(Parcel in) {
        super(in);
        incident = in.readParcelable(TrafficIncident.class.getClassLoader());
        userId = in.readString();
        heading = in.readInt();
        speed = in.readInt();
        dataSet = in.readString();
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the original throwable propagates as it is.
        // The method never returns normally; its RuntimeException return type only lets callers
        // write throw in front of the call.
        throw (T) thrown;
    }
}
