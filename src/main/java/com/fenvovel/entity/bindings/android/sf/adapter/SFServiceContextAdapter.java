package com.fenvovel.entity.bindings.android.sf.adapter;

import app.constants.NetworkType;

import com.fenvovel.entity.bindings.android.EntityServiceContext;
import com.fenvovel.foundation.vo.ServiceContext;

/**
 * Reads the app's ServiceContext that a call carries as the additional context of its
 * EntityServiceContext.
 */
public class SFServiceContextAdapter {

    /**
     * Null when the call has no context or its additional context is no ServiceContext.
     */
    public static ServiceContext getSFServiceContext(EntityServiceContext context) {
        if (context != null && context.getAdditionalContext() instanceof ServiceContext) {
            return (ServiceContext) context.getAdditionalContext();
        }
        return null;
    }

    /**
     * The connection type of the call's network context; null when the call names none.
     */
    public static NetworkType getInternetConnectionType(EntityServiceContext context) {
        ServiceContext serviceContext = getSFServiceContext(context);
        if (serviceContext != null && serviceContext.networkContext != null) {
            return serviceContext.networkContext.connectionType;
        }
        return null;
    }
}
