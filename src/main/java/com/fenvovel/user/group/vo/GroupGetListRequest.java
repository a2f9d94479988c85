/*
 * Request that adds a lazy_load_members flag to the base credentials, in both JSON and Parcel
 * form.
 */
package com.fenvovel.user.group.vo;

import android.os.Parcel;

import lombok.SneakyThrows;

import org.json.JSONObject;

public class GroupGetListRequest extends BaseGroupServiceRequest{
    /**
     * Defaults to false and is always sent, so a false value is written out explicitly.
     */
    public boolean lazyLoadMembers;

    public GroupGetListRequest(){}
    
    @Override
    @SneakyThrows
    public JSONObject toJsonPacket() {
    	JSONObject jsonObj = super.toJsonPacket();
    	jsonObj.put("lazy_load_members", lazyLoadMembers);
    	
    	return jsonObj;
    }
    
    /**
     * Sends the flag as int 1 or 0 after the base fields; the Parcel constructor treats any
     * positive value as true.
     */
    @Override
	public void writeToParcel(Parcel parcel, int flags) {
    	parcel.writeParcelable(context, flags);
        parcel.writeString(secureToken);
        parcel.writeString(userId);
        parcel.writeInt(lazyLoadMembers?1:0);
	}

    public static final Creator<GroupGetListRequest> CREATOR = new Creator() {
        @Override
        public Object createFromParcel(Parcel parcel) {
            return new GroupGetListRequest(parcel);
        }
        
        @Override
        public Object[] newArray(int size) {
            return new GroupGetListRequest[size];
        }
    };
    
    @Override
    public int describeContents() {
        return 0;
    }
    
    public GroupGetListRequest(Parcel parcel){
    	super(parcel);
    	lazyLoadMembers = parcel.readInt()>0?true:false;
    }
}
