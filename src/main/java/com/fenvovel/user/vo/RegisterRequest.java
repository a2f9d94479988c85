/*
 * Registration request that adds credentials, names, device info, additional name-value pairs, an
 * avatar URL and contacts to the base request. toJsonPacket nests credentials and device info as
 * objects, writes empty strings for null names and avatar, and adds the pairs and contacts only
 * when there are any. writeToParcel and the Parcel constructor move the same fields in one fixed
 * order after the base part, with the two lists as typed lists.
 */
package com.fenvovel.user.vo;

import android.os.Parcel;
import android.os.Parcelable;

import com.fenvovel.foundation.vo.NameValuePair;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class RegisterRequest extends BaseUserRequest {

    public UserCredentials credentials;
    public String firstName;
    public String lastName;
    public DeviceInfo deviceInfo;
    /**
     * The lists start empty rather than null, and the Parcel constructor relies on this because
     * readTypedList fills an existing list.
     */
    public List<NameValuePair> additionalInfo = new ArrayList<>();
    public String avatarUrl;
    public List<Contact> contacts = new ArrayList<>();

    @Override
    public JSONObject toJsonPacket() {
        try {
            JSONObject data = super.toJsonPacket();
            // credentials and deviceInfo must be set; if either is null, NullPointerException is
            // thrown, and the JSONException catch does not handle it.
            data.put("credentials", this.credentials.toJsonPacket());
            data.put("device_info", this.deviceInfo.toJsonPacket());
            data.put("first_name", this.firstName == null? "" : this.firstName);
            data.put("last_name", this.lastName == null? "" : this.lastName);
            data.put("avatar_url", this.avatarUrl == null? "" : this.avatarUrl);
            if(!this.additionalInfo.isEmpty()) {
                // BaseUserRequest.fromPairs converts the pairs; an empty list leaves the key out
                // altogether.
                data.put("additional_info", BaseUserRequest.fromPairs(this.additionalInfo));
            }
            // Each contact becomes one array element in list order; a null or empty list leaves
            // out the "contacts" key.
            if (this.contacts != null && !this.contacts.isEmpty()) {
                JSONArray contactsArr = new JSONArray();
                for (Contact contact : this.contacts) {
                    contactsArr.put(contact.toJsonPacket());
                }
                data.put("contacts", contactsArr);
            }
            return data;
        } catch (JSONException e) {
            throw sneakyThrow(e);
        }
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.context, flags);
        dest.writeString(this.secureToken);
        dest.writeString(this.applicationId);
        dest.writeString(this.applicationSignature);

        dest.writeParcelable(this.credentials, flags);
        dest.writeString(this.firstName);
        dest.writeString(this.lastName);
        dest.writeParcelable(this.deviceInfo, flags);
        dest.writeTypedList(this.additionalInfo);
        dest.writeString(this.avatarUrl);

        dest.writeTypedList(this.contacts);
    }

    public RegisterRequest(Parcel in) {
        super(in);

        this.credentials = in.readParcelable(UserCredentials.class.getClassLoader());
        this.firstName = in.readString();
        this.lastName = in.readString();
        this.deviceInfo = in.readParcelable(DeviceInfo.class.getClassLoader());
        // Field initializers have run by this point, after super(in) returns, so additionalInfo
        // and contacts exist to be filled.
        in.readTypedList(this.additionalInfo, NameValuePair.CREATOR);
        this.avatarUrl = in.readString();

        in.readTypedList(this.contacts, Contact.CREATOR);

    }
    public RegisterRequest() {
        super();
    }

    public static final Parcelable.Creator<RegisterRequest> CREATOR
            = new Parcelable.Creator<RegisterRequest>() {
        @Override
        public RegisterRequest createFromParcel(Parcel in) {
            return new RegisterRequest(in);
        }

        @Override
        public RegisterRequest[] newArray(int size) {
            return new RegisterRequest[size];
        }
    };

    // Rethrows a checked exception without wrapping or declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        throw (T) throwable;
    }
}
