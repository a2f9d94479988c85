/*
 * Request naming the alert to delete by alertId. toJsonPacket emits {"alert_id": ...}, or an empty
 * object when alertId is null, and turns a JSONException into an undeclared throw through
 * sneakyThrow. The Parcel form is just the id string.
 */
package com.fenvovel.scout.service.alert;

import android.os.Parcel;
import android.os.Parcelable;

import com.fenvovel.foundation.vo.BaseServiceRequest;

import org.json.JSONException;
import org.json.JSONObject;

public class AlertDeleteRequest extends BaseServiceRequest {

    public String alertId;

    public AlertDeleteRequest() {
    }

    @Override
    public JSONObject toJsonPacket() {

        try {
            JSONObject jsonObject = new JSONObject();

            if (alertId != null) {
                jsonObject.put("alert_id", alertId);
            }

            return jsonObject;
        } catch (JSONException jEx) {
            // Written as a throw so the compiler treats this branch as ending; sneakyThrow itself
            // never returns.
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
        // A null alertId is written and read back as null.
        dest.writeString(alertId);
    }

    public AlertDeleteRequest(Parcel in) {
        alertId = in.readString();
    }

    public static final Parcelable.Creator<AlertDeleteRequest> CREATOR = new Parcelable.Creator<AlertDeleteRequest>() {
        @Override
        public AlertDeleteRequest createFromParcel(Parcel in) {
            return new AlertDeleteRequest(in);
        }

        @Override
        public AlertDeleteRequest[] newArray(int size) {
            return new AlertDeleteRequest[size];
        }
    };

    // Rethrows a checked exception without wrapping or declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at the call site and the cast is erased at run time,
        // so the original JSONException propagates unchanged and unwrapped.
        throw (T) thrown;
    }
}
