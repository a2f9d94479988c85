/*
 * Breaks a search query into a type, what, where, categories, a rewritten query and a center
 * location. It is built either from the service's v4 QueryResolution, which supplies only what and
 * where, or from a Parcel. toJsonPacket renders it with snake_case keys, and toString prints that
 * JSON. writeToParcel and the Parcel constructor share the order queryType, what, where,
 * categories, rewrittenQuery, centerGeocode.
 */
package com.fenvovel.scout.service.module.entity.vo;

import android.os.Parcel;
import android.os.Parcelable;

import com.fenvovel.foundation.vo.JsonPacket;
import com.fenvovel.foundation.vo.LatLon;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Query resolution class - used to break query into constituent parts.
 */
public class QueryResolution implements JsonPacket {
	
	public String queryType;
	public String what;
	public String where;
	/**
	 * Kept non-null so the isEmpty check in toJsonPacket and the in-place readStringList have a
	 * list to work on.
	 */
	public ArrayList<String> categories = new ArrayList<String>();
	public String rewrittenQuery;
	
	public LatLon centerGeocode;
	
	public QueryResolution() {} 

	@Override
	public JSONObject toJsonPacket() throws JSONException {
		JSONObject json = new JSONObject();
		// org.json's put removes the key when the value is null, so unset string fields do not
		// appear in the output.
		json.put("query_type", this.queryType);
		json.put("what", this.what);
		json.put("where", this.where);
		// An empty category list leaves out the "category" key instead of writing [].
		if(!this.categories.isEmpty()) {
			JSONArray jsonCategories = new JSONArray();
			for(String category : this.categories) {
				jsonCategories.put(category);
			}
			json.put("category", jsonCategories);
		}
		json.put("rewritten_query", this.rewrittenQuery);
		if(this.centerGeocode != null) {
			json.put("center_geocode", this.centerGeocode.toJsonPacket());			
		}
		return json;
	}

	@Override
	public String toString() {
		try{
			JSONObject json = toJsonPacket();
			return json.toString();
		} catch(JSONException jex) {};
		// Reached only when JSON building throws, in which case Object's default string is
		// returned.
		return super.toString();
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(this.queryType);
		dest.writeString(this.what);
		dest.writeString(this.where);
		dest.writeStringList(this.categories);
		dest.writeString(this.rewrittenQuery);
		dest.writeParcelable(this.centerGeocode, flags);
	}

    /**
     * Only what and where are copied, so queryType, rewrittenQuery and centerGeocode stay null and
     * categories stays empty; the argument must be non-null.
     */
    public QueryResolution(com.fenvovel.entity.service.model.v4.QueryResolution voQueryResolution) {
        this.what = voQueryResolution.getWhat();
        this.where = voQueryResolution.getWhere();
    }

    public static final Parcelable.Creator<QueryResolution> CREATOR = new Parcelable.Creator<QueryResolution>() {
		public QueryResolution createFromParcel(Parcel source) {
			return new QueryResolution(source);
		}

		public QueryResolution[] newArray(int size) {
			return new QueryResolution[size];
		}
	};

    public QueryResolution(Parcel source) {
		this.queryType = source.readString();
		this.what = source.readString();
		this.where = source.readString();
		// readStringList fills the field's existing list in place.
		source.readStringList(this.categories);
		this.rewrittenQuery = source.readString();
		// A null centerGeocode written by writeParcelable is read back as null.
		this.centerGeocode = source.readParcelable(LatLon.class.getClassLoader());
	}
}
