/*
 * Holds one address target, built from free text, from JSON or from a Parcel. It is written back
 * out through toJsonPacket and writeToParcel. The text constructor strips decorations, then splits
 * the rest into address lines and optional coordinates via setFirstAndLastLine and
 * parseCoordinates. hasAddressData decides whether the address can be used. getDisplayText then
 * turns it into a category name, plain text, or a search query string.
 */
package com.fenvovel.scout.module.applinks.vo;

import android.os.Parcel;
import android.os.Parcelable;

import app.links.parse.LinkUtils;
import app.services.CategoryLoader;

import com.fenvovel.core.connectivity.TnConnectivityManager;
import com.fenvovel.entity.bindings.android.micro.dsl.AddressSearchQuery;
import com.fenvovel.entity.bindings.android.micro.dsl.RGCSearchQuery;
import com.fenvovel.foundation.vo.LatLon;
import com.fenvovel.scout.data.vo.CategoryNode;
import com.fenvovel.scout.service.module.entity.vo.Entity;

import org.json.JSONException;
import org.json.JSONObject;

public class AppLinksAddress implements Parcelable {
    public String label;

    public String term;
    public String firstLine;
    public String lastLine;

    public String category;
    /**
     * -1 means no category, and both populateFromJson and getDisplayText treat it that way.
     */
    public int catId = -1;

    public Entity entity;
    public LatLon geocode;

    public boolean isCurrentAddress;

    public AppLinksAddress() {
    }

