/*
 * Keeps every stored value under its own key in one private SharedPreferences file, behind typed
 * put and get pairs. One instance is shared and is rebuilt only when the application context
 * changes. Writes go through three put helpers that each store one key with apply(). String reads
 * go through get, which yields null for a key never written, while the int and boolean getters
 * carry their own defaults. Several getters are second names for the same key.
 */
package app.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zalranix.taxi.R;
import com.zalranix.taxi.models.datamodels.Country;

import java.util.ArrayList;
import java.util.List;

/**
 * The app's preference store: the session, the signed-in user, the settings the server sends
 * (ResponseHandler.saveSettings) and the app's own choices. Screens reach it as
 * preferenceHelper, appConfig or session; it is one SharedPreferences file.
 */
public class AppSettings {

    /**
     * The shared instance, replaced by getInstance when a different application context asks for
     * it.
     */
    private static AppSettings instance;
    private final SharedPreferences prefs;
    private final Context context;

    private AppSettings(Context context) {
        // Keeping the application context rather than the caller's avoids holding on to an
        // activity, and it lets getInstance compare contexts by identity.
        this.context = context.getApplicationContext();
        prefs = this.context.getSharedPreferences("zalranix_taxi", Context.MODE_PRIVATE);
    }

    /** The store of the running application (a new one when the application is new). */
    public static synchronized AppSettings getInstance(Context context) {
        // Contexts are compared by identity: callers from the same application reuse the store,
        // and a new application object gets a fresh one that reads the same file.
        if (instance == null || instance.context != context.getApplicationContext()) {
            instance = new AppSettings(context);
        }
        return instance;
    }

    private void put(String key, String value) {
        // apply() updates the in-memory values at once and writes to disk in the background, so a
        // read right after a put already sees the new value. Each put opens its own editor, so
        // several puts are several separate writes.
        prefs.edit().putString(key, value).apply();
    }

    private void put(String key, int value) {
        prefs.edit().putInt(key, value).apply();
    }

    private void put(String key, boolean value) {
        prefs.edit().putBoolean(key, value).apply();
    }

    private String get(String key) {
        // With a null default, every string getter built on this returns null for a missing key,
        // so callers must handle null.
        return prefs.getString(key, null);
    }

    // ---- server addresses (a setting that points at this machine; res/values/settings.xml) ----

    public String getBaseUrl() {
        // Falls back to the value built into the resources until putBaseUrl stores an override.
        return prefs.getString("base_url", context.getString(R.string.base_url));
    }

    public void putBaseUrl(String url) {
        put("base_url", url);
    }

    public String getSocketUrl() {
        // Uses the same fallback rule as getBaseUrl, with its own key and resource.
        return prefs.getString("socket_url", context.getString(R.string.socket_url));
    }

    public void putSocketUrl(String url) {
        put("socket_url", url);
    }

    // ---- session and user ----

    public void putSessionToken(String token) {
        put("session_token", token);
    }

    public String getSessionToken() {
        return get("session_token");
    }

    public String getToken() {
        // Reads the same key as getSessionToken; no separate token is stored.
        return getSessionToken();
    }

    public void putUserId(String userId) {
        put("user_id", userId);
    }

    public String getUserId() {
        return get("user_id");
    }

    public void putPhone(String phone) {
        put("phone", phone);
    }

    public String getPhoneNumber() {
        return get("phone");
    }

    public void putFirstName(String name) {
        put("first_name", name);
    }

    public String getFirstName() {
        return get("first_name");
    }

    public void putLastName(String name) {
        put("last_name", name);
    }

    public String getLastName() {
        return get("last_name");
    }

    public void putEmail(String email) {
        put("email", email);
    }

    public String getEmail() {
        return get("email");
    }

    public void putProfilePicture(String url) {
        put("profile_picture", url);
    }

    public String getProfilePicture() {
        return get("profile_picture");
    }

    public void putCountryPhoneCode(String code) {
        put("country_phone_code", code);
    }

    public String getCountryPhoneCode() {
        return get("country_phone_code");
    }

    public String getAddress() {
        return get("address");
    }

    public String getCity() {
        return get("city");
    }

    public void putSocialId(String id) {
        put("social_id", id);
    }

    public String getSocialId() {
        return get("social_id");
    }

    public void putReferralCode(String code) {
        put("referral_code", code);
    }

    public String getReferralCode() {
        return get("referral_code");
    }

    public void putIsReferral(int isReferral) {
        put("is_referral", isReferral);
    }

    public int getIsReferral() {
        // Returns 0 until a value is stored, like the other int flags below that default to 0.
        return prefs.getInt("is_referral", 0);
    }

    public void putCountryReferral(boolean isReferral) {
        put("country_referral", isReferral);
    }

    public boolean isCountryReferral() {
        return prefs.getBoolean("country_referral", false);
    }

    public void putIsDocumentUploaded(int uploaded) {
        put("is_document_uploaded", uploaded);
    }

    public int getIsDocumentUploaded() {
        return prefs.getInt("is_document_uploaded", 0);
    }

