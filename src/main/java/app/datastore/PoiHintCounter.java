/*
 * Two constants, used elsewhere as counter or hint names.
 */
package app.datastore;

public enum PoiHintCounter {
    swipe_poi_instruction,
    tap_poi_annotation_times;
}
