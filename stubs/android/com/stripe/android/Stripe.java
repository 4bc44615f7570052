/*
 * Stand-in for the Stripe SDK (billing: not rebuilt). A confirmation opens the stand-in's card
 * authentication page (view.AuthenticationActivity), which confirms the intent with the Stripe
 * stand-in of the app's backend (stripe/... under its base URL, the setting that points at this
 * machine). That stand-in declines unless a test's own call tells it otherwise. The result comes
 * back through onActivityResult, as with the real SDK.
 */
package com.stripe.android;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import androidx.fragment.app.Fragment;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.stripe.android.model.ConfirmPaymentIntentParams;
import com.stripe.android.model.ConfirmSetupIntentParams;
import com.stripe.android.model.PaymentIntent;
import com.stripe.android.model.SetupIntent;
import com.stripe.android.model.StripeIntent;
import com.stripe.android.view.AuthenticationActivity;

import java.util.concurrent.Executors;

import app.util.ApiUrls;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public final class Stripe {

    public static final int PAYMENT_REQUEST_CODE = 50000;
    public static final int SETUP_REQUEST_CODE = 50001;
    private static final OkHttpClient http = new OkHttpClient();
    private final Context context;
    private final String publishableKey;

    public Stripe(Context context, String publishableKey) {
        this.context = context.getApplicationContext();
        this.publishableKey = publishableKey;
    }

    public void confirmPayment(Activity activity, ConfirmPaymentIntentParams params) {
        activity.startActivityForResult(paymentPage(activity, params), PAYMENT_REQUEST_CODE);
    }

    public void confirmPayment(Fragment fragment, ConfirmPaymentIntentParams params) {
        fragment.startActivityForResult(paymentPage(fragment.requireContext(), params), PAYMENT_REQUEST_CODE);
    }

    private Intent paymentPage(Context from, ConfirmPaymentIntentParams params) {
        return new Intent(from, AuthenticationActivity.class)
                .putExtra(AuthenticationActivity.EXTRA_KEY, publishableKey)
                .putExtra(AuthenticationActivity.EXTRA_KIND, "payment_intents")
                .putExtra(AuthenticationActivity.EXTRA_SECRET, params.clientSecret)
                .putExtra(AuthenticationActivity.EXTRA_PAYMENT_METHOD, params.paymentMethodId);
    }

    public void confirmSetupIntent(Activity activity, ConfirmSetupIntentParams params) {
        // Of the card, only cardLast4() goes into the extras, whereas the Stripe SDK sends the
        // full card details to Stripe with the confirmation.
        activity.startActivityForResult(new Intent(activity, AuthenticationActivity.class)
                .putExtra(AuthenticationActivity.EXTRA_KEY, publishableKey)
                .putExtra(AuthenticationActivity.EXTRA_KIND, "setup_intents")
                .putExtra(AuthenticationActivity.EXTRA_SECRET, params.clientSecret)
                .putExtra(AuthenticationActivity.EXTRA_CARD_LAST4, params.paymentMethodCreateParams.cardLast4()),
                SETUP_REQUEST_CODE);
    }

    public boolean onPaymentResult(int requestCode, Intent data, ApiResultCallback<PaymentIntentResult> callback) {
        if (requestCode != PAYMENT_REQUEST_CODE || data == null) {
            return false;
        }
        fetch("payment_intents", data, callback, json -> new PaymentIntentResult(
                new PaymentIntent(json.get("id").getAsString(), StripeIntent.Status.fromCode(json.get("status").getAsString()))));
        return true;
    }

    public boolean onSetupResult(int requestCode, Intent data, ApiResultCallback<SetupIntentResult> callback) {
        if (requestCode != SETUP_REQUEST_CODE || data == null) {
            return false;
        }
        fetch("setup_intents", data, callback, json -> new SetupIntentResult(new SetupIntent(json.get("id").getAsString(),
                StripeIntent.Status.fromCode(json.get("status").getAsString()),
                json.has("payment_method") && !json.get("payment_method").isJsonNull() ? json.get("payment_method").getAsString() : null)));
        return true;
    }

    private interface Reader<T> {
        T read(JsonObject json);
    }

    /** The intent as the Stripe stand-in now has it, handed to the callback on the main thread. */
    private <T extends com.stripe.android.core.model.StripeModel> void fetch(String kind, Intent data,
                                                                           ApiResultCallback<T> callback, Reader<T> reader) {
        String secret = data.getStringExtra(AuthenticationActivity.EXTRA_SECRET);
        HttpUrl url = HttpUrl.get(ApiUrls.baseUrl).newBuilder("stripe/v1/" + kind)
                .addQueryParameter("client_secret", secret).addQueryParameter("key", publishableKey).build();
        Handler main = new Handler(Looper.getMainLooper());
        Executors.newSingleThreadExecutor().execute(() -> {
            try (Response response = http.newCall(new Request.Builder().url(url).build()).execute()) {
                // A response without id or status reaches onError as a Gson or null-pointer
                // exception, not as the StripeException the Stripe SDK gives.
                T result = reader.read(JsonParser.parseString(response.body().string()).getAsJsonObject());
                main.post(() -> callback.onSuccess(result));
            } catch (Exception e) {
                main.post(() -> callback.onError(e));
            }
        });
    }
}
