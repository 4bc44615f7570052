/*
 * Pairs AdminSettings with UserData under a success flag, with no error code field. The fields are
 * never set in this class, so userData stays null when the reply holds none.
 */
package com.zalranix.taxi.models.responsemodels;

import com.zalranix.taxi.models.datamodels.AdminSettings;
import com.zalranix.taxi.models.datamodels.UserData;

/**
 * The reply of getUserSettings: the admin settings, and the user's data when a token was sent.
 */
public class SettingsDetailsResponse {

    private boolean success;
    private AdminSettings adminSettings;
    private UserData userData;

    public boolean isSuccess() {
        return success;
    }

    public AdminSettings getAdminSettings() {
        return adminSettings;
    }

    public UserData getUserData() {
        return userData;
    }
}
