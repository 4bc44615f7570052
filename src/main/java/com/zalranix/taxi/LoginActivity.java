/*
 * Takes a phone number or an email address in one field and asks the server whether that user is
 * registered. As text changes, a watcher switches between phone mode, which shows a country code
 * picked through a dialog, and email mode, which shows an email icon. The GET OTP button validates
 * the text for the current mode and posts it to checkUserRegistered. A successful reply sends
 * verified users to EnterPasswordActivity and others to OtpVerifyActivity, while error codes
 * become messages. The mode flag and the selected country are shared state written by the watcher
 * and the picker and read by validation and the request.
 */
package com.zalranix.taxi;

import android.content.Context;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.transition.Transition;
import android.transition.TransitionInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.core.content.res.ResourcesCompat;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.zalranix.taxi.components.CountryCodeDialog;
import com.zalranix.taxi.components.MyFontEdittextView;
import com.zalranix.taxi.components.MyFontTextView;
import com.zalranix.taxi.models.datamodels.Country;
import com.zalranix.taxi.models.responsemodels.VerificationResponse;
import com.zalranix.taxi.models.singleton.CurrentTrip;

import app.helper.ApiClient;
import app.helper.ApiService;
import app.util.AppUtils;
import app.util.ErrorLogger;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

import timber.log.Timber;

public class LoginActivity extends BaseActivity {
    private MyFontTextView titleView;
    private MyFontTextView countryCodeView;
    private MyFontEdittextView contactEditText;
    private Country country;
    private boolean isEmail;
    private FloatingActionButton getOtpButton;
    private ImageView emailIcon;
    /**
     * Kept in a field so the selection callback can dismiss the same dialog. It is replaced every
     * time the picker opens.
     */
    private CountryCodeDialog countryDialog = null;

    @Override
    public void goBack() {
        // The keyboard is hidden before leaving so it doesn't stay open over the previous screen.
        hideKeyboard();
        onBackPressed();
    }

    @Override
    public void onRetry() {
    }

    @Override
    public void onHide() {
    }

    @Override
    public void onLoadingChanged(boolean isLoading) {
        if (isLoading) {
            showLoading();
        } else {
            hideLoading();
        }
    }

    /**
     * Only the country is read here. onCreate dereferences it to fill the code view, so this
     * screen must be launched with a "country" extra.
     */
    private void readIntentExtras() {
        if (getIntent().getExtras() != null) {
            country = getIntent().getExtras().getParcelable("country");
        }
    }

    /**
     * Builds a fresh dialog over the country codes held by the CurrentTrip singleton. Picking
     * index which stores that Country, shows its phone code in the code view, and dismisses the
     * dialog through the stored field.
     */
    private void showCountryPicker() {
        countryDialog = null;
        countryDialog = new CountryCodeDialog(LoginActivity.this, CurrentTrip.getInstance().getCountryCodes()) {
            @Override
            public void onCountrySelected(int which, ArrayList codes) {
                setCountry(LoginActivity.this, (Country) codes.get(which));

                getCountryCodeView(LoginActivity.this).setText(getCountry(LoginActivity.this).getCountryPhoneCode());

                getCountryDialog(LoginActivity.this).dismiss();
            }
        };


        countryDialog.show();
    }

    /**
     * Window features can only be requested before content is added, which is why onCreate calls
     * this before setContentView.
     */
    private void setupSharedElementTransition() {
        // Inflate transitions to apply
        getWindow().requestFeature(android.view.Window.FEATURE_CONTENT_TRANSITIONS);
        Transition changeTransform = TransitionInflater.from(this).
                inflateTransition(R.transition.slide_and_changebounds);

        // Setup shared element enter transition
        getWindow().setSharedElementEnterTransition(changeTransform);
    }

    private void startWithSlideAnimation(Intent i) {
        startActivity(i);
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
    }

