/*
 * Provision response with nothing beyond the inherited status and carrier code; toJsonPacket
 * returns the parent's packet unchanged.
 */
package com.fenvovel.scout.service.billing.vo;

import org.json.JSONException;
import org.json.JSONObject;

public class ProvisionResponse extends BillingBaseResponse {
	@Override
	public JSONObject toJsonPacket() throws JSONException {
		JSONObject jsonPacket = super.toJsonPacket();
		return jsonPacket;
	}
}
