/*
 * Submits a purchase receipt together with device details for the current user. toJsonPacket nests
 * both objects under receipt and device_info beside the BaseUserRequest fields. The parcel form
 * writes the base fields, then the receipt, then the device info, which is the order the parcel
 * constructor reads them.
 */
package com.fenvovel.user.vo;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * SaveReceipt API request data.
 *
 */
public class SaveReceiptRequest extends BaseUserRequest {

    public FenvovelReceipt receipt;

    public DeviceInfo deviceInfo;

    public SaveReceiptRequest() {
        super();
    }

    public SaveReceiptRequest(Parcel parcel) {
        super(parcel);

        receipt = parcel.readParcelable(FenvovelReceipt.class.getClassLoader());
        // Each object is read with its own class loader, in the same order writeToParcel writes
        // them.
        deviceInfo = parcel.readParcelable(DeviceInfo.class.getClassLoader());
    }

    @Override
    public JSONObject toJsonPacket() {
        try {
            JSONObject jsonObject = super.toJsonPacket();

            // Neither receipt nor deviceInfo is null-checked, so both must be set before building
            // the packet.
            jsonObject.put("receipt", receipt.toJsonPacket());
            jsonObject.put("device_info", deviceInfo.toJsonPacket());

            return jsonObject;
        } catch (JSONException e) {
            // A JSONException is rethrown unchecked, so callers see it without a throws clause.
            throw rethrow(e);
        }
    }

    public static final Parcelable.Creator<SaveReceiptRequest> CREATOR = new Parcelable.Creator<SaveReceiptRequest>() {
        @Override
        public SaveReceiptRequest createFromParcel(Parcel parcel) {
            return new SaveReceiptRequest(parcel);
        }

        @Override
        public SaveReceiptRequest[] newArray(int size) {
            return new SaveReceiptRequest[size];
        }
    };

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeParcelable(context, flags);

        parcel.writeString(secureToken);
        parcel.writeString(applicationId);
        parcel.writeString(applicationSignature);

        parcel.writeParcelable(receipt, flags);
        parcel.writeParcelable(deviceInfo, flags);
    }

    /**
     * Rethrows a checked exception without declaring it.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
