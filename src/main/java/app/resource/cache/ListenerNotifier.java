/*
 * Runnable that passes one resource to one listener's onLoaded; requestResource starts it on a new
 * thread so the callback runs off the caller's thread.
 */
package app.resource.cache;

import com.fenvovel.app.resource.Resource;

public class ListenerNotifier
implements Runnable
{
    public final ResourceListener listener;
    public final Resource resource;

    public ListenerNotifier(ResourceManager rm, ResourceListener listener, Resource resource)
    {
        this.listener = listener;
        this.resource = resource;
    }

    @Override
    public void run()
    {
        listener.onLoaded(resource);
    }
}
