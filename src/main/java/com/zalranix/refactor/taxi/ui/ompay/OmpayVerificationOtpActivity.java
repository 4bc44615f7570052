/*
 * Shows a payment verification page in a WebView and reports the outcome to the launching activity
 * through setResult. The page URL comes from the "ompay_verification_url_key" extra. When the page
 * navigates to a URL containing the API base URL plus "ompay/payment-return", that URL goes to the
 * view model's onPayWebhook. The view model's webhook LiveData then feeds OtpResult values back
 * into handleResult. Loading hides the page, Failure shows a toast, and Success either sets a
 * result and finishes or, for a retryable trip payment, reloads the OTP page.
 */
package com.zalranix.refactor.taxi.ui.ompay;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelLazy;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.viewmodel.CreationExtras;

import com.zalranix.refactor.taxi.data.network.responses.ompay.Webhook;
import com.zalranix.refactor.taxi.data.network.responses.ompay.WebhookResponse;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import databinding.OmpayVerificationOtpBinding;

import app.util.ApiUrls;
import app.util.AppUtils;
import com.zalranix.taxi.R;

import common.OtpResult;

/**
 * This activity opens the Ompay OTP page and returns the outcome of the verification to the caller.
 */
public final class OmpayVerificationOtpActivity extends OmpayVerificationOtpActivityBase {

    /**
     * Each constant's value is compared with the action type string carried in the webhook
     * response.
     */
    public enum ActionType {
        ADD_WALLET_AMOUNT("add_wallet_amount"), SAVE_CARD("save_card"),
        PAYMENT_FOR_TRIP("payment_for_trip");

        private final String value;

        private ActionType(String value) {
            this.value = value;
        }

        public String getValue() {
            return value;
        }
    }

