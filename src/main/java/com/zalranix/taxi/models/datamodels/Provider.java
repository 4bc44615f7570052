/*
 * Read-only view of a driver: identity, a phone number with a separate country code, car model and
 * number, rating, vehicles and a location list.
 */
package com.zalranix.taxi.models.datamodels;

import java.util.List;

/**
 * A driver as the rider sees them.
 */
public class Provider {

    private String id;
    private String firstName;
    private String lastName;
    private String picture;
    private String phone;
    /**
     * Stored apart from phone, and the two are never joined here.
     */
    private String countryPhoneCode;
    private String carModel;
    private String carNumber;
    private double rate;
    /**
     * Stays null unless filled, so check it before looking for the entry whose isSelected is true.
     */
    private List<VehicleDetail> vehicleDetail;
    /**
     * A list of doubles rather than a pair type; this class doesn't fix which index holds which
     * coordinate, and a null or short list fails on get.
     */
    private List<Double> providerLocation;

    public String getId() {
        return id;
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

    public String getPhone() {
        return phone;
    }

    public String getCountryPhoneCode() {
        return countryPhoneCode;
    }

    public String getCarModel() {
        return carModel;
    }

    public String getCarNumber() {
        return carNumber;
    }

    public double getRate() {
        return rate;
    }

    public List<VehicleDetail> getVehicleDetail() {
        return vehicleDetail;
    }

    public List<Double> getProviderLocation() {
        return providerLocation;
    }
}
