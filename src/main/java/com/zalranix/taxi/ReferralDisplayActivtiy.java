/*
 * Shows the signed-in user's referral code from stored config and fetches their referral credit
 * from the server, shown with the current trip's currency code. onCreate binds the views and
 * starts the fetch once. The share button builds a plain-text message from the code and link and
 * opens a system chooser. Network and session receivers are registered on each resume.
 */
package com.zalranix.taxi;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import app.helper.ApiClient;
import app.helper.ApiService;
import app.util.AppUtils;
import app.util.ErrorLogger;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import com.zalranix.taxi.components.MyFontButton;
import com.zalranix.taxi.components.MyFontTextView;
import com.zalranix.taxi.models.responsemodels.IsSuccessResponse;
import com.zalranix.taxi.models.singleton.CurrentTrip;

import org.json.JSONException;
import org.json.JSONObject;

public class ReferralDisplayActivtiy extends BaseActivity {

    /**
     * Filled once in onCreate from appConfig, not from the server.
     */
    private MyFontTextView referralCodeView;
    private MyFontButton shareButton;

    /**
     * Posts token and user_id. On success it writes the credit and currency into
     * tvUserReferralCradit, so a credit of 25 and a code of USD give "25 USD". An unsuccessful
     * body shows its error code, and a network or JSON failure is only logged.
     */
    private void fetchReferralCredit() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("token", appConfig.getToken());
            jsonObject.put("user_id", appConfig.getUserId());
            ((ApiService) ApiClient.getClient().create(ApiService.class))
                    .getUserReferralCredit(ApiClient.toRequestBody(jsonObject))
                    .enqueue(new Callback<IsSuccessResponse>() {
                        @Override
                        public void onResponse(Call<IsSuccessResponse> call, Response<IsSuccessResponse> response) {
                            if (apiHelper.checkResponse(response)) {
                                if (response.body().isSuccess()){
                                    ((TextView) findViewById(R.id.tvUserReferralCradit)).setText(String.format("%s %s", response.body().getTotalReferralCredit(), CurrentTrip.getInstance().getCurrencyCode()));
                                }else {
                                    AppUtils.showErrorCode(response.body().getErrorCode(), ReferralDisplayActivtiy.this);
                                }
                            }
                        }

                        @Override
                        public void onFailure(Call<IsSuccessResponse> call, Throwable error) {
                            ErrorLogger.logException(ReferralDisplayActivtiy.class.getSimpleName(), error);
                        }
                    });
        } catch (JSONException e) {
            ErrorLogger.logException(ReferralDisplayActivtiy.class.getSimpleName(), e);
        }
    }

    private void shareReferralCode() {
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType("text/plain");
        String shareTitle;
        // Uses the Arabic share title only when the language is "ar", compared ignoring case;
        // every other language gets the English title.
        if (appConfig.getLanguage().equalsIgnoreCase("ar")) {
            shareTitle = appConfig.getShareTitleArabic();
        } else {
            shareTitle = appConfig.getShareTitleEnglish();
        }

        // The message is the title, " : ", the code, a newline, then the link, for example "Title
        // : ABC12" followed by the link on the next line.
        shareIntent.putExtra(Intent.EXTRA_TEXT, shareTitle + " : " + appConfig.getReferralCode() + "\n" + appConfig.getReferralLink());
        startActivity(Intent.createChooser(shareIntent, getResources().getString(R.string.text_referral_share_with_)));
    }

    @Override
    public void onRefreshRequested() {
        reloadView();
    }

    @Override
    public void onErrorDismissed() {
        hideErrorView();
    }

    @Override
    public void onNetworkStateChanged(boolean isConnected) {
        if (isConnected) {
            hideOfflineView();
        } else {
            showOfflineView();
        }
    }

    @Override
    public void navigateBack() {
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Plays the reverse, left-to-right slide after the standard back handling.
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btnShareReferralCode) {
            shareReferralCode();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_referral_display);
        setupToolbar();
        setToolbarTitle(getResources().getString(R.string.text_referral));
        referralCodeView = findViewById(R.id.tvUserReferralCode);
        shareButton = findViewById(R.id.btnShareReferralCode);
        shareButton.setOnClickListener(this);
        referralCodeView.setText(appConfig.getReferralCode());
        // Credit is fetched once per creation; the code text is already shown before the reply
        // arrives.
        fetchReferralCredit();
    }

    @Override
    protected void onResume() {
        super.onResume();
        registerNetworkReceiver(this);
        registerSessionReceiver(this);
    }
}
