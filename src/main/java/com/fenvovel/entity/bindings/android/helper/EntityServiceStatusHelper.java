package com.fenvovel.entity.bindings.android.helper;

import com.fenvovel.entity.service.model.common.ResponseStatus;
import com.fenvovel.entity.service.model.v4.EntityServiceStatus;

/**
 * Builds the ResponseStatus that a response carries for a service status.
 */
public class EntityServiceStatusHelper {

    public static ResponseStatus createResponseStatus(EntityServiceStatus status) {
        return new ResponseStatus(status.getStatusCode(), status.getMessage());
    }
}
