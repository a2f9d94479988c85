/*
 * Holds one row of a search result list and converts it to and from JSON and an Android Parcel.
 * Fields start as 0 or "", and readFromJson overwrites only the keys it finds, so missing keys
 * keep those defaults. SearchLog builds these items from its srp_list array and serializes each
 * one through toJsonPacket.
 */
package com.fenvovel.scout.log.Analytics;

import android.os.Parcel;
import android.text.TextUtils;

import com.fenvovel.foundation.vo.JsonPacket;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * <p>
 * <code>SearchListLogItem</code>
 * <p/>
 * A single entry of the search result list in a search log.
 */
public class SearchListLogItem implements JsonPacket {

    /**
     * Position in list
     */
    public long position = 0L;
    /**
     * Impression Id
     */
    public String iid = "";
    /**
     * Entity Id
     */
    public String entityId = "";
    /**
     * Category Id
     */
    public String categoryId = "";
    /**
     * Term
     */
    public String term = "";
    /**
     * Type
     */
    public String type = "";

    /**
     * A null json leaves every field at its current value. entity_id and category_id skip an
     * explicit JSON null, so the field keeps its "" default.
     */
    public void readFromJson(JSONObject json) throws JSONException {
        if (null != json) {
            if (json.has("position")) {
                position = json.getLong("position");
            }
            if (json.has("iid")) {
                iid = json.getString("iid");
            }
            if (json.has("entity_id") && !json.isNull("entity_id")) {
                entityId = json.getString("entity_id");
            }
            if (json.has("category_id") && !json.isNull("category_id")) {
                categoryId = json.getString("category_id");
            }
            if (json.has("type")) {
                type = json.getString("type");
            }
            if (json.has("term")) {
                term = json.getString("term");
            }

        }
    }

    @Override
    public JSONObject toJsonPacket() throws JSONException {
        final JSONObject json = new JSONObject();

        json.put("position", position);
        // An empty or null entity id goes out as JSON null. Otherwise newlines are stripped and
        // the stripped text is stored back in the field.
        if (TextUtils.isEmpty(entityId)) {
            json.put("entity_id", JSONObject.NULL);
        } else {
            if (entityId.contains("\n")) {
                entityId = entityId.replace("\n", "");
            }
            json.put("entity_id", entityId);
        }
        if (!TextUtils.isEmpty(iid)) {
            json.put("iid", iid);
        }
        // category_id is always present, as JSON null when empty, while iid, term and type are
        // left out when empty.
        if (!TextUtils.isEmpty(categoryId)) {
            json.put("category_id", categoryId);
        } else {
            json.put("category_id", JSONObject.NULL);
        }
        if (!TextUtils.isEmpty(term)) {
            json.put("term", term);
        }
        if (!TextUtils.isEmpty(type)) {
            json.put("type", type);
        }

        return json;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Fields are written in a fixed order: position, iid, entityId, categoryId, term, type.
        // Code that reads this parcel must consume them in that same order.
        dest.writeLong(position);
        dest.writeString(iid);
        dest.writeString(entityId);
        dest.writeString(categoryId);
        dest.writeString(term);
        dest.writeString(type);
    }
}
