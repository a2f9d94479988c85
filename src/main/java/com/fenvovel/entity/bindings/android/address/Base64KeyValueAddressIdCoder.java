/*
 * Turns an address id into an opaque string and back. encode writes each non-empty address field,
 * street part, coordinate and the geocoding source as short "key=value;" pairs, then
 * Base64-encodes the UTF-8 bytes without line breaks. decode reverses this: it splits the pairs at
 * single semicolons and hands each key and value to populateValue, which sets the matching field.
 * The street, cross street and geo point are only created when one of their keys arrives. Unknown
 * keys are skipped, and pair order does not matter because each key is matched on its own.
 */
package com.fenvovel.entity.bindings.android.address;

import android.annotation.TargetApi;
import android.util.Base64;

import com.fenvovel.entity.service.model.common.Address;
import com.fenvovel.entity.service.model.common.GeoPoint;
import com.fenvovel.entity.service.model.common.Street;
import com.fenvovel.entity.service.model.v4.EntityAddress;

import java.io.UnsupportedEncodingException;
import java.util.StringTokenizer;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The coder for encoding/decoding address entity id.
 *
 */
public class Base64KeyValueAddressIdCoder implements AddressEntityIdCoder
{
    /**
     * Short keys used in the encoded pairs. Each must be unique and none may contain "=" or ";",
     * since decode splits pairs at single semicolons and splits each pair at its first "=".
     */
    private static final String CITY = "c";

    private static final String COUNTY = "cy";

    private static final String COUNTRY = "co";

    private static final String HOUSE_NUMBER = "h";

    private static final String LOCALITY = "l";

    private static final String SUB_LOCALITY = "sl";

    private static final String ZIP = "z";

    private static final String STATE = "s";

    private static final String SUB_STREET = "ss";

    private static final String SUITE = "su";

    private static final String FORMATTTED_ADDRESS = "fa";

    private static final String STREET_BODY = "sb";

    private static final String STREET_TYPE = "st";

    private static final String STREET_DIRS = "sd";

    private static final String STREET_F_NAME = "sfn";

    private static final String X_STREET_BODY = "xb";

    private static final String X_STREET_TYPE = "xt";

    private static final String X_STREET_DIRS = "xd";

    private static final String X_STREET_F_NAME = "xfn";

    private static final String LAT = "lt";

    private static final String LON = "ln";

    private static final String GEOCODING_SRC = "gs";

    /**
     * Appends "key=value;" when the value is not empty. A ";" in the value is doubled.
     */
    @TargetApi(9)
    private void appendKVPair(StringBuilder sb, String k, String v)
    {
        // Null and empty values write nothing, so an id whose fields are all empty encodes to an
        // empty string.
        if (v != null && !v.isEmpty())
        {
            // Example: key "c" with value "A;B" gives "c=A;;B;", which decode splits back into key
            // "c" and value "A;B".
            sb.append(k).append("=").append(v.replace(";", ";;")).append(";");
        }

    }

