/*
 * Carries a reply about one emergency contact: a success flag, the contact and an error code.
 * Nothing in the class assigns the fields, so unset ones read false, null or 0.
 */
package com.zalranix.taxi.models.responsemodels;

import com.zalranix.taxi.models.datamodels.EmergencyContact;

/**
 * One emergency contact, added or changed.
 */
public class EmergencyContactResponse {

    private boolean success;
    private EmergencyContact emergencyContactData;
    private int errorCode;

    public boolean isSuccess() {
        return success;
    }

    public EmergencyContact getEmergencyContactData() {
        return emergencyContactData;
    }

    public int getErrorCode() {
        return errorCode;
    }
}
