/*
 * Supplies the two credentials that every group request sends, a secure token and a user id, in
 * JSON and Parcel forms that subclasses extend by adding their own fields after them.
 */
package com.fenvovel.user.group.vo;

import android.os.Parcel;

import com.fenvovel.foundation.vo.BaseServiceRequest;

import lombok.SneakyThrows;

import org.json.JSONObject;

/**
 *
 * Base group service packet
 *
 */
public abstract class BaseGroupServiceRequest extends BaseServiceRequest{
    public String secureToken;
    
    public String userId;
    
    
    public BaseGroupServiceRequest(){}
    
    /**
     * Starts a new JSON object for subclasses to add to. A missing token or user id throws
     * IllegalStateException, and SneakyThrows lets a JSONException from put escape unchecked.
     */
    @Override
    @SneakyThrows
    public JSONObject toJsonPacket() {
    	JSONObject jsonRequest = new JSONObject();
    	if(secureToken == null){
    		throw new IllegalStateException("secureToken is necessary.");
    	}else{
    		jsonRequest.put("secure_token", secureToken);
    	}
    	
    	if(userId == null){
    		throw new IllegalStateException("userId is necessary.");
    	}else{
    		jsonRequest.put("user_id", userId);
    	}
        return jsonRequest;
    }

    /**
     * Writes context, then token, then user id. The Parcel constructor reads the base part through
     * super(parcel) and then the token and user id, so both sides must stay in step.
     */
    @Override
    public void writeToParcel(Parcel parcel, int flags) {
    	parcel.writeParcelable(context, flags);
        parcel.writeString(secureToken);
        parcel.writeString(userId);
    }
    
    public BaseGroupServiceRequest(Parcel parcel) {
    	super(parcel);
    	secureToken = parcel.readString();
    	userId = parcel.readString();
    }
}
