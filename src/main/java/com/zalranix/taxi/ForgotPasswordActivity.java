/*
 * Starts a password reset by requesting a one-time code for a contact that arrives in the
 * launching intent rather than being typed. onCreate reads the extras and then shows either a
 * locked email field or the phone field filled with the country code and number. It also wires the
 * done button. Tapping done posts that contact to the resend-OTP endpoint behind a progress
 * dialog, and a successful reply opens OtpVerifyActivity for the same contact. The mode flag,
 * country and phone read from the extras are shared by the layout setup and the request, so they
 * must be read before either uses them.
 */
package com.zalranix.taxi;

import android.content.Intent;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import androidx.core.content.res.ResourcesCompat;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import com.zalranix.taxi.components.MyFontEdittextView;
import com.zalranix.taxi.models.datamodels.Country;
import com.zalranix.taxi.models.otp.ResendOTPResponse;

import app.helper.ApiClient;
import app.helper.ApiService;
import app.util.AppUtils;
import app.util.ErrorLogger;

import org.json.JSONException;
import org.json.JSONObject;

import timber.log.Timber;

public class ForgotPasswordActivity extends BaseActivity {
    private boolean isEmail;
    private MyFontEdittextView contactNumberEditText;
    private RadioButton emailRadio, phoneRadio;
    private LinearLayout passwordLayout, emailLayout;
    private MyFontEdittextView emailEditText;
    private Country country;
    private String phone;

    @Override
    public void goBack() {
        onBackPressed();
    }

    @Override
    public void onRetry() {

    }

    @Override
    public void onHide() {

    }

    /**
     * Receives loading events from BaseActivity once onResume has registered this screen, and
     * toggles the loading indicator to match.
     */
    @Override
    public void onLoadingChanged(boolean isLoading) {
        if (isLoading) {
            showLoading();
        } else {
            hideLoading();
        }
    }

    /**
     * In email mode the body carries only the trimmed text of the locked email field, and the
     * phone argument is ignored. In phone mode it sends the number with the country's phone code,
     * so country must be non-null there.
     */
    private void requestOtp(Country country, String phone) {
        AppUtils.showProgressForActivity(ForgotPasswordActivity.this, getResources().getString(R.string.msg_loading), false, null);

        JSONObject params = new JSONObject();
        try {
            if (isEmail) {
                params.put("email", emailEditText.getText().toString().trim());
            } else {
                params.put("phone", phone);
                params.put("country_phone_code", country.getCountryPhoneCode());
            }

            Timber.d("OTP_DEBUG:: Params: %s", params.toString());
            ((ApiService) ApiClient.getClient().create(ApiService.class)).resendOtp(ApiClient.toRequestBody(params)).enqueue(new Callback() {
                @Override
                public void onResponse(Call call, Response response) {
                    // The body is read only after responseChecker accepts the response, and only
                    // this branch closes the progress dialog on a response.
                    if (responseChecker.checkResponse(response)) {
                        Timber.d("OTP_DEBUG:: response: %s", response.body());
                        boolean isSuccess = ((ResendOTPResponse) response.body()).getSuccess();
                        AppUtils.dismissProgress();
                        // When getSuccess is false the dialog has already been closed, so the user
                        // stays on this screen with no message.
                        if (isSuccess) {
                            Intent intent = new Intent(ForgotPasswordActivity.this, OtpVerifyActivity.class);
                            // The OTP screen gets the same contact the code was sent to, under
                            // "email" or "phone" depending on the mode. The isOpenForResult and
                            // is_verified flags are set to false, as in LoginActivity's OTP
                            // launch, and isFromForgetPassword is added on top.
                            intent.putExtra("country", getCountry(ForgotPasswordActivity.this));
                            if (isEmailMode(ForgotPasswordActivity.this)) {
                                intent.putExtra("email", getEmailEditText(ForgotPasswordActivity.this).getText().toString().trim());
                            } else {
                                intent.putExtra("phone", phone);
                            }
                            intent.putExtra("is_email", isEmailMode(ForgotPasswordActivity.this));
                            intent.putExtra("isOpenForResult", false);
                            intent.putExtra("is_verified", false);

                            intent.putExtra("isFromForgetPassword", true);

                            launchNextScreen(intent);
                        }
                    }
                }

                @Override
                public void onFailure(Call call, Throwable t) {
                    ErrorLogger.logException(OtpVerifyActivity.class.getSimpleName(), t);
                    AppUtils.dismissProgress();
                }
            });
        } catch (JSONException e) {
            ErrorLogger.logException("SignInActivity", e);
        }
    }

