/*
 * Models a street name split into a body, a type, optional direction parts and a preformatted full
 * name. fromJsonPacket and toJsonPacket map these to the keys body, type, formatted_name and dirs.
 * The Parcelable methods copy the same four fields, writing the direction list first.
 */
package com.fenvovel.foundation.vo;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Street name sub-object.
 */
public class Street implements JsonPacket, Parcelable
{

    /**
     * Both constructors create this list, so it is never null after construction and callers can
     * add to it directly.
     */
    public ArrayList<String> directions = new ArrayList<String>();
    public String body;
    public String type;
    public String formattedName;

    public Street()
    {
    }
    
    /**
     * Missing scalar keys become null. Direction strings, however, are appended to the existing
     * list, so calling this twice on one object repeats the directions.
     */
    public void fromJsonPacket(JSONObject json) throws JSONException
    {
        body = json.has("body") ? json.getString("body") : null;
        formattedName = json.has("formatted_name") ? json.getString("formatted_name") : null;
        type = json.has("type") ? json.getString("type") : null;
        if(json.has("dirs"))
        {
            JSONArray dirs = json.getJSONArray("dirs");
            // The entries keep their array order: a dirs value of ["N","E"] adds "N" and then "E".
            for(int i=0; i< dirs.length(); i++)
            {
                directions.add(dirs.getString(i));
            }
        }
        
    }

    @Override
    public JSONObject toJsonPacket() throws JSONException
    {
        JSONObject json = new JSONObject();
        
        json.put("body", body);
        json.put("formatted_name", formattedName);
        json.put("type", type);
        // An empty direction list leaves dirs out entirely, which matches fromJsonPacket treating
        // a missing dirs key as no directions.
        if(!directions.isEmpty())
        {
            json.put("dirs", new JSONArray(directions));
        }
            
        return json;
    }

    @Override
    public String toString()
    {
        try
        {
            return toJsonPacket().toString();
        }
        catch (JSONException e)
        {
            return super.toString();
        }
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        dest.writeStringList(directions);
        dest.writeString(body);
        dest.writeString(type);
        dest.writeString(formattedName);
    }
    
    public static final Parcelable.Creator<Street> CREATOR
    = new Parcelable.Creator<Street>() {
        @Override
        public Street createFromParcel(Parcel source) 
        {
            return new Street(source);
        }
        
        @Override
        public Street[] newArray(int size) 
        {
            return new Street[size];
        }
    };
    
    public Street(Parcel src)
    {
        // readStringList fills an existing list, so the list must be created first; the reads that
        // follow mirror the order in writeToParcel.
        directions = new ArrayList<String>();
        src.readStringList(directions);
        body = src.readString();
        type = src.readString();
        formattedName = src.readString();
    }
}
