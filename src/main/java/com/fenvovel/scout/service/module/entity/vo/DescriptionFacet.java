/*
 * Parses a description block from JSON into text, a list of HTML attribution strings and an
 * optional content source, and passes it through a Parcel. The Parcel constructor reads the fields
 * in the order that writeToParcel writes them.
 */
package com.fenvovel.scout.service.module.entity.vo;

import android.os.Parcel;
import android.os.Parcelable;

import app.entity.model.ContentType;

import com.fenvovel.foundation.vo.JsonPacket;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DescriptionFacet implements JsonPacket
{
    public String description;
    public ArrayList<String> htmlAttributions = new ArrayList<>();
    public ContentType source;

    public DescriptionFacet() {
    }

    /**
     * A missing description becomes an empty string, and a missing attribution array leaves the
     * list unchanged; attributions are appended to whatever the list already holds.
     */
    public void fromJson(JSONObject json) throws JSONException {
        description = (json.has("description") ? json.getString("description") : "");

        if (json.has("html_attribution")) {
            JSONArray attributions = json.getJSONArray("html_attribution");

            for (int i = 0; i < attributions.length(); ++i) {
                htmlAttributions.add(attributions.getString(i));
            }
        }

        if (json.has("source")) {
            // The source string must match a ContentType constant name exactly, or valueOf throws
            // IllegalArgumentException; without the key, source stays null.
            source = ContentType.valueOf(json.getString("source"));
        }
    }

    public JSONObject toJsonPacket() {
        return new JSONObject();
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(description);
        dest.writeStringList(htmlAttributions);
        // source is optional in the JSON, so it may be null here
        dest.writeString(source == null ? null : source.name());
    }

    public static final Parcelable.Creator<DescriptionFacet> CREATOR = new Parcelable.Creator()
    {
        public DescriptionFacet createFromParcel(Parcel in) {
            return new DescriptionFacet(in);
        }

        public DescriptionFacet[] newArray(int size) {
            return new DescriptionFacet[size];
        }
    };

    public DescriptionFacet(Parcel in) {
        description = in.readString();
        in.readStringList(htmlAttributions);
        String sourceName = in.readString();
        // A null name, written for a missing source, is read back as null rather than passed to
        // valueOf, which would throw.
        source = sourceName == null ? null : ContentType.valueOf(sourceName);
    }
}