    /**
     * With no extras, isEmail stays false and country and phone stay null. getBoolean also yields
     * false when the "is_email" key is absent.
     */
    private void readIntentExtras() {
        if (getIntent().getExtras() != null) {
            isEmail = getIntent().getExtras().getBoolean("is_email");
            Timber.d("FORGET_DEBUG:: isEmail: %s", isEmail);

            country = getIntent().getExtras().getParcelable("country");
            phone = getIntent().getExtras().getString("phone");
        }
    }

    /**
     * Static accessors let the anonymous callback in requestOtp read the activity's fields.
     */
    static MyFontEdittextView getEmailEditText(ForgotPasswordActivity activity) {
        return activity.emailEditText;
    }

    static boolean isEmailMode(ForgotPasswordActivity activity) {
        return activity.isEmail;
    }

    static Country getCountry(ForgotPasswordActivity activity) {
        return activity.country;
    }

    /**
     * Starts the next screen with a fade in and fade out in place of the default transition.
     */
    protected void launchNextScreen(Intent intent) {
        startActivity(intent);
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }

    /**
     * Only the done button is handled, and it sends the country and phone from the intent, not
     * anything typed on this screen.
     */
    @Override
    public void onClick(View view) {
        int i = view.getId();
        if (i == R.id.btn_done) {
            requestOtp(country, phone);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forgot_password);

        initToolbar();
        toolbar.setBackgroundColor(ResourcesCompat.getColor(getResources(), R.color.color_white, null));
        toolbar.setElevation(0);
        setToolbarTitle("");
        toolbar.getNavigationIcon().setColorFilter(getResources().getColor(R.color.color_black), PorterDuff.Mode.SRC_ATOP);

        // Must run before the branch below, which picks the layout from isEmail and reads country
        // and phone.
        readIntentExtras();

        contactNumberEditText = (MyFontEdittextView) findViewById(R.id.etContactNumber);
        phoneRadio = (RadioButton) findViewById(R.id.rbContactNo);

        passwordLayout = (LinearLayout) findViewById(R.id.llPassword);
        emailLayout = (LinearLayout) findViewById(R.id.llEmail);

        emailRadio = (RadioButton) findViewById(R.id.rbEmail);
        emailEditText = (MyFontEdittextView) findViewById(R.id.etUserEmail);

        if (isEmail) {
            emailLayout.setVisibility(View.VISIBLE);
            emailRadio.setChecked(true);
            phoneRadio.setChecked(false);

            passwordLayout.setVisibility(View.GONE);

            // In email mode the disabled email field is filled from the "phone" extra. Since the
            // field can't be edited, requestOtp sends exactly that value.
            emailEditText.setText(phone);
            emailEditText.setEnabled(false);

        } else {
            phoneRadio.setChecked(true);
            emailRadio.setChecked(false);

            emailLayout.setVisibility(View.GONE);
            passwordLayout.setVisibility(View.VISIBLE);

            // Shows the code and number separated by a space, e.g. "+44" and "7700900123" become
            // "+44 7700900123". This needs the "country" extra in phone mode.
            contactNumberEditText.setText(country.getCountryPhoneCode() + " " + phone);
        }

        findViewById(R.id.btn_done).setOnClickListener(this);
    }

    /**
     * The loading and action listeners are registered again on every resume.
     */
    @Override
    protected void onResume() {
        super.onResume();
        registerLoadingListener(ForgotPasswordActivity.this);
        registerActionListener(this);
    }
}
