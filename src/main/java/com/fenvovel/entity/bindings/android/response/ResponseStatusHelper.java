package com.fenvovel.entity.bindings.android.response;

import com.fenvovel.entity.bindings.android.EntityException;
import com.fenvovel.entity.service.model.common.ResponseStatus;
import com.fenvovel.entity.service.model.v4.EntityResponseBasic;

/**
 * Turns a failure into the status of a response: an EntityException keeps its own status code,
 * anything else becomes the general error code.
 */
public class ResponseStatusHelper {

    public static void handleError(Throwable e, EntityResponseBasic response) {
        String code = EntityException.STATUS_GENERAL_ERROR;
        if (e instanceof EntityException && ((EntityException) e).getStatus() != null) {
            code = ((EntityException) e).getStatus();
        }
        response.setStatus(new ResponseStatus(code, e.getMessage()));
    }
}
