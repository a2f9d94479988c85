/*
 * Shared base for service requests. It holds an optional ServiceContext and writes it into JSON
 * under "context" and into a Parcel, leaving the fields of subclasses to the subclasses.
 * toJsonPacket declares no checked exception and rethrows any failure unchanged through
 * sneakyThrow.
 */
package com.fenvovel.foundation.vo;

import android.os.Parcel;

import org.json.JSONObject;

public abstract class BaseServiceRequest implements JsonPacket {
    public ServiceContext context;

    public BaseServiceRequest() {

    }

    @Override
    public JSONObject toJsonPacket() {
        try {
            JSONObject json = new JSONObject();
            if (context != null) {
                json.put("context", context.toJsonPacket());
            }
            return json;
        } catch (Throwable e) {
            // Rethrows the original JSONException or other Throwable without wrapping it; the
            // throw keyword only satisfies the compiler, since sneakyThrow never returns.
            throw sneakyThrow(e);
        }
    }
    // !------------- Parcelable Methods ---------------- //

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeParcelable(context, flags);
   }

    //---- Constructor for creating BaseServiceRequest from parcelable object ----
    public BaseServiceRequest(Parcel in) {
        // Reads context first, matching writeToParcel, so a subclass must do its own reads after
        // calling super(in).
        context = in.readParcelable(ServiceContext.class.getClassLoader());
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is erased at runtime, so the cast checks nothing, and the checked exception escapes
        // without a throws clause.
        throw (T) thrown;
    }
}
