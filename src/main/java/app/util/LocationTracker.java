/*
 * Wraps the fused location provider to send high-accuracy position updates to one listener and to
 * check, and where possible resolve, the device's location settings. The constructor builds one
 * request and one fused-client callback that forwards each result's newest location to the
 * listener. The same request is used for both updates and the settings check. setLocationCallback
 * must be called before start or startUpdates, because the forwarding callback calls the listener
 * without a null check. stop and stopUpdates remove the same callback object that startUpdates
 * registered.
 */
package app.util;

import android.content.Context;
import android.content.IntentSender;
import android.location.Location;
import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResponse;
import com.google.android.gms.location.LocationSettingsStatusCodes;
import com.google.android.gms.location.SettingsClient;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;

public class LocationTracker {
    private final Context context;
    private final FusedLocationProviderClient fusedClient;
    /**
     * Fully qualified because inside this class the simple name LocationCallback means the nested
     * interface below, which shadows the fused client's type.
     */
    private com.google.android.gms.location.LocationCallback locationCallbackImpl;
    /**
     * Set by setLocationCallback and null until then; it receives only non-null locations.
     */
    private LocationCallback locationCallback;
    public LocationRequest locationRequest;
    private LocationSettingsRequest settingsRequest;
    private SettingsClient settingsClient;

    /**
     * Minimum distance in meters the device must move before a new update is delivered.
     */
    public static final Float DEFAULT_SMALLEST_DISPLACEMENT = 5f;

    public interface LocationCallback {
        void onLocationChanged(Location location);
    }

    public LocationTracker(Context context) {
        this.context = context;
        fusedClient = LocationServices.getFusedLocationProviderClient(context);
        buildRequests();
        createLocationCallback();
    }

    private void buildRequests() {
        // High-accuracy priority with a 3000 ms interval. Updates may arrive as often as every
        // 1000 ms and be held back at most 3000 ms. Moves shorter than 5 m produce no update.
        locationRequest = new LocationRequest.Builder(LocationRequest.PRIORITY_HIGH_ACCURACY, 3000)
                .setWaitForAccurateLocation(true)
                .setMinUpdateIntervalMillis(1000)
                .setMaxUpdateDelayMillis(3000)
                .setMinUpdateDistanceMeters(DEFAULT_SMALLEST_DISPLACEMENT)
                .build();

        settingsRequest = new LocationSettingsRequest.Builder()
                .addLocationRequest(locationRequest)
                .build();

        settingsClient = LocationServices.getSettingsClient(context);
    }

    private static void handleResolutionError(
            AppCompatActivity activity,
            int requestCode,
            ResolutionFallback fallback,
            Exception exception
    ) {
        // The cast assumes the settings task failed with an ApiException; any other exception type
        // throws ClassCastException here.
        int statusCode = ((ApiException) exception).getStatusCode();
        switch (statusCode) {
            case LocationSettingsStatusCodes.RESOLUTION_REQUIRED:
                try {
                    ResolvableApiException resolvable = (ResolvableApiException) exception;
                    // Shows the system dialog for turning location on; its result comes back to
                    // the activity under requestCode.
                    resolvable.startResolutionForResult(activity, requestCode);
                } catch (IntentSender.SendIntentException ignored) {
                }
                break;
            // The settings cannot be changed from the app, so the caller's fallback runs instead;
            // other status codes are ignored.
            case LocationSettingsStatusCodes.SETTINGS_CHANGE_UNAVAILABLE:
                if (fallback != null) fallback.onFallback();
                break;
        }
    }

    private void createLocationCallback() {
        locationCallbackImpl = new com.google.android.gms.location.LocationCallback() {
            @Override
            public void onLocationResult(LocationResult result) {
                super.onLocationResult(result);
                // A result can hold several locations; getLastLocation takes the newest one.
                Location location = result.getLastLocation();
                if (location != null) {
                    locationCallback.onLocationChanged(location);
                }
            }
        };
    }

    public void fetchLastLocation(OnSuccessListener<? super Location> successListener, OnFailureListener failureListener) {
        // The provider may have no cached location, in which case the success listener receives
        // null.
        fusedClient.getLastLocation()
                .addOnSuccessListener(successListener)
                .addOnFailureListener(failureListener);
    }

    public void start() {
        startUpdates();
    }

    public void stop() {
        stopUpdates();
    }

    public void setLocationCallback(LocationCallback callback) {
        this.locationCallback = callback;
    }

    public void checkLocationSettings(
            AppCompatActivity activity,
            int requestCode,
            OnSuccessListener<LocationSettingsResponse> successListener,
            ResolutionFallback fallback
    ) {
        Task<LocationSettingsResponse> settingsTask = settingsClient.checkLocationSettings(settingsRequest);
        // Both listeners are bound to the activity, so they are removed when it stops.
        settingsTask.addOnFailureListener(activity, exception ->
                handleResolutionError(activity, requestCode, fallback, exception));
        settingsTask.addOnSuccessListener(activity, successListener);
    }

    public interface ResolutionFallback {
        void onFallback();
    }

    public void startUpdates() {
        // Results are delivered on the calling thread's looper, so call this from a thread that
        // has one, such as the main thread.
        fusedClient.requestLocationUpdates(locationRequest, locationCallbackImpl, Looper.myLooper());
    }

    public void stopUpdates() {
        fusedClient.removeLocationUpdates(locationCallbackImpl);
    }
}
