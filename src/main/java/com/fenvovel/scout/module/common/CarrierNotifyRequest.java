/*
 * Bundles lists of notifications, recipients and reference data into one request. It is serialised
 * either as a JSON object with three arrays or as an Android parcel. toJsonPacket asks each
 * element for its own JSON. writeToParcel and the parcel constructor pass each list through its
 * element type's CREATOR, so the element classes decide the form of their parts.
 */
package com.fenvovel.scout.module.common;

import android.os.Parcel;
import android.os.Parcelable;

import com.fenvovel.foundation.vo.ServiceContext;
import com.fenvovel.notification.NotifyRequest;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CarrierNotifyRequest extends NotifyRequest {
    public ArrayList<Notification> notifications;
    public ArrayList<Recipient> recipients;
    public ArrayList<NotificationReferenceData> referenceData;

    {
        notifications = new ArrayList<Notification>();
        recipients = new ArrayList<Recipient>();
        referenceData = new ArrayList<NotificationReferenceData>();
    }

    public CarrierNotifyRequest(ServiceContext context, ArrayList<Notification> notifications,
            ArrayList<Recipient> recipients, ArrayList<NotificationReferenceData> referenceData) {
        this.context = context;
        this.notifications = notifications;
        this.recipients = recipients;
        this.referenceData = referenceData;
    }

    @Override
    public JSONObject toJsonPacket() {
        // All three arrays are always present and empty when their list is, for example
        // {"notifications":[],"recipients":[],"reference_data":[]}. A null list passed to the
        // constructor throws NullPointerException in its loop.
        JSONObject json = new JSONObject();
        try {
            JSONArray array = new JSONArray();
            for (Notification n : notifications)
                array.put(n.toJsonPacket());
            json.put("notifications", array);

            array = new JSONArray();
            for (Recipient r : recipients)
                array.put(r.toJsonPacket());
            json.put("recipients", array);

            array = new JSONArray();
            for (NotificationReferenceData d : referenceData)
                array.put(d.toJsonPacket());
            json.put("reference_data", array);
        } catch (JSONException e) {
            throw sneakyThrow(e);
        }
        return json;
    }

    @Override
    public String toString() {
        try {
            return toJsonPacket().toString();
        } catch (Exception e) {
            // toJsonPacket passes a JSONException on without declaring it
            if (e instanceof JSONException) {
                return super.toString();
            }
            throw e;
        }
    }

    public static final Parcelable.Creator<CarrierNotifyRequest> CREATOR = new Parcelable.Creator<CarrierNotifyRequest>() {
        public CarrierNotifyRequest createFromParcel(Parcel in) {
            return new CarrierNotifyRequest(in);
        }

        public CarrierNotifyRequest[] newArray(int size) {
            return new CarrierNotifyRequest[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // context is not parcelled. The three lists must be read back in this same order, each
        // with the matching CREATOR.
        dest.writeTypedList(notifications);
        dest.writeTypedList(recipients);
        dest.writeTypedList(referenceData);
    }

    public CarrierNotifyRequest(Parcel source) {
        source.readTypedList(notifications, Notification.CREATOR);
        source.readTypedList(recipients, Recipient.CREATOR);
        source.readTypedList(referenceData, NotificationReferenceData.CREATOR);
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
