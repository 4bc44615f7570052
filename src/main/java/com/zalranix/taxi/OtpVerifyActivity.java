/*
 * Runs the code-entry step of a sign-in, sign-up or password-reset flow. onCreate reads the target
 * (an email, or a phone with a country code) and the mode flags from the launching intent, fills
 * the hint text, and starts a 60-second timer that keeps the resend link disabled. Tapping verify
 * posts the typed code with the same target to the server. On success the screen returns
 * RESULT_OK, opens NewPasswordActivity or opens RegisterActivity, in that order of priority.
 * Tapping resend asks for a new code and restarts the countdown, and the shared timer field lets
 * onDestroy cancel the current one.
 */
package com.zalranix.taxi;

import android.content.Intent;
import android.graphics.PorterDuff;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.Html;
import android.text.SpannedString;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Toast;

import androidx.core.content.res.ResourcesCompat;

import app.helper.ApiClient;
import app.helper.ApiService;
import app.util.AppUtils;
import app.util.ErrorLogger;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import com.zalranix.taxi.components.MyFontTextView;
import com.zalranix.taxi.components.PinView;
import com.zalranix.taxi.models.datamodels.Country;
import com.zalranix.taxi.models.otp.ResendOTPResponse;
import com.zalranix.taxi.models.otp.VerifyOTPResponse;

import java.util.Objects;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Screen where the user enters the one-time code sent to a phone number or email. It checks the
 * code with the server, then either hands RESULT_OK back to the caller or opens
 * NewPasswordActivity or RegisterActivity.
 */
public class OtpVerifyActivity extends BaseActivity {

    /**
     * Hint text above the pin field, switched to the "_2" wording when a countdown ends.
     */
    private MyFontTextView hintView;
    private MyFontTextView editMobileView;
    /**
     * Resend link, disabled while a countdown runs and re-enabled and recoloured by onFinish.
     */
    private MyFontTextView resendView;
    /**
     * Its trimmed text is sent as "code" and also forwarded to the next screen.
     */
    private PinView otpView;

    /**
     * Read from the "isOpenForResult" extra; when true, a verified code ends this screen with
     * RESULT_OK instead of opening another one.
     */
    private boolean isOpenForResult = false;
    /**
     * Read from "isFromForgetPassword"; it is checked only when isOpenForResult is false, and then
     * sends a success to NewPasswordActivity.
     */
    private boolean isFromForgetPassword = false;
    private Country country;
    private String phone;
    private String email;
    /**
     * Chooses the identifier in every request body: email alone when true, phone plus
     * country_phone_code when false.
     */
    private boolean isEmail;
    /**
     * Copied from the Country parcelable in readExtras.
     */
    private String countryPhoneCode;
    /**
     * Holds the running countdown and is replaced on each successful resend, so onDestroy cancels
     * the latest one.
     */
    private CountDownTimer resendTimer;

    /**
     * The code is checked by the server; when opened for a result, a right code reports RESULT_OK
     * and closes.
     */
    private void onConfirmOtp() {
        verifyOtp();
    }

    @Override
    public void navigateBack() {
        // Bound to the edit-number link in onClick; the keyboard is hidden before the normal back
        // handling runs.
        hideKeyboard();
        onBackPressed();
    }

    /**
     * Opens the registration screen with a right-to-left slide; the transition call must follow
     * startActivity to apply to that launch.
     */
    private void startSlideIntent(Intent intent) {
        startActivity(intent);
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
    }

    /**
     * Same slide transition, used for the password-reset route.
     */
    private void startSlideIntentAlt(Intent intent) {
        startActivity(intent);
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
    }

    /**
     * When the intent has no extras, every field keeps its default: isEmail and both flags false,
     * and phone, email and countryPhoneCode null.
     */
    private void readExtras() {
        if (getIntent().getExtras() != null) {
            // A missing key reads as false, which selects the phone path.
            isEmail = getIntent().getExtras().getBoolean("is_email");
            country = getIntent().getExtras().getParcelable("country");
                if (isEmail) {
                    // Falls back to an empty string when the key is absent.
                    email = getIntent().getExtras().getString("email","");
                }else {
                    // In the phone path a missing "country" parcelable throws NullPointerException
                    // here, before any view is set up.
                    Objects.requireNonNull(country);
                    countryPhoneCode=country.getCountryPhoneCode();
                    phone = getIntent().getExtras().getString("phone");
                }
            // This check also runs for email targets, so every launch with extras must carry a
            // "country" parcelable or onCreate throws.
            Objects.requireNonNull(country);
            countryPhoneCode = country.getCountryPhoneCode();
            isOpenForResult = getIntent().getExtras().getBoolean("isOpenForResult");
            isFromForgetPassword = getIntent().getExtras().getBoolean("isFromForgetPassword");

        }
    }

