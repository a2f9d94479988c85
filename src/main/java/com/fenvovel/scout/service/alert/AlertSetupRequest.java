/*
 * Request carrying one Alert to create. toJsonPacket nests the alert's packet under "alert", or
 * returns {} when alert is null. sneakyThrow lets the nested JSONException out without a throws
 * clause. The Parcel form is that single Parcelable.
 */
package com.fenvovel.scout.service.alert;

import android.os.Parcel;
import android.os.Parcelable;

import com.fenvovel.foundation.vo.BaseServiceRequest;

import org.json.JSONException;
import org.json.JSONObject;

public class AlertSetupRequest extends BaseServiceRequest {

    public Alert alert;

    public AlertSetupRequest() {
    }

    @Override
    public JSONObject toJsonPacket() {

        try {
            JSONObject jsonObject = new JSONObject();

            if (alert != null) {
                // Alert.toJsonPacket declares JSONException, which the catch below rethrows
                // unchecked.
                jsonObject.put("alert", alert.toJsonPacket());
            }

            return jsonObject;
        } catch (JSONException jEx) {
            throw sneakyThrow(jEx);
        }
    }

    @Override
    public String toString() {
        try {
            return toJsonPacket().toString();
        } catch (RuntimeException e) {
            throw e;
        } catch (Exception e) {
            // a JSONException rethrown unchecked by toJsonPacket()
            e.printStackTrace();
        }
        return super.toString();
    }

    // Parcelable Scheme
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A null alert writes a null marker, and readParcelable returns null for it in the
        // constructor.
        dest.writeParcelable(alert, flags);
    }

    public AlertSetupRequest(Parcel in) {
        alert = in.readParcelable(Alert.class.getClassLoader());
    }

    public static final Parcelable.Creator<AlertSetupRequest> CREATOR = new Parcelable.Creator<AlertSetupRequest>() {
        @Override
        public AlertSetupRequest createFromParcel(Parcel in) {
            return new AlertSetupRequest(in);
        }

        @Override
        public AlertSetupRequest[] newArray(int size) {
            return new AlertSetupRequest[size];
        }
    };

    // Rethrows a checked exception without wrapping or declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Because T is inferred as RuntimeException and the cast is erased, the caught
        // JSONException leaves unchanged, and the second catch in toString then handles it.
        throw (T) thrown;
    }
}
