/*
 * Runs a card payment for one of four actions: adding a card, paying an amount with a saved card,
 * paying for a trip, or paying a tip. It posts a request built from the launching intent and
 * reacts to the server's reply. A JSON reply is treated as the final bank result. Any other reply
 * is rendered as an HTML page in the WebView, whose redirects are watched for success and failure
 * URLs. Every outcome ends either in a full-screen Lottie animation that closes the activity with
 * RESULT_OK or RESULT_CANCELED, or in a failure dialog that can retry with a new card.
 */
package com.zalranix.taxi;

import android.animation.Animator;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import app.helper.ApiClient;
import app.helper.ApiService;
import app.util.ApiUrls;
import app.util.ErrorLogger;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import com.airbnb.lottie.LottieAnimationView;
import com.google.gson.Gson;
import com.zalranix.taxi.components.PaymentFailedDialog;
import com.zalranix.taxi.models.datamodels.MuscatBankResponse;

import java.io.IOException;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

import okhttp3.ResponseBody;

public class MuscatPaymentActivity extends BaseActivity {

    /**
     * These values are sent unchanged as the request's action_type and must match the action_type
     * extra the caller passes, because requestPayment picks which fields to send by comparing
     * against them.
     */
    public static String ACTION_ADD_CARD = "add_card_mobile";
    public static String ACTION_SELECT_CARD = "select_card_for_wallet_mobile";
    public static String ACTION_TRIP_PAYMENT = "payment_for_trip_mobile";
    public static String ACTION_TIP_PAYMENT = "payment_for_tip_mobile";
    private WebView webView;
    private LottieAnimationView animationView;
    private double amount;
    private String tripId;
    private String customerCardId;
    private String actionType;
    /**
     * Kept as a field so showPaymentFailedDialog can refuse to open a second failure dialog while
     * one is still visible.
     */
    private PaymentFailedDialog dialog;

    @Override
    public void onLoadingChanged(boolean loading) {

    }

    @Override
    public void onBackClicked() {
        onBackPressed();
    }

    @Override
    public void onRetryClicked() {

    }

    @Override
    public void onRefreshRequested() {

    }

