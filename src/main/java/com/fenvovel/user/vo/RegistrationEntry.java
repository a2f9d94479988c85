/*
 * One registration record: credentials, first and last name, avatar URL and contacts. toJsonPacket
 * nests the credentials, writes empty strings for null names and avatar, and adds a contacts array
 * only when the list has entries; toString prints that JSON. The Parcel pair moves the same fields
 * in a fixed order.
 */
package com.fenvovel.user.vo;

import android.os.Parcel;
import android.os.Parcelable;

import com.fenvovel.foundation.vo.JsonPacket;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class RegistrationEntry implements JsonPacket {
    public UserCredentials credentials;
    public String firstName;
    public String lastName;
    public String avatarUrl;
    /**
     * Starts as an empty list, which the Parcel constructor fills with readTypedList.
     */
    public List<Contact> contacts = new ArrayList<>();


    @Override
    public JSONObject toJsonPacket() throws JSONException {
        JSONObject data = new JSONObject();
        // credentials must be set; a null value throws NullPointerException here.
        data.put("credentials", this.credentials.toJsonPacket());
        data.put("first_name", this.firstName == null? "" : this.firstName);
        data.put("last_name", this.lastName == null? "" : this.lastName);
        data.put("avatar_url", this.avatarUrl == null? "" : this.avatarUrl);
        // A null or empty contacts list leaves the key out; otherwise each contact's JSON is added
        // in list order.
        if (this.contacts != null && !this.contacts.isEmpty()) {
            JSONArray contactsArr = new JSONArray();
            for (Contact contact : this.contacts) {
                contactsArr.put(contact.toJsonPacket());
            }
            data.put("contacts", contactsArr);
        }

        return data;
    }

    @Override
    public String toString() {
        try {
            return toJsonPacket().toString();
        } catch (JSONException e) {
            // Falls back to the default Object text, so toString does not throw.
            return super.toString();
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.credentials, flags);
        dest.writeString(this.firstName);
        dest.writeString(this.lastName);
        dest.writeString(this.avatarUrl);
        // Written last as a typed list, matching the constructor, which reads it last with
        // Contact.CREATOR.
        dest.writeTypedList(this.contacts);
    }

    public RegistrationEntry(Parcel in) {
        this.credentials = in.readParcelable(UserCredentials.class.getClassLoader());
        this.firstName = in.readString();
        this.lastName = in.readString();
        this.avatarUrl = in.readString();
        in.readTypedList(this.contacts, Contact.CREATOR);
    }
    public RegistrationEntry() {
        super();
    }

    public static final Parcelable.Creator<RegistrationEntry> CREATOR
            = new Parcelable.Creator<RegistrationEntry>() {
        @Override
        public RegistrationEntry createFromParcel(Parcel in) {
            return new RegistrationEntry(in);
        }

        @Override
        public RegistrationEntry[] newArray(int size) {
            return new RegistrationEntry[size];
        }
    };
}
