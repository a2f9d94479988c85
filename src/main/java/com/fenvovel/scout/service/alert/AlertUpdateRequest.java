/*
 * Request that changes an existing alert: alertId selects it and alert carries the new values.
 * Either may be null, and toJsonPacket then omits that key, so both null gives {}. A JSONException
 * from the nested packet is rethrown unchecked through sneakyThrow. The Parcel form is the id
 * string followed by the alert.
 */
package com.fenvovel.scout.service.alert;

import android.os.Parcel;
import android.os.Parcelable;

import com.fenvovel.foundation.vo.BaseServiceRequest;

import org.json.JSONException;
import org.json.JSONObject;

public class AlertUpdateRequest extends BaseServiceRequest {

    public String alertId;
    public Alert alert;

    public AlertUpdateRequest() {
    }

    @Override
    public JSONObject toJsonPacket() {

        try {
            JSONObject jsonObject = new JSONObject();

            if (alertId != null) {
                jsonObject.put("alert_id", alertId);
            }
            if (alert != null) {
                // With alertId "a1" and a new Alert, the result holds alert_id "a1" and alert
                // {"enabled":false}.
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
        dest.writeString(alertId);
        // The constructor reads alertId before alert, so this write order must stay the same.
        dest.writeParcelable(alert, flags);
    }

    public AlertUpdateRequest(Parcel in) {
        alertId = in.readString();
        alert = in.readParcelable(Alert.class.getClassLoader());
    }

    public static final Parcelable.Creator<AlertUpdateRequest> CREATOR = new Parcelable.Creator<AlertUpdateRequest>() {
        @Override
        public AlertUpdateRequest createFromParcel(Parcel in) {
            return new AlertUpdateRequest(in);
        }

        @Override
        public AlertUpdateRequest[] newArray(int size) {
            return new AlertUpdateRequest[size];
        }
    };

    // Rethrows a checked exception without wrapping or declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast is erased, so this throws the JSONException itself; the
        // RuntimeException return type exists only so the call site can be written as a throw.
        throw (T) thrown;
    }
}
