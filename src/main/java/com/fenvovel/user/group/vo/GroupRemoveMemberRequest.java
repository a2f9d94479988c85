/*
 * Request to remove users from a group; like the add request, it extends the base credentials with
 * a group id and a list of member user ids in JSON and Parcel form.
 */
package com.fenvovel.user.group.vo;

import android.os.Parcel;

import java.util.ArrayList;

import lombok.SneakyThrows;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * This class represents the remove member object.
 *
 */
public class GroupRemoveMemberRequest extends BaseGroupServiceRequest {
    public String groupId;

    /**
     * Starts empty so readStringList in the Parcel constructor can fill it in place.
     */
    public ArrayList<String> memberUserIds = new ArrayList<String>();

    public GroupRemoveMemberRequest(){}
    
    /**
     * The base call throws if the token or user id is missing. group_id is added only when set,
     * and member_user_ids is sent whenever the list is non-null, so an empty list gives [].
     */
    @Override
    @SneakyThrows
    public JSONObject toJsonPacket() {
    	JSONObject jsonRequest = super.toJsonPacket();
    	if(groupId != null) {
            jsonRequest.put("group_id", groupId);
        }
    	if(memberUserIds != null){
    		JSONArray jsonArray = new JSONArray();
    		for(String member : memberUserIds){
    			jsonArray.put(member);
    		}
    		jsonRequest.put("member_user_ids", jsonArray);
    	}
        return jsonRequest;
    }

    /**
     * Repeats the base writes instead of calling super.writeToParcel, then adds the group id and
     * the member ids in the order the Parcel constructor reads them.
     */
    @Override
	public void writeToParcel(Parcel parcel, int flags) {
    	parcel.writeParcelable(context, flags);
        parcel.writeString(secureToken);
        parcel.writeString(userId);
        parcel.writeString(groupId);
        parcel.writeStringList(memberUserIds);
	}

    public static final Creator<GroupRemoveMemberRequest> CREATOR = new Creator() {
        @Override
        public Object createFromParcel(Parcel parcel) {
            return new GroupRemoveMemberRequest(parcel);
        }
        
        @Override
        public Object[] newArray(int size) {
            return new GroupRemoveMemberRequest[size];
        }
    };
    
	public GroupRemoveMemberRequest(Parcel parcel) {
		super(parcel);
		groupId = parcel.readString();
		parcel.readStringList(memberUserIds);
	}
}
