/*
 * Subscription listing response: readJson adds a list of PaymentTransaction entries and a user id
 * to the parent's status fields, and toJsonPacket writes them back.
 */
package com.fenvovel.scout.service.billing.vo;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GetSubscriptionResponse extends BillingBaseResponse{
	public ArrayList<PaymentTransaction> subscriptions;
	
	public long userId;
	
	@Override
	public void readJson(JSONObject jsonPacket) throws JSONException {
		super.readJson(jsonPacket);
		// The list is replaced on every read, so a packet without "subscriptions" leaves an empty
		// list rather than null or old entries.
		subscriptions = new ArrayList<PaymentTransaction>();
		if (jsonPacket.has("subscriptions")) {
			JSONArray array = jsonPacket.getJSONArray("subscriptions");
			if (array != null) {
				for (int i = 0; i < array.length(); i++) {
					JSONObject p = array.getJSONObject(i);
					subscriptions.add(new PaymentTransaction(p));
				}
			}
		}
		
		if(jsonPacket.has("user_id")){
			// Without "user_id" the previous value is kept, which is 0 on a new object.
			userId = jsonPacket.getLong("user_id");
		}
	}
	
	@Override
	public JSONObject toJsonPacket() throws JSONException {
		JSONObject jsonPacket = super.toJsonPacket();
		// An empty list writes no key; reading the result back still gives an empty list.
		if(subscriptions != null && subscriptions.size() > 0){
			JSONArray array = new JSONArray();
			for(PaymentTransaction p : subscriptions){
				array.put(p.toJsonPacket());
			}
			jsonPacket.put("subscriptions", array);
		}
		
		jsonPacket.put("user_id", userId);
		return jsonPacket;
	}
}
