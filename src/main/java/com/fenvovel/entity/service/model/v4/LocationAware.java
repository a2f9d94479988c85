package com.fenvovel.entity.service.model.v4;

import com.fenvovel.entity.service.model.common.GeoPoint;

/**
 * A request made around a location.
 */
public interface LocationAware {

    GeoPoint getLocation();

}
