/*
 * Search details attached to user feedback: query text, category, id, page index, extra info and
 * an optional LatLon location. toJsonPacket emits only non-null fields and nests the location's
 * own JSON object. The parcel form writes every field in one fixed order, which the Parcel
 * constructor must read in the same order. toString returns the JSON form when it can be built.
 */
package com.fenvovel.user.vo;

import android.os.Parcel;

import com.fenvovel.foundation.vo.JsonPacket;
import com.fenvovel.foundation.vo.LatLon;

import org.json.JSONException;
import org.json.JSONObject;

public class UserFeedbackDetailsSearch
implements JsonPacket
{
    public String searchString;

    public String searchCategory;

    public String searchId;

    public LatLon searchLocation;

    /**
     * Held as a string, so it is passed to JSON and Parcel as given, with no numeric check.
     */
    public String pageIndex;

    public String additionalInfo;

    public UserFeedbackDetailsSearch()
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
        // Each field is added only when set, so a key missing from the packet means a null field.
        // An all-null search gives an empty object.
        if(searchString != null)
        {
            jsonObject.put("search_string", searchString);
        }
        if(searchCategory != null)
        {
            jsonObject.put("search_category", searchCategory);
        }
        if(searchId != null)
        {
            jsonObject.put("search_id", searchId);
        }
        if(pageIndex != null)
        {
            jsonObject.put("page_index", pageIndex);
        }
        if(additionalInfo != null)
        {
            jsonObject.put("additional_info", additionalInfo);
        }
        if(searchLocation != null)
        {
            // The location is nested as its own JSON object under search_location rather than
            // flattened into this one.
            jsonObject.put("search_location", searchLocation.toJsonPacket());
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
        dest.writeString(searchString);
        dest.writeString(searchCategory);
        dest.writeString(searchId);
        dest.writeString(pageIndex);
        dest.writeString(additionalInfo);
        // The location goes last and may be null. readParcelable then returns null, and it is
        // given LatLon's class loader to find the class when reading.
        dest.writeParcelable(searchLocation, flags);
    }

    public UserFeedbackDetailsSearch(Parcel parcel)
    {
        searchString = parcel.readString();
        searchCategory = parcel.readString();
        searchId = parcel.readString();
        pageIndex = parcel.readString();
        // These five reads must stay in the same order as the writes in writeToParcel, since
        // parcel values carry no names.
        additionalInfo = parcel.readString();
        searchLocation = parcel.readParcelable(LatLon.class.getClassLoader());
    }

    public static final Creator<UserFeedbackDetailsSearch> CREATOR = new Creator<UserFeedbackDetailsSearch>()
    {
        public UserFeedbackDetailsSearch createFromParcel(Parcel in)
        {
            return new UserFeedbackDetailsSearch(in);
        }

        public UserFeedbackDetailsSearch[] newArray(int size)
        {
            return new UserFeedbackDetailsSearch[size];
        }
    };

    public String toString()
    {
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
