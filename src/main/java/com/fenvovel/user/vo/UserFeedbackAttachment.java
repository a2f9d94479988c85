/*
 * Attachment sent with user feedback: data, a format string and a MediaType. toJsonPacket writes
 * only the fields that are set. The parcel form always writes all three in data, format, type
 * order, and the Parcel constructor reads them back in that order. toString prints the JSON form.
 */
package com.fenvovel.user.vo;

import android.os.Parcel;

import app.model.type.MediaType;

import com.fenvovel.foundation.vo.JsonPacket;

import org.json.JSONException;
import org.json.JSONObject;

public class UserFeedbackAttachment
implements JsonPacket
{
    public String attachmentData;

    public String attachmentFormat;

    public MediaType attachmentType;

    public UserFeedbackAttachment()
    {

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
        JSONObject jsonObject = new JSONObject();
        // Each null field is skipped, so an attachment with nothing set gives an empty JSON
        // object.
        if(attachmentData != null)
        {
            jsonObject.put("attachment_data", attachmentData);
        }
        if(attachmentFormat != null)
        {
            jsonObject.put("attachment_format", attachmentFormat);
        }
        if(attachmentType != null)
        {
            jsonObject.put("attachment_type", attachmentType.name());
        }
        return jsonObject;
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
        dest.writeString(attachmentData);
        dest.writeString(attachmentFormat);
        // A null type is sent as an empty string. The constructor treats that, or a null read, as
        // no type and leaves attachmentType null.
        dest.writeString(attachmentType == null ? "" : attachmentType.name());
    }

    public UserFeedbackAttachment(Parcel parcel)
    {
        attachmentData = parcel.readString();
        attachmentFormat = parcel.readString();
        String typeName = parcel.readString();
        if(typeName != null && !typeName.isEmpty())
        {
            // valueOf must receive the exact name that name() produced. Any other non-empty string
            // throws IllegalArgumentException.
            attachmentType = MediaType.valueOf(typeName);
        }
    }

    public static final Creator<UserFeedbackAttachment> CREATOR = new Creator<UserFeedbackAttachment>()
    {
        public UserFeedbackAttachment createFromParcel(Parcel in)
        {
            return new UserFeedbackAttachment(in);
        }

        public UserFeedbackAttachment[] newArray(int size)
        {
            return new UserFeedbackAttachment[size];
        }
    };

    public String toString()
    {
        // If building the JSON fails, Object's default string is returned instead.
        String jsonString = super.toString();
        try
        {
            jsonString = toJsonPacket().toString();
        }
        catch(JSONException e)
        {
        }
        return jsonString;
    }

}
