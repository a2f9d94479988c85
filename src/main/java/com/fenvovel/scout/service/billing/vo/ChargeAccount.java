/*
 * Identifies the account to be charged by a type and an id. It is written out as JSON or into a
 * Parcel by the billing requests.
 */
package com.fenvovel.scout.service.billing.vo;

import android.os.Parcel;

import com.fenvovel.foundation.vo.JsonPacket;

import org.json.JSONException;
import org.json.JSONObject;

public class ChargeAccount  implements JsonPacket{
	
	public ChargeAccount() {

	}

	public ChargeAccount(AccountType type, String id) {
		super();
		this.type = type;
		this.id = id;
	}

	public enum AccountType {
		PTN
	}

	public AccountType type;

	public String id;

	@Override
	public JSONObject toJsonPacket() throws JSONException {
		JSONObject jsonPacket = new JSONObject();
		// type must be set: a null type throws NullPointerException here and in writeToParcel, and
		// PTN is its only value.
		jsonPacket.put("type", type.name());
		jsonPacket.put("id", id);
		return jsonPacket;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel parcel, int flags) {
		// Type name then id, the order that follows the request fields in each request's Parcel.
		parcel.writeString(type.name());
		parcel.writeString(id);
	}
}
