/*
 * Stand-in for the Google Places SDK's entry point (the SDK served here has no
 * initialize(Context, String)). It keeps the key the app starts it with, and makes the clients
 * that search the backend's places.
 */
package com.google.android.libraries.places.api;

import android.content.Context;

import com.google.android.libraries.places.api.net.PlacesClient;

public final class Places {

    private static String apiKey;

    private Places() {
    }

    public static void initialize(Context context, String key) {
        apiKey = key;
    }

    public static PlacesClient createClient(Context context) {
        // Makes a client even before initialize, with a null key, while the real Places throws
        // IllegalStateException then.
        return new PlacesClient(apiKey);
    }

    public static boolean isInitialized() {
        return apiKey != null;
    }
}
