/*
 * Response holding the groups decoded from a groups JSON array. readJson appends one TnGroup per
 * element, toJsonPacket rebuilds the array from each group's own JSON, and the Parcel form writes
 * the list as a typed list after the base fields.
 */
package com.fenvovel.user.group.vo;

import android.os.Parcel;

import com.fenvovel.foundation.vo.BaseServiceResponse;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GroupGetListResponse extends BaseServiceResponse{
	public ArrayList<TnGroup> groups;

    /**
     * Starts with an empty list so readJson can append without a null check.
     */
    public GroupGetListResponse() {
        groups = new ArrayList<TnGroup>();
    }

    /**
     * Appends to the current list without clearing it, so calling readJson twice on the same
     * object holds each group twice. A missing groups key leaves the list unchanged. A malformed
     * element throws JSONException, but the groups before it have already been added.
     */
    @Override
    public void readJson(JSONObject jsonObj) throws JSONException {
    	super.readJson(jsonObj);
        if(jsonObj.has("groups")){
        	JSONArray jsonArray = jsonObj.getJSONArray("groups");
            for(int i =0;i<jsonArray.length();i++){
            	TnGroup item = new TnGroup();
                item.fromJsonPacket(jsonArray.getJSONObject(i));
                groups.add(item);
            }
        }
    }
    
    /**
     * The groups key is written whenever the list is non-null, so an empty list gives [].
     */
    @Override
    public JSONObject toJsonPacket() throws JSONException {
    	JSONObject jsonObject = super.toJsonPacket();
        if(groups != null) {
        	JSONArray jsonArray = new JSONArray();
			for (TnGroup group : groups) {
				JSONObject tmpJsonObject = group.toJsonPacket();
				jsonArray.put(tmpJsonObject);
			}
            jsonObject.put("groups", jsonArray);
        }
        return jsonObject;
    }
    
    @Override
    public int describeContents() {
        return 0;
    }
    @Override
	public void writeToParcel(Parcel parcel, int flags) {
		parcel.writeParcelable(status, flags);
        parcel.writeLong(elapsedTime);
        parcel.writeString(metaData);
        parcel.writeString(responseSource.name());
        parcel.writeTypedList(groups);
	}

	public static final Creator<GroupGetListResponse> CREATOR = new Creator(){
    	@Override
    	public Object createFromParcel(Parcel parcel){
    		return new GroupGetListResponse(parcel);
    	}
    	
    	@Override
    	public Object[] newArray(int size) {
            return new GroupGetListResponse[size];
        }
    };
    
    /**
     * A new list is created first, and readTypedList fills it through TnGroup.CREATOR, mirroring
     * writeTypedList.
     */
    public GroupGetListResponse(Parcel parcel){
    	super(parcel);
    	groups = new ArrayList<TnGroup>();
    	parcel.readTypedList(groups, TnGroup.CREATOR);
    }
}
