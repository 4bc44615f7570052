/*
 * Takes the password for an account whose phone number or e-mail, country and type flag come from
 * the previous screen in intent extras, checks it, and sends an asynchronous login request. Those
 * extras feed both the login request and the forgot-password screen. When the response passes the
 * shared response handler and the user data is saved, the current trip singleton is cleared, the
 * next screen is opened and the sign-in screens are finished. The password layout's
 * visibility-toggle tint is cleared when validation fails and set back to MULTIPLY on any later
 * edit.
 */
package com.zalranix.taxi;

import android.content.Intent;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import androidx.core.content.res.ResourcesCompat;

import app.helper.ApiClient;
import app.helper.ApiService;
import app.util.AppUtils;
import app.util.ErrorLogger;
import app.util.InputValidator;

import com.google.android.material.textfield.TextInputLayout;
import com.zalranix.taxi.components.MyFontEdittextView;
import com.zalranix.taxi.models.datamodels.Country;
import com.zalranix.taxi.models.responsemodels.UserDataResponse;
import com.zalranix.taxi.models.singleton.CurrentTrip;
import com.zalranix.taxi.models.validations.Validator;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class EnterPasswordActivity extends BaseActivity {
    private String phone;
    private Country country;
    private boolean isEmail;
    private MyFontEdittextView passwordField;
    private TextInputLayout passwordLayout;

    /**
     * Passes on the same is_email, phone and country extras this screen received, so the reset
     * screen works on the same account.
     */
    private void openForgotPassword() {
        Intent intent = new Intent(this, ForgotPasswordActivity.class);
        intent.putExtra("is_email", isEmail);
        intent.putExtra("phone", phone);
        intent.putExtra("country", country);
        startActivity(intent);
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
    }

    @Override
    public void onClick(View v) {
        Validator emailValidationMsg;
        switch (v.getId()) {
            case R.id.btnLogin:
                // The trimmed text is used only for validation; signIn reads the field again
                // without trimming, so leading or trailing spaces are still sent.
                String password = passwordField.getText().toString().trim();
                emailValidationMsg = InputValidator.validatePassword(this, password);
                if (!emailValidationMsg.isValid()) {
                    passwordField.setError(emailValidationMsg.getErrorMsg());
                    passwordField.requestFocus();
                    // The tint stays CLEAR until the TextWatcher set up in onCreate sets it back
                    // to MULTIPLY on the next text change.
                    passwordLayout.setPasswordVisibilityToggleTintMode(PorterDuff.Mode.CLEAR);
                } else {
                    // The string "manual" is sent as the login_by value of the request.
                    signIn("manual");
                }
                break;
            case R.id.tvForgotPassword:
                openForgotPassword();
                break;
        }
    }

    /**
     * If the intent carries no extras, the fields keep their defaults: isEmail is false, and
     * country and phone are null.
     */
    private void readIntentExtras() {
        if (getIntent().getExtras() != null) {
            isEmail = getIntent().getExtras().getBoolean("is_email");
            country = getIntent().getExtras().getParcelable("country");
            phone = getIntent().getExtras().getString("phone");
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_enter_password);
        initToolbar();
        toolbar.setBackgroundColor(
                ResourcesCompat.getColor(getResources(), R.color.color_white, null));
        toolbar.setElevation(0f);
        setToolbarTitle("");
        // Assumes initToolbar has set a navigation icon; the SRC_ATOP filter paints that icon
        // black so it shows on the white toolbar.
        toolbar.getNavigationIcon().setColorFilter(
                getResources().getColor(R.color.color_black), PorterDuff.Mode.SRC_ATOP);
        readIntentExtras();
        findViewById(R.id.btnLogin).setOnClickListener(this);
        findViewById(R.id.tvForgotPassword).setOnClickListener(this);
        passwordField = (MyFontEdittextView) findViewById(R.id.etPassword);
        passwordLayout = (TextInputLayout) findViewById(R.id.tilPassword);
        passwordField.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Fires after every edit, which undoes the CLEAR tint set when validation failed.
                passwordLayout.setPasswordVisibilityToggleTintMode(PorterDuff.Mode.MULTIPLY);
            }
        });
    }

    @Override
    public void onStateAccepted() {

    }

    @Override
    public void onBackNavigation() {
        hideKeyboard();
        onBackPressed();
    }

    @Override
    public void showProgress(boolean isShowing) {
        if(isShowing) {
            showProgressView();
        }else{
            hideProgressView();
        }
    }

    @Override
    public void onStateRejected() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Registered on every resume, so this activity is the target of progress and state
        // callbacks whenever it is in the foreground.
        setProgressListener(this);
        setStateListener(this);
    }

    private void signIn(final String loginBy){
        AppUtils.showProgressForActivity(this, getResources().getString(R.string.msg_waiting_for_sing_in), false, null);
        final JSONObject object = new JSONObject();

        try {
            // the entered phone number or e-mail is sent under "email"
            object.put("email", phone);
            object.put("password", passwordField.getText().toString());
            object.put("device_type", "android");
            object.put("device_token", preferenceHelper.getDeviceToken());
            object.put("login_by", loginBy);
            object.put("country_phone_code", country.getCountryPhoneCode());
            object.put("app_version", getAppVersion());

            // Retrofit's enqueue runs the call off the main thread and delivers the callbacks
            // below on the Android main thread.
            ApiService apiService = ApiClient.getClient().create(ApiService.class);
            Call<UserDataResponse> apiCall = apiService.loginUser(ApiClient.toRequestBody(object) );
            apiCall.enqueue(new Callback<UserDataResponse>() {
                @Override
                public void onResponse(Call<UserDataResponse> apiCall, Response<UserDataResponse> apiResponse) {
                    if (responseHandler.checkResponse(apiResponse)) {
                        // The boolean result of saveUserData decides whether the sign-in goes on;
                        // the two true flags are passed as they stand.
                        boolean b = responseHandler.saveUserData(apiResponse.body(), true, true);

                        // Order matters here: the trip singleton is cleared and the dialog
                        // dismissed before proceedAfterSignIn moves on, and only then are the
                        // sign-in screens finished.
                        if (b) {
                            CurrentTrip.getInstance().clear();
                            AppUtils.dismissProgress();
                            proceedAfterSignIn();
                            finishSignInScreens();
                        } else {
                            AppUtils.dismissProgress();
                        }
                    }
                }

                @Override
                public void onFailure(Call<UserDataResponse> apiCall, Throwable t) {
                    // Covers network and parsing failures. The user stays on this screen with the
                    // password still entered and can try again.
                    ErrorLogger.logException(EnterPasswordActivity.class.getSimpleName(), t);
                    AppUtils.dismissProgress();
                }
            });

        } catch (JSONException e) {
            // If building the JSON fails, no request is ever sent.
            ErrorLogger.logException("SignInActivity", e);
        }
    }

}
