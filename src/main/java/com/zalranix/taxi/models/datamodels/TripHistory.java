/*
 * Read-only trip summary for a list row: driver name and picture, a total with two currency
 * fields, the creation time and state flags. Only userCreateTime has a setter, so a row's time
 * text can be replaced in place, for example after reformatting it. Nothing else changes after
 * filling.
 */
package com.zalranix.taxi.models.datamodels;

/**
 * A trip of the history list (or a date header row).
 */
public class TripHistory {

    private String tripId;
    private int unit;
    /**
     * currency and currencycode are separate strings, and nothing here picks which one to show.
     */
    private String currency;
    private String currencycode;
    private String firstName;
    private String lastName;
    private String picture;
    /**
     * A raw double with no currency or formatting applied.
     */
    private double total;
    private String userCreateTime;
    /**
     * Four int flags rather than one status. Nothing here keeps them consistent, so a cancelled
     * row's cause is read from the by-user and by-provider flags.
     */
    private int isTripCompleted;
    private int isTripCancelled;
    private int isTripCancelledByUser;
    private int isTripCancelledByProvider;

    public String getTripId() {
        return tripId;
    }

    public int getUnit() {
        return unit;
    }

    public String getCurrency() {
        return currency;
    }

    public String getCurrencycode() {
        return currencycode;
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

    public double getTotal() {
        return total;
    }

    public String getUserCreateTime() {
        return userCreateTime;
    }

    /**
     * Overwrites the stored text with no parsing, so any later reader gets the new string as is.
     */
    public void setUserCreateTime(String userCreateTime) {
        this.userCreateTime = userCreateTime;
    }

    public int getIsTripCompleted() {
        return isTripCompleted;
    }

    public int getIsTripCancelled() {
        return isTripCancelled;
    }

    public int getIsTripCancelledByUser() {
        return isTripCancelledByUser;
    }

    public int getIsTripCancelledByProvider() {
        return isTripCancelledByProvider;
    }
}
