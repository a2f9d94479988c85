/*
 * Holds the shared config and application for the user service and hands out its implementation
 * through a static instance.
 */
package app.cache.db;

import android.app.Application;

public class UserServiceManager {

    public ServiceConfig config;
    public Application application;

    public enum ServiceType {
        cloud
    }

    public static UserServiceManager instance = new UserServiceManager();

    /**
     * Throws IllegalStateException while config is null. Every ServiceType, including the default
     * branch, returns CloudUserService.INSTANCE.
     */
    public UserService getService(final ServiceType type) {

        if (config == null) {
            throw new IllegalStateException("user service configuration is null, and please init().");
        }

        switch (type) {
            case cloud:
                return CloudUserService.INSTANCE;
            default:
                return CloudUserService.INSTANCE;

        }
    }
}
