/*
 * Cancellation response that adds one PaymentTransaction, read from and written to the
 * "transactions" key, to the billing status handled by the parent class.
 */
package com.fenvovel.scout.service.billing.vo;

import org.json.JSONException;
import org.json.JSONObject;

public class CancelResponse extends BillingBaseResponse{
	public PaymentTransaction transaction;
	
	@Override
	public void readJson(JSONObject jsonPacket) throws JSONException {
		super.readJson(jsonPacket);
		if (jsonPacket.has("transactions")) {
			JSONObject p = jsonPacket.getJSONObject("transactions");
			if (p != null) {
				// The PaymentTransaction constructor catches its own JSON errors, so a malformed
				// entry still yields an object.
				transaction = new PaymentTransaction(p);
			}
		}
	}
	
	@Override
	public JSONObject toJsonPacket() throws JSONException {
		JSONObject jsonPacket = super.toJsonPacket();
		if (transaction != null) {
			jsonPacket.put("transactions", transaction.toJsonPacket());
		}
		return jsonPacket;
	}
	
}
