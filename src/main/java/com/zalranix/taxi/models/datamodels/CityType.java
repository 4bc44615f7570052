/*
 * Read-only pricing model of one vehicle type, with two nested holders for the server's estimates.
 * Only isSelected is public and writable, so a list can mark the chosen type on the object itself.
 * Everything else is filled by deserialization and read through getters, and the nested estimates
 * stay null unless the response carries them.
 */
package com.zalranix.taxi.models.datamodels;

import java.util.List;

/**
 * A vehicle type of a city with its prices, and (in the types of a booking) the fare and time
 * the server estimates for the chosen trip.
 */
public class CityType {

    private String id;
    private TypeDetails typeDetails;
    private int maxSpace;
    private int vehiclePriceType;
    /**
     * All prices are doubles, and the class computes nothing from them; it only stores and returns
     * them.
     */
    private double minFare;
    private double basePrice;
    private double basePriceDistance;
    private double basePriceTime;
    private double pricePerUnitDistance;
    private double priceForTotalTime;
    private double priceForWaitingTime;
    private double inTripWaitingPrice;
    /**
     * tax and userTax are separate values, and the class neither combines them nor applies either
     * one to a price.
     */
    private double tax;
    private double userTax;
    private EstimatedDistanceAndTime estimatedDistanceAndTime;
    private FareEstimation fareEstimation;
    private double cancellationFee;
    /**
     * Both lists are returned as the stored references, so they are null when not filled and
     * shared with every caller.
     */
    private List<SurgeTime> surgeHours;
    private List<CityTypeRental> carRentalList;
    /**
     * Public, with no getter or setter, and false until a caller sets it.
     */
    public boolean isSelected;

    /** How far and how long the driver of this type is from the pickup. */
    public static class EstimatedDistanceAndTime {
        /**
         * Both values are stored as doubles exactly as received; no unit conversion happens here.
         */
        private double distance;
        private double duration;

        public double getDistance() {
            return distance;
        }

        public double getDuration() {
            return duration;
        }
    }

    /** What the chosen trip would cost with this type. */
    public static class FareEstimation {
        private double estimatedFare;
        private double distance;
        /**
         * An int, unlike the double distance, so the time arrives in whole minutes.
         */
        private int time;

        /** The trip's distance, in the city's unit. */
        public double getDistance() {
            return distance;
        }

        /** The trip's time, in minutes. */
        public int getTime() {
            return time;
        }

        public double getEstimatedFare() {
            return estimatedFare;
        }
    }

    public String getId() {
        return id;
    }

    public TypeDetails getTypeDetails() {
        return typeDetails;
    }

    public int getMaxSpace() {
        return maxSpace;
    }

    public int getVehiclePriceType() {
        return vehiclePriceType;
    }

    public double getMinFare() {
        return minFare;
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

    public EstimatedDistanceAndTime getEstimatedDistanceAndTime() {
        return estimatedDistanceAndTime;
    }

    /**
     * Null unless the response carried an estimate for this type.
     */
    public FareEstimation getFareEstimation() {
        return fareEstimation;
    }

    public double getCancellationFee() {
        return cancellationFee;
    }

    /** The surge hours of each day of the week. */
    public List<SurgeTime> getSurgeHours() {
        return surgeHours;
    }

    /** The rental packages of the type; none where the city rents none. */
    public List<CityTypeRental> getCarRentalList() {
        return carRentalList;
    }
}
