package app.base.client.common;

import java.util.ArrayList;

/**
 * Holds the listeners registered while a screen waits for its first location; reset drops them
 * all once the location is ready.
 */
public final class ListenerHolder {
    public static final ArrayList<Object> listeners = new ArrayList<Object>();

    private ListenerHolder() {
    }

    public static void reset() {
        synchronized (listeners) {
            listeners.clear();
        }
    }
}
