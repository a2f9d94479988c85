/*
 * Builds a request that reports one user's session, status, ETA, position, speed, accuracy and
 * route. toJsonPacket starts from the base packet and adds each of these strings only when it is
 * non-empty, so an unset value produces no key rather than an empty one. The eleven strings travel
 * through a Parcel after the inherited context, in one fixed order with source last.
 */
package com.fenvovel.scout.service.dorriria.vo;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.fenvovel.foundation.vo.BaseServiceRequest;

import org.json.JSONException;
import org.json.JSONObject;

public class DorriRiaShareETARequest extends BaseServiceRequest {

    public DorriRiaShareETARequest() {

    }

    /**
     * Defaults to a fixed client tag, but the Parcel constructor overwrites it with whatever was
     * parceled.
     */
    public String source = "Scout4Android";

    public String session;

    public String name;

    public String uid;

    public String status;

    public String eta;

    /**
     * Coordinates, speed and accuracy are held as strings and sent as JSON strings, not numbers,
     * so any numeric formatting happens before they are set.
     */
    public String lat;

    public String lon;

    public String speed;

    public String horizontalAccuracy;

    public String routeId;

    public static final Parcelable.Creator<DorriRiaShareETARequest> CREATOR = new Parcelable.Creator<DorriRiaShareETARequest>() {

        @Override
        public DorriRiaShareETARequest createFromParcel(Parcel parcel) {
            return new DorriRiaShareETARequest(parcel);
        }

        @Override
        public DorriRiaShareETARequest[] newArray(int size) {
            return new DorriRiaShareETARequest[size];
        }
    };

    @Override
    public JSONObject toJsonPacket() {
        JSONObject json = super.toJsonPacket();
        try {
            // TextUtils.isEmpty is true for both null and "", so either one skips the key. For
            // example, lat = "" yields a packet with no "lat" entry.
            if (!TextUtils.isEmpty(session)) {
                json.put("session", session);
            }
            // source is put without an emptiness check; a null source still drops the key, as put
            // with null does.
            json.put("source", source);
            if (!TextUtils.isEmpty(name)) {
                json.put("name", name);
            }
            if (!TextUtils.isEmpty(uid)) {
                json.put("uid", uid);
            }
            if (!TextUtils.isEmpty(status)) {
                json.put("status", status);
            }
            if (!TextUtils.isEmpty(eta)) {
                json.put("eta", eta);
            }
            if (!TextUtils.isEmpty(lat)) {
                json.put("lat", lat);
            }
            if (!TextUtils.isEmpty(lon)) {
                json.put("lon", lon);
            }
            if (!TextUtils.isEmpty(speed)) {
                json.put("speed", speed);
            }
            if (!TextUtils.isEmpty(horizontalAccuracy)) {
                // The wire keys for accuracy and route id are all lower case, unlike the field
                // names.
                json.put("horizontalaccuracy", horizontalAccuracy);
            }
            if (!TextUtils.isEmpty(routeId)) {
                json.put("routeid", routeId);
            }
        } catch (JSONException e) {
            throw sneakyThrow(e);
        }
        return json;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(context, flags);
        dest.writeString(session);
        dest.writeString(name);
        dest.writeString(uid);
        dest.writeString(status);
        dest.writeString(eta);
        dest.writeString(lat);
        dest.writeString(lon);
        dest.writeString(speed);
        dest.writeString(horizontalAccuracy);
        dest.writeString(routeId);
        // source is written last although it is declared first. The constructor also reads it
        // last, so both sequences must change together.
        dest.writeString(source);
    }

    public DorriRiaShareETARequest(Parcel in) {
        super(in);
        session = in.readString();
        name = in.readString();
        uid = in.readString();
        status = in.readString();
        eta = in.readString();
        lat = in.readString();
        lon = in.readString();
        speed = in.readString();
        horizontalAccuracy = in.readString();
        routeId = in.readString();
        source = in.readString();

    }

    /**
     * Rethrows a checked exception without declaring it.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
