package com.fenvovel.entity.bindings.android.sf.adapter;

import com.fenvovel.entity.bindings.android.cloud.DefaultCloudConnection;

/**
 * The cloud connection that the app's entity services use: the default HttpClient connection.
 */
public class SFCloudConnection extends DefaultCloudConnection {
}