    /**
     * Posts the same identifier that verification uses to the resend endpoint. Only a successful
     * body starts a new 60-second lockout. An unsuccessful reply leaves the link as it was, and
     * network or JSON failures are only logged.
     */
    private void resendOtp() {
        JSONObject jsonObject = new JSONObject();
        try {
            if (isEmail) {
                jsonObject.put("email", email);
            } else {
                jsonObject.put("phone", phone);
                jsonObject.put("country_phone_code", countryPhoneCode);
            }

            ((ApiService) ApiClient.getClient().create(ApiService.class))
                    .resendOtp(ApiClient.toRequestBody(jsonObject))
                    .enqueue(new Callback<ResendOTPResponse>() {
                        @Override
                        public void onResponse(Call<ResendOTPResponse> call, Response<ResendOTPResponse> response) {
                            if (apiHelper.checkResponse(response)) {
                                if (response.body() != null && response.body().getSuccess()) {
                                    Toast.makeText(OtpVerifyActivity.this, getResources().getString(R.string.otp_resent_successfully), Toast.LENGTH_SHORT).show();
                                    // Switches to the plain text colour while disabled; onFinish
                                    // restores the button colour.
                                    resendView.setTextColor(getResources().getColor(R.color.color_app_text));
                                    resendView.setEnabled(false);
                                    // Runs 60000 ms and ticks every 1000 ms; the new timer
                                    // replaces the field reference.
                                    resendTimer = new CountDownTimer(60000, 1000) {
                                        @Override
                                        public void onTick(long millisUntilFinished) {
                                            // Splits the remaining time into minutes and leftover
                                            // seconds. At 60000 ms the minutes are 1 - 0 = 1 and
                                            // the seconds 60 - 60 = 0. At 59000 ms they are 0 and
                                            // 59 - 0 = 59.
                                            resendView.setText(getString(R.string.msg_resend_otp_time,
                                                    TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished) - TimeUnit.HOURS.toMinutes(
                                                            TimeUnit.MILLISECONDS.toHours(millisUntilFinished)),
                                                    TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) - TimeUnit.MINUTES.toSeconds(
                                                            TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished))));
                                        }

                                        @Override
                                        public void onFinish() {
                                            resendView.setText(getString(R.string.msg_resend_code));
                                            resendView.setTextColor(getResources().getColor(R.color.color_app_button));
                                            resendView.setEnabled(true);
                                            // The toHtml overload that takes a flag exists only
                                            // from API 24, so older devices use the one-argument
                                            // form. Both turn the styled resource text into HTML,
                                            // fill its placeholders with String.format and parse
                                            // the result back, which keeps the string's styling
                                            // around the inserted values.
                                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                                if (isEmail){
                                                    // For email the second format argument is a single
                                                    // space in the slot the phone uses; the trailing 0
                                                    // is read only if the resource refers to a third
                                                    // argument.
                                                    hintView.setText(Html.fromHtml(String.format(Html.toHtml(new SpannedString(getResources().getText(R.string.msg_hint_otp_send_number_2_email)), Html.TO_HTML_PARAGRAPH_LINES_CONSECUTIVE), email, " ", 0)));
                                                }else {
                                                    hintView.setText(Html.fromHtml(String.format(Html.toHtml(new SpannedString(getResources().getText(R.string.msg_hint_otp_send_number_2)), Html.TO_HTML_PARAGRAPH_LINES_CONSECUTIVE), countryPhoneCode, phone, 0)));
                                                }
                                            } else {
                                                if (isEmail){
                                                    hintView.setText(Html.fromHtml(String.format(Html.toHtml(new SpannedString(getResources().getText(R.string.msg_hint_otp_send_number_2_email))), email, " ")));
                                            }else{
                                                    hintView.setText(Html.fromHtml(String.format(Html.toHtml(new SpannedString(getResources().getText(R.string.msg_hint_otp_send_number_2))), countryPhoneCode, phone)));
                                                }
                                            }
                                        }
                                    }.start();
                                }
                            }
                        }

