/*
 * Shows the admin contact email and phone read from preferences. Tapping either field opens an
 * email app or the dialer with that value filled in. The click handler reads the value from
 * preferences again rather than from the field.
 */
package com.zalranix.taxi;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import app.util.AppUtils;

import com.zalranix.taxi.components.MyFontEdittextView;
import com.zalranix.taxi.components.MyFontTextView;

public class ContactUsActivity extends BaseActivity {

    private MyFontTextView thankYouText;
    private MyFontEdittextView adminPhoneField, adminEmailField;

    /**
     * ACTION_DIAL only opens the dialer with the number filled in, so it needs no call permission.
     * An empty number does nothing. When no phone app is installed, a toast is shown instead of
     * crashing.
     */
    private void dialPhone(String phoneNo) {
        if (!TextUtils.isEmpty(phoneNo)) {
            Intent intent = new Intent(Intent.ACTION_DIAL);
            Uri data = Uri.parse("tel:" + phoneNo);
            intent.setData(data);
            try {
                startActivity(intent);
            } catch (ActivityNotFoundException e) {
                AppUtils.showToast(getString(R.string.text_no_phone_app), ContactUsActivity.this);
            }
        }
    }

    /**
     * ACTION_SENDTO with a mailto: URI is handled by email apps. An empty address does nothing,
     * and a toast replaces the crash when no email app is installed.
     */
    private void sendEmail(String email) {
        if (!TextUtils.isEmpty(email)) {
            String uriText = "mailto:" + email;
            Intent intent = new Intent(Intent.ACTION_SENDTO);
            intent.setData(Uri.parse(uriText));

            try {
                startActivity(intent);
            } catch (ActivityNotFoundException e) {
                AppUtils.showToast(getString(R.string.text_no_email_app), ContactUsActivity.this);
            }
        }
    }

    private void populateAdminContacts() {
        adminEmailField.setText(preferenceHelper.getAdminEmail());
        adminPhoneField.setText(preferenceHelper.getAdminPhone());
    }

    @Override
    public void onNavigateBack() {
        onBackPressed();
    }

    @Override
    public void onLoadingChanged(boolean isLoading) {
        if (isLoading) showLoadingState();
        else hideLoadingState();
    }

    @Override
    public void onRetry() { handleRetry(); }

    @Override
    public void onRefresh() { handleRefresh(); }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
    }

    @Override
    public void onClick(View view) {
        // Both fields share this activity as their click listener, and the view id decides the
        // action.
        switch (view.getId()) {
            case R.id.etAdminEmail:
                sendEmail(preferenceHelper.getAdminEmail());
                break;
            case R.id.etAdminPhoneNo:
                dialPhone(preferenceHelper.getAdminPhone());
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contact_us);
        initToolbar();
        setToolbarTitle(getResources().getString(R.string.text_contact));

        adminEmailField = (MyFontEdittextView) findViewById(R.id.etAdminEmail);
        thankYouText = (MyFontTextView) findViewById(R.id.tvThankYouFor);
        adminPhoneField = (MyFontEdittextView) findViewById(R.id.etAdminPhoneNo);
        // The app name is inserted into the thank-you string's format argument.
        thankYouText.setText(getString(R.string.text_thank_you_for_choosing, getString(R.string.app_name)));
        adminEmailField.setOnClickListener(this);
        adminPhoneField.setOnClickListener(this);

        populateAdminContacts();
    }
}
