package com.zalranix.taxi.models.datamodels;

/**
 * A vehicle type of a city with its prices.
 */
public class CityType {

    private String id;
    private double basePrice;
    private double basePriceDistance;
    private double basePriceTime;
    private double pricePerUnitDistance;
    private double priceForTotalTime;
    private double priceForWaitingTime;
    private double inTripWaitingPrice;
    private double tax;
    private double userTax;

    public String getId() {
        return id;
    }

    public double getBasePrice() {
        return basePrice;
    }

    public double getBasePriceDistance() {
        return basePriceDistance;
    }

    public double getBasePriceTime() {
        return basePriceTime;
    }

    public double getPricePerUnitDistance() {
        return pricePerUnitDistance;
    }

    public double getPriceForTotalTime() {
        return priceForTotalTime;
    }

    public double getPriceForWaitingTime() {
        return priceForWaitingTime;
    }

    public double getInTripWaitingPrice() {
        return inTripWaitingPrice;
    }

    public double getTax() {
        return tax;
    }

    public double getUserTax() {
        return userTax;
    }
}
