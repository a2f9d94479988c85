/*
 * Login credentials made of a LoginType plus a key and a secret, convertible to JSON and to a
 * Parcel. Parcel values are written and read in the same type, key, secret order. toString prints
 * the JSON form, so it includes all three values.
 */
package com.fenvovel.user.vo;

import android.os.Parcel;

import app.model.type.LoginType;

import com.fenvovel.foundation.vo.JsonPacket;

import org.json.JSONException;
import org.json.JSONObject;

public class UserCredentials
implements JsonPacket
{
    public LoginType credentialType;
    public String key;
    public String secret;

    public UserCredentials()
    {
        // New credentials default to ANONYMOUS, so credentialType is non-null for the name() calls
        // in toJsonPacket and writeToParcel.
        credentialType = LoginType.ANONYMOUS;
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.fenvovel.foundation.vo.JsonPacket#toJsonPacket()
     */
    @Override
    public JSONObject toJsonPacket()
        throws JSONException
    {
        JSONObject jObject = new JSONObject();
        jObject.put("type", credentialType.name());
        // org.json drops a key whose value is null, so an unset key or secret is simply absent
        // from the packet.
        jObject.put("key", key);
        jObject.put("secret", secret);
        return jObject;
    }

    /*
     * (non-Javadoc)
     * 
     * @see android.os.Parcelable#describeContents()
     */
    @Override
    public int describeContents()
    {
        return 0;
    }

    /*
     * (non-Javadoc)
     * 
     * @see android.os.Parcelable#writeToParcel(android.os.Parcel, int)
     */
    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        dest.writeString(credentialType.name());
        dest.writeString(key);
        dest.writeString(secret);
    }

    public UserCredentials(Parcel parcel)
    {
        // valueOf needs the exact name that writeToParcel wrote. A name with no matching constant
        // throws IllegalArgumentException.
        credentialType = LoginType.valueOf(parcel.readString());
        key = parcel.readString();
        secret = parcel.readString();
    }

    public static final Creator<UserCredentials> CREATOR = new Creator<UserCredentials>()
    {
        public UserCredentials createFromParcel(Parcel in)
        {
            return new UserCredentials(in);
        }

        public UserCredentials[] newArray(int size)
        {
            return new UserCredentials[size];
        }
    };

    @Override
    public String toString()
    {
        // Object's default string is kept as the fallback for when building the JSON fails.
        String packet = super.toString();
        try
        {
            packet = toJsonPacket().toString();
        }
        catch(JSONException e)
        {
        }
        return packet;
    }

}
