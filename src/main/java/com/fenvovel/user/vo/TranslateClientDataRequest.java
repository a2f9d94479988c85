/*
 * Asks for a list of client data files to be translated, adding DataFile entries to the inherited
 * user-request fields. toJsonPacket appends a data_files array to the base JSON, or no key when
 * the list is empty. Its signature declares no checked exception, so it passes any JSONException
 * on through rethrow. The Parcel writer and constructor handle the base fields first and the file
 * list last.
 */
package com.fenvovel.user.vo;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TranslateClientDataRequest
        extends BaseUserRequest
{
    /**
     * This property maintains the set of client files that need to be
     * translated.
     */
    public List<DataFile> dataFiles;

    public TranslateClientDataRequest()
    {
        this.dataFiles = new ArrayList<>();
    }

    /**
     * Builds the JSON representation of this request. A JSONException is
     * rethrown without being declared.
     *
     * @return the JSON representation of this request.
     */
    @Override
    public JSONObject toJsonPacket()
    {
        try {
            JSONObject data = super.toJsonPacket();

            if (!this.dataFiles.isEmpty()) {
                JSONArray arr = new JSONArray();
                for (DataFile file : this.dataFiles)
                    arr.put(file.toJsonPacket());
                data.put("data_files", arr);
            }

            return data;
        } catch (JSONException e) {
            // rethrow never returns normally. Its RuntimeException return type only lets this line
            // use throw, so the compiler sees that the branch ends, while the original
            // JSONException is what propagates.
            throw rethrow(e);
        }
    }

    @Override
    public String toString()
    {
        String encoded = null;

        // The catch names Exception because the compiler rejects catching JSONException when the
        // try block declares no such checked exception, and anything that is not a JSONException
        // is rethrown unchanged.
        try {
            encoded = toJsonPacket().toString();
        } catch (Exception e) {
            // toJsonPacket() throws JSONException without declaring it
            if (!(e instanceof JSONException)) {
                throw e;
            }
            encoded = super.toString();
        }

        return encoded;
    }

    @Override
    public void writeToParcel(Parcel out, int flags)
    {
        out.writeParcelable(this.context, flags);
        out.writeString(this.secureToken);
        out.writeString(this.applicationId);
        out.writeString(this.applicationSignature);
        out.writeTypedList(this.dataFiles);
    }

    public static final Parcelable.Creator<TranslateClientDataRequest> CREATOR = new Parcelable.Creator<TranslateClientDataRequest>() {
        @Override
        public TranslateClientDataRequest createFromParcel(Parcel in)
        {
            return new TranslateClientDataRequest(in);
        }

        @Override
        public TranslateClientDataRequest[] newArray(int size)
        {
            return new TranslateClientDataRequest[size];
        }
    };

    public TranslateClientDataRequest(Parcel in)
    {
        super(in);
        // The Parcel constructor does not run the no-argument constructor, so the list must be
        // created here before readTypedList fills it.
        this.dataFiles = new ArrayList<>();
        in.readTypedList(this.dataFiles, DataFile.CREATOR);
    }

    /**
     * Throws the given throwable without requiring it to be declared.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T
    {
        // The cast to T is erased at runtime, so the throwable is thrown as it is, and at the call
        // site T is inferred as RuntimeException, so no throws clause is needed.
        throw (T) thrown;
    }
}
