/*
 * Pairs a ContactType with a string value and gives it value equality, a JSON form and a Parcel
 * form in which the type travels by its enum name.
 */
package com.fenvovel.user.vo;

import android.os.Parcel;
import android.os.Parcelable;

import app.model.type.ContactType;

import app.util.StringUtils;

import com.fenvovel.foundation.vo.JsonPacket;

import org.json.JSONException;
import org.json.JSONObject;

public class Contact implements JsonPacket {

	public ContactType type;

	public String value;
	
	public Contact() {
	}

	@Override
	public boolean equals(Object o) {
		if (!(o instanceof Contact))
			return false;
		
		Contact then = (Contact) o;
		
		// Types match by identity because they are enum constants. Two null values count as equal,
		// and a null value never equals a non-null one.
		boolean isEqual = ((this.type == then.type)
				&& ((this.value == null && then.value == null)
				|| (this.value != null && this.value.equals(then.value))));
		
		return isEqual;
	}
	
	@Override
	public int hashCode() {
		// The hash comes from the type's string form combined with the value, with null parts
		// taken as empty, so contacts that are equal under equals get the same hash.
		StringBuilder combo = StringUtils.newBuilder(type == null ? "" : type.toString());
		return combo.append(value == null ? "" : value).toString().hashCode();
	}
	
	@Override
	public JSONObject toJsonPacket() throws JSONException {
		JSONObject object = new JSONObject();
		
		object.put("type", type.name());
		object.put("value", value);
		
		return object;
	}
	
	@Override
	public String toString() {
		try {
			return toJsonPacket().toString();
		} catch (JSONException e) {
			return super.toString();
		}
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel out, int flags) {
		out.writeString(type.name());
		out.writeString(value);
	}
	
	public Contact(Parcel parcel) {
		// valueOf throws IllegalArgumentException if the parcelled name is not a ContactType
		// constant.
		type = ContactType.valueOf(parcel.readString());
		value = parcel.readString();
	}

	/** Parcelable.Creator that instantiates Contact objects. */
	public static final Parcelable.Creator<Contact> CREATOR =
		new Parcelable.Creator() {
			public Contact createFromParcel(Parcel in) {
				return new Contact(in);
			}
	
			public Contact[] newArray(int size) {
				return new Contact[size];
			}
	};
}
