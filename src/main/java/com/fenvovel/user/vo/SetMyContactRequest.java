/*
 * Sends the user's own identity (id, first and last name, avatar URL) together with a list of
 * contacts. The four strings are always put into the packet, while the contacts array appears only
 * when the list has entries. Parceling writes the base fields, then the four strings, then the
 * typed contact list. The parcel constructor reads them back in that same order after
 * super(parcel).
 */
package com.fenvovel.user.vo;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * SetMyContact request data.
 *
 */
public class SetMyContactRequest extends BaseUserRequest {

    public String userId;

    public String firstName;

    public String lastName;

    public String avatarUrl;

    public List<Contact> contacts;


    public SetMyContactRequest() {
        super();

        contacts = new ArrayList<Contact>();
    }

    public SetMyContactRequest(Parcel parcel) {
        super(parcel);

        userId = parcel.readString();

        firstName = parcel.readString();
        lastName = parcel.readString();

        avatarUrl = parcel.readString();

        contacts = new ArrayList<Contact>();
        // The list is created first because readTypedList fills an existing list using
        // Contact.CREATOR.
        parcel.readTypedList(contacts, Contact.CREATOR);
    }

    public static final Parcelable.Creator<SetMyContactRequest> CREATOR
    = new Parcelable.Creator<SetMyContactRequest>() {
        @Override
        public SetMyContactRequest createFromParcel(Parcel parcel) {
            return new SetMyContactRequest(parcel);
        }

        @Override
        public SetMyContactRequest[] newArray(int size) {
            return new SetMyContactRequest[size];
        }
    };

    @Override
    public JSONObject toJsonPacket() {
        try {
            JSONObject jsonObject = super.toJsonPacket();

            // org.json drops a key whose value is null, so, for example, a null avatarUrl produces
            // no avatar_url entry.
            jsonObject.put("user_id", userId);

            jsonObject.put("first_name", firstName);
            jsonObject.put("last_name", lastName);

            jsonObject.put("avatar_url", avatarUrl);

            // An empty or null contact list omits the contacts key.
            if (contacts != null && !contacts.isEmpty()) {
                JSONArray contactsJsonArray = new JSONArray();
                for (Contact contact : contacts) {
                    contactsJsonArray.put(contact.toJsonPacket());
                }
                jsonObject.put("contacts", contactsJsonArray);
            }

            return jsonObject;
        } catch (JSONException e) {
            throw rethrow(e);
        }
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeParcelable(context, flags);

        parcel.writeString(secureToken);
        parcel.writeString(applicationId);
        parcel.writeString(applicationSignature);

        // These four writes must keep the order of the four reads in the parcel constructor, since
        // a swap would silently exchange names.
        parcel.writeString(userId);
        parcel.writeString(firstName);
        parcel.writeString(lastName);
        parcel.writeString(avatarUrl);

        parcel.writeTypedList(contacts);
    }

    /**
     * Rethrows a checked exception without declaring it.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
