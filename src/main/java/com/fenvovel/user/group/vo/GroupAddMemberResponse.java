/*
 * Response to an add-member call that carries the updated group when the server returns one.
 * readJson fills it from the group key through TnGroup.fromJsonPacket, toJsonPacket writes it back
 * from the group's own JSON, and the Parcel form adds it after the base response fields.
 */
package com.fenvovel.user.group.vo;

import android.os.Parcel;

import com.fenvovel.foundation.vo.BaseServiceResponse;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * This class represents add member response
 *
 */
public class GroupAddMemberResponse extends BaseServiceResponse {
    public TnGroup group;

    public GroupAddMemberResponse() {}

    /**
     * group stays null when the key is absent; when the key is present, TnGroup.fromJsonPacket
     * throws JSONException if group_id, created_by or created_time is missing.
     */
    @Override
    public void readJson(JSONObject jsonObj) throws JSONException {
    	super.readJson(jsonObj);
        if(jsonObj.has("group")) {
        	group = new TnGroup();
            group.fromJsonPacket(jsonObj.getJSONObject("group"));
        }
    }

    @Override
    public JSONObject toJsonPacket() throws JSONException {
    	JSONObject jsonObject = super.toJsonPacket();
        if(group != null) {
            jsonObject.put("group", group.toJsonPacket());
        }

        return jsonObject;
    }

    @Override
    public int describeContents() {
        return 0;
    }
    /**
     * Writes the base response fields, then the group. writeParcelable records a marker for a null
     * group, and readParcelable in the constructor turns it back into null.
     */
    @Override
	public void writeToParcel(Parcel parcel, int flags) {
		parcel.writeParcelable(status, flags);
        parcel.writeLong(elapsedTime);
        parcel.writeString(metaData);
        parcel.writeString(responseSource.name());
        parcel.writeParcelable(group, flags);
	}

	public static final Creator<GroupAddMemberResponse> CREATOR = new Creator() {
        @Override
        public Object createFromParcel(Parcel parcel) {
            return new GroupAddMemberResponse(parcel);
        }

        @Override
        public Object[] newArray(int size) {
            return new GroupAddMemberResponse[size];
        }
    };
    
    /**
     * Reads the group with TnGroup's class loader after super(parcel) has read the base fields.
     */
    public GroupAddMemberResponse(Parcel parcel) {
    	super(parcel);
    	group = parcel.readParcelable(TnGroup.class.getClassLoader());
    }
}
