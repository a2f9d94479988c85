/*
 * Carries one named resource's load settings and the cache state shared with ResourceManager: the
 * ETag and Last-Modified validators that cache and remote loads read and write, lastChecked, and
 * the listeners added by each request.
 */
package app.resource.cache;

import java.util.ArrayList;

public class ResourceRequest
{
    public String name;
    public String path;
    public String directory;
    public LoadStrategy loadStrategy;
    public LoadStrategy updateStrategy;
    public Endpoint endpoint;

    public String etag;
    public String lastModified = "";
    public long lastChecked;

    public ArrayList<ResourceListener> listeners = new ArrayList<ResourceListener>();

    public ResourceRequest(String name, LoadStrategy loadStrategy, LoadStrategy updateStrategy,
    String directory, String path, Endpoint endpoint)
    {
        this.name = name;
        this.loadStrategy = loadStrategy;
        this.updateStrategy = updateStrategy;
        this.directory = directory;
        this.path = path;
        this.endpoint = endpoint;
    }
}
