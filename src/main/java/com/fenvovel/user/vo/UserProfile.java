/*
 * A user id with a list of Profile entries, converted to JSON and to a Parcel. The Parcel
 * constructor relies on the list already created by the field initializer. toJsonPacket adds the
 * profile array only when the list has entries.
 */
package com.fenvovel.user.vo;

import android.os.Parcel;

import com.fenvovel.foundation.vo.JsonPacket;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class UserProfile
implements JsonPacket
{

    public String userId = "";
    /**
     * Created at declaration, so the list already exists when the Parcel constructor fills it with
     * readTypedList.
     */
    public ArrayList<Profile> profiles = new ArrayList<Profile>();

    public UserProfile()
    {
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
        dest.writeString(userId);
        // Profiles are written as a typed list and read back with Profile.CREATOR from the same
        // position.
        dest.writeTypedList(profiles);
    }

    public UserProfile(Parcel parcel)
    {
        userId = parcel.readString();
        parcel.readTypedList(profiles, Profile.CREATOR);
    }

    public static final Creator<UserProfile> CREATOR = new Creator<UserProfile>()
    {
        public UserProfile createFromParcel(Parcel in)
        {
            return new UserProfile(in);
        }

        public UserProfile[] newArray(int size)
        {
            return new UserProfile[size];
        }
    };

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
        jsonObject.put("user_id", userId);
        // A null or empty list leaves the profile key out. For example, two profiles give a
        // profile array of two objects, while none gives only user_id.
        if(profiles != null && !profiles.isEmpty())
        {
            JSONArray profileArray = new JSONArray();
            for(Profile profile : profiles)
            {
                profileArray.put(profile.toJsonPacket());
            }
            jsonObject.put("profile", profileArray);
        }
        return jsonObject;
    }

}
