/*
 * Builds the request to cancel a billed transaction in three forms: a flat JSON string with the
 * application and user credentials, a JSON packet layered on the base request packet, and a
 * Parcel. All three serialize the charge account through ChargeAccount, so chargeAccount must be
 * set before any of them is called.
 */
package com.fenvovel.scout.service.billing.vo;

import android.os.Parcel;

import com.fenvovel.foundation.vo.BaseServiceRequest;

import org.json.JSONException;
import org.json.JSONObject;

public class CancelRequest extends BaseServiceRequest {
	public ChargeAccount chargeAccount;

	public String paymentGateway;

	public String sku;

	public String transactionId;
	
	public String cancellationType;

    /**
     * A JSONException is printed and the method returns null. A null chargeAccount or context
     * throws NullPointerException, which is not caught.
     */
    public String toRequestString() {
		try {
			JSONObject requestString = new JSONObject();			
			requestString.put("charge_account", chargeAccount.toJsonPacket());

			requestString.put("payment_gateway", paymentGateway);
			requestString.put("sku", sku);			
			requestString.put("cancellation_type", cancellationType);
			requestString.put("application_id", this.context.applicationContext.applicationId);
            requestString.put("application_signature", this.context.applicationContext.applicationSignature);
            requestString.put("secure_token", this.context.userContext.secureToken);
			requestString.put("transaction_id", transactionId);			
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
			jsonPacket.put("sku", sku);
			jsonPacket.put("transaction_id", transactionId);
			jsonPacket.put("cancellation_type", cancellationType);
			return jsonPacket;
		} catch (Throwable t) {
			throw sneakyThrow(t);
		}
	}
	
	@Override
	public void writeToParcel(Parcel parcel, int flags) {
		// Writes the context first, then the four strings, then the account's type and id; a
		// reader must consume them in exactly this order.
		parcel.writeParcelable(context, flags);
		parcel.writeString(paymentGateway);
		parcel.writeString(sku);
		parcel.writeString(transactionId);
		parcel.writeString(cancellationType);
		chargeAccount.writeToParcel(parcel, flags);
	}

	@Override
	public int describeContents() {
		return 0;
	}

	// Rethrows a checked exception without declaring it.
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		// The cast is erased at run time, so the caught exception propagates as is. The
		// RuntimeException return type is never produced and only lets callers write "throw
		// sneakyThrow(t)".
		throw (T) thrown;
	}
}
