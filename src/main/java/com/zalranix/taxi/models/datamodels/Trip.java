/*
 * Read-only snapshot of one trip: places, the chosen driver, state flags, and a breakdown of costs
 * and payments. Only promoId has a setter, so the shown code can change nothing but the promo
 * after filling. A trip's stage is spread over several int flags rather than one value, so a
 * caller reads them together to decide where a trip stands. The amounts carry no currency of their
 * own; currencycode is the only currency field.
 */
package com.zalranix.taxi.models.datamodels;

import java.util.List;

/**
 * A trip as the server keeps it: places, state, prices and payments.
 */
public class Trip {

    private String id;
    /**
     * Numeric and separate from the string id; nothing here ties the two together, so code
     * comparing trips should use one of them consistently.
     */
    private long uniqueId;
    private String invoiceNumber;
    private String sourceAddress;
    private String destinationAddress;
    /**
     * Coordinates as lists of doubles, not a pair type; check the size before indexing, since a
     * null or short list fails on get.
     */
    private List<Double> sourceLocation;
    private List<Double> destinationLocation;
    /**
     * A time kept as a string; parsing and time zone are left to the caller.
     */
    private String userCreateTime;
    /**
     * A plain string rather than a Provider object; nothing here links the two.
     */
    private String confirmedProvider;
    private String carRentalId;
    private String currencycode;
    private String promoId;
    /**
     * An int code with no mapping here; totalDistance, exceededDistance and coveredDistance carry
     * no unit of their own.
     */
    private int unit;
    /**
     * tripType is an int code read together with tripTypeAmount; nothing here says which codes use
     * the amount.
     */
    private int tripType;
    private double tripTypeAmount;
    /**
     * paymentMode and paymentGatewayType are separate int codes, and the class maps neither to a
     * name.
     */
    private int paymentMode;
    private int paymentGatewayType;
    /**
     * The trip flags are ints, so tests compare numbers rather than true or false, and any int
     * that is filled in is kept as is.
     */
    private int isProviderAccepted;
    /**
     * Unlike the yes-or-no flags around it, nothing here limits this int to two values.
     */
    private int isProviderStatus;
    private int isProviderRated;
    private int isTripCancelled;
    private int isTripCancelledByUser;
    private int isTripCompleted;
    private int isTripEnd;
    private int isCancellationFee;
    private int isMinFareUsed;
    /**
     * These three are real booleans, unlike the int flags above, and are read with isFixedFare,
     * isIsTip and isFavouriteProvider.
     */
    private boolean fixedFare;
    private boolean isTip;
    private boolean favouriteProvider;
    private double totalDistance;
    private double totalTime;
    /**
     * Holds whatever was filled, default 0.0, whether or not fixedFare is true; nothing here links
     * the two.
     */
    private double fixedPrice;
    /**
     * total and totalAfterSurgeFees are both stored, not derived. Nothing here recomputes them
     * from the cost fields, so a display should read the stored value instead of summing the
     * parts.
     */
    private double total;
    private double totalAfterSurgeFees;
    private double distanceCost;
    private double timeCost;
    private double waitingTimeCost;
    private double totalInTripWaitingTimeCost;
    private double taxFee;
    /**
     * The surge fee and surgeMultiplier are both stored, and nothing here derives one from the
     * other.
     */
    private double surgeFee;
    private double surgeMultiplier;
    private double tipAmount;
    private double tollAmount;
    private double userMiscellaneousFee;
    private double userTaxFee;
    /**
     * The referral, promo, wallet, card and cash amounts split what was paid. The class never
     * checks that they add up to total or totalAfterSurgeFees.
     */
    private double referralPayment;
    private double promoPayment;
    private double walletPayment;
    /**
     * Stored on its own, not computed from total minus the payments above.
     */
    private double remainingPayment;
    private double cardPayment;
    private double cashPayment;
    /**
     * Both default to 0.0 when not filled, which reads the same as a real zero distance.
     */
    private double exceededDistance;
    private double coveredDistance;

