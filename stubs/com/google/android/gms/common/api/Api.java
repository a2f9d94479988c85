/*
 * Stand-in for Google Play services' com.google.android.gms.common.api.Api (library not served
 * here): names an API that a GoogleApiClient connects to.
 */
package com.google.android.gms.common.api;

public final class Api {
    public final String name;

    public Api(String name) {
        this.name = name;
    }
}
