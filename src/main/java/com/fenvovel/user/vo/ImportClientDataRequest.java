/*
 * Request that uploads a list of translated data entries on top of the base user request fields.
 * It serialises to JSON or to a Parcel.
 */
package com.fenvovel.user.vo;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ImportClientDataRequest extends BaseUserRequest {

    public List<TranslatedData> translatedData;

    public ImportClientDataRequest() {
        // Both constructors create the list. toJsonPacket calls isEmpty on it unguarded, so it
        // should not be replaced with null.
        translatedData = new ArrayList<TranslatedData>();
    }

    @Override
    public JSONObject toJsonPacket() {
        try {
            JSONObject json = super.toJsonPacket();
            // When the list is empty, the "translated_data" key is left out.
            if (!translatedData.isEmpty()) {
                JSONArray jachArray = new JSONArray();
                for (TranslatedData adt : translatedData) {
                    // Each entry converts itself through its own toJsonPacket, preserving list
                    // order.
                    jachArray.put(adt.toJsonPacket());
                }
                json.put("translated_data", jachArray);
            }
            return json;
        } catch (JSONException e) {
            // sneakyThrow never returns, so the JSONException escapes unchecked.
            throw sneakyThrow(e);
        }
    }

    @Override
    public String toString() {
        try {
            return toJsonPacket().toString();
        } catch (Exception e) {
            // toJsonPacket() rethrows JSONException without declaring it
            if (e instanceof JSONException) {
                return super.toString();
            }
            // Any other runtime exception is rethrown. This compiles without a throws clause
            // because the try body declares no checked exceptions, so Java's precise rethrow
            // treats e as unchecked.
            throw e;
        }
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.context, flags);
        dest.writeString(this.secureToken);
        dest.writeString(this.applicationId);
        dest.writeString(this.applicationSignature);
        // The typed list is written after the four base fields, in the order the Parcel
        // constructor reads them back.
        dest.writeTypedList(this.translatedData);
    }

    public ImportClientDataRequest(Parcel in) {
        super(in);
        // The list is created before readTypedList fills it.
        this.translatedData = new ArrayList<TranslatedData>();
        in.readTypedList(this.translatedData, TranslatedData.CREATOR);
    }

    public static final Parcelable.Creator<ImportClientDataRequest> CREATOR = new Parcelable.Creator<ImportClientDataRequest>() {
        @Override
        public ImportClientDataRequest createFromParcel(Parcel source) {
            return new ImportClientDataRequest(source);
        }

        @Override
        public ImportClientDataRequest[] newArray(int size) {
            return new ImportClientDataRequest[size];
        }
    };

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        throw (T) throwable;
    }

}
