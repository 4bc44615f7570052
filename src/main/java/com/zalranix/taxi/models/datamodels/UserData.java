/*
 * Read-only profile of the signed-in user: ids, contact details, a token, referral and approval
 * flags, and fields for a trip in progress. No field has a setter, so values come in only through
 * outside filling and otherwise stay null, 0 or false. Country details are nested in their own
 * static type.
 */
package com.zalranix.taxi.models.datamodels;

import java.util.List;

/**
 * The signed-in user as the server describes them, with the state of a running trip.
 */
public class UserData {

    private String userId;
    private String phone;
    private String firstName;
    private String lastName;
    private String picture;
    private String countryPhoneCode;
    private String email;
    private String token;
    private String referralCode;
    /**
     * tripId and providerId are strings that stay null when not filled, while the trip flags
     * further down are ints that default to 0.
     */
    private String tripId;
    private String providerId;
    private String walletCurrencyCode;
    /**
     * May be null when not filled, so check it before iterating.
     */
    private List<String> socialIds;
    private int isDocumentUploaded;
    private int isApproved;
    /**
     * Not the same as CountryDetail's boolean of the same name: this one is an int on the user and
     * that one is a flag on the country, so code must read the right one.
     */
    private int isReferral;
    private int isTripEnd;
    private int isProviderAccepted;
    private int isProviderStatus;
    private CountryDetail countryDetail;
    /**
     * Typed as Object, so its shape is unknown here; a caller must check its type before casting,
     * because a mismatched cast throws ClassCastException.
     */
    private Object corporateDetail;

    /** The referral rule of the user's country. */
    public static class CountryDetail {
        /**
         * Static nested, so it needs no UserData instance. getCountryDetail returns null when no
         * country was filled, so check it before calling isReferral.
         */
        private boolean isReferral;

        public boolean isReferral() {
            return isReferral;
        }
    }

    public String getUserId() {
        return userId;
    }

    public String getPhone() {
        return phone;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public String getPicture() {
        return picture;
    }

    public String getCountryPhoneCode() {
        return countryPhoneCode;
    }

    public String getEmail() {
        return email;
    }

    public String getToken() {
        return token;
    }

    public String getReferralCode() {
        return referralCode;
    }

    public String getTripId() {
        return tripId;
    }

    public String getProviderId() {
        return providerId;
    }

    public String getWalletCurrencyCode() {
        return walletCurrencyCode;
    }

    public List<String> getSocialIds() {
        return socialIds;
    }

    public int getIsDocumentUploaded() {
        return isDocumentUploaded;
    }

    public int getIsApproved() {
        return isApproved;
    }

    public int getIsReferral() {
        return isReferral;
    }

    public int getIsTripEnd() {
        return isTripEnd;
    }

    public int getIsProviderAccepted() {
        return isProviderAccepted;
    }

    public int getIsProviderStatus() {
        return isProviderStatus;
    }

    public CountryDetail getCountryDetail() {
        return countryDetail;
    }

    public Object getCorporateDetail() {
        return corporateDetail;
    }
}
