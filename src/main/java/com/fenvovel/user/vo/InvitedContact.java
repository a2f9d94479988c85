/*
 * Holds a contact string and its account type as one element of invite requests and invitations.
 * It serialises to a two-key JSON object and to a parcel of two strings. The type is stored by its
 * enum name and rebuilt with AccountType.valueOf.
 */
package com.fenvovel.user.vo;

import android.os.Parcel;
import android.os.Parcelable;

import app.model.type.AccountType;

import com.fenvovel.foundation.vo.JsonPacket;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Represents the contact to be invited.
 */
public class InvitedContact implements JsonPacket {

    /**
     * The contact itself.
     */
    public String contact;

    /**
     * The type of the contact.
     */
    public AccountType type;

    public InvitedContact(){}

    @Override
    public String toString() {
        try {
            return this.toJsonPacket().toString();
        } catch (JSONException e) {
            // Falls back to Object's default text when the JSON cannot be built.
            return super.toString();
        }
    }

    @Override
    public JSONObject toJsonPacket() throws JSONException {
        JSONObject relRoot = new JSONObject();
        relRoot.put("contact", contact);
        relRoot.put("type", type.name());
        return relRoot;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(contact);
        dest.writeString(type.name());
    }

    public static final Parcelable.Creator<InvitedContact> CREATOR = new Parcelable.Creator<InvitedContact>() {
        public InvitedContact createFromParcel(Parcel in) {
            return new InvitedContact(in);
        }

        public InvitedContact[] newArray(int size) {
            return new InvitedContact[size];
        }
    };

    public InvitedContact(Parcel in) {
        this.contact = in.readString();
        // The type is rebuilt from the enum name that writeToParcel wrote; valueOf throws
        // IllegalArgumentException for a name the enum does not define.
        this.type = AccountType.valueOf(in.readString());
    }

}