    public void putIsApproved(int approved) {
        put("is_approved", approved);
    }

    public int getIsApproved() {
        return prefs.getInt("is_approved", 0);
    }

    public String getDeviceToken() {
        // Unlike the getters built on get, this one has a non-null default.
        return prefs.getString("device_token", "");
    }

    public void putTripId(String tripId) {
        put("trip_id", tripId);
    }

    public String getTripId() {
        return get("trip_id");
    }

    /** The chat with the driver is kept under the trip's id. */
    public String getChatPath() {
        // Returns null when no trip id has been stored, so there is no chat path then either.
        return getTripId();
    }

    public void setShowingFeedback(boolean showing) {
        put("showing_feedback", showing);
    }

    public void setLocationTracking(boolean tracking) {
        put("location_tracking", tracking);
    }

    /** 1: skipping the payment screen of the sign-up goes home; else to the next step. */
    public int getSkipPaymentAction() {
        return prefs.getInt("skip_payment_action", 0);
    }

    // ---- settings from the server ----

    public void putShowEstimation(boolean show) {
        put("show_estimation", show);
    }

    public boolean isEstimatedTimeVisible() {
        return prefs.getBoolean("show_estimation", false);
    }

    public void putNearByProviderApiCallTime(int seconds) {
        put("near_by_provider_api_call_time", seconds);
    }

    public int getNearByProviderApiCallTime() {
        // Defaults to 30 seconds while the server has not sent its own value.
        return prefs.getInt("near_by_provider_api_call_time", 30);
    }

    public void putFribeShortestWeight(String weight) {
        put("fribe_shortest_weight", weight);
    }

    public String getRouteMode() {
        // Reads the key written by putFribeShortestWeight, so the two methods share one stored
        // value under different names.
        return get("fribe_shortest_weight");
    }

    public void putGoogleKey(String key) {
        put("google_key", key);
    }

    public String getApiKey() {
        // Returns the stored google_key, which is null until the server settings are saved.
        return get("google_key");
    }

    public void putPlacesAutocompleteKey(String key) {
        put("places_autocomplete_key", key);
    }

    public String getPlacesAutocompleteKey() {
        return get("places_autocomplete_key");
    }

    public void putStripePublishableKey(String key) {
        put("stripe_publishable_key", key);
    }

    public String getStripePublishableKey() {
        return get("stripe_publishable_key");
    }

    public String getStripeKey() {
        // getStripeKey and getStripePublicKey both return exactly what getStripePublishableKey
        // returns.
        return getStripePublishableKey();
    }

    public String getStripePublicKey() {
        return getStripePublishableKey();
    }

    public void putTwilioNumber(String number) {
        put("twilio_number", number);
    }

    public String getTwilioNumber() {
        return get("twilio_number");
    }

    public void putTwilioCallMasking(boolean masking) {
        put("twilio_call_masking", masking);
    }

    public boolean isTwilioCallEnabled() {
        // Returns false until the server setting is saved.
        return prefs.getBoolean("twilio_call_masking", false);
    }

    public void putTermsAndConditionUrl(String url) {
        put("terms_url", url);
    }

    public String getTermsAndConditionsUrl() {
        return get("terms_url");
    }

    public void putPrivacyPolicyUrl(String url) {
        put("privacy_url", url);
    }

    public String getPrivacyPolicyUrl() {
        return get("privacy_url");
    }

    public void putUserEmailVerification(boolean required) {
        put("user_email_verification", required);
    }

    public boolean isEmailRequired() {
        return prefs.getBoolean("user_email_verification", false);
    }

    /** An email is optional at registration unless the server asks to verify it. */
    public boolean isEmailOptional() {
        // For example, with user_email_verification stored as true, isEmailRequired returns true
        // and this returns false.
        return !isEmailRequired();
    }

    public void putUserSocialLogin(boolean social) {
        put("user_social_login", social);
    }

    /** Only social sign-up leaves the password out. */
    public boolean isPasswordOptional() {
        return prefs.getBoolean("user_social_login", false);
    }

    public void putUserSms(boolean sms) {
        put("user_sms", sms);
    }

    public boolean isPhoneVerificationRequired() {
        return prefs.getBoolean("user_sms", false);
    }

    public void putContactUsEmail(String email) {
        put("contact_us_email", email);
    }

    public String getAdminEmail() {
        return get("contact_us_email");
    }

    public void putAdminPhone(String phone) {
        put("admin_phone", phone);
    }

    public String getAdminPhone() {
        return get("admin_phone");
    }

    public String getSupportPhone() {
        // An alias of getAdminPhone; both read admin_phone.
        return getAdminPhone();
    }

    public void putScheduledRequestPreStartMinute(int minutes) {
        put("scheduled_request_pre_start_minute", minutes);
    }

    public int getScheduledRequestPreStartMinute() {
        return prefs.getInt("scheduled_request_pre_start_minute", 0);
    }

    public void putUserPath(boolean path) {
        put("user_path", path);
    }

