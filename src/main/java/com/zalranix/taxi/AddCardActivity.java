/*
 * Adds a card to the user's account through Stripe in three steps. The server issues a setup
 * intent, Stripe confirms it with the card typed into the widget, and the resulting payment method
 * id is posted back to the server. The toolbar's done button starts the flow after validation.
 * fetchCardsAndConfirm requests the intent and calls confirmSetupIntent, onActivityResult receives
 * the outcome, and addCardWithPaymentMethod saves the card. The Stripe client exists only when a
 * publishable key is stored. On success the activity finishes with RESULT_OK.
 */
package com.zalranix.taxi;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.content.res.AppCompatResources;

import com.stripe.android.ApiResultCallback;
import com.stripe.android.PaymentAuthConfig;
import com.stripe.android.PaymentConfiguration;
import com.stripe.android.SetupIntentResult;
import com.stripe.android.Stripe;
import com.stripe.android.model.ConfirmSetupIntentParams;
import com.stripe.android.model.PaymentMethod;
import com.stripe.android.model.PaymentMethodCreateParams;
import com.stripe.android.model.SetupIntent;
import com.stripe.android.model.StripeIntent;
import com.stripe.android.view.CardMultilineWidget;
import com.zalranix.taxi.components.NotificationDialog;
import com.zalranix.taxi.models.responsemodels.CardsResponse;
import com.zalranix.taxi.models.responsemodels.IsSuccessResponse;

import app.helper.ApiClient;
import app.helper.ApiService;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import app.util.AppUtils;
import app.util.ErrorLogger;

public class AddCardActivity extends BaseActivity {

    private EditText nameInput;
    private CardMultilineWidget cardWidget;
    private Stripe paymentHelper;

    @Override
    public void navigateBack() {
        onBackPressed();
    }

    @Override
    public void setLoading(boolean isLoading) {
        if (isLoading) showLoadingState();
        else hideLoadingState();
    }

    @Override
    public void onRetry() {
        retryLastAction();
    }

    @Override
    public void onRefresh() {
        refreshData();
    }

    /**
     * Checks the holder name before the card fields, so only the first problem is shown in a
     * single toast. An empty name also moves focus to the name field. The name is not trimmed, so
     * any non-empty text passes.
     */
    protected boolean validateCardInput() {
        String error = null;

        if (nameInput.getText().toString().isEmpty()) {
            error = getString(R.string.msg_please_enter_valid_name);
            nameInput.requestFocus();
        } else if (!cardWidget.validateAllFields()) {
            error = getString(R.string.msg_card_invalid);
        }

        if (error != null) {
            AppUtils.showToast(error, this);
            return false;
        }
        return true;
    }

    // Sets up 3DS2 authentication and the Stripe client with the stored publishable key
    private void initStripe() {
        PaymentAuthConfig.Stripe3ds2UiCustomization uiCustomization =
                new PaymentAuthConfig.Stripe3ds2UiCustomization.Builder().build();
        // PaymentAuthConfig.init applies this 3DS2 setup for the whole process, not just for this
        // client.
        PaymentAuthConfig.init(new PaymentAuthConfig.Builder()
                .set3ds2Config(new PaymentAuthConfig.Stripe3ds2Config.Builder()
                        .setTimeout(5)
                        .setUiCustomization(uiCustomization)
                        .build())
                .build());

        // The key is stored in PaymentConfiguration and then read back for the Stripe client, so
        // both use the same key.
        PaymentConfiguration.init(this, preferenceHelper.getStripePublicKey());

        paymentHelper = new Stripe(this, PaymentConfiguration.getInstance(this).getPublishableKey());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_add_card);
        initToolBar();

        setTitleOnToolBar(getResources().getString(R.string.text_cards));

        nameInput = (EditText) findViewById(R.id.etCardHolderName);
        cardWidget = (CardMultilineWidget) findViewById(R.id.stripeCard);

