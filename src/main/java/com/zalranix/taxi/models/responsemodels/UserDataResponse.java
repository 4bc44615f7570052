/*
 * Wraps UserData with a success flag, a message and an error code. Nothing here sets them, so
 * userData reads null whenever the reply held no user.
 */
package com.zalranix.taxi.models.responsemodels;

import com.zalranix.taxi.models.datamodels.UserData;

/**
 * The reply of sign-in, registration and profile update.
 */
public class UserDataResponse {

    private boolean success;
    private UserData userData;
    private String message;
    private int errorCode;

    public boolean isSuccess() {
        return success;
    }

    public UserData getUserData() {
        return userData;
    }

    public String getMessage() {
        return message;
    }

    public int getErrorCode() {
        return errorCode;
    }
}
