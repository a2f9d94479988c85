/*
 * Maps each kind of analytics event to the string label it is logged under, and looks a label back
 * up to its constant. toString gives the label, and unknown is returned for null or unmatched
 * strings.
 */
package app.analytics.event;

public enum EntityEventType {
    Impression("EntityImpression"),
    Detail("EntityDetail"),
    MapView("EntityMapView"),
    Drive("EntityDrive"),
    Call("EntityPhoneCall"),
    AddToMyPlaces("EntityAddedToMyPlaces"),
    Shared("EntityShared"),
    ExpandedView("EntityExpendedView"),

    FacetImpression("FacetImpression"),
    FacetDetail("FacetDetail"),
    FacetPagination("FacetPagination"),

    unknown("unknown");

    public final String label;

    private EntityEventType(String label) {
        this.label = label;
    }

    @Override
    public String toString() {
        return label;
    }

    /**
     * Matching ignores case and checks the constants in declaration order. For example,
     * "entitydetail" yields Detail, while null or "foo" falls through to unknown.
     */
    public static EntityEventType fromString(String strEventType) {
        if (strEventType != null) {
            for (EntityEventType eventType : EntityEventType.values()) {
                if (strEventType.equalsIgnoreCase(eventType.label)) {
                    return eventType;
                }
            }
        }
        return unknown;
    }
}