                        @Override
                        public void onFailure(Call<ResendOTPResponse> call, Throwable error) {
                            // Only logs; the resend link stays as it was.
                            ErrorLogger.logException(OtpVerifyActivity.class.getSimpleName(), error);
                        }
                    });
        } catch (JSONException e) {
            // If building the body fails, no request is sent.
            ErrorLogger.logException(OtpVerifyActivity.class.getSimpleName(), e);
        }
    }

    /**
     * Shows a progress dialog, posts the identifier plus the trimmed code, and routes on the
     * server's success flag.
     */
    private void verifyOtp() {
        AppUtils.showProgressForActivity(this, getResources().getString(R.string.msg_loading), false, null);
        JSONObject jsonObject = new JSONObject();
        try {
            if (isEmail) {
                jsonObject.put("email", email);
            } else {
                jsonObject.put("phone", phone);
                jsonObject.put("country_phone_code", countryPhoneCode);
            }
            // The same trimmed text is forwarded as "code" to NewPasswordActivity or
            // RegisterActivity.
            jsonObject.put("code", otpView.getText().toString().trim());
            ((ApiService) ApiClient.getClient().create(ApiService.class))
                    .verifyOtp(ApiClient.toRequestBody(jsonObject))
                    .enqueue(new Callback<VerifyOTPResponse>() {
                        @Override
                        public void onResponse(Call<VerifyOTPResponse> call, Response<VerifyOTPResponse> response) {
                            if (apiHelper.checkResponse(response) && response.body() != null) {
                                if (response.body().getSuccess()) {
                                    AppUtils.dismissProgress();
                                    // A caller waiting for a result takes priority over the
                                    // password-reset flag; with neither flag set, the user goes on
                                    // to registration.
                                    if (isOpenForResult) {
                                        setResult(RESULT_OK);
                                        finish();
                                    } else if (isFromForgetPassword) {
                                        Intent newPasswordIntent = new Intent(OtpVerifyActivity.this, NewPasswordActivity.class);
                                        // Both identifiers are passed whatever isEmail is; the one
                                        // not in use is null because readExtras never assigns it.
                                        newPasswordIntent.putExtra("is_email",isEmail);
                                        newPasswordIntent.putExtra("email",email);
                                        newPasswordIntent.putExtra("code",otpView.getText().toString().trim());
                                        newPasswordIntent.putExtra("phone",phone);
                                        newPasswordIntent.putExtra("country_phone_code",countryPhoneCode);
                                        startSlideIntentAlt(newPasswordIntent);
                                    }else {
                                        Intent intent = new Intent(OtpVerifyActivity.this, RegisterActivity.class);
                                        // Registration receives the Country object, and
                                        // is_verified true marks the identifier as already checked
                                        // here.
                                        intent.putExtra("login_by", "manual");
                                        intent.putExtra("country", country);
                                        intent.putExtra("email", email);
                                        intent.putExtra("code", otpView.getText().toString().trim());
                                        intent.putExtra("phone", phone);
                                        intent.putExtra("is_email", isEmail);
                                        intent.putExtra("is_verified", true);
                                        startSlideIntent(intent);
                                    }
                                } else {
                                    // On a wrong code the progress dialog closes, and the pin
                                    // field shows an error and is re-enabled for another attempt.
                                    AppUtils.dismissProgress();
                                    otpView.setError(getString(R.string.msg_otp_wrong));
                                    otpView.setEnabled(true);
                                }
                            }
                        }

                        @Override
                        public void onFailure(Call<VerifyOTPResponse> call, Throwable error) {
                            // On a network failure the progress dialog closes and nothing is shown
                            // to the user.
                            ErrorLogger.logException(OtpVerifyActivity.class.getSimpleName(), error);
                            AppUtils.dismissProgress();
                        }
                    });
        } catch (JSONException e) {
            ErrorLogger.logException(OtpVerifyActivity.class.getSimpleName(), e);
        }
    }

    @Override
    public void onNetworkStateChanged(boolean isConnected) {
        // Reached through the receiver registered in onResume; it toggles the offline overlay.
        if (isConnected) {
            hideOfflineView();
        } else {
            showOfflineView();
        }
    }

    @Override
    public void onRefreshRequested() {
    }

    @Override
    public void onErrorDismissed() {
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // onCreate binds three views to this listener; any other id is ignored.
        if (id == R.id.btnVerifyOtp) {
            onConfirmOtp();
        } else if (id == R.id.tvEditMobileNumber) {
            navigateBack();
        } else if (id == R.id.tvResendCodeTime) {
            resendOtp();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_otp_verify);
        setupToolbar();
        toolbar.setBackgroundColor(ResourcesCompat.getColor(getResources(), R.color.color_white, null));
        // View.setElevation exists only from Lollipop, so older devices keep their default toolbar
        // shadow.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            toolbar.setElevation(0);
        }
        setToolbarTitle("");
        // Tints the navigation icon black to match the white toolbar; this needs a non-null icon
        // after setupToolbar.
        toolbar.getNavigationIcon().setColorFilter(getResources().getColor(R.color.color_black), PorterDuff.Mode.SRC_ATOP);
        // readExtras must run before the hint is built, because the hint reads email, phone and
        // countryPhoneCode.
        readExtras();
        otpView = findViewById(R.id.otp_view);
        findViewById(R.id.btnVerifyOtp).setOnClickListener(this);

        hintView = findViewById(R.id.tvOtpHint);
        editMobileView = findViewById(R.id.tvEditMobileNumber);
        resendView = findViewById(R.id.tvResendCodeTime);
        editMobileView.setOnClickListener(this);
        resendView.setOnClickListener(this);
        // The first hint uses msg_hint_otp_send_number, with the same space-for-phone trick in the
        // email case.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            if (isEmail) {
                hintView.setText(Html.fromHtml(String.format(Html.toHtml(new SpannedString(getResources().getText(R.string.msg_hint_otp_send_number)), Html.TO_HTML_PARAGRAPH_LINES_CONSECUTIVE), email, " ", 0)));
            }else {
                hintView.setText(Html.fromHtml(String.format(Html.toHtml(new SpannedString(getResources().getText(R.string.msg_hint_otp_send_number)), Html.TO_HTML_PARAGRAPH_LINES_CONSECUTIVE), countryPhoneCode, phone, 0)));
            }
        } else {
            if (isEmail) {
                hintView.setText(Html.fromHtml(String.format(Html.toHtml(new SpannedString(getResources().getText(R.string.msg_hint_otp_send_number))), email, " ")));
            } else {
                hintView.setText(Html.fromHtml(String.format(Html.toHtml(new SpannedString(getResources().getText(R.string.msg_hint_otp_send_number))), countryPhoneCode, phone)));
            }
        }
        // The link starts disabled because a code has just been sent; the timer below re-enables
        // it after 60 seconds.
        resendView.setEnabled(false);
        otpView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        // First countdown, same as in resendOtp. It shows 1 and 0 at the start and 0 and 1 near
        // the end.
        resendTimer = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                resendView.setText(getString(R.string.msg_resend_otp_time,
                        TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished) - TimeUnit.HOURS.toMinutes(
                                TimeUnit.MILLISECONDS.toHours(millisUntilFinished)),
                        TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) - TimeUnit.MINUTES.toSeconds(
                                TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished))));
            }

            @Override
            public void onFinish() {
                // When the countdown ends, the link shows msg_resend_code, takes the button
                // colour, becomes clickable, and the hint switches to the "_2" strings.
                resendView.setText(getString(R.string.msg_resend_code));
                resendView.setTextColor(getResources().getColor(R.color.color_app_button));
                resendView.setEnabled(true);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    if (isEmail){
                        hintView.setText(Html.fromHtml(String.format(Html.toHtml(new SpannedString(getResources().getText(R.string.msg_hint_otp_send_number_2_email)), Html.TO_HTML_PARAGRAPH_LINES_CONSECUTIVE), email, " ", 0)));
                    }else {
                        hintView.setText(Html.fromHtml(String.format(Html.toHtml(new SpannedString(getResources().getText(R.string.msg_hint_otp_send_number_2)), Html.TO_HTML_PARAGRAPH_LINES_CONSECUTIVE), countryPhoneCode, phone, 0)));
                    }
                } else {
                    if (isEmail){
                        hintView.setText(Html.fromHtml(String.format(Html.toHtml(new SpannedString(getResources().getText(R.string.msg_hint_otp_send_number_2_email))), email, " ")));
                    }else {
                        hintView.setText(Html.fromHtml(String.format(Html.toHtml(new SpannedString(getResources().getText(R.string.msg_hint_otp_send_number_2))), countryPhoneCode, phone)));
                    }
                }
            }
        }.start();
        hideKeyboard();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels the timer the field currently holds, so no tick or finish touches the views of
        // the destroyed screen.
        resendTimer.cancel();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Routes connectivity changes to onNetworkStateChanged.
        registerNetworkReceiver(this);
        registerSessionReceiver(this);
    }
}
