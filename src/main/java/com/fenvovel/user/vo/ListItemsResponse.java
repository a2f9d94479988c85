/*
 * Returns a list of Item objects from a service. toJsonPacket nests each item's own JSON under
 * "items", and the Parcel writer and constructor pass the base fields and then the items as a
 * typed list. Each element is rebuilt through Item.CREATOR.
 */
package com.fenvovel.user.vo;

import android.os.Parcel;
import android.os.Parcelable;

import com.fenvovel.foundation.vo.BaseServiceResponse;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ListItemsResponse extends BaseServiceResponse {
    public ArrayList<Item> items;

    public ListItemsResponse () {
        items = new ArrayList<>();
    }

    @Override
    public JSONObject toJsonPacket() throws JSONException {
        JSONObject object = super.toJsonPacket();
        // There is no null check here, so items must be non-null. Both constructors set it. An
        // empty list leaves out the "items" key.
        if (!items.isEmpty()) {
            JSONArray jsonArray = new JSONArray();
            for (Item item : items) {
                jsonArray.put(item.toJsonPacket());
            }
            object.put("items", jsonArray);
        }
        return object;
    }

    public static final Parcelable.Creator<ListItemsResponse> CREATOR = new Parcelable.Creator<ListItemsResponse>() {
        @Override
        public ListItemsResponse createFromParcel(Parcel in) {
            return new ListItemsResponse(in);
        }

        @Override
        public ListItemsResponse[] newArray(int size) {
            return new ListItemsResponse[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int i) {
        // Base fields must stay in the order super(in) reads them, ahead of the typed list.
        dest.writeParcelable(status, i);
        dest.writeLong(elapsedTime);
        dest.writeString(metaData);
        dest.writeString(responseSource.name());
        dest.writeTypedList(items);
    }

    public ListItemsResponse (Parcel in) {
        super (in);
        items = new ArrayList<>();
        // readTypedList rebuilds each element with Item.CREATOR from what its writeToParcel wrote.
        in.readTypedList(items, Item.CREATOR);
    }
}
