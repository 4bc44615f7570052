/*
 * Builds the sign-up form for either a manual sign-up, where an email or phone was verified before
 * this screen, or a social sign-up with data from the provider. onCreate binds the views, selects
 * the first country as the default, and reads the intent extras, which can replace that country
 * and the login mode. It then shapes the form for the mode and keeps the register button disabled
 * until the terms box is checked. A register click runs validateInputs and then registerUser,
 * whose success saves the user data and moves on. Back presses pass through a discard dialog, and
 * the exitConfirmed flag chooses between that dialog and leaving for the main screen.
 */
package com.zalranix.taxi;

import android.content.Intent;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textfield.TextInputLayout;
import com.zalranix.taxi.components.BigLabelDialog;
import com.zalranix.taxi.components.CountryCodeDialog;
import com.zalranix.taxi.components.MyFontEdittextView;
import com.zalranix.taxi.components.MyFontTextView;
import com.zalranix.taxi.models.datamodels.Country;
import com.zalranix.taxi.models.responsemodels.UserDataResponse;
import com.zalranix.taxi.models.singleton.CurrentTrip;
import com.zalranix.taxi.models.validations.Validator;

import java.util.ArrayList;
import java.util.HashMap;

import app.helper.ApiClient;
import app.helper.ApiService;

import okhttp3.RequestBody;

import app.util.AppUtils;
import app.util.ErrorLogger;
import app.util.InputValidator;

import timber.log.Timber;

public class RegisterActivity extends BaseActivity {

    private FloatingActionButton registerButton;
    private MyFontEdittextView firstNameInput, lastNameInput, emailInput, phoneInput, passwordInput;
    private MyFontTextView termsText, countryCodeText;

    private CountryCodeDialog countryPickerDialog;
    /**
     * Raw list of Country objects from CurrentTrip; its first entry is the default country and it
     * feeds the picker dialog.
     */
    private ArrayList countryCodes;
    private TextInputLayout passwordLayout;
    private CheckBox termsCheckBox;
    private Country selectedCountry;

    /**
     * code comes only from the manual extras and is sent as the code field; in the social path it
     * stays null.
     */
    private String email, phone, countryPhoneCode, code;
    /**
     * loginBy defaults to manual; when extras exist it is replaced by the login_by extra, which is
     * null if that key is absent.
     */
    private String socialEmail = "", loginBy = "manual";
    private String firstName, lastName, countryName, socialUniqueId, picture;

    /**
     * exitConfirmed is set only by the discard dialog's yes button and makes the next back press
     * really leave.
     */
    private boolean isVerified = false, isEmail, exitConfirmed, emailOptional, passwordOptional;

    /**
     * Set by whichever check fails first; validateInputs treats any non-empty value as failure.
     */
    private String errorMessage = null;

    /**
     * CLEAR_TOP and NEW_TASK with finishAffinity close this screen and the ones under it in the
     * task, so back from main does not return to registration.
     */
    private void navigateToMain() {
        Intent mainIntent = new Intent(this, MainActivity.class);
        mainIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        mainIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(mainIntent);
        finishAffinity();
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
    }

    /**
     * Half alpha shows the disabled state; this is the state after onCreate until the terms box is
     * checked.
     */
    private void disableRegisterButton() {
        registerButton.setEnabled(false);
        registerButton.setAlpha(0.5f);
    }

    private void enableRegisterButton() {
        registerButton.setEnabled(true);
        registerButton.setAlpha(1.0f);
    }

    /**
     * With no extras, every default stays: manual mode, the first country, and empty identifiers.
     */
    private void readIntentExtras() {
        if (getIntent().getExtras() != null) {
            loginBy = getIntent().getExtras().getString("login_by");

            if (TextUtils.equals(loginBy, "manual")) {

                // The manual path expects a country parcelable; its name and phone code replace
                // the default set in onCreate.
                selectedCountry = getIntent().getExtras().getParcelable("country");
                isEmail = getIntent().getExtras().getBoolean("is_email");
                code = getIntent().getExtras().getString("code");
                isVerified = getIntent().getExtras().getBoolean("is_verified");
                email = getIntent().getExtras().getString("email");
                phone = getIntent().getExtras().getString("phone");
                countryName = selectedCountry.getCountryName();
                countryPhoneCode = selectedCountry.getCountryPhoneCode();
                // Only the verified identifier is prefilled; updateFormForLoginType later locks
                // that same field.
                if (isEmail) {
                    emailInput.setText(email);
                } else {
                    phoneInput.setText(phone);
                }
            } else {
                // The social values are only stored here; updateFormForLoginType copies them into
                // the inputs, and the country stays the onCreate default.
                socialEmail = getIntent().getExtras().getString("email");
                firstName = getIntent().getExtras().getString("first_name");
                lastName = getIntent().getExtras().getString("last_name");
                socialUniqueId = getIntent().getExtras().getString("social_unique_id");
                picture = getIntent().getExtras().getString("picture");

            }


        }
    }

