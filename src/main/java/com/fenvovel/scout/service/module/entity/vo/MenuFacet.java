/*
 * Holds a menu image reference and menu text. These are filled either from JSON by readFromJson or
 * from a Parcel that stores the two strings with the image first. toJsonPacket and toString carry
 * neither field.
 */
package com.fenvovel.scout.service.module.entity.vo;

import android.os.Parcel;
import android.os.Parcelable;

import com.fenvovel.foundation.vo.JsonPacket;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Menu facet class - used to hold menu image and text of an entity.
 */
public class MenuFacet implements JsonPacket {
	
	public String image;
	public String text;
	
	public MenuFacet() {} 

	@Override
	public JSONObject toJsonPacket() {
		JSONObject json = new JSONObject();
		return json;
	}

	public void readFromJson(JSONObject json) throws JSONException {
		// A missing "menu_image" or "menu_text" key yields an empty string rather than null; for
		// example, {"menu_text":"Lunch"} gives image "" and text "Lunch".
		this.image = json.has("menu_image")? json.getString("menu_image") : "";		
		this.text = json.has("menu_text")? json.getString("menu_text") : "";
	}

	@Override
	public String toString() {
		JSONObject json = toJsonPacket();
		return json.toString();
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// Image is written first and text second, which is the order the Parcel constructor reads.
		dest.writeString(this.image);
		dest.writeString(this.text);
	}
	
	public static final Parcelable.Creator<MenuFacet> CREATOR = new Parcelable.Creator<MenuFacet>() {
		public MenuFacet createFromParcel(Parcel source) {
			return new MenuFacet(source);
		}

		public MenuFacet[] newArray(int size) {
			return new MenuFacet[size];
		}
	};

	public MenuFacet(Parcel source) {
		this.image = source.readString();
		this.text = source.readString();
	}
}
