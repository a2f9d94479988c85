/*
 * Stand-in for Firebase Cloud Messaging's com.google.firebase.messaging.FirebaseMessaging
 * (firebase-messaging is not served here at a usable version). There is no Firebase back end:
 * the registration token is the one the host hands in with setToken (as Firebase would deliver
 * it); without one, getToken fails the way the library does when the service is unreachable.
 */
package com.google.firebase.messaging;

import com.google.android.gms.tasks.Task;

import java.io.IOException;

public class FirebaseMessaging {
    private static final FirebaseMessaging INSTANCE = new FirebaseMessaging();
    private volatile String token;

    public static FirebaseMessaging getInstance() {
        return INSTANCE;
    }

    /** The token that Firebase has issued to this installation. */
    public void setToken(String token) {
        this.token = token;
    }

    public Task<String> getToken() {
        String current = token;
        if (current == null) {
            return new Task<String>(null, new IOException("SERVICE_NOT_AVAILABLE"));
        }
        return new Task<String>(current, null);
    }
}
