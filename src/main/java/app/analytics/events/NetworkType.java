/*
 * Network types whose toString returns their label. Each label equals the constant name except
 * CELLULAR_3G, which prints as "3G".
 */
package app.analytics.events;

public enum NetworkType {

    OFFLINE("OFFLINE"),
    WIFI("WIFI"),
    UNKNOWN_CELLULAR("UNKNOWN_CELLULAR"),
    LTE("LTE"),
    EDGE("EDGE"),
    GPRS("GPRS"),
    CELLULAR_3G("3G");

    public String label;

    private NetworkType(String label) {
        this.label = label;
    }

    @Override
    public String toString() {
        return this.label;
    }
}