    public boolean isTripPathEnabled() {
        return prefs.getBoolean("user_path", false);
    }

    public void putMinimumPhoneNumberLength(int length) {
        put("minimum_phone_number_length", length);
    }

    public int getMinPhoneNumberLength() {
        // Together with the default of 12 in getMaxPhoneNumberLength, this gives a range of 7 to
        // 12 until the server stores its own limits.
        return prefs.getInt("minimum_phone_number_length", 7);
    }

    public void putMaximumPhoneNumberLength(int length) {
        put("maximum_phone_number_length", length);
    }

    public int getMaxPhoneNumberLength() {
        return prefs.getInt("maximum_phone_number_length", 12);
    }

    public void putReferralTextEn(String text) {
        put("referral_text_en", text);
    }

    public String getShareTitleEnglish() {
        return get("referral_text_en");
    }

    public void putReferralTextAr(String text) {
        put("referral_text_ar", text);
    }

    public String getShareTitleArabic() {
        return get("referral_text_ar");
    }

    public void putReferralLink(String link) {
        put("referral_link", link);
    }

    public String getReferralLink() {
        return get("referral_link");
    }

    public void putCountries(List<Country> countries) {
        // The whole list is stored as one JSON string, with a new Gson created per call, as in
        // getCountries.
        put("countries", new Gson().toJson(countries));
    }

    public ArrayList<Country> getCountries() {
        String json = get("countries");
        // When nothing has been stored, this returns an empty list rather than null, so callers
        // can iterate directly.
        if (json == null) {
            return new ArrayList<>();
        }
        // The anonymous TypeToken subclass keeps the generic type ArrayList<Country>, which a
        // plain class literal would lose to erasure.
        ArrayList<Country> countries = new Gson().fromJson(json, new TypeToken<ArrayList<Country>>() {
        }.getType());
        // Gson yields null for the JSON text null, and that case also becomes an empty list.
        return countries == null ? new ArrayList<>() : countries;
    }

    public void putPlacesApiSource(String source) {
        put("places_api_source", source);
    }

    /** The places search the address screen uses: GOOGLE or FRIBE. */
    public String getMapProvider() {
        // Returns null until the server names a source.
        return get("places_api_source");
    }

    public void putMapDirectionApi(String source) {
        put("map_direction_api", source);
    }

    /** The route provider the trip screen uses: GOOGLE or FRIBE. */
    public String getMapDirectionApi() {
        return get("map_direction_api");
    }

    public void putFribePublishKey(String key) {
        put("fribe_publish_key", key);
    }

    public String getFribePublishKey() {
        return get("fribe_publish_key");
    }

    public void putFribeSecretKey(String key) {
        put("fribe_secret_key", key);
    }

    public void putPaymentCardAvailable(int available) {
        put("payment_card_available", available);
    }

    public int getCardEnabled() {
        // Returns 0 until stored; the four payment flags are kept as ints, not booleans.
        return prefs.getInt("payment_card_available", 0);
    }

    public void putPaymentCashAvailable(int available) {
        put("payment_cash_available", available);
    }

    public int getCashEnabled() {
        return prefs.getInt("payment_cash_available", 0);
    }

    public void putPromoApplyForCard(int apply) {
        put("promo_apply_for_card", apply);
    }

    public int getCardPaymentFlag() {
        return prefs.getInt("promo_apply_for_card", 0);
    }

    public void putPromoApplyForCash(int apply) {
        put("promo_apply_for_cash", apply);
    }

    public int getCashPaymentFlag() {
        return prefs.getInt("promo_apply_for_cash", 0);
    }

    // ---- the app's own choices ----

    public void putLanguageCode(String code) {
        put("language_code", code);
    }

    public String getLanguageCode() {
        // Returns English until the user picks a language.
        return prefs.getString("language_code", "en");
    }

    public String getLanguage() {
        // An alias of getLanguageCode; both read language_code.
        return getLanguageCode();
    }

    public void putTripStatusSoundOn(boolean on) {
        put("trip_status_sound", on);
    }

    public boolean isTripStatusSoundOn() {
        // The sound flags default to true, so sounds stay on until the user turns them off.
        return prefs.getBoolean("trip_status_sound", true);
    }

    public void putDriverArrivedSoundOn(boolean on) {
        put("driver_arrived_sound", on);
    }

    public boolean isDriverArrivedSoundOn() {
        return prefs.getBoolean("driver_arrived_sound", true);
    }

    public boolean isDriverArrivedSoundEnabled() {
        // Reads the same key as isDriverArrivedSoundOn.
        return isDriverArrivedSoundOn();
    }

    public boolean isBulletinSoundEnabled() {
        // Reads the trip status sound key, so the bulletin sound follows the trip status switch.
        return isTripStatusSoundOn();
    }

    public void putPushNotificationSoundOn(boolean on) {
        put("push_notification_sound", on);
    }

    public boolean isPushNotificationSoundOn() {
        return prefs.getBoolean("push_notification_sound", true);
    }
}
