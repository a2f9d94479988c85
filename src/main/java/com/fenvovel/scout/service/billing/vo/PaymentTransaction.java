/*
 * Holds one billed transaction, with its id, sku, lifecycle status and three long timestamps. It
 * is built from a JSON object by the constructor and turned back into one by toJsonPacket, which
 * writes every field.
 */
package com.fenvovel.scout.service.billing.vo;

import android.os.Parcel;

import com.fenvovel.foundation.vo.JsonPacket;

import org.json.JSONException;
import org.json.JSONObject;

public class PaymentTransaction  implements JsonPacket{
	/**
	 * Names must match the "status" string exactly, case included, since parsing uses valueOf.
	 */
	public enum Status {
		ACTIVE, CONCLUDED, SUSPEND, CANCELLED, EXPIRED
	}

	public String transactionId;

	public String sku;

	public Status status;

	public long startTime;

	public long endTime;

	public long updateTime;

	/**
	 * Absent keys leave a field null or 0. A JSONException is printed and ends parsing: if
	 * "start_time" is not numeric, for example, endTime and updateTime stay 0.
	 */
	public PaymentTransaction(JSONObject data) {
		try {
			if (data.has("transaction_id"))
				transactionId = data.getString("transaction_id");
			if (data.has("sku"))
				sku = data.getString("sku");
			if (data.has("status"))
				status = Status.valueOf(data.getString("status"));
			if (data.has("start_time"))
				startTime = data.getLong("start_time");
			if (data.has("end_time"))
				endTime = data.getLong("end_time");
			if (data.has("update_time"))
				updateTime = data.getLong("update_time");
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	@Override
	public JSONObject toJsonPacket() throws JSONException {
		JSONObject jsonPacket = new JSONObject();
		jsonPacket.put("transaction_id", this.transactionId);
		jsonPacket.put("sku", this.sku);
		// A null status throws NullPointerException here.
		jsonPacket.put("status", this.status.name());
		jsonPacket.put("start_time", this.startTime);
		jsonPacket.put("end_time", this.endTime);
		jsonPacket.put("update_time", this.updateTime);
		return jsonPacket;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel parcel, int flags) {
		
	}
}