    public AppLinksAddress(String addressStr) {
        if (addressStr == null) {
            return;
        } else {
            int i = addressStr.indexOf('(');
            int k = addressStr.lastIndexOf(')');
            if (i != -1 && k > i) {
                addressStr = addressStr.substring(0, i)+addressStr.substring(k+1);
            }
            i = addressStr.indexOf(':');
            if (i != -1) {
                addressStr = addressStr.substring(i + 1);
            }

            i = addressStr.indexOf('@');
            if (i != -1) {
                setFirstAndLastLine(addressStr.substring(0, i));
                parseCoordinates(addressStr.substring(i + 1));
            } else {
                setFirstAndLastLine(addressStr);
            }
        }
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them, so the two methods must change
     * together. isCurrentAddress travels as the text of a boolean.
     */
    public AppLinksAddress(Parcel in) {
        term = in.readString();
        firstLine = in.readString();
        lastLine = in.readString();
        label = in.readString();
        category = in.readString();
        catId = in.readInt();
        entity = in.readParcelable(Entity.class.getClassLoader());
        geocode = in.readParcelable(LatLon.class.getClassLoader());
        isCurrentAddress = Boolean.valueOf(in.readString());
    }

    public static final Creator<AppLinksAddress> CREATOR = new Creator<AppLinksAddress>() {
        @Override
        public AppLinksAddress createFromParcel(Parcel in) {
            return new AppLinksAddress(in);
        }

        @Override
        public AppLinksAddress[] newArray(int size) {
            return new AppLinksAddress[size];
        }
    };

    /**
     * optString yields "" for a missing key, so absent text fields become empty strings, not null.
     * A missing catId becomes -1. entity and geocode are replaced only when their nested objects
     * are present.
     */
    public void populateFromJson(JSONObject jAddress) throws JSONException {
        term = jAddress.optString("term");
        firstLine = jAddress.optString("firstLine");
        lastLine = jAddress.optString("lastLine");
        label = jAddress.optString("label");
        category = jAddress.optString("cat");
        catId = jAddress.optInt("catId", -1);


        JSONObject jEntity = jAddress.optJSONObject("entity");
        if (jEntity != null) {
            entity = new Entity();
            entity.fromJson(jEntity);
        }


        JSONObject jGeocode = jAddress.optJSONObject("geocode");
        if (jGeocode != null) {
            geocode = new LatLon();
            geocode.readJson(jGeocode);
        }

        isCurrentAddress = jAddress.optBoolean("isCurrentAddress");
    }

    /**
     * Returns true for an entity or the current-address flag. Otherwise it needs a non-blank
     * firstLine, lastLine or term, or a geocode. For example, whitespace-only lines with no term
     * and no geocode give false, which makes resolveAndOpenAddresses show its error.
     */
    public boolean hasAddressData() {
        if (entity != null || isCurrentAddress) {
            return true;
        }
        if (firstLine == null || firstLine.trim().length() == 0) {
            if (lastLine == null || lastLine.trim().length() == 0) {
                if (term == null || term.trim().length() == 0) {
                    if (geocode == null) {
                        return false;
                    }
                }
            }
        }
        return true;
    }

    /**
     * Tries the whole text as coordinates first; if that succeeds, only geocode is set. Otherwise
     * newlines count as commas and the text splits at the first comma. For example, "1 Main
     * St\nSpringfield, CA" gives firstLine "1 Main St" and lastLine "Springfield, CA". With no
     * comma, lastLine is left untouched.
     */
    public final void setFirstAndLastLine(String combined) {
        if (!parseCoordinates(combined)) {
            combined = combined.replace('\n', ',');
            int i = combined.indexOf(',');
            if (i != -1) {
                firstLine = combined.substring(0, i);
                lastLine = combined.substring(i + 1);
            } else {
                firstLine = combined;
            }
        }
    }

    /**
     * Reads "lat,lon" or "lat lon", each part optionally ending in N/S or E/W.
     * Whole numbers are taken as degrees times 100000.
     */
    public final boolean parseCoordinates(String coordStr) {
        // A comma is preferred; a space separates the parts only when no comma exists.
        int i = coordStr.indexOf(',');
        if (i == -1) {
            i = coordStr.indexOf(' ');
        }
        if (i != -1) {
            String lat = coordStr.substring(0, i);
            String lon = coordStr.substring(i + 1);
            if (lat != null && lon != null) {
                lat = lat.toUpperCase();
                lon = lon.toUpperCase();
                int latDir = 1;
                int lonDir = 1;
                int j;
                // The first N, or failing that the first S (which negates), ends the number. Any
                // text after the letter is dropped.
                if ((j = lat.indexOf('N')) == -1) {
                    if ((j = lat.indexOf('S')) != -1) {
                        latDir = -1;
                    }
                }
                if (j != -1) {
                    lat = lat.substring(0, j);
                }
                if ((j = lon.indexOf('E')) == -1) {
                    if ((j = lon.indexOf('W')) != -1) {
                        lonDir = -1;
                    }
                }
                if (j != -1) {
                    lon = lon.substring(0, j);
                }
                boolean parsed = false;
                try {
                    int latE5 = Integer.parseInt(lat);
                    int lonE5 = Integer.parseInt(lon);
                    // Example: "4071234N,7400567W" parses as whole numbers to 40.71234 and
                    // -74.00567. If either part is zero, no geocode is set, yet the method still
                    // returns true.
                    if (latE5 != 0 && lonE5 != 0) {
                        geocode = new LatLon();
                        geocode.lat = (latE5 / 100000.0) * latDir;
                        geocode.lon = (lonE5 / 100000.0) * lonDir;
                    }
                    parsed = true;
                } catch (NumberFormatException ex) {
                    parsed = false;
                }
                // Decimal fallback: "37.1,-122.2" fails parseInt and yields 37.1 and -122.2. Both
                // parts must parse before geocode is replaced, so a failure leaves it unchanged.
                if (!parsed) {
                    try {
                        double latD = Double.parseDouble(lat);
                        double lonD = Double.parseDouble(lon);
                        geocode = new LatLon();
                        geocode.lat = latD * latDir;
                        geocode.lon = lonD * lonDir;
                    } catch (NumberFormatException nfex) {
                        return false;
                    }
                }
            } else {
                return false;
            }
            return true;
        }
        return false;
    }

    /**
     * A non-empty category string first overwrites catId. The name is looked up among POI
     * categories, then among all categories, and a hit returns that node's searchQuery.
     */
    public String getDisplayText() {
        if (category != null && category.length() != 0) {
            catId = LinkUtils.getCategoryId(category);
        }
        String catName = null;
        if (catId != -1) {
            CategoryNode cat = CategoryNode.findCachedNode(CategoryLoader.instance.getCategories(CategoryLoader.CategoryType.poi), catId+"");
            if (cat == null) {
                cat = CategoryNode.findCachedNode(CategoryLoader.instance.getCategories(CategoryLoader.CategoryType.all), catId+"");
            }
            if (cat != null) {
                catName = cat.searchQuery;
            }
        }
        if (catName != null) {
            return catName;
        }
        // Empty branches only confirm that some text exists and fall through to joining. Emptiness
        // here is by length, so a whitespace-only term counts, unlike in hasAddressData.
        if (term != null && term.length() != 0) {
            // Text is present and is combined below
        } else if (firstLine != null && firstLine.length() != 0) {
        } else if (lastLine != null && lastLine.length() != 0) {
        } else if (geocode != null) {
            // Search by coordinates
            RGCSearchQuery query = new RGCSearchQuery();
            query.setLatLon(geocode);
            return query.toQuery();
        } else {
            return null;
        }
        StringBuilder buf = new StringBuilder();
        // With term "coffee", firstLine "Main St" and lastLine "Springfield", the result is
        // "coffee,Main St,Springfield". Without a term and without a network, an address query is
        // built from the two lines instead.
        if ((term != null && term.length() > 0) || TnConnectivityManager.getInstance().isNetworkAvailable()) {
            if (term != null && term.length() > 0) {
                buf.append(term);
            }
            if (firstLine != null && firstLine.length() > 0) {
                if (buf.length() > 0) {
                    buf.append(",");
                }
                buf.append(firstLine);
            }
            if (lastLine != null && lastLine.length() > 0) {
                if (buf.length() > 0) {
                    buf.append(",");
                }
                buf.append(lastLine);
            }
            return buf.toString();
        } else {
            AddressSearchQuery query = new AddressSearchQuery();
            query.setFirstLine(firstLine);
            query.setSecondLine(lastLine);
            return query.toQuery();
        }
    }

    /**
     * Uses the same keys that populateFromJson reads, with category stored under "cat". org.json
     * drops a key whose value is null, and reading it back gives "".
     */
    public JSONObject toJsonPacket() throws JSONException {
        JSONObject jAddress = new JSONObject();
        jAddress.put("term", term);
        jAddress.put("firstLine", firstLine);
        jAddress.put("lastLine", lastLine);
        jAddress.put("label", label);
        jAddress.put("cat", category);
        jAddress.put("catId", catId);
        if (entity != null) {
            jAddress.put("entity", entity.toJsonPacket());
        }
        if (geocode != null) {
            jAddress.put("geocode", geocode.toJsonPacket());
        }
        jAddress.put("isCurrentAddress", isCurrentAddress);
        return jAddress;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Field order must match the Parcel constructor.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(term);
        dest.writeString(firstLine);
        dest.writeString(lastLine);
        dest.writeString(label);
        dest.writeString(category);
        dest.writeInt(catId);
        dest.writeParcelable(entity, flags);
        dest.writeParcelable(geocode,flags);
        dest.writeString(Boolean.toString(isCurrentAddress));
    }
}
