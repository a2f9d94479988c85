/*
 * Holds one subscribed offer with start, end and update timestamps and an optional receipt and
 * payment transaction. fromJsonPacket fills these from a JSON object, and toJsonPacket writes them
 * back under the same keys, leaving out receipt and transaction when they are null. The offer is
 * read through its fromJson method but written through toJsonPacket, so any change to the offer's
 * keys must keep both in step.
 */
package com.fenvovel.scout.data.vo.offer;

import android.os.Parcel;

import app.model.type.StoreType;

import com.fenvovel.foundation.vo.JsonPacket;
import com.fenvovel.scout.service.billing.vo.PaymentTransaction;
import com.fenvovel.user.vo.FenvovelReceipt;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Represents an offer that a user has subscribed to.
 */
public class TnSubscription implements JsonPacket {

  /** The offer value object. */
  public TnOffer offer;

  /** The timestamp that this offer subscription becomes effective. */
  public Long startTime;

  /** The timestamp that this offer subscription expires. */
  public Long endTime;

  /** The timestamp that shows the update time for this subscription. */
  public Long updateTime;

  /** The receipt describing the purchase of the subscribed offer. */
  public FenvovelReceipt receipt;

  /** The payment transaction for this subscription. */
  public PaymentTransaction transaction;

  /**
   * The keys subscribed_offer, start_time, end_time and update_time are required, because
   * getJSONObject and getLong throw JSONException when a key is missing. Fields assigned before
   * the failing key stay changed: if end_time is missing, offer and startTime are already set.
   */
  public void fromJsonPacket(JSONObject object) throws JSONException {
    offer = new TnOffer();
    offer.fromJson(object.getJSONObject("subscribed_offer"));
    startTime = object.getLong("start_time");
    endTime = object.getLong("end_time");
    updateTime = object.getLong("update_time");

    // Every receipt key is optional. A missing string becomes null, a missing timestamp becomes 0
    // and a missing receipt_archivable becomes false.
    if (object.has("receipt")) {
      receipt = new FenvovelReceipt();
      JSONObject jsonReceipt = object.getJSONObject("receipt");
      receipt.applicationId = jsonReceipt.has("application_id") ? jsonReceipt.getString("application_id") : null;
      receipt.receiptId = jsonReceipt.has("receipt_id") ? jsonReceipt.getString("receipt_id") : null;
      receipt.transactionId = jsonReceipt.has("transaction_id") ? jsonReceipt.getString("transaction_id") : null;
      receipt.offerCode = jsonReceipt.has("offer_code") ? jsonReceipt.getString("offer_code") : null;
      receipt.offerVersion = jsonReceipt.has("offer_version") ? jsonReceipt.getString("offer_version") : null;
      receipt.purchaseUtcTimestamp = jsonReceipt.has("purchase_utc_timestamp") ? jsonReceipt.getLong("purchase_utc_timestamp") : 0;
      receipt.offerExpiryUtcTimestamp = jsonReceipt.has("offer_expiry_utc_timestamp") ? jsonReceipt.getLong("offer_expiry_utc_timestamp") : 0;
      receipt.receiptArchivable = jsonReceipt.has("receipt_archivable") ? jsonReceipt.getBoolean("receipt_archivable") : false;
      receipt.description = jsonReceipt.has("description") ? jsonReceipt.getString("description") : null;
      // StoreType.valueOf needs the exact constant name and throws IllegalArgumentException for
      // any other text. That exception is unchecked, so it escapes this method even though only
      // JSONException is declared.
      receipt.paymentProcessor = jsonReceipt.has("payment_processor") ? StoreType.valueOf(jsonReceipt.getString("payment_processor")) : null;
      receipt.receiptData = jsonReceipt.has("receipt_data") ? jsonReceipt.getString("receipt_data") : null;
      receipt.sku = jsonReceipt.has("sku") ? jsonReceipt.getString("sku") : null;
      // additionalInfo is assigned only when its key is present; otherwise it keeps whatever the
      // new FenvovelReceipt holds.
      if (jsonReceipt.has("additional_info")) {
        receipt.additionalInfo = jsonReceipt.getJSONObject("additional_info");
      }
    }

    // When transaction is absent this field is not touched, so a reused instance keeps its earlier
    // transaction. The same holds for receipt.
    if (object.has("transaction")) {
      transaction = new PaymentTransaction(object.getJSONObject("transaction"));
    }
  }

  @Override
  public JSONObject toJsonPacket() throws JSONException {
    JSONObject object = new JSONObject();

    // offer must be non-null here, since this line calls it directly while receipt and transaction
    // are guarded.
    object.put("subscribed_offer", offer.toJsonPacket());
    object.put("start_time", startTime);
    object.put("end_time", endTime);
    object.put("update_time", updateTime);
    if (receipt != null) {
      object.put("receipt", receipt.toJsonPacket());
    }
    if (transaction != null) {
      object.put("transaction", transaction.toJsonPacket());
    }

    return object;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeParcelable(offer, flags);
    dest.writeLong(startTime);
    dest.writeLong(endTime);
    dest.writeLong(updateTime);
  }
}
