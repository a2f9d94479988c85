/*
 * Gathers a note's id, description, status and category with its context: map data set and
 * version, client, user details, position, heading, speed, route start and end, a deviation point,
 * and a GeoLine trace. toJsonPacket builds a JSON object tagged with type "geonote". It adds each
 * object-valued field only when that field is non-null and nests the GeoPoint and GeoLine values
 * through their own toJsonPacket; toString reuses this. writeToParcel and the Parcel constructor
 * move the same twenty fields in one fixed order, and both must keep it.
 */
package com.fenvovel.map.vo;

import android.os.Parcel;
import android.os.Parcelable;

import com.fenvovel.foundation.vo.JsonPacket;

import org.json.JSONException;
import org.json.JSONObject;

@SuppressWarnings("All")
public class GeoNote implements JsonPacket {
    public String noteId;
    public String description;
    public String status;
    public String mapDataSet;
    public String mapDataVersion;
    public String userId;
    public String clientName;
    public String clientVersion;
    public String userEmail;
    public String userFirstName;
    public String userLastName;
    public GeoPoint position;
    public double heading;
    public double speed;
    public String created;
    public GeoPoint routeStart;
    public GeoPoint routeEnd;
    public GeoPoint deviation;
    public String category;
    public GeoLine trace;

    public GeoNote() {

    }

    /**
     * The type key is always "geonote", and heading and speed are always written, so an empty note
     * still gives type, heading 0.0 and speed 0.0.
     */
    @Override public JSONObject toJsonPacket() throws JSONException {
        JSONObject jsonObject = new JSONObject();

        jsonObject.put("type", "geonote");

        if (noteId != null) {
            // noteId goes out under the key id, while every other string field uses its own name
            // as its key.
            jsonObject.put("id", noteId);
        }

        if (description != null) {
            jsonObject.put("description", description);
        }

        if (status != null) {
            jsonObject.put("status", status);
        }

        if (mapDataSet != null) {
            jsonObject.put("mapDataSet", mapDataSet);
        }

        if (mapDataVersion != null) {
            jsonObject.put("mapDataVersion", mapDataVersion);
        }

        if (userId != null) {
            jsonObject.put("userId", userId);
        }

        if (clientName != null) {
            jsonObject.put("clientName", clientName);
        }

        if (clientVersion != null) {
            jsonObject.put("clientVersion", clientVersion);
        }

        if (userEmail != null) {
            jsonObject.put("userEmail", userEmail);
        }

        if (userFirstName != null) {
            jsonObject.put("userFirstName", userFirstName);
        }

        if (userLastName != null) {
            jsonObject.put("userLastName", userLastName);
        }

        if (position != null) {
            // Nested points become JSON objects of their own, holding a type and a coordinates
            // array, instead of being flattened into this object.
            jsonObject.put("position", position.toJsonPacket());
        }

        // JSONObject.put rejects a NaN or infinite heading or speed with JSONException, which
        // reaches the caller. toString catches it and falls back to Object's default text.
        jsonObject.put("heading", heading);

        jsonObject.put("speed", speed);

        if (created != null) {
            jsonObject.put("created", created);
        }

        if (routeStart != null) {
            jsonObject.put("routeStart", routeStart.toJsonPacket());
        }

        if (routeEnd != null) {
            jsonObject.put("routeEnd", routeEnd.toJsonPacket());
        }

        if (deviation != null) {
            jsonObject.put("deviation", deviation.toJsonPacket());
        }

        if (category != null) {
            jsonObject.put("category", category);
        }

        if (trace != null) {
            jsonObject.put("trace", trace.toJsonPacket());
        }

        return jsonObject;
    }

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
     * Strings are written even when null, and writeParcelable records a marker for null objects,
     * so every field keeps its slot and the constructor can read them back by position.
     */
    @Override public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(noteId);
        dest.writeString(description);
        dest.writeString(status);
        dest.writeString(mapDataSet);
        dest.writeString(mapDataVersion);
        dest.writeString(userId);
        dest.writeString(clientName);
        dest.writeString(clientVersion);
        dest.writeString(this.userEmail);
        dest.writeString(userFirstName);
        dest.writeString(userLastName);
        dest.writeParcelable(position, flags);
        dest.writeDouble(heading);
        dest.writeDouble(speed);
        dest.writeString(created);
        dest.writeParcelable(routeStart, flags);
        dest.writeParcelable(routeEnd, flags);
        dest.writeParcelable(deviation, flags);
        dest.writeString(category);
        dest.writeParcelable(trace, flags);
    }

    public static final Parcelable.Creator<GeoNote> CREATOR = new Parcelable.Creator<GeoNote>() {

        @Override public GeoNote createFromParcel(Parcel in) {
            return new GeoNote(in);
        }

        @Override public GeoNote[] newArray(int size) {
            return new GeoNote[size];
        }
    };

    /**
     * Reads the fields in exactly the order writeToParcel wrote them, and a missing or reordered
     * read would shift every later field. Each nested value is read with its own class's loader.
     */
    public GeoNote(Parcel in) {
        super();

        noteId = in.readString();
        description = in.readString();
        status = in.readString();
        mapDataSet = in.readString();
        mapDataVersion = in.readString();
        userId = in.readString();
        clientName = in.readString();
        clientVersion = in.readString();
        userEmail = in.readString();
        userFirstName = in.readString();
        userLastName = in.readString();
        // readParcelable returns null where writeParcelable was given null, so points that were
        // absent stay absent.
        position = in.readParcelable(GeoPoint.class.getClassLoader());
        heading = in.readDouble();
        speed = in.readDouble();
        created = in.readString();
        routeStart = in.readParcelable(GeoPoint.class.getClassLoader());
        routeEnd = in.readParcelable(GeoPoint.class.getClassLoader());
        deviation = in.readParcelable(GeoPoint.class.getClassLoader());
        category = in.readString();
        trace = in.readParcelable(GeoLine.class.getClassLoader());
    }
}