    /**
     * Phone mode sends the number with the selected country's phone code, and email mode sends
     * only the address. The caller passes already-trimmed, validated text.
     */
    private void requestVerification(Country country, String input) {

        AppUtils.showProgressForActivity(LoginActivity.this, getResources().getString(R.string.msg_loading), false, null);

        JSONObject params = new JSONObject();
        try {
            if (!isEmail) {
                params.put("phone", input);
                params.put("country_phone_code", country.getCountryPhoneCode());
            } else {
                params.put("email", input);
            }
            Timber.d("TEXT_DEBUG request: %s", params.toString());
            ((ApiService) ApiClient.getClient().create(ApiService.class)).checkUserRegistered(ApiClient.toRequestBody(params)).enqueue(new Callback() {
                @Override
                public void onResponse(Call call, Response response) {
                    // The body is read only when responseChecker accepts the response. Success
                    // then splits by isVerified, and failure splits by error code.
                    if (responseChecker.checkResponse(response)) {
                        Timber.d("ERROR_CODE_DEBUG:: isSuccess: %s", ((VerificationResponse) response.body()).isSuccess());

                        if (((VerificationResponse) response.body()).isSuccess()) {
                            Timber.d("TEXT_DEBUG response: %s", response.toString());
                            AppUtils.dismissProgress();

                            // Verified users enter their password, others verify by OTP.

                            if (((VerificationResponse) response.body()).isVerified()) {
                                // The password screen always receives the contact under "phone",
                                // even in email mode, together with the is_email flag that says
                                // how to read it.
                                Intent intent = new Intent(LoginActivity.this, EnterPasswordActivity.class);
                                intent.putExtra("is_email", isEmailMode(LoginActivity.this));
                                intent.putExtra("country", country);
                                intent.putExtra("phone", getContactEditText(LoginActivity.this).getText().toString().trim());

                                launchIntent(LoginActivity.this, intent);
                            } else {
                                Intent i = new Intent(LoginActivity.this, OtpVerifyActivity.class);
                                i.putExtra("is_email", isEmailMode(LoginActivity.this));
                                i.putExtra("country", country);
                                // The OTP screen receives the contact under a key matching the
                                // mode, "email" or "phone".
                                if (isEmailMode(LoginActivity.this)) {
                                    i.putExtra("email", getContactEditText(LoginActivity.this).getText().toString().trim());
                                } else {
                                    i.putExtra("phone", getContactEditText(LoginActivity.this).getText().toString().trim());
                                }
                                i.putExtra("isOpenForResult", false);
                                i.putExtra("is_verified", false);

                                // The unverified path uses a fade transition, while the verified
                                // path uses a slide through launchIntent.
                                startWithFadeAnimation(i);
                            }
                        } else {
                            AppUtils.dismissProgress();
                            Timber.d("ERROR_CODE_DEBUG:: code: %s", ((VerificationResponse) response.body()).getErrorCode());
                            Context context;
                            int messageId;
                            // Codes 4021 and 4022 are mapped to the register_by_email_not_allowed
                            // and unverified_email strings and shown as a short toast. Any other
                            // code goes to AppUtils.showErrorCode, and the return skips the toast.
                            // For example, code 4022 shows the unverified_email text.
                            if (((VerificationResponse) response.body()).getErrorCode() == 4021) {
                                context = LoginActivity.this;
                                messageId = R.string.register_by_email_not_allowed;
                            } else if (((VerificationResponse) response.body()).getErrorCode() == 4022) {
                                context = LoginActivity.this;
                                messageId = R.string.unverified_email;
                            } else {
                                AppUtils.showErrorCode(((VerificationResponse) response.body()).getErrorCode(), LoginActivity.this);
                                return;
                            }
                            Toast.makeText(context, context.getString(messageId), Toast.LENGTH_SHORT).show();

                        }
                    }
                }

                @Override
                public void onFailure(Call call, Throwable t) {
                    ErrorLogger.logException(LoginActivity.class.getSimpleName(), t);
                    AppUtils.dismissProgress();
                }
            });
        } catch (JSONException e) {
            ErrorLogger.logException(LoginActivity.class.getSimpleName(), e);
        }
    }

    /**
     * Static helpers let the anonymous callbacks and the text watcher reach the activity's private
     * fields and slide launch.
     */
    static void launchIntent(LoginActivity activity, Intent intent) {
        activity.startWithSlideAnimation(intent);
    }



    static void setCountry(LoginActivity activity, Country country) {
        activity.country = country;
    }

    static void setEmailMode(LoginActivity activity, boolean isMailMode) {
        activity.isEmail = isMailMode;
    }

    static CountryCodeDialog getCountryDialog(LoginActivity activity) {
        return activity.countryDialog;
    }

    static MyFontEdittextView getContactEditText(LoginActivity activity) {
        return activity.contactEditText;
    }

    static boolean isEmailMode(LoginActivity activity) {
        return activity.isEmail;
    }

    static ImageView getEmailIcon(LoginActivity activity) {
        return activity.emailIcon;
    }

    static Country getCountry(LoginActivity activity) {
        return activity.country;
    }

    static MyFontTextView getCountryCodeView(LoginActivity activity) {
        return activity.countryCodeView;
    }