    @Override
    public void onClick(View view) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_muscat_payment);
        initToolBar();
        actionType = getIntent().getStringExtra("action_type");
        // Falls back to 0.150 when the caller passes no amount; the trip payment branch never
        // sends the amount at all.
        amount = getIntent().getDoubleExtra("amount", 0.150);
        customerCardId = getIntent().getStringExtra("customer_card_id");
        tripId = getIntent().getStringExtra("trip_id");
        animationView = findViewById(R.id.lottie_animation_view);
        initWebView();
        // Retrofit's enqueue delivers the reply later on the main thread, so the WebViewClient set
        // just below is in place before any HTML from this request is loaded.
        requestPayment(false);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                ErrorLogger.debug(TAG, url);
                // The payment page redirects to these URLs once the payment has succeeded or failed
                if (url.contains("ccav_payment_response_view")
                        || url.contains(ApiUrls.baseUrl + "provider_payments")) {
                    boolean success = true;
                    showResultAnimation(success);
                } else if (url.contains("ccav_payment_failed")
                        || url.contains(ApiUrls.baseUrl + "fail_stripe_intent_payment")) {
                    boolean success = false;
                    showResultAnimation(success);
                }
                // The base implementation returns false, so the WebView keeps loading the redirect
                // URL while the result animation plays on top.
                return super.shouldOverrideUrlLoading(view, url);
            }
        });
    }

    private void initWebView() {
        webView = findViewById(R.id.webview);
        webView.getSettings().setLoadsImagesAutomatically(true);
        webView.getSettings().setDisplayZoomControls(false);
        webView.getSettings().setBuiltInZoomControls(true);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        webView.getSettings().setDomStorageEnabled(true);
    }

    /**
     * Builds the form for the current action and posts it. payWithNewCard is false on the first
     * attempt and true only when the failure dialog's yes button retries, and only the trip
     * payment branch adds a field for it. For example, a tip request sends provider_id, token,
     * type 10, action_type, amount and trip_id.
     */
    private void requestPayment(boolean payWithNewCard) {
        animationView.setVisibility(View.VISIBLE);
        HashMap<String, Object> map = new HashMap<>();
        map.put("provider_id", currentTrip.getProviderId());
        map.put("token", preferenceHelper.getSessionToken());
        map.put("type", 10);
        // An action_type that matches none of the constants sends only the three common fields and
        // leaves the toolbar title unchanged.
        if (actionType.equals(ACTION_ADD_CARD)) {
            setToolbarTitle(getResources().getString(R.string.text_add_new_card));
            map.put("action_type", ACTION_ADD_CARD);
            map.put("amount", amount);
        } else if (actionType.equals(ACTION_SELECT_CARD)) {
            setToolbarTitle(getResources().getString(R.string.text_payments));
            map.put("action_type", ACTION_SELECT_CARD);
            map.put("customer_card_id", customerCardId);
            map.put("amount", amount);
        } else if (actionType.equals(ACTION_TRIP_PAYMENT)) {
            setToolbarTitle(getResources().getString(R.string.text_trip_payment));
            map.put("action_type", ACTION_TRIP_PAYMENT);
            map.put("trip_id", tripId);
            if (payWithNewCard)
                map.put("pay_with_new_card", true);
        } else if (actionType.equals(ACTION_TIP_PAYMENT)) {
            setToolbarTitle(getResources().getString(R.string.text_tip_payment));
            map.put("action_type", ACTION_TIP_PAYMENT);
            map.put("amount", amount);
            map.put("trip_id", tripId);
        }
        ApiService APIService = ((ApiService) ApiClient.getClient().create(ApiService.class));
        APIService.submitCcavRequest(map).enqueue(new Callback() {
            @Override
            public void onResponse(Call call, Response response) {
                // Hidden on every reply, since the loading animation was shown when the request
                // started.
                animationView.setVisibility(View.GONE);
                // Only a successful HTTP status with a non-null body is acted on; any other reply
                // just hides the loading animation.
                if (response.isSuccessful()) {
                    try {
                        if (response.body() != null) {
                            // string() reads the whole body once and can throw IOException, which
                            // is then shown in the failure dialog.
                            String body = ((ResponseBody) response.body()).string();
                            // A JSON body is the bank's direct result, anything else is the HTML payment page
                            if (isJson(body)) {
                                Gson gson = new Gson();
                                MuscatBankResponse data = gson.fromJson(body, MuscatBankResponse.class);
                                if (data.isSuccess()) {
                                    showResultAnimation(true);
                                } else {
                                    // A bank-side decline opens the retry dialog with the bank's
                                    // error text instead of playing the failure animation.
                                    showPaymentFailedDialog(data.getSiErrorDesc());
                                }
                            } else {
                                webView.loadDataWithBaseURL(null, body, "text/html", "utf-8", null);
                            }
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                        showPaymentFailedDialog(e.getMessage());
                    }
                }
            }

            @Override
            public void onFailure(Call call, Throwable t) {
                animationView.setVisibility(View.GONE);
                // Network failures are only logged: no dialog or animation appears, and the
                // activity stays open on an empty page.
                ErrorLogger.logException(MuscatPaymentActivity.class.getSimpleName(), t);
            }
        });
    }


    private void showPaymentFailedDialog(String errorMessage) {
        // Prevents stacking dialogs when both a JSON decline and an IOException path try to report
        // within the same visible dialog's lifetime.
        if (dialog != null && dialog.isShowing()) {
            return;
        }
        dialog = new PaymentFailedDialog(this, getResources().getString(R.string.text_payment_failed),
                errorMessage, getResources().getString(R.string.text_pay_using_new_card),
                getResources().getString(R.string.text_cancel), null) {
            @Override
            public void onNoClick() {
                // Cancel closes the activity with RESULT_CANCELED and no animation.
                dialog.dismiss();
                setResult(RESULT_CANCELED);
                finish();
            }

            @Override
            public void onOtherPaymentClick() {

            }

            @Override
            public void onYesClick() {
                dialog.dismiss();
                // Retries with the new-card flag; outside trip payments the resent request is
                // identical to the first one.
                requestPayment(true);
            }
        };
        dialog.show();
    }

    private void showResultAnimation(boolean success) {
        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_lottie);
        // Not cancelable, so back or an outside touch cannot dismiss it. The activity closes only
        // through the animator listener below.
        dialog.setCancelable(false);
        Window window = dialog.getWindow();

        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT, so the dialog spans the full width at the
        // height of its content.
        window.setLayout(-1, -2);
        window.setBackgroundDrawableResource(android.R.color.transparent);

        // This local view belongs to the dialog layout and shadows the activity's loading
        // animation field of the same name.
        LottieAnimationView animationView = dialog.findViewById(R.id.lottie_animation_view);

        if (success) {
            animationView.setAnimation("successful_payment.json");
        } else {
            animationView.setAnimation("failed_payment.json");
        }

        animationView.addAnimatorListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // Both ending and cancelling the animation set the same result and finish, so the
                // caller always receives an outcome.
                dialog.dismiss();
                setResult(success ? RESULT_OK : RESULT_CANCELED);
                finish();
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                dialog.dismiss();
                setResult(success ? RESULT_OK : RESULT_CANCELED);
                finish();
            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        dialog.show();
    }

    /**
     * Accepts only text that parses as a JSON object. "{\"a\":1}" returns true, while an HTML
     * page, or even a JSON array, returns false and is loaded into the WebView.
     */
    public boolean isJson(String Json) {
        try {
            new JSONObject(Json);
            return true;
        } catch (JSONException ex) {
            return false;
        }
    }
}
