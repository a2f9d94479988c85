/*
 * Resolves entity service url keys to full urls by appending a fixed path to the ENTITY property,
 * and passes every other key to the PlaceholderProperties base class.
 */
package app.entity;

import app.config.PlaceholderProperties;

import java.util.HashMap;

public class EntityProperties extends PlaceholderProperties {
    /**
     * Public and mutable, so any path added later is also prefixed with the ENTITY value.
     */
    public HashMap<String, String> searchUrls = new HashMap<String, String>();

    public EntityProperties() {
        super();
        searchUrls.put("service.entity.cloud.search.url", "/entity/v1/search");
        searchUrls.put("service.entity.cloud.detail.url", "/entity/v1/entityDetail");
        searchUrls.put("service.entity.cloud.suggestion.url", "/entity/v1/suggestions");
        searchUrls.put("service.entity.cloud.facet.url", "/entity/v1/facet");
        searchUrls.put("service.map.embedded.preferSearch", "false");
        searchUrls.put("service.entity.cloud.driving_search.url", "/entity/v3/driving_search");
        searchUrls.put("service.entity.cloud.brand_search.url", "/entity/v3/driving_filter_search");
    }

    // keys in searchUrls resolve to the entity endpoint followed by their path, except plain settings
    @Override
    public String getProperty(String name) {
        String url = searchUrls.get(name);
        if (url == null) {
            return super.getProperty(name);
        }
        // This flag shares the table but is returned as its raw string, "false".
        if ("service.map.embedded.preferSearch".equals(name)) {
            return url;
        }
        // With ENTITY set to H, the search key yields H + "/entity/v1/search"; a null ENTITY is
        // appended as the text "null".
        return new StringBuffer().append(super.getProperty("ENTITY")).append(url).toString();
    }
}
