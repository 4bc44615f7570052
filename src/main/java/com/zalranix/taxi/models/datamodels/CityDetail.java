/*
 * Read-only city rules held as int flags plus one boolean. The payment-mode ints have the form
 * PaymentModeDialog.setPaymentOptions takes, where 0 hides a mode and any other value shows it.
 * The promo flags use the same int form, and nothing in the class assigns any field.
 */
package com.zalranix.taxi.models.datamodels;

/**
 * The rules of the city a trip runs in.
 */
public class CityDetail {

    private int isPaymentModeCard;
    private int isPaymentModeCash;
    private int isPromoApplyForCard;
    private int isPromoApplyForCash;
    private String timezone;
    private String countryname;
    private boolean isAskUserForFixedFare;

    public int getIsPaymentModeCard() {
        return isPaymentModeCard;
    }

    public int getIsPaymentModeCash() {
        return isPaymentModeCash;
    }

    public int getIsPromoApplyForCard() {
        return isPromoApplyForCard;
    }

    public int getIsPromoApplyForCash() {
        return isPromoApplyForCash;
    }

    public String getTimezone() {
        return timezone;
    }

    public String getCountryname() {
        return countryname;
    }

    /**
     * The getter keeps the doubled Is of the field name, as isIsAskUserForFixedFare.
     */
    public boolean isIsAskUserForFixedFare() {
        return isAskUserForFixedFare;
    }
}
