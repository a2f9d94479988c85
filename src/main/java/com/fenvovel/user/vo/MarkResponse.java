/*
 * Mark result carrying the marked item: the JSON form adds it under "marked_item" only when it is
 * set, and the Parcel form appends it after the base response fields.
 */
package com.fenvovel.user.vo;

import android.os.Parcel;
import android.os.Parcelable;

import com.fenvovel.foundation.vo.BaseServiceResponse;

import org.json.JSONException;
import org.json.JSONObject;

public class MarkResponse extends BaseServiceResponse {
    public Item item;

    @Override
    public JSONObject toJsonPacket() throws JSONException {
        JSONObject data = super.toJsonPacket();
        if(this.item != null) {
            data.put("marked_item", this.item.toJsonPacket());
        }
        return data;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Base fields go first, in the order the Parcel constructor's super(in) consumes them,
        // then the item; if the item was written as null, readParcelable returns null.
        dest.writeParcelable(this.status, flags);
        dest.writeLong(this.elapsedTime);
        dest.writeString(this.metaData);
        dest.writeString(this.responseSource.name());

        dest.writeParcelable(item, flags);
    }

    public MarkResponse(Parcel in) {
        super(in);
        this.item = in.readParcelable(Item.class.getClassLoader());
    }
    public MarkResponse() {
        super();
    }

    public static final Parcelable.Creator<MarkResponse> CREATOR
            = new Parcelable.Creator<MarkResponse>() {
        @Override
        public MarkResponse createFromParcel(Parcel in) {
            return new MarkResponse(in);
        }

        @Override
        public MarkResponse[] newArray(int size) {
            return new MarkResponse[size];
        }
    };

}
