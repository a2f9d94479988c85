/*
 * Holds a postal address and moves it between three forms: a JSON object that readJson reads and
 * toJsonPacket writes with snake_case keys, the text of that JSON returned by toString, and an
 * Android Parcel written by writeToParcel and read back by the Parcel constructor through CREATOR.
 * Street and cross-street values are handed to Street for their own JSON and Parcel handling.
 * Country is kept as a CountryCode enum and carried by its constant name. The Parcel write and
 * read sequences list the fields in the same order, and they must keep it, because a Parcel is
 * read by position.
 */
package com.fenvovel.foundation.vo;

import android.os.Parcel;
import android.os.Parcelable;

import app.constants.CountryCode;

import org.json.JSONException;
import org.json.JSONObject;

public class Address implements JsonPacket {
    public String formattedAddress;
    public String houseNumber;
    public String suite;
    public String subStreet;
    public Street street;
    public Street crossStreet;
    public String subLocality;
    public String locality;
    public String city;
    public String county;
    public String state;
    /**
     * Starts as UNKNOWN so that country.name() in toJsonPacket and writeToParcel has a constant to
     * write even when no country was ever read.
     */
    public CountryCode country = CountryCode.UNKNOWN;

    /**
     * Zip code or postal code.
     */
    public String postalCode;

    public Address() {

    }

    /**
     * A missing key sets a plain string field to null and overwrites any earlier value, while
     * street, crossStreet and country keep what they held before. For example, reading
     * {"city":"X"} into a filled Address clears postalCode but leaves country unchanged.
     */
    public void readJson(JSONObject json) throws JSONException {
        formattedAddress = json.has("formatted_address") ? json.getString("formatted_address") : null;
        if (null != formattedAddress) {
            // Surrounding whitespace is dropped, so "  1 Main St " becomes "1 Main St"; the other
            // strings are stored exactly as read.
            formattedAddress = formattedAddress.trim();
        }

        houseNumber = json.has("house_number") ? json.getString("house_number") : null;
        suite = json.has("suite") ? json.getString("suite") : null;
        subStreet = json.has("sub_street") ? json.getString("sub_street") : null;
        if (json.has("street")) {
            street = new Street();
            street.fromJsonPacket(json.getJSONObject("street"));
        }
        if (json.has("cross_street")) {
            crossStreet = new Street();
            crossStreet.fromJsonPacket(json.getJSONObject("cross_street"));
        }
        subLocality = json.has("sub_locality") ? json.getString("sub_locality") : null;
        locality = json.has("locality") ? json.getString("locality") : null;
        city = json.has("city") ? json.getString("city") : null;
        state = json.has("state") ? json.getString("state") : null;
        if (json.has("country")) {
            // valueOf needs the exact constant name; any other text throws
            // IllegalArgumentException out of readJson, and the fields assigned before this point
            // keep their new values.
            country = CountryCode.valueOf(json.getString("country"));
        }
        postalCode = json.has("postal_code") ? json.getString("postal_code") : null;
    }

    @Override
    public JSONObject toJsonPacket() throws JSONException {
        // Android's org.json removes a key when put is given null, so unset string fields are left
        // out of the result rather than written as JSON null.
        JSONObject json = new JSONObject();
        json.put("formatted_address", formattedAddress);
        json.put("house_number", houseNumber);
        json.put("suite", suite);
        json.put("sub_street", subStreet);
        if (street != null) {
            json.put("street", street.toJsonPacket());
        }
        if (crossStreet != null) {
            json.put("cross_street", crossStreet.toJsonPacket());
        }
        json.put("sub_locality", subLocality);
        json.put("locality", locality);
        json.put("city", city);
        json.put("state", state);
        json.put("country", country.name());
        json.put("postal_code", postalCode);
        return json;
    }

    @Override
    public String toString() {
        // Returns the JSON text; if building it throws, the exception is swallowed and Object's
        // default identity string is returned instead.
        try {
            return toJsonPacket().toString();
        } catch (JSONException e) {
        }
        return super.toString();
    }
    // !------------- Parcelable Methods ---------------- //

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(formattedAddress);
        out.writeString(houseNumber);
        out.writeString(suite);
        out.writeString(subStreet);
        // writeParcelable accepts null and records a null marker, which readParcelable in the
        // Parcel constructor returns as null.
        out.writeParcelable(street, flags);
        out.writeParcelable(crossStreet, flags);
        out.writeString(subLocality);
        out.writeString(locality);
        out.writeString(city);
        out.writeString(county);
        out.writeString(state);
        out.writeString(country.name());
        out.writeString(postalCode);
    }

    /**
     * Android looks up this static field to rebuild Address instances from a Parcel; newArray only
     * allocates an empty array of the given size.
     */
    public static final Parcelable.Creator<Address> CREATOR = new Parcelable
            .Creator<Address>() {
        @Override
        public Address createFromParcel(Parcel in) {
            return new Address(in);
        }

        @Override
        public Address[] newArray(int size) {
            return new Address[size];
        }
    };

    //---- Constructor for creating Address from parcelable object ----
    public Address(Parcel in) {
        // Reads must follow the order of writeToParcel exactly; adding or moving one field shifts
        // every later read onto the wrong value.
        formattedAddress = in.readString();
        houseNumber = in.readString();
        suite = in.readString();
        subStreet = in.readString();
        // Street's class loader is passed so the Parcel can find the Street class while
        // unmarshalling.
        street = in.readParcelable(Street.class.getClassLoader());
        crossStreet = in.readParcelable(Street.class.getClassLoader());
        subLocality = in.readString();
        locality = in.readString();
        city = in.readString();
        county = in.readString();
        state = in.readString();
        // The constant name written by writeToParcel maps back to the same CountryCode constant.
        country = CountryCode.valueOf(in.readString());
        postalCode = in.readString();
    }

}
