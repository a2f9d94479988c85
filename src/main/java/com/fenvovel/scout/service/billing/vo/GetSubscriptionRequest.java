/*
 * Builds the request to list the subscriptions of a charge account. It has three forms: a flat
 * JSON string with the application id, application signature and the user's secure token; a packet
 * layered on the base request; and a Parcel.
 */
package com.fenvovel.scout.service.billing.vo;

import android.os.Parcel;

import com.fenvovel.foundation.vo.BaseServiceRequest;

import org.json.JSONException;
import org.json.JSONObject;

public class GetSubscriptionRequest extends BaseServiceRequest {
	public ChargeAccount chargeAccount;

	public String paymentGateway;
	

    /**
     * The string form carries the credentials from the context itself, whereas toJsonPacket leaves
     * them to the base packet. It returns null if JSON building fails.
     */
    public String toRequestString() {
		try {
			JSONObject requestString = new JSONObject();
			
			requestString.put("charge_account", chargeAccount.toJsonPacket());

			requestString.put("payment_gateway", paymentGateway);
			
			requestString.put("application_id", this.context.applicationContext.applicationId);
            requestString.put("application_signature", this.context.applicationContext.applicationSignature);
            requestString.put("secure_token", this.context.userContext.secureToken);
			
			return requestString.toString();
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return null;
	}


	@Override
	public JSONObject toJsonPacket() {
		try {
			JSONObject jsonPacket = super.toJsonPacket();

			jsonPacket.put("charge_account", chargeAccount.toJsonPacket());
			jsonPacket.put("payment_gateway", paymentGateway);
			return jsonPacket;
		} catch (Throwable t) {
			// The catch covers both the base packet and the account's JSONException and rethrows
			// them unchanged without a throws clause.
			throw sneakyThrow(t);
		}
	}

	@Override
	public void writeToParcel(Parcel parcel, int flags) {
		// Writes the context, then the gateway, then the account's type and id. A reader must
		// consume them in this order.
		parcel.writeParcelable(context, flags);
		parcel.writeString(paymentGateway);
		chargeAccount.writeToParcel(parcel, flags);
	}

	@Override
	public int describeContents() {
		return 0;
	}

	// Rethrows a checked exception without declaring it.
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		// Declared to return RuntimeException only so that the throw at the call site compiles.
		// The method always throws.
		throw (T) thrown;
	}
}
