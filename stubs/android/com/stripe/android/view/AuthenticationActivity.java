/*
 * Stand-in for the Stripe SDK's card authentication page: it confirms the intent with the Stripe
 * stand-in of the app's backend and returns to the app, whatever the outcome (the app then asks
 * Stripe.onPaymentResult / onSetupResult how it ended).
 */
package com.stripe.android.view;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.widget.TextView;

import java.util.concurrent.Executors;

import app.util.ApiUrls;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class AuthenticationActivity extends Activity {

    public static final String EXTRA_KEY = "stripe_key";
    public static final String EXTRA_KIND = "stripe_kind";
    public static final String EXTRA_SECRET = "stripe_client_secret";
    public static final String EXTRA_PAYMENT_METHOD = "stripe_payment_method";
    public static final String EXTRA_CARD_LAST4 = "stripe_card_last4";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView text = new TextView(this);
        text.setText("Authenticating…");
        setContentView(text);
        Intent intent = getIntent();
        FormBody.Builder form = new FormBody.Builder()
                .add("key", String.valueOf(intent.getStringExtra(EXTRA_KEY)))
                .add("client_secret", String.valueOf(intent.getStringExtra(EXTRA_SECRET)));
        if (intent.hasExtra(EXTRA_PAYMENT_METHOD)) {
            form.add("payment_method", String.valueOf(intent.getStringExtra(EXTRA_PAYMENT_METHOD)));
        }
        if (intent.hasExtra(EXTRA_CARD_LAST4)) {
            form.add("card_last4", String.valueOf(intent.getStringExtra(EXTRA_CARD_LAST4)));
        }
        Request request = new Request.Builder().url(ApiUrls.baseUrl + "stripe/v1/" + intent.getStringExtra(EXTRA_KIND) + "/confirm")
                .post(form.build()).build();
        Handler main = new Handler(Looper.getMainLooper());
        Executors.newSingleThreadExecutor().execute(() -> {
            try (Response ignored = new OkHttpClient().newCall(request).execute()) {
                main.post(this::done);
            } catch (Exception e) {
                main.post(this::done);
            }
        });
    }

    private void done() {
        setResult(RESULT_OK, new Intent().putExtra(EXTRA_SECRET, getIntent().getStringExtra(EXTRA_SECRET)));
        finish();
    }
}
