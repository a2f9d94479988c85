/*
 * Callbacks for a resource that loaded, was updated, or failed with a message.
 */
package app.resource.cache;

import com.fenvovel.app.resource.Resource;

public interface ResourceListener
{

    public void onLoaded(Resource resource);

    public void onUpdated(Resource resource);

    public void onError(String message);
}
