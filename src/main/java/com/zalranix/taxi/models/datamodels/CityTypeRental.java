/*
 * Read-only rental package prices of a vehicle type, plus a writable selected flag. The flag is
 * the only field with a setter, so a list can mark the chosen package on the object itself.
 */
package com.zalranix.taxi.models.datamodels;

/**
 * A rental package of a vehicle type.
 */
public class CityTypeRental {

    private String id;
    private String typeName;
    private double basePrice;
    private double basePriceTime;
    private double basePriceDistance;
    private double priceForTotalTime;
    private double pricePerUnitDistance;
    private boolean selected;

    public String getId() {
        return id;
    }

    public String getTypeName() {
        return typeName;
    }

    public double getBasePrice() {
        return basePrice;
    }

    public double getBasePriceTime() {
        return basePriceTime;
    }

    public double getBasePriceDistance() {
        return basePriceDistance;
    }

    public double getPriceForTotalTime() {
        return priceForTotalTime;
    }

    public double getPricePerUnitDistance() {
        return pricePerUnitDistance;
    }

    public boolean isSelected() {
        return selected;
    }

    /**
     * Changes only this package; nothing here clears the flag on other packages, so whoever calls
     * this must keep the selection single.
     */
    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
