/*
 * Wraps a success flag, an int error code and a list of contacts. The list stays null unless
 * filled, so callers check success and null before using it.
 */
package com.zalranix.taxi.models.responsemodels;

import com.zalranix.taxi.models.datamodels.EmergencyContact;
import java.util.List;

/**
 * The user's emergency contacts.
 */
public class AllEmergencyContactsResponse {

    private boolean success;
    private List<EmergencyContact> emergencyContactData;
    private int errorCode;

    public boolean isSuccess() {
        return success;
    }

    public List<EmergencyContact> getEmergencyContactData() {
        return emergencyContactData;
    }

    public int getErrorCode() {
        return errorCode;
    }
}
