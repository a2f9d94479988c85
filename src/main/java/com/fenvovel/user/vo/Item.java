/*
 * Models a trip entity with identity, name and metadata fields, plus two marker lists: one owned
 * by the system and one by the user. parseJson and addMarker both fill those lists through
 * putMarker, which merges by marker id, so a repeated id updates the earlier marker instead of
 * appending a new one. The item round-trips through JSON via parseJson and toJsonPacket, and
 * through a parcel via writeToParcel and the Parcel constructor. In both forms the enum type
 * travels by name, with an empty string for a missing type.
 */
package com.fenvovel.user.vo;

import android.os.Parcel;

import app.model.type.OwnerType;
import app.model.type.TripEntityType;

import com.fenvovel.foundation.vo.JsonPacket;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Represents the item itself.
 */
public class Item implements JsonPacket {

    /**
     * Unique identifier of item
     */
    public String itemId;

    /**
     * {@link TripEntityType}
     */
    public TripEntityType type;

    /**
     * Unique correlation id which identifies the entity on which it is applied.
     */
    public String correlationId;

    /**
     * Name of item
     */
    public String name;

    /**
     * Custom metadata for the item.
     */
    public String metadata;

    /**
     * The lists of system and user marks for this item.
     */
    public final ArrayList<ItemMarker> systemMarks = new ArrayList<ItemMarker>();
    /**
     * Both lists are final, so every method mutates these two instances in place; getMarkers hands
     * out the live list, not a copy.
     */
    public final ArrayList<ItemMarker> userMarks = new ArrayList<ItemMarker>();

    /**
     * Timestamp of last modification.
     */
    public long modifiedUtcTimestamp;

    public Item() {
        super();
    }

    /**
     * Searches the owner's list for a marker with the same id, ignoring case. If one is found,
     * only its timestamp and removed flag are overwritten and the incoming object is dropped;
     * otherwise the marker itself is appended. For example, putting id "fav" onto a list that
     * holds "FAV" updates that entry. Every path returns true.
     */
    public boolean putMarker(ItemMarker mark, OwnerType owner) {
        ArrayList<ItemMarker> markers = getMarkers(owner);
        boolean addNew = true;
        for (ItemMarker consMark : markers) {
            if (consMark.markerId.equalsIgnoreCase(mark.markerId)) {
                consMark.markedUtcTimestamp = mark.markedUtcTimestamp;
                consMark.removed = mark.removed;
                addNew = false;
                break;
            }
        }

        if (addNew) {
            markers.add(mark);
        }

        return true;
    }

    /**
     * Builds a fresh marker stamped with the current time in milliseconds and not removed, and
     * files it under the Marker's owner type. Re-adding an existing id therefore refreshes its
     * timestamp and clears its removed flag.
     */
    public boolean addMarker(Marker prefMark) {
        ItemMarker newMarker = new ItemMarker();
        newMarker.markedUtcTimestamp = System.currentTimeMillis();
        newMarker.markerId = prefMark.markerId;
        newMarker.removed = false;

        putMarker(newMarker, prefMark.type);
        return true;
    }


    public void parseJson(JSONObject root) throws JSONException {
        itemId = root.has("item_id") ? root.getString("item_id") : null;
        // A missing type key defaults to ENTITY, while a present but unknown name makes valueOf
        // throw.
        type = root.has("type") ? TripEntityType.valueOf(root.getString("type")) : TripEntityType.ENTITY;

        correlationId = root.has("correlation_id") ? root.getString("correlation_id") : null;
        name = root.has("name") ? root.getString("name") : null;
        metadata = root.has("metadata") ? root.getString("metadata") : null;
        modifiedUtcTimestamp = root.has("modified_utc_timestamp") ? root.getLong("modified_utc_timestamp") : 0;

        // Markers go through putMarker, so entries from the JSON are merged into whatever the
        // lists already hold rather than replacing them.
        if(root.has("system_marks")) {
            JSONArray markersArray = root.getJSONArray("system_marks");
            for (int i = 0; i < markersArray.length(); i++) {
                ItemMarker marker = new ItemMarker();
                marker.parseJson(markersArray.getJSONObject(i));
                putMarker(marker, OwnerType.SYSTEM);
            }
        }
        if(root.has("user_marks")) {
            JSONArray markersArray = root.getJSONArray("user_marks");
            for (int i = 0; i < markersArray.length(); i++) {
                ItemMarker marker = new ItemMarker();
                marker.parseJson(markersArray.getJSONObject(i));
                putMarker(marker, OwnerType.USER);
            }
        }
    }

    public ArrayList<ItemMarker> getMarkers(OwnerType ownerType) {

        switch (ownerType) {
            case SYSTEM: return systemMarks;
            case USER: return userMarks;
            // Any other owner value falls back to the system list.
            default: return systemMarks;
        }
    }

    @Override
    public JSONObject toJsonPacket() throws JSONException {
        JSONObject relRoot = new JSONObject();
        relRoot.put("item_id", itemId);
        relRoot.put("type", type == null ? "" : type.name());
        relRoot.put("correlation_id", correlationId);
        relRoot.put("name",  name);
        relRoot.put("metadata", metadata);
        relRoot.put("modified_utc_timestamp", modifiedUtcTimestamp);
        // A marker array is added only when its list is non-empty; parseJson then finds no key and
        // leaves that list unchanged.
        if (!systemMarks.isEmpty()) {
            JSONArray markersArray  = new JSONArray();
            for (ItemMarker marker : systemMarks) {
                markersArray.put(marker.toJsonPacket());
            }
            relRoot.put("system_marks", markersArray);
        }
        if (!userMarks.isEmpty()) {
            JSONArray markersArray  = new JSONArray();
            for (ItemMarker marker : userMarks) {
                markersArray.put(marker.toJsonPacket());
            }
            relRoot.put("user_marks", markersArray);
        }

        return relRoot;
    }

    @Override
    public String toString() {
        try {
            return this.toJsonPacket().toString();
        } catch (JSONException e) {
            return super.toString();
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(itemId);
        dest.writeString(type == null ? "" : type.name());
        dest.writeString(correlationId);
        dest.writeString(name);
        dest.writeString(metadata);
        dest.writeLong(modifiedUtcTimestamp);
        dest.writeTypedList(systemMarks);
        dest.writeTypedList(userMarks);
    }

    public static final Creator<Item> CREATOR = new Creator<Item>() {
        public Item createFromParcel(Parcel in) {
            return new Item(in);
        }

        public Item[] newArray(int size) {
            return new Item[size];
        }
    };

    public Item(Parcel in) {
        itemId =  in.readString();
        String typeStr = in.readString();
        // An empty string means the type was null when it was written, so the field stays null.
        if(!typeStr.isEmpty()) {
            type = TripEntityType.valueOf(typeStr);
        }
        correlationId = in.readString();
        name = in.readString();
        metadata = in.readString();
        modifiedUtcTimestamp = in.readLong();
        // The lists are read in the order writeToParcel wrote them and appended to the lists the
        // field initializers created.
        in.readTypedList(systemMarks, ItemMarker.CREATOR);
        in.readTypedList(userMarks, ItemMarker.CREATOR);
    }

}
