package com.fenvovel.entity.service.model.v4;

import com.fenvovel.entity.service.model.common.GeoPoint;

/**
 * Reverse geocoding request: the address at a location.
 */
public class EntityRgcRequest extends EntityRequest implements LocationAware {

    private GeoPoint location;

    private Intent intent;

    public GeoPoint getLocation() {
        return location;
    }

    public Intent getIntent() {
        return intent;
    }

    public void setLocation(GeoPoint location) {
        this.location = location;
    }

    public void setIntent(Intent intent) {
        this.intent = intent;
    }
}
