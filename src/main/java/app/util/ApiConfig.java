package app.util;

/**
 * Server addresses that the screens read besides {@link ApiUrls}. They follow the base URL
 * setting: ApiUrls.initialize sets them, and saveSettings replaces the image URL with the one the
 * server names.
 */
public abstract class ApiConfig {

    /** Base of the paths of uploaded documents. */
    public static String BASE_URL = ApiUrls.baseUrl;

    /** Base of the paths of profile, driver and car pictures. */
    public static String imageBaseUrl = ApiUrls.baseUrl;

    /** Base of the Google Directions and Distance Matrix calls. */
    public static String googleApiBaseUrl = ApiUrls.baseUrl + "maps/";
}
