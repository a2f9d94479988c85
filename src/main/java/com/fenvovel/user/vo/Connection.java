/*
 * Describes a connected user, with id, names, avatar and a dormant flag, together with that user's
 * contacts, and converts them to JSON and to and from a Parcel. The Parcel constructor reads the
 * fields in exactly the order writeToParcel writes them: the avatar URL comes before the dormant
 * flag, and the contact list comes last.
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

/**
 * A connected user together with their contacts.
 */
public class Connection implements JsonPacket {

    public String userId;
    public String firstName;
    public String lastName;
    public Boolean isDormant;
    /**
     * The list is created here so the Parcel constructor can read contacts into an existing list;
     * field initialisers run before the constructor body.
     */
    public List<Contact> contacts = new ArrayList<>();
    public String avatarUrl;

    public Connection(Parcel parcel) {
        userId = parcel.readString();
        firstName = parcel.readString();
        lastName = parcel.readString();
        avatarUrl = parcel.readString();
        // The flag travels as one byte, 1 for true and 0 otherwise, so a null flag comes back as
        // false.
        isDormant = parcel.readByte() != 0;
        parcel.readTypedList(contacts, Contact.CREATOR);
    }

    @Override
    public JSONObject toJsonPacket() throws JSONException {
        JSONObject object = new JSONObject();

        object.put("user_id", userId);
        object.put("first_name", firstName);
        object.put("last_name", lastName);
        object.put("is_dormant", isDormant);

        if (avatarUrl != null) {
            object.put("avatar_url", avatarUrl);
        }

        // Unlike the avatar, contacts always produce an array when the list is non-null, even an
        // empty one.
        if (contacts != null) {
             JSONArray jsonArray = new JSONArray();
             for (Contact contact : contacts) {
                 jsonArray.put(contact.toJsonPacket());
             }
             object.put("contacts", jsonArray);
        }
        return object;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(userId);
        out.writeString(firstName);
        out.writeString(lastName);
        out.writeString(avatarUrl);
		out.writeByte((byte)(isDormant == Boolean.TRUE ? 1 : 0));
        out.writeTypedList(contacts);
    }

    public Connection() {
    }

    /**
     * Parcelable.Creator that instantiates Connection objects.
     */
    public static final Parcelable.Creator<Connection> CREATOR = new Parcelable.Creator() {
        public Connection createFromParcel(Parcel in) {
            return new Connection(in);
        }

        public Connection[] newArray(int size) {
            return new Connection[size];
        }
    };
}
