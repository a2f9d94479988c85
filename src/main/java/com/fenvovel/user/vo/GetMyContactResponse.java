/*
 * Contact-list response holding the user's name, avatar location and a list of contacts. It
 * serialises to JSON and to a Parcel.
 */
package com.fenvovel.user.vo;

import android.os.Parcel;

import com.fenvovel.foundation.vo.BaseServiceResponse;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GetMyContactResponse extends BaseServiceResponse {
    public String firstName;
    public String lastName;
    public String avatarUrl;
    /**
     * The Parcel constructor reads contacts into this list in place, so it must exist before that
     * body runs; the field initializer makes sure it does.
     */
    public List<Contact> contacts = new ArrayList<Contact>();
    @Override
    public JSONObject toJsonPacket() throws JSONException {
        JSONObject jO = super.toJsonPacket();
        // org.json removes the key when the value is null, so unset names and avatar are left out
        // rather than sent as null.
        jO.put("first_name", firstName);
        jO.put("last_name", lastName);
        jO.put("avatar_url", avatarUrl);
        // An empty or null list omits "contacts" entirely. Three contacts produce an array of
        // three objects, in list order.
        if (contacts != null && !contacts.isEmpty()) {
            JSONArray jA = new JSONArray();
            for (Contact contact : contacts) {
                jA.put(contact.toJsonPacket());
            }
            jO.put("contacts", jA);
        }
        return jO;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.status, flags);
        dest.writeLong(this.elapsedTime);
        dest.writeString(this.metaData);
        dest.writeString(this.responseSource.name());
        dest.writeString(this.firstName);
        dest.writeString(this.lastName);
        dest.writeString(this.avatarUrl);
        // The order of writes is status, time, metadata, source name, three strings, then
        // contacts. The constructor must read in exactly this order.
        dest.writeTypedList(contacts);
    }

    public GetMyContactResponse(Parcel in) {
        super(in);
        this.firstName = in.readString();
        this.lastName = in.readString();
        this.avatarUrl = in.readString();
        in.readTypedList(contacts, Contact.CREATOR);
    }

    public static final Creator<GetMyContactResponse> CREATOR = new Creator<GetMyContactResponse>() {
        @Override
        public GetMyContactResponse createFromParcel(Parcel source) {
            return new GetMyContactResponse(source);
        }

        @Override
        public GetMyContactResponse[] newArray(int size) {
            return new GetMyContactResponse[size];
        }
    };
    public GetMyContactResponse() {
        super();
    }
}