    private OmpayVerificationOtpBinding binding;
    /**
     * Builds the view model on the first getValue() and caches it. It uses the activity's
     * ViewModelStore and the default factory, which the base class wraps with Hilt's. Its creation
     * extras fall back to the activity's defaults because the extras producer passed here is null.
     */
    private final Lazy viewModelDelegate = new ViewModelLazy(
            Reflection.getOrCreateKotlinClass(OmpayVerificationOtpViewModel.class),
            new ViewModelStoreProvider(this),
            new DefaultFactoryProvider(this),
            new CreationExtrasProvider(null, this)
    );

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The binding must exist before the setup calls below, since each of them reads it.
        binding = OmpayVerificationOtpBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        setupWebView();
        setupCloseButton();
        observeResult();
    }

    private void setupWebView() {
        binding.toolbar.titleText.setText(getString(R.string.ompay_verification_title));

        binding.webView.setWebViewClient(new WebViewClient());

        // finish() only schedules closing, so with no URL the rest of the WebView setup still
        // runs.
        String verificationUrl = getIntent().getStringExtra("ompay_verification_url_key");
        if (verificationUrl != null) {
            binding.webView.loadUrl(verificationUrl);
        } else {
            finish();
        }

        WebSettings webSettings = binding.webView.getSettings();
        webSettings.setJavaScriptEnabled(true);

        binding.webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {

                Uri url = request.getUrl();
                // This is a substring match, so a return URL with a query string still matches.
                // Returning the super result (false) lets the WebView load the return page itself
                // while the view model handles the webhook.
                if (url.toString().contains(ApiUrls.baseUrl + "ompay/payment-return")) {
                    getViewModel().onPayWebhook(url.toString());
                }
                return super.shouldOverrideUrlLoading(view, request);
            }
        });

        // Hides the progress overlay once the page finishes loading.
        binding.webView.setWebChromeClient(new ProgressChromeClient(binding.webView, this));
    }

    private void setupCloseButton() {
        binding.toolbar.backButton.setOnClickListener(view -> {
            setResult(RESULT_CANCELED);
            finish();
        });
    }
    private void observeResult() {
        // The observer is tied to this activity's lifecycle. The cast is needed because the
        // LiveData value arrives untyped.
        getViewModel().getWebhookLiveData().observe(this, result -> handleResult((OtpResult) result));
    }

    private OmpayVerificationOtpViewModel getViewModel() {
        return (OmpayVerificationOtpViewModel) viewModelDelegate.getValue();
    }

    private void showErrorMessage(int msgRes, String errorText) {
        AppUtils.showToast(errorText, this);
    }

    /**
     * A success needs two things. The state must be "captured" or "authorised". A per-action flag
     * must also be true: success for wallet top-up and trip payment, cardActive for saving a card.
     * Boolean.TRUE.equals treats a null flag as false. For example, SAVE_CARD with state
     * "authorised" and cardActive true gives RESULT_OK with the card id. An unknown action type,
     * or a null data, gives RESULT_CANCELED.
     */
    private void handleResult(OtpResult result) {
        if (result instanceof OtpResult.Success) {
            hideLoading();
            WebhookResponse response = (WebhookResponse) ((OtpResult.Success) result).getData();
            Webhook data = response.getData();
            boolean isPaymentSuccess = false;
            if (data != null && ("captured".equals(data.getState()) || "authorised".equals(data.getState()))) {
                isPaymentSuccess = true;
            }
            if ((ActionType.ADD_WALLET_AMOUNT.getValue().equals(response.getActionType()) && data != null && Boolean.TRUE.equals(data.getSuccess()) && isPaymentSuccess)
                    || (ActionType.SAVE_CARD.getValue().equals(response.getActionType()) && data != null && Boolean.TRUE.equals(data.getCardActive()) && isPaymentSuccess)
                    || (ActionType.PAYMENT_FOR_TRIP.getValue().equals(response.getActionType()) && data != null && Boolean.TRUE.equals(data.getSuccess()) && isPaymentSuccess)) {
                if (ActionType.SAVE_CARD.getValue().equals(response.getActionType())) {
                    // data is non-null here because every branch of the condition above checked
                    // it.
                    Intent intent = new Intent().putExtra("card_id_key",
                            data.getCardId());

                    setResult(RESULT_OK, intent);
                } else {
                    setResult(RESULT_OK);
                }
            } else {
                // A trip payment that the server marks for retry, with a redirect URL, keeps the
                // activity open. The WebView is made visible again, because Loading had hidden it,
                // and the new OTP page is loaded. The early return skips finish().
                if (ActionType.PAYMENT_FOR_TRIP.getValue().equals(response.getActionType())
                        && data != null
                        && Boolean.TRUE.equals(data.getRetry())
                        && data.getOtpRedirectUrl() != null) {
                    AppUtils.showToast("OTP is wrong", this);
                    binding.webView.clearView();
                    binding.webView.setVisibility(View.VISIBLE);
                    binding.webView.loadUrl(data.getOtpRedirectUrl());
                    return;
                }
                setResult(RESULT_CANCELED);
            }
            // Reached for every outcome except the retry case, after a result code has been set.
            finish();

        } else if (result instanceof OtpResult.Failure) {
            // A failure leaves the activity open and sets no result.
            hideLoading();
            showErrorMessage(((OtpResult.Failure) result).getCode(), ((OtpResult.Failure) result).getMessage());
        } else if (result instanceof OtpResult.Loading) {
            showLoading();
            // The page is hidden while the webhook is being processed, so the user cannot interact
            // with it meanwhile.
            binding.webView.setVisibility(View.GONE);
        }
    }

    /**
     * Holds the activity so it can reach the binding's progress overlay. The overlay is hidden and
     * not shown again.
     */
    public static final class ProgressChromeClient extends WebChromeClient {
        final WebView webView;
        final OmpayVerificationOtpActivity activity;

        ProgressChromeClient(WebView webView, OmpayVerificationOtpActivity activity) {
            this.webView = webView;
            this.activity = activity;
        }

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);
            if (webView.getProgress() == 100) {
                activity.binding.progressLayout.getRoot().setVisibility(View.GONE);
            }
        }
    }

    /**
     * Supplies ViewModelLazy with the activity's default factory. The factory is read at invoke
     * time, so it is the Hilt-wrapped one from the base class.
     */
    public static final class DefaultFactoryProvider extends Lambda implements Function0 {
        final ComponentActivity activity;

        @Override
        public final ViewModelProvider.Factory invoke() {
            return activity.getDefaultViewModelProviderFactory();
        }

        public DefaultFactoryProvider(ComponentActivity componentActivity) {
            super(0);
            this.activity = componentActivity;
        }
    }

    /**
     * Supplies ViewModelLazy with the activity's ViewModelStore. Because of this, the view model
     * lives in that store rather than in this object.
     */
    public static final class ViewModelStoreProvider extends Lambda implements Function0 {
        final ComponentActivity activity;

        @Override
        public final ViewModelStore invoke() {
            return activity.getViewModelStore();
        }

        public ViewModelStoreProvider(ComponentActivity componentActivity) {
            super(0);
            this.activity = componentActivity;
        }
    }

    /**
     * Returns extras from the producer when it gives a non-null value, and otherwise the
     * activity's default creation extras. This activity passes a null producer, so the defaults
     * are used.
     */
    public static final class CreationExtrasProvider extends Lambda implements Function0 {
        final Function0 extrasProducer;
        final ComponentActivity activity;

        public CreationExtrasProvider(Function0 extrasProducer, ComponentActivity componentActivity) {
            super(0);
            this.extrasProducer = extrasProducer;
            this.activity = componentActivity;
        }

        @Override
        public final CreationExtras invoke() {
            Function0 producer = this.extrasProducer;
            CreationExtras extras;
            if (producer != null) {
                extras = (CreationExtras) producer.invoke();
                if (extras != null) {
                    return extras;
                }
            }
            return this.activity.getDefaultViewModelCreationExtras();
        }
    }
}
