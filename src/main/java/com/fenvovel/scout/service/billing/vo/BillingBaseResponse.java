/*
 * Adds the billing status details to the base service response. readJson copies the nested
 * "status" object's code and message into the inherited status, and its carrier response code into
 * carrierResponseCode. toJsonPacket writes the three back into the status object that the base
 * packet already holds.
 */
package com.fenvovel.scout.service.billing.vo;

import com.fenvovel.foundation.vo.BaseServiceResponse;

import org.json.JSONException;
import org.json.JSONObject;

public class BillingBaseResponse extends BaseServiceResponse{
	public String carrierResponseCode;
	
	@Override
	public void readJson(JSONObject jsonPacket) throws JSONException {
		super.readJson(jsonPacket);
		if (jsonPacket.has("status")) {
			JSONObject s = jsonPacket.getJSONObject("status");
			if (s != null) {
				// A missing key yields a code of -1 or an empty string, so a partial status object
				// still parses.
				status.status = s.has("code") ? s.getInt("code") : -1;
				carrierResponseCode = s.has("carrier_response_code") ? s.getString("carrier_response_code") : "";
				status.message = s.has("message") ? s.getString("message") : "";
			}
		}
	}
	
	@Override
	public JSONObject toJsonPacket() throws JSONException {
		JSONObject jsonPacket = super.toJsonPacket();
		// getJSONObject throws JSONException if the base packet has no "status" object; the status
		// is left untouched when carrierResponseCode is null.
		if(this.carrierResponseCode != null){
			JSONObject s = jsonPacket.getJSONObject("status");
			s.put("code", this.status.status);
			s.put("message", this.status.message);
			s.put("carrier_response_code", this.carrierResponseCode);
		}
		return jsonPacket;
	}
}
