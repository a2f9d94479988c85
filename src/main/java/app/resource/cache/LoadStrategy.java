package app.resource.cache;

public enum LoadStrategy
{
    local(10),
    /**
     * Fetch from server and cache it, fall back to the cache
     */
    remote(20),
    /**
     * Load cache first, and then server
     */
    localThenRemote(30),
    /**
     * localUpdate, remoteUpdate and none match no case in ResourceManager.loadByStrategy, which
     * then returns null.
     */
    localUpdate(40),
    remoteUpdate(50),
    remoteThenLocal(60),
    none(99),
    ;

    public int code;

    LoadStrategy(int code)
    {
        this.code = code;
    }

    public int value()
    {
        return code;
    }
}