    /**
     * Builds the key/value string for the given id.
     */
    private String generateKeyValueString(AddressEntityId val)
    {
        // val and its address must be non-null, since both are dereferenced without checks; the
        // EntityAddress is read through the Address type it is assignable to.
        Address address = val.getAddress();
        GeoPoint point = address.getGeoCoordinates();

        StringBuilder sb = new StringBuilder();

        // city
        appendKVPair(sb, CITY, address.getCity());
        appendKVPair(sb, COUNTY, address.getCounty());
        if (address.getCountry() != null)
        {
            appendKVPair(sb, COUNTRY, address.getCountry());
        }

        // cross street
        if (address.getCrossStreet() != null)
        {
            appendKVPair(sb, X_STREET_BODY, address.getCrossStreet().getBody());
            appendKVPair(sb, X_STREET_TYPE, address.getCrossStreet().getType());
            if (address.getCrossStreet().getDirs() != null)
            {
                // Joins the cross-street directions with commas: dirs N and E become "N,E", while
                // an empty list gives "", which appendKVPair then skips.
                String dirs = "";
                for (int i = 0; i < address.getCrossStreet().getDirs().size(); i++)
                {
                    dirs = dirs + address.getCrossStreet().getDirs().get(i);
                    if (i != address.getCrossStreet().getDirs().size() - 1)
                    {
                        dirs = dirs + ",";
                    }
                }
                appendKVPair(sb, X_STREET_DIRS, dirs);
            }
            appendKVPair(sb, X_STREET_F_NAME, address.getCrossStreet().getFormattedName());
        }

        // house number
        appendKVPair(sb, HOUSE_NUMBER, address.getHouseNumber());

        // local
        appendKVPair(sb, LOCALITY, address.getLocality());

        // zip
        appendKVPair(sb, ZIP, address.getPostalCode());

        // state
        appendKVPair(sb, STATE, address.getState());

        // sub-locality
        appendKVPair(sb, SUB_LOCALITY, address.getSubLocality());

        // sub-street
        appendKVPair(sb, SUB_STREET, address.getSubStreet());

        // suite
        appendKVPair(sb, SUITE, address.getSuite());

        // street
        if (address.getStreet() != null)
        {
            appendKVPair(sb, STREET_BODY, address.getStreet().getBody());
            appendKVPair(sb, STREET_TYPE, address.getStreet().getType());
            if (address.getStreet().getDirs() != null)
            {
                // Same joining as for the cross street; decode splits this value back on commas.
                String str = "";
                for (int i = 0; i < address.getStreet().getDirs().size(); i++)
                {
                    str = str + address.getStreet().getDirs().get(i);
                    if (i != address.getStreet().getDirs().size() - 1)
                    {
                        str = str + ",";
                    }
                }
                appendKVPair(sb, STREET_DIRS, str);
            }
            appendKVPair(sb, STREET_F_NAME, address.getStreet().getFormattedName());
        }

        // formatted address
        appendKVPair(sb, FORMATTTED_ADDRESS, address.getFormattedAddress());

        // geocoodinate
        if (point != null)
        {
            // A coordinate's string form is never empty, so lat and lon are both written whenever
            // a point exists, even for zero.
            appendKVPair(sb, LAT, point.getLatitude() + "");
            appendKVPair(sb, LON, point.getLongitude() + "");
        }

        // geocodingsource
        appendKVPair(sb, GEOCODING_SRC, val.getGeoCodingSource());

        return sb.toString();
    }

    @Override
    @TargetApi(9)
    public AddressEntityId decode(byte[] bytes)
    {
        // Null input gives null. The bytes must be Base64 text as produced by encode; malformed
        // Base64 makes Base64.decode throw IllegalArgumentException.
        if (bytes == null)
        {
            return null;
        }

        String str = new String(Base64.decode(bytes, Base64.NO_WRAP));
        // An empty decoded string, such as from empty input, yields null rather than an id with a
        // blank address.
        if (str.isEmpty())
        {
            return null;
        }

        AddressEntityId rt = new AddressEntityId();
        // The address is created up front so populateValue can write into it directly; street
        // parts and the geo point stay null until their keys appear.
        rt.setAddress(new EntityAddress());

        // a pair ends at a single ";", while ";;" stands for a ";" in its value
        Matcher t = Pattern.compile("(?:[^;]|;;)+").matcher(str);
        // Example: "c=A;;B;z=1;" gives the matches "c=A;;B" and "z=1". For a value ending in ";",
        // as in "c=x;;;", the regex takes ";;" first and stops at the lone terminator.
        while(t.find())
        {
            // Unescaping after the match, not before, keeps an escaped semicolon from being read
            // as the end of a pair.
            String token = t.group().replace(";;", ";");
            // The first "=" splits key from value, so a value like "a=b" survives intact. A token
            // with no "=" makes the whole decode return null, discarding the fields already
            // filled.
            int index = token.indexOf("=");
            if (index < 0)
            {
                return null;
            }
            String key = token.substring(0, index);
            String value = token.substring(index + 1);

            // populate the value
            populateValue(rt, key, value);
        }

        return rt;
    }

    @Override
    @TargetApi(9)
    public String encode(AddressEntityId val)
    {
        // An id whose fields are all empty gives an empty string here and so encodes to null.
        String rt = this.generateKeyValueString(val);
        if (rt == null || rt.isEmpty())
        {
            return null;
        }

        try
        {
            // NO_WRAP keeps the result on one line; AddressEntityIdCoderFacade appends its version
            // tag after this string.
            return Base64.encodeToString(rt.getBytes("utf-8"), Base64.NO_WRAP);
        }
        catch (UnsupportedEncodingException e)
        {
            // Every Java platform must support UTF-8, so this branch is not expected to run; it
            // falls through to return null.
            e.printStackTrace();
        }

        return null;
    }

    public boolean isStreetEmpty()
    {
    	return false;
    }

    /**
     * Creates the cross street only once, so later keys for it add to the object that earlier keys
     * filled.
     */
    public void newCrossStreet(AddressEntityId src)
    {
        if (src.getAddress().getCrossStreet() == null)
        {
            src.getAddress().setCrossStreet(new Street());
        }

    }

