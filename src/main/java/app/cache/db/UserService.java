package app.cache.db;

/**
 * This is the type returned by UserServiceManager.getService. It declares no methods.
 */
public interface UserService {
}
