/*
 * Request to add users to a group; its JSON and Parcel forms extend the base credentials with a
 * group id and a list of member user ids.
 */
package com.fenvovel.user.group.vo;

import android.os.Parcel;

import java.util.ArrayList;

import lombok.SneakyThrows;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * This class represents add member object.
 *
 */
public class GroupAddMemberRequest extends BaseGroupServiceRequest {
    public String groupId;

    /**
     * Starts empty so the Parcel constructor can fill it in place with readStringList.
     */
    public ArrayList<String> memberUserIds = new ArrayList<String>();


    public GroupAddMemberRequest(){
        new ArrayList<String>();
    }
    
    /**
     * The base call throws if a credential is missing. group_id is added only when set, and
     * member_user_ids is sent as an array whenever the list is non-null, so an empty list gives
     * [].
     */
    @Override
    @SneakyThrows
    public JSONObject toJsonPacket(){
        JSONObject jsonObject = super.toJsonPacket();
        if(groupId != null) {
            jsonObject.put("group_id", groupId);
        }
        if(memberUserIds != null){
        	JSONArray jsonArray = new JSONArray();
        	
			for(String member : memberUserIds){
				jsonArray.put(member);
			}
			jsonObject.put("member_user_ids", jsonArray);
        }
        return jsonObject;
    }

    /**
     * Repeats the base writes instead of calling super.writeToParcel, then adds the group id and
     * the member ids, which the Parcel constructor reads back in that order.
     */
    @Override
    public void writeToParcel(Parcel parcel, int flags) {
    	parcel.writeParcelable(context, flags);
        parcel.writeString(secureToken);
        parcel.writeString(userId);
        parcel.writeString(groupId);
        parcel.writeStringList(memberUserIds);
    }

    public static final Creator<GroupAddMemberRequest> CREATOR = new Creator() {
        @Override
        public Object createFromParcel(Parcel parcel) {
            return new GroupAddMemberRequest(parcel);
        }

        @Override
        public Object[] newArray(int size) {
            return new GroupAddMemberRequest[size];
        }
    };

	public GroupAddMemberRequest(Parcel parcel) {
		super(parcel);
		new ArrayList<String>();
		groupId = parcel.readString();
		parcel.readStringList(memberUserIds);
	}
}
