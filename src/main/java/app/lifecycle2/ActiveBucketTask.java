/*
 * Looks up the bucket name for the given user and the configured app id on a background thread.
 * When the name is non-empty and differs, ignoring case, from the stored active bucket, it stores
 * the new name and clears the cached resource config.
 */
package app.lifecycle2;

import android.os.AsyncTask;

import app.config2.ApplicationIdConfig;
import app.config2.ResourceConfig;
import app.datastore.SessionStore;
import app.util.AppUtils;

public class ActiveBucketTask extends AsyncTask<String, Void, Void> {

    public Void doInBackground(String... userId) {
        final String appId = ApplicationIdConfig.instance.appId;
        final String bucketName = AppUtils.fetchBucketName(userId[0], appId);
        // A null or empty lookup result leaves both the stored bucket and the cached resource
        // unchanged.
        if (bucketName == null || bucketName.isEmpty()) {
            return null;
        } else if (!bucketName.equalsIgnoreCase(SessionStore.instance.readString(SessionStore.SessionKey.k_activeBucket.name()))) {
            SessionStore.instance.putString(SessionStore.SessionKey.k_activeBucket.name(), bucketName);
            ResourceConfig.instance.resource = null;
        }
        return null;
    }
}
