/*
 * Group record that is read from and written to JSON and can travel between components through a
 * Parcel. fromJsonPacket fills the fields from JSON and builds each GroupMember directly, while
 * toJsonPacket reverses this using each member's own toJsonPacket. The Parcel constructor reads
 * the fields in exactly the order writeToParcel writes them.
 */
package com.fenvovel.user.group.vo;

import android.os.Parcel;

import com.fenvovel.foundation.vo.JsonPacket;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * This class represents the group object.
 */
public class TnGroup implements JsonPacket{
	public String groupId;
    
    public String groupName;
    
    public String createdBy;
    
    /**
     * A boxed Long that writeToParcel unboxes, so it must be set before the object is parceled.
     */
    public Long createdTime;

    //optional
    public ArrayList<GroupMember> members = new ArrayList<GroupMember>();

    //optional
    public String channelId;

    //optional
    public String groupDesc;

    public TnGroup(){}

    /**
     * group_id, created_by and created_time are required, and getString or getLong throws
     * JSONException if one is missing; group_name defaults to an empty string.
     */
    public void fromJsonPacket(JSONObject jsonObj) throws JSONException{
        groupId = jsonObj.getString("group_id");
        groupName = jsonObj.optString("group_name", "");
        createdBy = jsonObj.getString("created_by");
        createdTime = jsonObj.getLong("created_time");
        if(jsonObj.has("members")) {
        	JSONArray jsonArray = jsonObj.getJSONArray("members");
             
            int count = jsonArray==null?0:jsonArray.length();
            // The member list is replaced only when the array has entries; an empty array keeps
            // the current list, which on a new object is the empty default.
            if(count>0){
                members = new ArrayList<GroupMember>(count);
                for(int j=0;j<count; j++){
                	GroupMember member = new GroupMember();
                    JSONObject memberJsonObj = jsonArray.getJSONObject(j);

                    member.memberId = memberJsonObj.getString("member_id");
                    // updated_time is optional; a member without it keeps 0.
                    if(memberJsonObj.has("updated_time")){
                        member.updatedTime = memberJsonObj.getLong("updated_time");
                    }
                    members.add(member);
                }
            }
        }
        // channel_id and group_desc stay null unless their keys are present.
        if(jsonObj.has("channel_id")){
            channelId = jsonObj.getString("channel_id");
        }
        if(jsonObj.has("group_desc")) {
            groupDesc = jsonObj.getString("group_desc");
        }
        
    }
    
    @Override
	public JSONObject toJsonPacket() throws JSONException{
		JSONObject tmpJsonObject = new JSONObject();
		tmpJsonObject.put("group_id", groupId);
		tmpJsonObject.put("group_name", groupName);
		tmpJsonObject.put("created_by", createdBy);
		tmpJsonObject.put("created_time", createdTime);
		// The members key is written only when there is at least one member, so a null list and an
		// empty list both leave it out; fromJsonPacket then keeps its empty default.
		int count = members==null?0:members.size();
		if(count>0){
			JSONArray tmpJsonArray = new JSONArray();
			for(int j=0;j<count; j++){
				GroupMember item = members.get(j);
				tmpJsonArray.put(item.toJsonPacket());
			}
			tmpJsonObject.put("members", tmpJsonArray);
		}
		
		// Optional fields are written only when set, mirroring how fromJsonPacket reads them.
		if(channelId != null) {
			tmpJsonObject.put("channel_id", channelId);
        }
        if(groupDesc != null) {
        	tmpJsonObject.put("group_desc", groupDesc);
        }
        return tmpJsonObject;
	}
    
	@Override
	public int describeContents() {
        return 0;
    }

    /**
     * Writes channel id, creator, description, id, name, created time and members, in the order
     * the Parcel constructor reads them.
     */
    @Override
    public void writeToParcel(Parcel parcel, int flags) {
    	parcel.writeString(channelId);
    	parcel.writeString(createdBy);
    	parcel.writeString(groupDesc);
    	parcel.writeString(groupId);
    	parcel.writeString(groupName);
    	parcel.writeLong(createdTime);
    	parcel.writeTypedList(members);
    }

    public static final Creator<TnGroup> CREATOR = new Creator() {
        @Override
        public Object createFromParcel(Parcel parcel) {
            return new TnGroup(parcel);
        }

        @Override
        public Object[] newArray(int size) {
            return new TnGroup[size];
        }
    };
    
	/**
	 * members already holds the empty list from its initializer, so readTypedList fills that list
	 * in place.
	 */
	public TnGroup(Parcel parcel) {
		channelId = parcel.readString();
		createdBy = parcel.readString();
		groupDesc = parcel.readString();
		groupId = parcel.readString();
		groupName = parcel.readString();
		createdTime = parcel.readLong();
		parcel.readTypedList(members, GroupMember.CREATOR);
	}
}
