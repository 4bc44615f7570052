/*
 * Sets a new password after a reset code, for a user identified by either the email or the phone
 * number passed in the intent. A button click validates the two password fields, then posts the
 * identifier, the code and the password. On success it goes to sign-in and shows the server
 * message; otherwise it shows the server's error code. readIntentExtras runs in onCreate before
 * any click can happen, because submitNewPassword reads the fields it fills.
 */
package com.zalranix.taxi;

import android.graphics.PorterDuff;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;

import app.helper.ApiClient;
import app.helper.ApiService;
import app.util.AppUtils;
import app.util.ErrorLogger;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import com.zalranix.taxi.components.MyFontEdittextView;
import com.zalranix.taxi.models.responsemodels.IsSuccessResponse;

import org.json.JSONException;
import org.json.JSONObject;

public class NewPasswordActivity extends BaseActivity {

    private String email;
    private String code;
    private String phone;
    private String countryPhoneCode;
    /**
     * Chooses which identifier is sent. It stays false when the intent has no extras, so in that
     * case the phone fields are used.
     */
    private boolean isEmail;
    private MyFontEdittextView newPasswordField;
    private MyFontEdittextView confirmPasswordField;

    private void readIntentExtras() {
        // With no extras every field keeps its default of null or false.
        if (getIntent().getExtras() != null) {
            isEmail = getIntent().getExtras().getBoolean("is_email");
            email = getIntent().getExtras().getString("email");
            code = getIntent().getExtras().getString("code");
            phone = getIntent().getExtras().getString("phone");
            countryPhoneCode = getIntent().getExtras().getString("country_phone_code");
        }
    }

    /**
     * The countryPhoneCode and phone parameters come from the fields of the same names, so they
     * always agree, while email is read from its field directly.
     */
    private void submitNewPassword(String countryPhoneCode, String phone, String password) {
        AppUtils.showProgressForActivity(this, getResources().getString(R.string.msg_loading), false, null);
        JSONObject jsonObject = new JSONObject();
        try {
            if (isEmail)
                jsonObject.put("email", email);
            else {
                jsonObject.put("phone", phone);
                jsonObject.put("country_phone_code", countryPhoneCode);
            }
            jsonObject.put("code", code);
            jsonObject.put("password", password);

            ((ApiService) ApiClient.getClient().create(ApiService.class)).updatePassword(ApiClient.toRequestBody(jsonObject)).enqueue(new Callback() {
                @Override
                public void onResponse(Call call, Response response) {
                    if (parseContent.checkResponse(response)) {
                        if (((IsSuccessResponse) response.body()).isSuccess()) {
                            // On success it navigates first, then shows the server message and
                            // dismisses the progress dialog opened at the start of this method.
                            goToSignInActivity();
                            AppUtils.showMessageCode(((IsSuccessResponse) response.body()).getMessage(), NewPasswordActivity.this);
                            AppUtils.dismissProgress();
                        } else {
                            AppUtils.dismissProgress();
                            AppUtils.showErrorCode(((IsSuccessResponse) response.body()).getErrorCode(), NewPasswordActivity.this);
                        }
                    }
                }

                @Override
                public void onFailure(Call call, Throwable t) {
                    ErrorLogger.logException(NewPasswordActivity.class.getSimpleName(), t);
                    AppUtils.dismissProgress();
                }
            });

        } catch (JSONException e) {
            // If building the body fails, the request is never sent and the exception is only
            // logged.
            ErrorLogger.logException("SignInActivity", e);
        }
    }

    @Override
    public void onBackClicked() {
        hideKeyboard();
        onBackPressed();
    }

    @Override
    public void onLoadingChanged(boolean loading) {
        if (loading)
            showStatusDialog();
        else
            hideStatusDialog();
    }

    @Override
    public void onRetryClicked() {

    }

    @Override
    public void onRefreshRequested() {

    }


    /**
     * <h2>validateInputs</h2>
     * method to validate the inputs used in the Edittext
     *
     * @return boolean
     */
    protected boolean validateInputs() {

        // Both values are trimmed, so surrounding spaces neither count toward the six-character
        // minimum nor cause a mismatch.
        String newPassword = newPasswordField.getText().toString().trim();
        String confirmPassword = confirmPasswordField.getText().toString().trim();

        String errorMessage = null;
        View requestFocus = null;

        // Checks run in order and the first failure wins: empty new password, new password shorter
        // than 6, empty confirmation, confirmation shorter than 6, then mismatch. For example, a
        // new password of "abc" stops at the second check, and the confirmation is never examined.
        if (TextUtils.isEmpty(newPassword)) {
            errorMessage = getString(R.string.msg_enter_password);
            requestFocus = newPasswordField;
        } else if (newPassword.length() < 6) {
            errorMessage = getString(R.string.msg_enter_valid_password);
            requestFocus = newPasswordField;
        } else if (TextUtils.isEmpty(confirmPassword)) {
            errorMessage = getString(R.string.msg_enter_password);
            requestFocus = confirmPasswordField;
        } else if (confirmPassword.length() < 6) {
            errorMessage = getString(R.string.msg_enter_valid_password);
            requestFocus = confirmPasswordField;
        } else if (!TextUtils.equals(newPassword, confirmPassword)) {
            errorMessage = getString(R.string.msg_incorrect_confirm_password);
            // The mismatch case sets its error directly and leaves requestFocus null, so focus
            // does not move.
            confirmPasswordField.setError(errorMessage);
        }

        if (requestFocus != null) {
            requestFocus.requestFocus();
            ((TextView) requestFocus).setError(errorMessage);
        }

        // Returns true only when no check produced a message.
        return errorMessage == null;

    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.btnUpdatePassword) {
            if (validateInputs()) {
                // Sends the confirmation text, which validation has just proven equal to the
                // trimmed new password.
                submitNewPassword(countryPhoneCode, phone, confirmPasswordField.getText().toString().trim());
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_password);
        initToolBar();

        // Restyles the shared toolbar as a flat white bar with no title and a black back icon.
        toolbar.setBackgroundColor(ResourcesCompat.getColor(getResources(), R.color.color_white, null));
        toolbar.setElevation(0);
        setToolbarTitle("");

        toolbar.getNavigationIcon().setColorFilter(getResources().getColor(R.color.color_black), PorterDuff.Mode.SRC_ATOP);

        readIntentExtras();

        confirmPasswordField = findViewById(R.id.etConfirmPassword);
        newPasswordField = findViewById(R.id.etNewPassword);

        findViewById(R.id.btnUpdatePassword).setOnClickListener(this);

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Registered on every resume, so this activity receives network and approval callbacks
        // whenever it returns to the foreground.
        setNetworkListener(this);
        setApprovalListener(this);
    }
}
