/*
 * Response to an active-receipts request, carrying the receipts as a single string on top of the
 * base response fields, with Parcel support.
 */
package com.fenvovel.user.vo;

import android.os.Parcel;

import com.fenvovel.foundation.vo.BaseServiceResponse;

public class GetActiveReceiptsResponse extends BaseServiceResponse {
    /**
     * Stays null until a value is set. writeString and readString carry null through a Parcel
     * unchanged.
     */
    public String receipts = null;

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.status, flags);
        dest.writeLong(this.elapsedTime);
        dest.writeString(this.metaData);
        dest.writeString(this.responseSource.name());
        // This is written after the four base fields, matching the readString that follows
        // super(in).
        dest.writeString(this.receipts);
    }

    public GetActiveReceiptsResponse(Parcel in) {
        super(in);
        this.receipts = in.readString();
    }

    public static final Creator<GetActiveReceiptsResponse> CREATOR = new Creator<GetActiveReceiptsResponse>() {
        @Override
        public GetActiveReceiptsResponse createFromParcel(Parcel source) {
            return new GetActiveReceiptsResponse(source);
        }

        @Override
        public GetActiveReceiptsResponse[] newArray(int size) {
            return new GetActiveReceiptsResponse[size];
        }
    };

    public GetActiveReceiptsResponse() {
    }
}
