/*
 * Holds a vehicle's selected flag, name, colour and car picture in private fields that only the
 * getters expose, since the class has no setters.
 */
package com.zalranix.taxi.models.datamodels;

/**
 * One of a driver's vehicles.
 */
public class VehicleDetail {

    private boolean isSelected;
    private String name;
    private String color;
    private String carImage;

    public boolean isIsSelected() {
        return isSelected;
    }

    public String getName() {
        return name;
    }

    public String getColor() {
        return color;
    }

    public String getCarImage() {
        return carImage;
    }
}
