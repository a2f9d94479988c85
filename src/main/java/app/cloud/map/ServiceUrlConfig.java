/*
 * Supplies service URLs and flags by key. It builds a fixed table from three host fields on the
 * first lookup and defers any other key to the inherited placeholder properties.
 */
package app.cloud.map;

import java.util.HashMap;

import app.config.PlaceholderProperties;

public class ServiceUrlConfig extends PlaceholderProperties {
    public String cloudHost;
    public String tileHost;
    public String trafficHost;
    public HashMap<String, String> properties = new HashMap<>();

    @Override
    public String getProperty(String key) {
        // The table is filled once, while empty, so the hosts must be set before the first
        // getProperty call. Later host changes are not seen, and a host still null at that moment
        // is joined as the text null. Example: with tileHost set to H, the vectorTile key yields
        // H/maps/v3/VectorTile.
        if (this.properties.size() == 0) {
            this.properties.put("service.map.cloud.directions.url", this.cloudHost + "/maps/v4/directions");
            this.properties.put("service.map.cloud.trafficId.url", this.cloudHost + "/maps/v4/traffic-ids");
            this.properties.put("service.map.cloud.reportTraffic.url", this.cloudHost + "/maps/v4/traffic-add-incident");
            this.properties.put("service.map.cloud.postGeoNote.url", this.cloudHost + "/maps/v1/feedback/geonotes");
            this.properties.put("service.map.cloud.vectorTile.url", this.tileHost + "/maps/v3/VectorTile");
            this.properties.put("service.map.cloud.buildingBlock.url", this.tileHost + "/maps/v3/3D");
            this.properties.put("service.map.cloud.trafficTile.url", this.trafficHost + "/maps/v4/traffic-tile");
            this.properties.put("service.map.embedded.preferRoute", "false");
            this.properties.put("service.map.embedded.preferMap", "true");
            this.properties.put("service.map.cloud.vectorTile.isBigTile", "false");
        }

        String value = this.properties.get(key);
        // Table entries win over inherited properties that use the same key.
        if (value == null) {
            value = super.getProperty(key);
        }

        return value;
    }
}
