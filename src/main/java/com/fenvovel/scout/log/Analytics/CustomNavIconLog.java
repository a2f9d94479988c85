/*
 * Logs a navigation icon choice as an action string and an icon string under CUSTOM_NAV_ICON, and
 * declares a NavIcon enum of icon names.
 */
package com.fenvovel.scout.log.Analytics;

import app.analytics.events.AnalyticsEvent;
import app.analytics.events.EventName;

import com.fenvovel.scout.log.UserLogEvent;

import org.json.JSONException;
import org.json.JSONObject;

public class CustomNavIconLog extends UserLogEvent {
    public String action;
    /**
     * navIcon is a plain string, and this class never converts it to or from NavIcon, so any text
     * passes through as it is.
     */
    public String navIcon;

    public CustomNavIconLog(){
    }

    @Override
    public void fromJsonPacket(JSONObject packet) throws JSONException {
        action = packet.has("action") ? packet.getString("action") : null;
        navIcon = packet.has("nav_icon") ? packet.getString("nav_icon") : null;
    }

    @Override
    public String getAnalyticsKey() {
        return AnalyticsEvent.CUSTOM_NAV_ICON.name();
    }

    @Override
    public String getAnalyticsName() {
        return EventName.CustomNavIcon.name();
    }

    @Override
    public JSONObject toJsonPacket() {
        JSONObject root = new JSONObject();
        try {
            root.put("action", null == action ? "" : action);
            // A null action or icon becomes "", so both keys are always written.
            root.put("nav_icon", null == navIcon ? "" : navIcon);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return root;
    }

    /**
     * The constants keep declaration order, so inserting or moving one changes the ordinal() of
     * every constant after it.
     */
    public enum NavIcon {
        ARROW,
        SPORTS_CAR,
        CLASSIC_CAR,
        COMPACT_CAR,
        CONVERTIBLE,
        MAIN_BATTLE_TANK,
        MINIVAN,
        MONSTER_TRUCK,
        MOTORCYCLE,
        MUSCLE_CAR,
        OLD_SCHOOL,
        SUV,
        SPACE_FIGHTER,
        FRANK,
        SPIDER,
        SKULL,
        JACKO,
        RUDY,
        ELF_CAP,
        NEW_YEAR_TOPPER,
        SANTAS_LID,
        POLARIS
    }
}
