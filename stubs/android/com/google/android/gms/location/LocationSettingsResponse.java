/*
 * Stand-in for the location settings check: the settings allow the requests.
 */
package com.google.android.gms.location;

public final class LocationSettingsResponse {
}
