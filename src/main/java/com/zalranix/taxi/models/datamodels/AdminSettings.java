/*
 * Plain holder for the server's start-up settings, made of private fields and getters with no
 * setters or constructor. Nothing in the class assigns a value, so every field keeps its Java
 * default (null, 0 or false) unless a deserializer fills it through reflection. Callers read it as
 * a snapshot, and the getters return the stored references themselves, including the countries
 * list.
 */
package com.zalranix.taxi.models.datamodels;

import java.util.List;

/**
 * The settings the server sends on start (getUserSettings).
 */
public class AdminSettings {

    private String imageBaseUrl;
    private String androidPlacesAutoCompleteKey;
    private String androidUserAppGoogleKey;
    private String stripePublishableKey;
    private String twilioNumber;
    private String termsAndConditionUrl;
    private String privacyPolicyUrl;
    private String contactUsEmail;
    private String adminPhone;
    private String referralTextEn;
    private String referralTextAr;
    private String referralLink;
    private String placesApiSource;
    private String mapDirectionApi;
    private String fribePublishKey;
    private String fribeSecretKey;
    private String fribeShortestWeight;
    /**
     * An int, so a missing value reads as 0. Its getter is spelled getNearByProviderAPICallTime,
     * with API in capitals, unlike the field.
     */
    private int nearByProviderApiCallTime;
    private int scheduledRequestPreStartMinute;
    /**
     * Both phone-length limits are ints that read 0 when the server leaves them out.
     */
    private int minimumPhoneNumberLength;
    private int maximumPhoneNumberLength;
    /**
     * Boolean flags read false when absent, and their getters use the is prefix, so userSms is
     * read through isUserSms.
     */
    private boolean showEstimationInUserApp;
    private boolean userEmailVerification;
    private boolean userSocialLogin;
    private boolean userSms;
    private boolean userPath;
    private boolean twilioCallMasking;
    /**
     * Held as a String, not a number, so comparing it with an int version code requires parsing it
     * first.
     */
    private String androidUserAppVersionCode;
    private boolean androidUserAppForceUpdate;
    /**
     * Holds the same Parcelable Country model that the sign-in screens pass between activities.
     */
    private List<Country> countries;

    public String getImageBaseUrl() {
        return imageBaseUrl;
    }

    public String getAndroidPlacesAutoCompleteKey() {
        return androidPlacesAutoCompleteKey;
    }

    public String getAndroidUserAppGoogleKey() {
        return androidUserAppGoogleKey;
    }

    public String getStripePublishableKey() {
        return stripePublishableKey;
    }

    public String getTwilioNumber() {
        return twilioNumber;
    }

    public String getTermsAndConditionUrl() {
        return termsAndConditionUrl;
    }

    public String getPrivacyPolicyUrl() {
        return privacyPolicyUrl;
    }

    public String getContactUsEmail() {
        return contactUsEmail;
    }

    public String getAdminPhone() {
        return adminPhone;
    }

    public String getReferralTextEn() {
        return referralTextEn;
    }

    public String getReferralTextAr() {
        return referralTextAr;
    }

    public String getReferralLink() {
        return referralLink;
    }

    public String getPlacesApiSource() {
        return placesApiSource;
    }

    public String getMapDirectionApi() {
        return mapDirectionApi;
    }

    public String getFribePublishKey() {
        return fribePublishKey;
    }

    public String getFribeSecretKey() {
        return fribeSecretKey;
    }

    public String getFribeShortestWeight() {
        return fribeShortestWeight;
    }

    public int getNearByProviderAPICallTime() {
        return nearByProviderApiCallTime;
    }

    public int getScheduledRequestPreStartMinute() {
        return scheduledRequestPreStartMinute;
    }

    public int getMinimumPhoneNumberLength() {
        return minimumPhoneNumberLength;
    }

    public int getMaximumPhoneNumberLength() {
        return maximumPhoneNumberLength;
    }

    public boolean isShowEstimationInUserApp() {
        return showEstimationInUserApp;
    }

    public boolean isUserEmailVerification() {
        return userEmailVerification;
    }

    public boolean isUserSocialLogin() {
        return userSocialLogin;
    }

    public boolean isUserSms() {
        return userSms;
    }

    public boolean isUserPath() {
        return userPath;
    }

    public boolean isTwilioCallMasking() {
        return twilioCallMasking;
    }

    public String getAndroidUserAppVersionCode() {
        return androidUserAppVersionCode;
    }

    public boolean isAndroidUserAppForceUpdate() {
        return androidUserAppForceUpdate;
    }

    /**
     * Returns the field itself, so any change a caller makes to the list is seen by every later
     * caller. It is null unless the list was filled.
     */
    public List<Country> getCountries() {
        return countries;
    }
}
