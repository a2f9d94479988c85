/*
 * Collects several RegistrationEntry objects into one user request and serialises them as a JSON
 * array or as a typed Parcel list. Both constructors start from a non-null list. toJsonPacket
 * appends each entry's own packet in list order, and writeToParcel puts the list after the base
 * fields, the position where the Parcel constructor reads it.
 */
package com.fenvovel.user.vo;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**

 * Request to register many User devices.
**/

public class BatchRegisterRequest extends BaseUserRequest {

    public List<RegistrationEntry> registrationEntries;

    public BatchRegisterRequest() {
        registrationEntries = new ArrayList<>();
    }

    @Override
    public JSONObject toJsonPacket() {
        try {
            JSONObject jsonObject = super.toJsonPacket();

            // A null or empty list leaves the registration_entries key out instead of writing an
            // empty array; two entries give a two-element array in list order.
            if (registrationEntries != null && !registrationEntries.isEmpty()) {
                JSONArray jsonArray = new JSONArray();
                for (RegistrationEntry registrationEntry : registrationEntries) {
                    jsonArray.put(registrationEntry.toJsonPacket());
                }
                jsonObject.put("registration_entries", jsonArray);
            }

            return jsonObject;
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeParcelable(this.context, flags);

        out.writeString(this.secureToken);
        out.writeString(this.applicationId);
        out.writeString(this.applicationSignature);
        out.writeTypedList(registrationEntries);
    }

    /** Parcelable.Creator that instantiates BatchRegisterRequest objects. */
    public static final Parcelable.Creator<BatchRegisterRequest> CREATOR =
            new Parcelable.Creator() {
                public BatchRegisterRequest createFromParcel(Parcel in) {
                    return new BatchRegisterRequest(in);
                }

                public BatchRegisterRequest[] newArray(int size) {
                    return new BatchRegisterRequest[size];
                }
            };

    public BatchRegisterRequest(Parcel in) {
        super(in);

        // A fresh list is assigned before readTypedList fills it, so registrationEntries is never
        // null after unparcelling.
        this.registrationEntries = new ArrayList<>();
        in.readTypedList(this.registrationEntries, RegistrationEntry.CREATOR);
    }

    /** Rethrows the given throwable unchanged, without wrapping it. */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast is erased at runtime, so a checked JSONException from put reaches the
        // caller unwrapped even though toJsonPacket declares no checked exception.
        throw (T) thrown;
    }
}
