/*
 * Holds what one signpost shows: official road names, route numbers, alternate names, place names
 * and an optional exit label. parseJson fills these from JSON by appending. toJsonPacket writes
 * back only the non-empty lists and a non-null label, so a key missing on reading and an empty
 * list on writing mean the same thing. The Parcel constructor and writeToParcel move the same five
 * members in one shared order.
 */
package com.fenvovel.map.vo;

import android.os.Parcel;
import android.os.Parcelable;

import com.fenvovel.foundation.vo.JsonPacket;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SignPost implements JsonPacket
{

    // signpost info
    public ArrayList<RoadName> officialNames = new ArrayList<RoadName>();
    
    public ArrayList<RoadName> routeNumbers = new ArrayList<RoadName>();
    
    public ArrayList<RoadName> alternateNames = new ArrayList<RoadName>();
    
    public ArrayList<Name> placeNames = new ArrayList<Name>();
    
    /**
     * Stays null unless the JSON or the Parcel carries an exit label.
     */
    public Name exitLabel;
    
    public SignPost(){};

    /**
     * Appends to the current lists without clearing them, so parsing twice into one SignPost
     * doubles every list. exitLabel, by contrast, is replaced.
     */
    public void parseJson(JSONObject jsonPacket) throws JSONException
    {
        RoadName name;
        if (jsonPacket.has("official_name"))
        {
            JSONArray fileds = jsonPacket.getJSONArray("official_name");
            for (int i = 0; i < fileds.length(); i++)
            {
                name = new RoadName();
                // Road names are read through RoadName.fillFromJson, while place names and the
                // exit label below use Name.parseJson.
                name.fillFromJson(fileds.getJSONObject(i));
                officialNames.add(name);
            }
        }

        if (jsonPacket.has("route_number"))
        {
            JSONArray fields = jsonPacket.getJSONArray("route_number");
            for (int i = 0; i < fields.length(); i++)
            {
                name = new RoadName();
                name.fillFromJson(fields.getJSONObject(i));
                routeNumbers.add(name);
            }
        }

        if (jsonPacket.has("alternate_name"))
        {
            JSONArray filed = jsonPacket.getJSONArray("alternate_name");
            for (int i = 0; i < filed.length(); i++)
            {
                name = new RoadName();
                name.fillFromJson(filed.getJSONObject(i));
                alternateNames.add(name);
            }
        }

        if (jsonPacket.has("place_name"))
        {
            JSONArray fields = jsonPacket.getJSONArray("place_name");
            Name pName;
            for (int i = 0; i < fields.length(); i++)
            {
                pName = new Name();
                pName.parseJson(fields.getJSONObject(i));
                placeNames.add(pName);
            }
        }

        // exit_label must be an object when present, or getJSONObject throws and the lists already
        // filled stay as they are.
        if (jsonPacket.has("exit_label"))
        {
            exitLabel = new Name();
            exitLabel.parseJson(jsonPacket.getJSONObject("exit_label"));
        }
    }

    @Override
    public JSONObject toJsonPacket() throws JSONException
    {
        JSONObject jpacket = new JSONObject();
        if (!officialNames.isEmpty())
        {
            JSONArray fields = new JSONArray();
            for (RoadName r : officialNames)
            {
                fields.put(r.toJsonPacket());
            }
            jpacket.put("official_name", fields);
        }

        if (!routeNumbers.isEmpty())
        {
            JSONArray fields = new JSONArray();
            for (RoadName r : routeNumbers)
            {
                fields.put(r.toJsonPacket());
            }
            jpacket.put("route_number", fields);
        }

        if (!alternateNames.isEmpty())
        {
            JSONArray fields = new JSONArray();
            for (RoadName r : alternateNames)
            {
                fields.put(r.toJsonPacket());
            }
            jpacket.put("alternate_name", fields);
        }

        if (!placeNames.isEmpty())
        {
            JSONArray fields = new JSONArray();
            for (Name n : placeNames)
            {
                fields.put(n.toJsonPacket());
            }
            jpacket.put("place_name", fields);
        }

        // Leaving the key out for a null label lets parseJson keep exitLabel null when the output
        // is read back.
        if (exitLabel != null)
        {
            jpacket.put("exit_label", exitLabel.toJsonPacket());
        }
        return jpacket;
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
            // A JSON failure while building the text falls back to Object's default text.
            return super.toString();
        }
    }

    /**
     * Reads official names, route numbers, alternate names, place names and then the exit label,
     * which is the order writeToParcel writes them. Changing one side alone misreads every later
     * field.
     */
    public SignPost(Parcel source)
    {
        source.readTypedList(officialNames, RoadName.CREATOR);
        source.readTypedList(routeNumbers, RoadName.CREATOR);
        source.readTypedList(alternateNames, RoadName.CREATOR);
        source.readTypedList(placeNames, Name.CREATOR);
        // writeParcelable records a null label as a null marker, so a missing exit label reads
        // back as null here.
        this.exitLabel = source.readParcelable(Name.class.getClassLoader());
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        dest.writeTypedList(officialNames);
        dest.writeTypedList(routeNumbers);
        dest.writeTypedList(alternateNames);
        dest.writeTypedList(placeNames);
        dest.writeParcelable(exitLabel, flags);
    }

    public static final Parcelable.Creator<SignPost> CREATOR = new Parcelable.Creator<SignPost>()
    {
        @Override
        public SignPost createFromParcel(Parcel source)
        {
            return new SignPost(source);
        }

        @Override
        public SignPost[] newArray(int size)
        {
            return new SignPost[size];
        }
    };
}
