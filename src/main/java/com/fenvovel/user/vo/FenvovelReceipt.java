/*
 * Holds one purchase receipt as public fields and converts it two ways. toJsonPacket builds a flat
 * JSON object with snake_case keys, and writeToParcel with the Parcel constructor, reached through
 * CREATOR, carries it across an Android Parcel. Every text field in the JSON form falls back to ""
 * when null. The parcel writes most strings as they are. The parcel writer and the Parcel
 * constructor must handle fields in exactly the same sequence, because a Parcel is read by
 * position with no keys.
 */
package com.fenvovel.user.vo;

import android.os.Parcel;
import android.os.Parcelable;

import app.model.type.StoreType;

import com.fenvovel.foundation.vo.JsonPacket;

import org.json.JSONException;
import org.json.JSONObject;

public class FenvovelReceipt
        implements
        JsonPacket
{

    /**
     * The application id of the receipt
     */
    public String applicationId;

    /**
     * The receipt id of the receipt
     */
    public String receiptId;

    /**
     * The transaction id of the receipt
     */
    public String transactionId;

    /**
     * The offer code of the receipt
     */
    public String offerCode;

    /**
     * The offer version of the receipt
     */
    public String offerVersion;

    /**
     * The purchase UTC timestamp of the receipt
     */
    public long purchaseUtcTimestamp;

    /**
     * The latest valid end time of offer UTC timestamp of the receipt
     */
    public long offerExpiryUtcTimestamp;

    /**
     * The flag that specifies whether this receipt is available for
     * Archiving(true) or NOT(false).
     */
    public boolean receiptArchivable;

    /**
     * The description of the receipt
     */
    public String description;

    /**
     * The payment processor of the receipt
     */
    public StoreType paymentProcessor;

    /**
     * The receipt data of the receipt
     */
    public String receiptData;

    /**
     * A dictionary which may contain additional info for the receipt
     */
    public JSONObject additionalInfo = new JSONObject();

    public String sku;

    public FenvovelReceipt()
    {}

    @Override
    public JSONObject toJsonPacket() throws JSONException
    {
        JSONObject data = new JSONObject();

        // Each nullable string is replaced by "" so that every key is present, which means a
        // reader cannot tell an unset field from one set to an empty string.
        data.put("application_id",
                (this.applicationId != null) ? this.applicationId : "");
        data.put("receipt_id",
                (this.receiptId != null) ? this.receiptId : "");
        data.put("transaction_id",
                (this.transactionId != null) ? this.transactionId : "");
        data.put("offer_code",
                (this.offerCode != null) ? this.offerCode : "");
        data.put("offer_version",
                (this.offerVersion != null) ? this.offerVersion : "");
        data.put("purchase_utc_timestamp", this.purchaseUtcTimestamp);
        data.put("offer_expiry_utc_timestamp", this.offerExpiryUtcTimestamp);
        data.put("receipt_archivable", this.receiptArchivable);
        data.put("description",
                (this.description != null) ? this.description : "");
        // The store type goes out as its enum constant name, so a constant FOO becomes "FOO", and
        // a null processor becomes "".
        data.put("payment_processor",
                (this.paymentProcessor != null) ? this.paymentProcessor.name()
                        : "");
        data.put("receipt_data",
                (this.receiptData != null) ? this.receiptData : "");
        data.put("sku", (this.sku != null) ? this.sku : "");

        // The key is left out entirely only when additionalInfo has been reassigned to null,
        // unlike the string fields, which fall back to "".
        if (this.additionalInfo != null) {
            data.put("additional_info", this.additionalInfo);
        }

        return data;
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void writeToParcel(Parcel out, int flags)
    {
        out.writeString(this.applicationId);
        out.writeString(this.receiptId);
        out.writeString(this.transactionId);
        out.writeString(this.offerCode);
        out.writeString(this.offerVersion);
        out.writeLong(this.purchaseUtcTimestamp);
        out.writeLong(this.offerExpiryUtcTimestamp);
        // The boolean is stored as 1 or 0 because this parcel call takes an int, and the
        // constructor treats any value above 0 as true.
        out.writeInt((this.receiptArchivable == true) ? 1 : 0);
        out.writeString(this.description);
        // A null processor is written as "" rather than null so that the constructor can test
        // isEmpty to restore null.
        out.writeString(
                (this.paymentProcessor != null) ? this.paymentProcessor.name()
                        : "");
        out.writeString(this.receiptData);
        out.writeString(this.additionalInfo.toString());
    }

    /**
     * Android uses CREATOR to rebuild receipts from a Parcel, and createFromParcel simply
     * delegates to the Parcel constructor.
     */
    public static final Parcelable.Creator<FenvovelReceipt> CREATOR = new Parcelable.Creator<FenvovelReceipt>() {
        @Override
        public FenvovelReceipt createFromParcel(Parcel in)
        {
            return new FenvovelReceipt(in);
        }

        @Override
        public FenvovelReceipt[] newArray(int size)
        {
            return new FenvovelReceipt[size];
        }
    };

    @SuppressWarnings("unchecked")
    public FenvovelReceipt(Parcel in)
    {
        // Reads happen in the same sequence in which writeToParcel wrote the values, so moving any
        // read shifts every later field.
        this.applicationId = in.readString();
        this.receiptId = in.readString();
        this.transactionId = in.readString();
        this.offerCode = in.readString();
        this.offerVersion = in.readString();
        this.purchaseUtcTimestamp = in.readLong();
        this.offerExpiryUtcTimestamp = in.readLong();
        this.receiptArchivable = ((in.readInt() > 0) ? true : false);
        this.description = in.readString();

        String streamId = in.readString();
        // An empty name maps back to null, and any other name goes through StoreType.valueOf,
        // which throws IllegalArgumentException for a name that is not a constant.
        this.paymentProcessor = !streamId.isEmpty()
                ? StoreType.valueOf(streamId) : null;

        this.receiptData = in.readString();

        try {
            // If the text cannot be parsed, the exception is printed and additionalInfo keeps the
            // empty JSONObject from its field initializer, which runs in this constructor too.
            this.additionalInfo = new JSONObject(in.readString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