    /**
     * Same lazy creation for the geo point, so lat and lon can arrive in either order and still
     * land on one point.
     */
    public void newGeoCoordinate(AddressEntityId src)
    {
        if (src.getAddress().getGeoCoordinates() == null)
        {
            src.getAddress().setGeoCoordinates(new GeoPoint());
        }

    }

    /**
     * Same lazy creation for the street.
     */
    public void newStreet(AddressEntityId src)
    {
        if (src.getAddress().getStreet() == null)
        {
            src.getAddress().setStreet(new Street());
        }

    }

    /**
     * Populate the received value into the source address entityid.
     * @param src the id to fill
     * @param key the short field key
     * @param value the field value
     */
    public void populateValue(AddressEntityId src, String key, String value)
    {
        // Empty values are skipped, and a key matching no branch below has no effect.
        if (value == null || value.length() == 0)
        {
            return;
        }

        if (CITY.equalsIgnoreCase(key))
        {
            // city
            src.getAddress().setCity(value);
        }
        else if (COUNTY.equals(key))
        {
            // county
            src.getAddress().setCounty(value);
        }
        else if (COUNTRY.equals(key))
        {
            // country
            src.getAddress().setCountry(value);
        }
        else if (X_STREET_BODY.equals(key))
        {
            // cross street body
            this.newCrossStreet(src);
            src.getAddress().getCrossStreet().setBody(value);
        }
        else if (X_STREET_TYPE.equals(key))
        {
            // cross street type
            this.newCrossStreet(src);
            src.getAddress().getCrossStreet().setType(value);
        }
        else if (X_STREET_DIRS.equals(key))
        {
            // cross street direction
            this.newCrossStreet(src);
            // StringTokenizer skips empty entries, so "N,,E" adds only N and E. Dirs are appended,
            // so a repeated key adds to the list instead of replacing it.
            StringTokenizer t = new StringTokenizer(value, ",");
            while(t.hasMoreTokens())
            {
                String temp = t.nextToken();
                src.getAddress().getCrossStreet().addDir(temp);
            }
        }
        else if (X_STREET_F_NAME.equals(key))
        {
            // cross street formatted name
            this.newCrossStreet(src);
            src.getAddress().getCrossStreet().setFormattedName(value);
        }
        else if (HOUSE_NUMBER.equals(key))
        {
            // house number
            src.getAddress().setHouseNumber(value);
        }
        else if (LOCALITY.equals(key))
        {
            // locality
            src.getAddress().setLocality(value);
        }
        else if (ZIP.equals(key))
        {
            // zip
            src.getAddress().setPostalCode(value);
        }
        else if (STATE.equals(key))
        {
            // sate
            src.getAddress().setState(value);
        }
        else if (SUB_LOCALITY.equals(key))
        {
            // sub-locality
            src.getAddress().setSubLocality(value);
        }
        else if (SUB_STREET.equals(key))
        {
            // sub-street
            src.getAddress().setSubStreet(value);
        }
        else if (SUITE.equals(key))
        {
            // suite
            src.getAddress().setSuite(value);
        }
        else if (STREET_BODY.equals(key))
        {
            // street
            this.newStreet(src);
            src.getAddress().getStreet().setBody(value);
        }
        else if (STREET_TYPE.equals(key))
        {
            // street
            this.newStreet(src);
            src.getAddress().getStreet().setType(value);
        }
        else if (STREET_DIRS.equals(key))
        {
            // street
            this.newStreet(src);
            // Same splitting and appending as for the cross-street directions.
            StringTokenizer t = new StringTokenizer(value, ",");
            while(t.hasMoreTokens())
            {
                String temp = t.nextToken();
                src.getAddress().getStreet().addDir(temp);
            }
        }
        else if (STREET_F_NAME.equals(key))
        {
            // formatted name
            this.newStreet(src);
            src.getAddress().getStreet().setFormattedName(value);
        }
        else if (FORMATTTED_ADDRESS.equals(key))
        {
            // formatted address
            src.getAddress().setFormattedAddress(value);
        }
        else if (LAT.equals(key))
        {
            // such as latitude
            this.newGeoCoordinate(src);
            // A value that is not a number makes Double.parseDouble throw NumberFormatException
            // out of decode.
            src.getAddress().getGeoCoordinates().setLatitude(Double.parseDouble(value));
        }
        else if (LON.equals(key))
        {
            // such as longitude
            this.newGeoCoordinate(src);
            src.getAddress().getGeoCoordinates().setLongitude(Double.parseDouble(value));
        }
        else if (GEOCODING_SRC.equals(key))
        {
            // such as geo coding source
            src.setGeoCodingSource(value);
        }
    }

}