    private void showCountryPicker() {
        // Each call builds a new dialog, so selections always act on the current countryCodes
        // list.
        countryPickerDialog = null;
        countryPickerDialog = new CountryCodeDialog(RegisterActivity.this, countryCodes) {
            @Override
            public void onCountrySelected(int pos, ArrayList countryList) {
                // The country is set before the dialog is dismissed, so the code text and
                // countryName match the chosen entry.
                setSelectedCountry((Country) countryList.get(pos));
                countryPickerDialog.dismiss();
            }
        };
        countryPickerDialog.show();
    }

    /**
     * Yes sets exitConfirmed and calls onBackPressed again, which now leaves instead of showing
     * this dialog; No only closes it.
     */
    private void showDiscardDialog() {
        BigLabelDialog siminfoChange = new BigLabelDialog(RegisterActivity.this, getResources().getString(R.string.msg_are_you_sure), getResources().getString(R.string.msg_not_save), getResources().getString(R.string.text_yes), getResources().getString(R.string.text_no), false) {
            @Override
            public void onNoClicked() {
                dismiss();
            }

            @Override
            public void onYesClicked() {
                dismiss();
                exitConfirmed = true;
                RegisterActivity.this.onBackPressed();
            }
        };
        siminfoChange.show();
    }

    /**
     * Every field is sent as a plain-text part. social_unique_id is first put as empty and then
     * replaced for social sign-ups, and manual sign-ups send the typed password while social ones
     * send an empty one.
     */
    private void registerUser(String login_type) {
        AppUtils.showProgressForActivity(this, getResources().getString(R.string.msg_waiting_for_registering), false, null);
        HashMap<String, RequestBody> params = new HashMap<>();
        try {
            params.put("email", ApiClient.makeTextRequestBody(emailInput.getText().toString()));
            params.put("code", ApiClient.makeTextRequestBody(code));
            params.put("first_name", ApiClient.makeTextRequestBody(firstNameInput.getText().toString()));
            params.put("last_name", ApiClient.makeTextRequestBody(lastNameInput.getText().toString()));
            params.put("social_unique_id", ApiClient.makeTextRequestBody(""));
            params.put("device_type", ApiClient.makeTextRequestBody("android"));
            params.put("device_token", ApiClient.makeTextRequestBody(preferenceHelper.getDeviceToken()));

            if (login_type.equalsIgnoreCase("manual")) {
                params.put("password", ApiClient.makeTextRequestBody(passwordInput.getText().toString()));

            } else {
                params.put("password", ApiClient.makeTextRequestBody(""));
                params.put("social_unique_id", ApiClient.makeTextRequestBody(socialUniqueId));
            }
            params.put("phone", ApiClient.makeTextRequestBody(phoneInput.getText().toString()));
            // The phone code is read from the visible text, which setSelectedCountry or
            // updateFormForLoginType last set, not from the countryPhoneCode field.
            params.put("country_phone_code", ApiClient.makeTextRequestBody(countryCodeText.getText().toString()));
            params.put("device_timezone", ApiClient.makeTextRequestBody(AppUtils.getTimeZoneId()));
            params.put("country", ApiClient.makeTextRequestBody(countryName));
            params.put("login_by", ApiClient.makeTextRequestBody(login_type));
            params.put("app_version", ApiClient.makeTextRequestBody(getAppVersion()));
            ((ApiService) ApiClient.getClient().create(ApiService.class)).registerUser(null, params)
                    .enqueue(new Callback<UserDataResponse>() {
                        @Override
                        public void onResponse(Call<UserDataResponse> call, Response<UserDataResponse> response) {
                            // Only a response that passes checkResponse is handled; saveUserData
                            // decides success, and only then is the shared CurrentTrip cleared
                            // before moving on.
                            if (parseContent.checkResponse(response)) {
                                Timber.d("OTP_DEBUG:: onFailure: %s", response.body().isSuccess());
                                if (parseContent.saveUserData(response.body(), true, true)) {
                                    AppUtils.dismissProgress();
                                    CurrentTrip.getInstance().clear();
                                    moveToNextScreen();
                                    notifyLoginSuccess();
                                } else {
                                    Timber.d("OTP_DEBUG:: else");
                                    AppUtils.dismissProgress();
                                }
                            }
                        }

                        @Override
                        public void onFailure(Call<UserDataResponse> call, Throwable t) {
                            Timber.d("OTP_DEBUG:: onFailure: %s", t.getMessage());
                            ErrorLogger.logException(RegisterActivity.class.getSimpleName(), t);
                            AppUtils.dismissProgress();
                        }
                    });
        } catch (Exception e) {
            Timber.d("OTP_DEBUG:: Exception: %s", e.getMessage());
            ErrorLogger.logException(RegisterActivity.class.getSimpleName(), e);
            AppUtils.dismissProgress();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result for request code 5677 with RESULT_OK sends the registration again with the
        // current login mode.
        if (requestCode == 5677 && resultCode == RESULT_OK) {
            registerUser(loginBy);
        }
    }

    /**
     * Keeps the code text and countryName in step with the chosen country; the countryPhoneCode
     * field is left unchanged.
     */
    private void setSelectedCountry(Country country) {
        selectedCountry = country;
        countryCodeText.setText(country.getCountryPhoneCode());
        countryName = country.getCountryName();
    }

    /**
     * Hides open dialogs, then goes through onBackPressed, so the discard dialog still appears
     * unless exit was already confirmed.
     */
    @Override
    public void onCancel() {
        //CANCEL METHOD FROM BASEACTIVITY
        hideOpenDialogs();
        onBackPressed();
    }

    /**
     * Manual mode locks the field that was verified (the email, or the code and phone together)
     * and shows the password. Social mode unlocks the phone fields, hides the password and
     * prefills the provider data.
     */
    private void updateFormForLoginType(boolean isManual) {

        if (isManual) {
            if (isEmail) {
                emailInput.setEnabled(false);
            } else {
                countryCodeText.setEnabled(false);
                phoneInput.setEnabled(false);
            }
            countryCodeText.setText(countryPhoneCode);
            phoneInput.setText(phone);
            passwordInput.setVisibility(View.VISIBLE);
            passwordLayout.setVisibility(View.VISIBLE);
        } else {
            countryCodeText.setEnabled(true);
            phoneInput.setEnabled(true);
            passwordInput.setVisibility(View.GONE);
            passwordLayout.setVisibility(View.GONE);

            firstNameInput.setText(firstName);
            lastNameInput.setText(lastName);
            emailInput.setText(socialEmail);
            emailInput.setText(socialEmail);
        }
    }

    /*
     * Checks the password (when shown) and the phone number.
     * */
    private void validateManualInput() {
        // The password validator always runs, but its result counts only while the password field
        // is visible, so social sign-ups skip it.
        Validator validator = InputValidator.validatePassword(RegisterActivity.this, passwordInput.getText().toString().trim());
        if (passwordInput.getVisibility() == View.VISIBLE && !validator.isValid()) {
            errorMessage = validator.getErrorMsg();
            passwordInput.requestFocus();
            passwordInput.setError(errorMessage);
            // CLEAR hides the visibility toggle's tint while the error shows; the TextWatcher set
            // in onCreate restores MULTIPLY on the next edit.
            passwordLayout.setPasswordVisibilityToggleTintMode(PorterDuff.Mode.CLEAR);
        } else if (TextUtils.isEmpty(phoneInput.getText().toString().trim())) {
            errorMessage = getString(R.string.msg_enter_number);
            phoneInput.setError(errorMessage);
            phoneInput.requestFocus();
        } else if (!AppUtils.isLengthInRange(phoneInput.getText().toString(), preferenceHelper.getMinPhoneNumberLength(), preferenceHelper.getMaxPhoneNumberLength())) {
            errorMessage = getString(R.string.msg_enter_valid_number);
            phoneInput.requestFocus();
            phoneInput.setError(errorMessage);
        }
    }



    /*
     * Checks name and email, then the remaining fields; true when no error was found.
     * */
    protected boolean validateInputs() {
        // Cleared first so an error left from an earlier click cannot block this one.
        errorMessage = null;
        Validator validator = InputValidator.validateEmail(RegisterActivity.this, emailInput.getText().toString().trim());
        if (TextUtils.isEmpty(firstNameInput.getText().toString().trim())) {
            errorMessage = getString(R.string.msg_enter_name);
            firstNameInput.requestFocus();
            firstNameInput.setError(errorMessage);
        } else if (TextUtils.isEmpty(lastNameInput.getText().toString().trim())) {
            errorMessage = getString(R.string.msg_enter_lname);
            lastNameInput.requestFocus();
            lastNameInput.setError(errorMessage);
        } else if ((TextUtils.isEmpty(emailInput.getText().toString().trim()) && preferenceHelper.isEmailOptional()) || validator.isValid()) {
            validateManualInput();
        } else {
            errorMessage = validator.getErrorMsg();
            emailInput.requestFocus();
            emailInput.setError(errorMessage);
        }

        // The checks stop at the first failing field, which gets focus and the error, so later
        // fields stay unchecked until that one is fixed.
        return TextUtils.isEmpty(errorMessage);
    }

    @Override
    public void setLoading(boolean loading) {
        if (loading)
            showLoadingView();
        else
            hideLoadingView();
    }

    @Override
    public void onRetry() {
        //RETRY METHOD FROM BASEACTIVITY
    }

    @Override
    public void onRefresh() {
        //REFRESH METHOD FROM BASEACTIVITY
    }

    @Override
    public void onBackPressed() {
        // After the dialog confirms, the default back handling runs and the main screen is started
        // as a fresh task.
        if (exitConfirmed) {
            super.onBackPressed();
            navigateToMain();
        } else {

            showDiscardDialog();
        }
    }

    @Override
    public void onClick(View v) {
        int i = v.getId();
        // The button can be clicked only while the terms box is checked, and the request is sent
        // only when validation leaves no error.
        if (i == R.id.btnRegister) {
            Timber.d("OTP_DEBUG:: btn register pressed");
            if (validateInputs()) {
                registerUser(loginBy);
            }
        } else if (i == R.id.tvCountryCode) {
            showCountryPicker();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);
        initToolbar();

        toolbar.setBackgroundColor(getResources().getColor(R.color.color_white));
        setTitleOnToolbar("");
        // Tints the navigation icon black so it shows on the white toolbar set above.
        toolbar.getNavigationIcon().setColorFilter(getResources().getColor(R.color.color_black), PorterDuff.Mode.SRC_ATOP);


        emailOptional = preferenceHelper.isEmailOptional();
        passwordOptional = preferenceHelper.isPasswordOptional();


        firstNameInput = (MyFontEdittextView) findViewById(R.id.etFirstName);
        lastNameInput = (MyFontEdittextView) findViewById(R.id.etLastName);
        emailInput = (MyFontEdittextView) findViewById(R.id.etRegisterEmailId);
        countryCodeText = (MyFontTextView) findViewById(R.id.tvCountryCode);
        phoneInput = (MyFontEdittextView) findViewById(R.id.etContactNumber);
        phoneInput.setInputType(InputType.TYPE_CLASS_NUMBER);
        passwordInput = (MyFontEdittextView) findViewById(R.id.etRegisterPassword);
        termsText = (MyFontTextView) findViewById(R.id.tvTerms);
        registerButton = (FloatingActionButton) findViewById(R.id.btnRegister);
        passwordLayout = (TextInputLayout) findViewById(R.id.tilPassword);

        registerButton.setOnClickListener(this);
        countryCodeText.setOnClickListener(this);

        // The first entry is taken without a size check, so this screen needs a non-empty country
        // list in CurrentTrip.
        countryCodes = CurrentTrip.getInstance().getCountryCodes();

        setSelectedCountry((Country) countryCodes.get(0));

        // Must run after the views are bound, since it writes into the inputs, and before
        // updateFormForLoginType, which uses the mode and values it reads.
        readIntentExtras();

        String termsConditions = getResources().getString(R.string.text_trems_and_condition_main,
                preferenceHelper.getTermsAndConditionsUrl(), preferenceHelper.getPrivacyPolicyUrl());
        termsText.setText(AppUtils.fromHtml(termsConditions));
        termsText.setMovementMethod(LinkMovementMethod.getInstance());

        // TextUtils.equals treats a null loginBy as not manual, so a missing login_by extra leads
        // to the social layout.
        updateFormForLoginType(TextUtils.equals(loginBy, "manual"));

        passwordInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Any edit after a password error brings back the normal toggle tint.
                passwordLayout.setPasswordVisibilityToggleTintMode(PorterDuff.Mode.MULTIPLY);
            }
        });
        // Turning off long-click removes the long-press text menu on the phone field.
        phoneInput.setLongClickable(false);
        phoneInput.setInputType(InputType.TYPE_CLASS_NUMBER);

        termsCheckBox = (CheckBox) findViewById(R.id.cbTerms);
        // Starts disabled; the listener below enables the button on check and disables it again on
        // uncheck.
        disableRegisterButton();
        termsCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                if (isChecked)
                    enableRegisterButton();
                else
                    disableRegisterButton();
            }
        });
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }

    @Override
    protected void onResume() {
        super.onResume();
        setNetworkListener(this);
        setStatusListener(this);
    }
}
