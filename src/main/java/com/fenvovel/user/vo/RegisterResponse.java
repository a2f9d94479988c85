/*
 * Registration result with a user id, a key and a LoginType. readJson reads each of these only
 * when its key is present, toJsonPacket writes only the ones that are set, and the Parcel form
 * adds all three as strings after the base fields.
 */
package com.fenvovel.user.vo;

import android.os.Parcel;
import android.os.Parcelable;

import app.model.type.LoginType;

import com.fenvovel.foundation.vo.BaseServiceResponse;

import org.json.JSONException;
import org.json.JSONObject;

public class RegisterResponse extends BaseServiceResponse {
    public String userId;
    public String key;
    public LoginType type;

    @Override
    public void readJson(JSONObject data) throws JSONException {
        super.readJson(data);
        // Errors after the base readJson are caught and printed, not thrown, so fields read before
        // the failure keep their new values. For example, a "type" that is not a LoginType name
        // leaves userId and key set and type unchanged.
        try {
            if(data.has("user_id")) {
                this.userId = data.getString("user_id");
            }
            if(data.has("key")) {
                this.key = data.getString("key");
            }
            if(data.has("type")) {
                this.type = LoginType.valueOf(data.getString("type"));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public JSONObject toJsonPacket() throws JSONException {
        JSONObject data = super.toJsonPacket();
        if(this.userId != null) {
            data.put("user_id", this.userId);
        }
        if(this.key != null) {
            data.put("key", this.key);
        }
        if(this.type != null) {
            // The enum is written by its name, which is the form readJson passes to
            // LoginType.valueOf.
            data.put("type", this.type.name());
        }
        return data;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Base fields go first, matching what super(in) consumes in the Parcel constructor;
        // userId, key and type follow in that order.
        dest.writeParcelable(this.status, flags);
        dest.writeLong(this.elapsedTime);
        dest.writeString(this.metaData);
        dest.writeString(this.responseSource.name());

        // type is written by name, or as null when unset; the constructor reads a null back as
        // a null type.
        dest.writeString(userId);
        dest.writeString(key);
        dest.writeString(type != null ? type.name() : null);
    }

    public RegisterResponse(Parcel in) {
        super(in);
        this.userId = in.readString();
        this.key = in.readString();
        String typeName = in.readString();
        this.type = typeName != null ? LoginType.valueOf(typeName) : null;
    }
    public RegisterResponse() {
        super();
    }

    public static final Parcelable.Creator<RegisterResponse> CREATOR
            = new Parcelable.Creator<RegisterResponse>() {
        @Override
        public RegisterResponse createFromParcel(Parcel in) {
            return new RegisterResponse(in);
        }

        @Override
        public RegisterResponse[] newArray(int size) {
            return new RegisterResponse[size];
        }
    };

}
