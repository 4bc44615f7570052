/*
 * Hosts a gateway's payment page in a JavaScript-enabled WebView and turns its final navigation
 * into an activity result. The WebViewClient is set before anything loads, so the first redirect
 * is already watched. Each URL is matched by substring against the server's base URL plus a result
 * path. A match ends the activity without loading that page, and any other URL loads normally in
 * the WebView.
 */
package com.zalranix.taxi;

import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import app.util.ApiUrls;

/**
 * The payment page of the PayU and Paystack gateways: the HTML form the server sent (extra
 * payu_html) or the page of its authorization URL (extra authorization_url). The page ends on the
 * server's result URLs, as on the bank page: success returns RESULT_OK, failure RESULT_CANCELED.
 */
public class PaystackPaymentActivity extends BaseActivity {

    private WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_muscat_payment);
        initToolbar();
        setToolbarTitle(getString(R.string.text_payments));
        webView = findViewById(R.id.webview);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // This is a substring test, so a URL that only contains this path, for example
                // with a query string after it, still counts as success.
                if (url.contains(ApiUrls.baseUrl + "provider_payments")) {
                    setResult(RESULT_OK);
                    finish();
                    return true;
                } else if (url.contains(ApiUrls.baseUrl + "fail_stripe_intent_payment")) {
                    setResult(RESULT_CANCELED);
                    finish();
                    return true;
                }
                return false;
            }
        });
        String html = getIntent().getStringExtra("payu_html");
        if (!TextUtils.isEmpty(html)) {
            // The server's base URL is passed as the page's base, so relative links and form posts
            // in the inline HTML resolve against the server.
            webView.loadDataWithBaseURL(ApiUrls.baseUrl, html, "text/html", "utf-8", null);
        } else {
            // Reached when payu_html is null or empty; the authorization_url extra must then be
            // present.
            webView.loadUrl(getIntent().getStringExtra("authorization_url"));
        }
    }
}
