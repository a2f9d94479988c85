/*
 * Pairs file content held as a string with a SyncDataType and converts them to JSON and to and
 * from a Parcel, writing the content before the type in both forms.
 */
package com.fenvovel.user.vo;

import android.os.Parcel;
import android.os.Parcelable;

import app.model.type.SyncDataType;

import com.fenvovel.foundation.vo.JsonPacket;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A data file together with its type.
 * 
 */
public class DataFile implements JsonPacket {

    /**
     * The file data.
     */
    public String data;

    /**
     * The file type.
     */
    public SyncDataType fileType;

    public DataFile() {
    }

    @Override
    public JSONObject toJsonPacket() throws JSONException {
        JSONObject object = new JSONObject();
        // The JSON form never holds null: missing data or a missing type become empty strings, so
        // a blank DataFile gives {"data":"","type":""}.
        object.put("data", data == null ? "" : data);
        object.put("type", fileType != null ? fileType.name() : "");

        return object;
    }
    
    @Override
    public String toString() {
        try {
            return toJsonPacket().toString();
        } catch (JSONException e) {
            return super.toString();
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(data);
        // An empty string marks a missing type in the Parcel, and the constructor turns it back
        // into null, while a null data string travels as null.
        out.writeString(fileType == null ? "" : fileType.name());
    }

    public DataFile(Parcel parcel) {
        data = parcel.readString();

        String s = parcel.readString();
        if (!s.isEmpty()) {
            // valueOf throws IllegalArgumentException for a name that is not a SyncDataType
            // constant.
            fileType = SyncDataType.valueOf(s);
        }
    }

    /** Parcelable.Creator that instantiates DataFile objects. */
    public static final Parcelable.Creator<DataFile> CREATOR = new Parcelable.Creator() {
        public DataFile createFromParcel(Parcel in) {
            return new DataFile(in);
        }
        
        public DataFile[] newArray(int size) {
            return new DataFile[size];
        }
    };
}
