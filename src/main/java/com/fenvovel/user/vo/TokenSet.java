/*
 * Holds a secure token, a refresh token and a lifetime in seconds, and moves them between JSON and
 * a Parcel. fromJsonPacket and toJsonPacket use the same three keys, and writeToParcel and the
 * Parcel constructor use the same field sequence. toString returns the JSON text.
 */
package com.fenvovel.user.vo;

import android.os.Parcel;
import android.os.Parcelable;

import com.fenvovel.foundation.vo.JsonPacket;

import org.json.JSONException;
import org.json.JSONObject;

public class TokenSet
        implements
        JsonPacket
{
    /**
     * Secured token provided by service for other requests by application.
     */
    public String secureToken;

    /**
     * Refresh token used to update secured token in case of expiry.
     */
    public String refreshToken;

    /**
     * Number of seconds till secured token expires.
     */
    public long expiresInSeconds;

    public TokenSet()
    {}

    public void fromJsonPacket(JSONObject data) throws JSONException
    {
        // Absent keys leave the tokens null and the lifetime 0, so a partial JSON object still
        // loads.
        this.secureToken = data.has("secure_token") ? data.getString(
                "secure_token") : null;

        this.refreshToken = data.has("refresh_token") ? data.getString(
                "refresh_token") : null;

        this.expiresInSeconds = data.has(
                "expires_in_seconds") ? data.getLong("expires_in_seconds") : 0;
    }

    @Override
    public JSONObject toJsonPacket() throws JSONException
    {
        JSONObject data = new JSONObject();

        // Putting a null value into a JSONObject removes the key, so null tokens are simply
        // missing from the output, and fromJsonPacket reads them back as null.
        data.put("secure_token", this.secureToken);

        data.put("refresh_token", this.refreshToken);

        data.put("expires_in_seconds", this.expiresInSeconds);

        return data;
    }

    @Override
    public String toString()
    {
        String encoded = null;

        // If building the JSON throws JSONException, the default Object.toString text is returned
        // instead.
        try {
            encoded = toJsonPacket().toString();
        } catch (JSONException e) {
            encoded = super.toString();
        }

        return encoded;
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags)
    {
        out.writeString(this.secureToken);
        out.writeString(this.refreshToken);
        out.writeLong(this.expiresInSeconds);
    }

    public static final Parcelable.Creator<TokenSet> CREATOR = new Parcelable.Creator<TokenSet>() {
        @Override
        public TokenSet createFromParcel(Parcel in)
        {
            return new TokenSet(in);
        }

        @Override
        public TokenSet[] newArray(int size)
        {
            return new TokenSet[size];
        }
    };

    public TokenSet(Parcel in)
    {
        this.secureToken = in.readString();
        this.refreshToken = in.readString();
        this.expiresInSeconds = in.readLong();
    }
}
