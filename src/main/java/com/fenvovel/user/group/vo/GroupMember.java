/*
 * One member of a group, an id plus an optional update time, with JSON output and a Parcel form;
 * TnGroup.fromJsonPacket reads member JSON by setting these fields directly.
 */
package com.fenvovel.user.group.vo;

import android.os.Parcel;

import com.fenvovel.foundation.vo.JsonPacket;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * This class represents the group member object.
 *
 */
public class GroupMember implements JsonPacket {
    public String memberId;

    //optional
    public long updatedTime;

    public GroupMember(){}

    /**
     * Both keys are always written, so an unset updatedTime goes out as 0; a null memberId leaves
     * out member_id, because org.json put with a null value removes the key.
     */
    @Override
    public JSONObject toJsonPacket() throws JSONException {
    	JSONObject jsonObject = new JSONObject();
    	jsonObject.put("member_id", memberId);
    	jsonObject.put("updated_time", updatedTime);
    	
    	return jsonObject;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the time before the id, and the Parcel constructor reads them in the same order;
     * swapping only one side misreads both.
     */
    @Override
    public void writeToParcel(Parcel parcel, int flags) {
    	parcel.writeLong(updatedTime);
    	parcel.writeString(memberId);
    }

    public static final Creator<GroupMember> CREATOR = new Creator() {
        @Override
        public Object createFromParcel(Parcel parcel) {
            return new GroupMember(parcel);
        }

        @Override
        public Object[] newArray(int size) {
            return new GroupMember[size];
        }
    };

    public GroupMember(Parcel parcel){
    	updatedTime = parcel.readLong();
    	memberId = parcel.readString();
    }
}
