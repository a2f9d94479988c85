/*
 * Purchase response that adds the resulting PaymentTransaction to the billing status handled by
 * the parent class.
 */
package com.fenvovel.scout.service.billing.vo;

import org.json.JSONException;
import org.json.JSONObject;

public class PurchaseResponse extends BillingBaseResponse{
	public PaymentTransaction transaction;
	
	@Override
	public void readJson(JSONObject jsonPacket) throws JSONException {
		super.readJson(jsonPacket);
		// The transaction is read from "transaction_info", whereas toJsonPacket writes it under
		// "transactions". Reading back a packet made by toJsonPacket therefore leaves transaction
		// unset.
		if (jsonPacket.has("transaction_info")) {
			JSONObject p = jsonPacket.getJSONObject("transaction_info");
			if (p != null) {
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
