package app.util;

import android.content.Context;

import app.helper.ApiClient;

/**
 * Utility class to manage and initialize all base API URLs used in the application.
 * <p>
 * Holds static URL values for the base API, location services and routing.
 * The main API base URL can be set at runtime using {@link #initialize(Context)}.
 *
 * <p><strong>Available Static Fields:</strong></p>
 * <ul>
 *   <li>{@link #baseUrl} - Default or runtime base API URL.</li>
 *   <li>{@link #locationUrl} - URL for location services.</li>
 *   <li>{@link #routeUrl} - URL for routing services.</li>
 * </ul>
 */
public abstract class ApiUrls {

    /**
     * Base URL for the primary application API.
     */
    public static String baseUrl = "https://rides.example/";

    /**
     * URL for location-based services.
     */
    public static String locationUrl = "https://location.rides.example/";

    /**
     * URL for routing services.
     */
    public static String routeUrl = "https://route.maps.example/route/v1/driving/";

    /**
     * Initializes API URLs by fetching the base URL from app settings
     * and applying it to the {@link ApiClient}.
     *
     * @param context Context used to access the app settings.
     */
    public static void initialize(Context context) {
        // Replaces the default. Code that read baseUrl before this call keeps the default value.
        baseUrl = AppSettings.getInstance(context).getBaseUrl();
        locationUrl = AppSettings.getInstance(context).getSocketUrl();
        routeUrl = baseUrl + "route/v1/driving/";
        ApiConfig.BASE_URL = baseUrl;
        ApiConfig.imageBaseUrl = baseUrl;
        ApiConfig.googleApiBaseUrl = baseUrl + "maps/";
        // Must come after the line above, so the client gets the stored URL rather than the
        // default.
        new ApiClient().setBaseUrl(baseUrl);
    }
}
