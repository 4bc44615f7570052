/*
 * Holds one emergency contact: id, name and phone are read-only, and only the share marker can be
 * changed in place.
 */
package com.zalranix.taxi.models.datamodels;

/**
 * Someone the trip is shared with in an emergency.
 */
public class EmergencyContact {

    private String id;
    private String name;
    private String phone;
    /**
     * An int rather than a boolean; the setter stores any value without checking it.
     */
    private int isAlwaysShareRideDetail;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getPhone() {
        return phone;
    }

    public int getIsAlwaysShareRideDetail() {
        return isAlwaysShareRideDetail;
    }

    public void setIsAlwaysShareRideDetail(int isAlwaysShareRideDetail) {
        this.isAlwaysShareRideDetail = isAlwaysShareRideDetail;
    }
}
