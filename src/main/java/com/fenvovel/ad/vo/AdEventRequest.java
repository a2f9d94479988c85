/*
 * Batches AdEvent objects for submission. toJsonPacket wraps each event's JSON in an "events"
 * array, and the parcel form carries only the typed list, rebuilt through AdEvent.CREATOR.
 */
package com.fenvovel.ad.vo;

import android.os.Parcel;
import android.os.Parcelable;

import com.fenvovel.foundation.vo.BaseServiceRequest;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AdEventRequest extends BaseServiceRequest {
    public List<AdEvent> events;

    public AdEventRequest() {
        events = new ArrayList<>();
    }

    @Override
    public JSONObject toJsonPacket() {
        try {
            JSONObject jo = new JSONObject();
            JSONArray array = new JSONArray();
            // An empty list still yields an "events" key holding an empty array.
            for (AdEvent event : events) {
                array.put(event.toJsonPacket());
            }
            jo.put("events", array);
            return jo;
        } catch (JSONException e) {
            // This override declares no checked exception, so a JSONException from any event is
            // rethrown unchanged. The throw keyword only satisfies flow analysis, because
            // sneakyThrow never returns.
            throw sneakyThrow(e);
        }
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeTypedList(events);
    }

    public static final Parcelable.Creator<AdEventRequest> CREATOR = new Parcelable.Creator<AdEventRequest>()
    {
        @Override
        public AdEventRequest createFromParcel(Parcel source) {
            return new AdEventRequest(source);
        }

        @Override
        public AdEventRequest[] newArray(int size) {
            return new AdEventRequest[size];
        }
    };

    public AdEventRequest(Parcel parcel) {
        this.events = new ArrayList<AdEvent>();
        parcel.readTypedList(this.events, AdEvent.CREATOR);
    }

    /**
     * Rethrows a checked exception without declaring it.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast is erased at runtime, so the original exception object is thrown. At the call
        // site T is inferred as RuntimeException, which is why callers need no throws clause.
        throw (T) thrown;
    }
}