        // The done button validates input first. With no Stripe client (no key stored), it shows
        // an error dialog instead of contacting the server.
        setToolbarRightSideButton(AppCompatResources.getDrawable(this, R.drawable.ic_done_black_24dp),
                new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (validateCardInput()) {
                    if (paymentHelper != null) {
                        fetchCardsAndConfirm();
                    } else {
                        new NotificationDialog(AddCardActivity.this, getString(R.string.msg_error_stripe)) {
                            @Override
                            public void onCloseClick() {
                                this.dismiss();
                            }
                        }.show();
                    }
                }
            }
        });

        // With an empty key, paymentHelper stays null; the done button and onActivityResult both
        // check for that.
        if (!TextUtils.isEmpty(preferenceHelper.getStripePublicKey())) {
            initStripe();
        }
    }

    @Override
    public void onClick(View v) {

    }

    /**
     * Stripe matches requestCode against its own setup request and reports the confirmed setup
     * intent through this callback. This is where confirmSetupIntent's outcome, including any 3DS2
     * challenge, arrives.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (paymentHelper != null) {
            paymentHelper.onSetupResult(requestCode, data, new ApiResultCallback<SetupIntentResult>() {
                @Override
                public void onError(Exception exception) {
                    // A Stripe error closes the progress and shows the exception's message as a
                    // toast.
                    AppUtils.dismissProgress();
                    AppUtils.showToast(exception.getMessage(), AddCardActivity.this);
                }

                @Override
                public void onSuccess(SetupIntentResult result) {
                    SetupIntent intent = result.getIntent();
                    StripeIntent.Status status = intent.getStatus();

                    // On success the progress stays up, because addCardWithPaymentMethod shows its
                    // own progress and continues the flow. Any status not listed here (still
                    // requiring a payment method, an action or a confirmation) is not authorised.
                    if (status == StripeIntent.Status.Succeeded) {
                        addCardWithPaymentMethod(intent.getPaymentMethodId());
                    } else if (status == StripeIntent.Status.Canceled) {
                        AppUtils.dismissProgress();
                        AppUtils.showToast(getString(R.string.error_payment_cancel), AddCardActivity.this);
                    } else if (status == StripeIntent.Status.Processing) {
                        AppUtils.dismissProgress();
                        AppUtils.showToast(getString(R.string.error_payment_processing), AddCardActivity.this);
                    } else {
                        AppUtils.dismissProgress();
                        AppUtils.showToast(getString(R.string.error_payment_auth), AddCardActivity.this);
                    }
                }
            });
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        setLoadingListener(this);
        setRefreshListener(this);
    }

    // Requests a setup intent from the server, then confirms it with the entered card
    private void fetchCardsAndConfirm() {
        // This progress stays up through the intent request and the Stripe confirmation. The
        // failure branches here and in onActivityResult dismiss it.
        AppUtils.showProgressForActivity(AddCardActivity.this, getResources().getString(R.string.msg_waiting_for_add_card), false, null);

        ApiService orderService = (ApiService) ApiClient.getClient().create(ApiService.class);
        HashMap<String, String> param = new HashMap<>();
        param.put("user_id", preferenceHelper.getUserId());
        param.put("token", preferenceHelper.getSessionToken());
        // "type" and "payment_gateway_type" both carry "10", the same value
        // addCardWithPaymentMethod later sends as an integer "type".
        param.put("type", "10");
        param.put("payment_gateway_type", "10");
        orderService.getStripeAddCardIntent(param).enqueue(new Callback<CardsResponse>() {
            @Override
            public void onResponse(Call<CardsResponse> call, Response<CardsResponse> response) {
                // Proceeding needs both an HTTP success and isSuccess in the body. Otherwise the
                // progress closes with no message.
                if (response.isSuccessful() && response.body().isSuccess()) {
                    // Billing details come from the stored profile, not from the name typed in the
                    // form. The name is the first and last name joined by a space. The phone is
                    // the country code followed directly by the number, so "44" and "7700900123"
                    // give "447700900123".
                    PaymentMethodCreateParams params = PaymentMethodCreateParams.create(cardWidget.getPaymentMethodCard(),
                            new PaymentMethod.BillingDetails.Builder()
                                    .setName(preferenceHelper.getFirstName() + " " + preferenceHelper.getLastName())
                                    .setEmail(preferenceHelper.getEmail())
                                    .setPhone(preferenceHelper.getCountryPhoneCode() + preferenceHelper.getPhoneNumber())
                                    .build());
                    // The client secret from the server ties this confirmation to the issued setup
                    // intent. The result is not delivered here but later in onActivityResult.
                    paymentHelper.confirmSetupIntent(AddCardActivity.this,
                            ConfirmSetupIntentParams.create(params, response.body().getClientSecret()));
                } else {
                    AppUtils.dismissProgress();
                }
            }

            @Override
            public void onFailure(Call<CardsResponse> call, Throwable t) {
                AppUtils.dismissProgress();
                // Network failures are only logged; the user sees no message once the progress
                // closes.
                ErrorLogger.logException(PaymentActivity.class.getSimpleName(), t);
            }
        });
    }

    /**
     * Saves the card on the server using the payment method id of a setup intent that reached
     * Succeeded; onActivityResult is its only caller. It shows its own progress for this request.
     */
    private void addCardWithPaymentMethod(String paymentMethodId) {
        AppUtils.showProgressForActivity(this, getResources().getString(R.string.msg_waiting_for_add_card), false, null);

        JSONObject object = new JSONObject();
        try {
            object.put("type", 10);
            object.put("payment_method", paymentMethodId);
            object.put("token", preferenceHelper.getSessionToken());
            object.put("user_id", preferenceHelper.getUserId());

            ApiService apiService = (ApiService) ApiClient.getClient().create(ApiService.class);
            apiService.addCard(ApiClient.toRequestBody(object)).enqueue(new Callback<IsSuccessResponse>() {
                @Override
                public void onResponse(Call<IsSuccessResponse> call, Response<IsSuccessResponse> response) {
                    // The progress is dismissed only once checkResponse accepts the response. On a
                    // server-side failure the error code is shown and the screen stays open for
                    // another attempt.
                    if (responseHandler.checkResponse(response)) {
                        AppUtils.dismissProgress();
                        if (response.body().isSuccess()) {
                            // RESULT_OK tells the calling screen that a card was added before this
                            // one closes.
                            setResult(RESULT_OK);
                            finish();
                        } else {
                            AppUtils.showErrorCode(response.body().getErrorCode(), AddCardActivity.this);
                        }
                    }
                }

                @Override
                public void onFailure(Call<IsSuccessResponse> call, Throwable t) {
                    AppUtils.dismissProgress();
                    ErrorLogger.logException(PaymentActivity.class.getSimpleName(), t);
                }
            });
        } catch (JSONException e) {
            // A failure while building the JSON body is only logged, and no request is sent.
            ErrorLogger.logException("ViewPaymentActivity", e);
        }
    }
}