    public String getId() {
        return id;
    }

    public long getUniqueId() {
        return uniqueId;
    }

    public String getInvoiceNumber() {
        return invoiceNumber;
    }

    public String getSourceAddress() {
        return sourceAddress;
    }

    public String getDestinationAddress() {
        return destinationAddress;
    }

    public List<Double> getSourceLocation() {
        return sourceLocation;
    }

    public List<Double> getDestinationLocation() {
        return destinationLocation;
    }

    public String getUserCreateTime() {
        return userCreateTime;
    }

    public String getConfirmedProvider() {
        return confirmedProvider;
    }

    public String getCarRentalId() {
        return carRentalId;
    }

    public String getCurrencycode() {
        return currencycode;
    }

    public String getPromoId() {
        return promoId;
    }

    /**
     * The only setter in the class, so a promo can be attached, or cleared with null, without
     * touching any other field.
     */
    public void setPromoId(String promoId) {
        this.promoId = promoId;
    }

    public int getUnit() {
        return unit;
    }

    public int getTripType() {
        return tripType;
    }

    public double getTripTypeAmount() {
        return tripTypeAmount;
    }

    public int getPaymentMode() {
        return paymentMode;
    }

    public int getPaymentGatewayType() {
        return paymentGatewayType;
    }

    public int getIsProviderAccepted() {
        return isProviderAccepted;
    }

    public int getIsProviderStatus() {
        return isProviderStatus;
    }

    public int getIsProviderRated() {
        return isProviderRated;
    }

    public int getIsTripCancelled() {
        return isTripCancelled;
    }

    public int getIsTripCancelledByUser() {
        return isTripCancelledByUser;
    }

    public int getIsTripCompleted() {
        return isTripCompleted;
    }

    public int getIsTripEnd() {
        return isTripEnd;
    }

    public int getIsCancellationFee() {
        return isCancellationFee;
    }

    public int getIsMinFareUsed() {
        return isMinFareUsed;
    }

    public boolean isFixedFare() {
        return fixedFare;
    }

    public boolean isIsTip() {
        return isTip;
    }

    public boolean isFavouriteProvider() {
        return favouriteProvider;
    }

    public double getTotalDistance() {
        return totalDistance;
    }

    public double getTotalTime() {
        return totalTime;
    }

    public double getFixedPrice() {
        return fixedPrice;
    }

    public double getTotal() {
        return total;
    }

    public double getTotalAfterSurgeFees() {
        return totalAfterSurgeFees;
    }

    public double getDistanceCost() {
        return distanceCost;
    }

    public double getTimeCost() {
        return timeCost;
    }

    public double getWaitingTimeCost() {
        return waitingTimeCost;
    }

    public double getTotalInTripWaitingTimeCost() {
        return totalInTripWaitingTimeCost;
    }

    public double getTaxFee() {
        return taxFee;
    }

    public double getSurgeFee() {
        return surgeFee;
    }

    public double getSurgeMultiplier() {
        return surgeMultiplier;
    }

    public double getTipAmount() {
        return tipAmount;
    }

    public double getTollAmount() {
        return tollAmount;
    }

    public double getUserMiscellaneousFee() {
        return userMiscellaneousFee;
    }

    public double getUserTaxFee() {
        return userTaxFee;
    }

    public double getReferralPayment() {
        return referralPayment;
    }

    public double getPromoPayment() {
        return promoPayment;
    }

    public double getWalletPayment() {
        return walletPayment;
    }

    public double getRemainingPayment() {
        return remainingPayment;
    }

    public double getCardPayment() {
        return cardPayment;
    }

    public double getCashPayment() {
        return cashPayment;
    }

    public double getExceededDistance() {
        return exceededDistance;
    }

    public double getCoveredDistance() {
        return coveredDistance;
    }
}
