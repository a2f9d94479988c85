package com.fenvovel.scout.log.Analytics;

import app.analytics.events.AnalyticsEvent;
import app.analytics.events.EventName;

import com.fenvovel.scout.log.UserLogEvent;

import org.json.JSONException;
import org.json.JSONObject;

public class TabBarLog extends UserLogEvent {

    @Override
    public void fromJsonPacket(JSONObject packet) throws JSONException {
        // The packet must not be null, because there is no check before reading it.
        this.action = packet.has("action")?packet.getString("action"):null;
        this.type = packet.has("type")?packet.getString("type"):null;
        this.displayScreen = packet.has("display_screen")?packet.getString("display_screen"):null;
        // A missing count becomes -1, which toJsonPacket treats as unset and leaves out.
        this.numberOfListedItems = packet.has("number_of_listed_items")?packet.getInt("number_of_listed_items"):-1;
    }

    @Override
    public String getAnalyticsKey() {
        return AnalyticsEvent.TAB_BAR.name();
    }

    @Override
    public String getAnalyticsName() {
        return EventName.TabBar.name();
    }

    @Override
    public JSONObject toJsonPacket() {
        JSONObject packet = new JSONObject();
        try {
            packet.put("action", this.action == null ? "" : this.action);
            packet.put("type", this.type == null ? "" : this.type);
            packet.put("display_screen", this.displayScreen == null ? "" : this.displayScreen);
            // Zero is sent, and only negative counts are left out.
            if (this.numberOfListedItems >= 0) packet.put("number_of_listed_items", this.numberOfListedItems);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return packet;
    }


    /**
     * type is a plain String, and nothing here ties it to these names.
     */
    public enum TabBarType {
        RECENTS,
        PLACES,
        FAVES,
        CONTACTS,
        AIRPORTS,
        COFFEE,
        RESTAURANTS,
        FASTFOOD,
        ATM,
        GAS,
        LODGING,
        PARKING,
        MOVIES,
        GROCERY,
        SHOPPING
    }

    /** Number of items listed on the tab; only sent when not negative. */
    public int numberOfListedItems;
    /** Action the user took on the tab bar. */
    public String action;
    /** Tab the user touched. */
    public String type;
    /** Screen on which the tabs were visible. */
    public String displayScreen;
}