    /**
     * Starts the screen with a fade in and fade out in place of the default transition.
     */
    protected void startWithFadeAnimation(Intent i) {
        startActivity(i);
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }

    /**
     * Returns true only when no error message was set. An empty field always shows the
     * mobile-number message, even in email mode. In email mode the text must pass
     * AppUtils.isValidEmail. In phone mode only its length is checked, against the stored
     * bounds.
     */
    protected boolean validateInput() {
        String errorMessage = null;

        if (TextUtils.isEmpty(contactEditText.getText().toString().trim())) {
            errorMessage = getString(R.string.text_enter_your_mobile_number);
            contactEditText.setError(errorMessage);
            contactEditText.requestFocus();
        } else {
            if (isEmail) {
                if (!AppUtils.isValidEmail(contactEditText.getText().toString().trim())) {
                    errorMessage = getString(R.string.msg_enter_valid_email);
                    contactEditText.requestFocus();
                    contactEditText.setError(errorMessage);
                }
            } else {
                if (!AppUtils.isLengthInRange(contactEditText.getText().toString().trim(),
                        preferenceHelper.getMinPhoneNumberLength(), preferenceHelper.getMaxPhoneNumberLength())) {
                    errorMessage = getString(R.string.msg_enter_valid_number);
                    contactEditText.requestFocus();
                    contactEditText.setError(errorMessage);
                }
            }
        }

        // errorMessage stays null only when no branch above set it, which is the only case that
        // returns true.
        return TextUtils.isEmpty(errorMessage);
    }

    @Override
    public void onClick(View view) {
        // GET OTP hides the keyboard and sends the trimmed text only when validateInput passes.
        // Tapping the country code opens the picker.
        int i = view.getId();
        if (i == R.id.btnGetOtp) {
            hideKeyboard();
            if (validateInput()) {
                requestVerification(country, contactEditText.getText().toString().trim());
            }
        } else if (i == R.id.tvCountryCode) {
            showCountryPicker();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Called before setContentView, as the window feature request requires.
        setupSharedElementTransition();
        setContentView(R.layout.activity_login);

        emailIcon = (ImageView) findViewById(R.id.ivEmail);

        contactEditText = (MyFontEdittextView) findViewById(R.id.etContactNumber);
        // Plain text input allows letters and "@", so the same field can take either a number or
        // an email.
        contactEditText.setInputType(InputType.TYPE_CLASS_TEXT);

        readIntentExtras();

        initToolbar();
        toolbar.setBackgroundColor(ResourcesCompat.getColor(getResources(), R.color.color_white, null));
        toolbar.setElevation(0);
        setToolbarTitle("");
        toolbar.getNavigationIcon().setColorFilter(getResources().getColor(R.color.color_black), PorterDuff.Mode.SRC_ATOP);

        countryCodeView = (MyFontTextView) findViewById(R.id.tvCountryCode);
        titleView = (MyFontTextView) findViewById(R.id.ivGetMovingWith);
        titleView.setText(getString(R.string.text_get_moving_with) + " " + getString(R.string.app_name));

        countryCodeView.setOnClickListener(this);
        // Shows the phone code of the country from the intent, which must be present or this line
        // fails.
        countryCodeView.setText(country.getCountryPhoneCode());

        getOtpButton = (FloatingActionButton) findViewById(R.id.btnGetOtp);
        getOtpButton.setOnClickListener(this);

        // Long presses on the field are ignored.
        contactEditText.setLongClickable(false);
        contactEditText.setInputType(InputType.TYPE_CLASS_TEXT);
        contactEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                Timber.d("TEXT_DEBUG:: Text => %s", charSequence);
                // Any "@" or any ASCII letter switches to email mode, and text with neither stays
                // in phone mode. For example, "98765" is phone mode, and typing "a" after it flips
                // to email mode on the same keystroke.
                boolean isEmail = charSequence.toString().contains("@") || charSequence.toString().matches(".*[a-zA-Z]+.*");
                setEmailMode(LoginActivity.this, isEmail);

                // Email mode hides the country code and shows the email icon, and phone mode does
                // the reverse.
                getCountryCodeView(LoginActivity.this).setVisibility(isEmail ? View.GONE : View.VISIBLE);
                getEmailIcon(LoginActivity.this).setVisibility(isEmail ? View.VISIBLE : View.GONE);
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });
    }

    @Override
    protected void onResume() {
        // The loading and action listeners are registered again on every resume.
        super.onResume();
        registerLoadingListener(LoginActivity.this);
        registerActionListener(this);
    }
}
