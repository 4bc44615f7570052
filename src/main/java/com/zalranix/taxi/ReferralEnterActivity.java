/*
 * Runs the referral step that follows sign-in. The session token is moved from preferences into
 * the token field, so the stored token stays null unless a referral request succeeds. The skip and
 * submit buttons both go through onClick to applyReferral, which posts the user id, the held
 * token, a referral code and a skip flag. On success the token is stored again and the referral
 * state saved before moving on. On rejection the invalid-referral notice is shown so the user can
 * retry or skip.
 */
package com.zalranix.taxi;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import com.zalranix.taxi.components.MyFontButton;
import com.zalranix.taxi.components.MyFontEdittextView;
import com.zalranix.taxi.models.responsemodels.IsSuccessResponse;

import app.helper.ApiClient;
import app.helper.ApiService;

import org.json.JSONException;
import org.json.JSONObject;

import app.util.AppUtils;
import app.util.ErrorLogger;

public class ReferralEnterActivity extends BaseActivity {

    private MyFontButton skipButton, submitButton;
    private MyFontEdittextView referralCodeInput;
    private LinearLayout invalidReferralLayout;
    /**
     * Only copy of the session token while this screen is open; written back to preferences only
     * in applyReferral's success branch.
     */
    private String token;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_referral_enter);

        invalidReferralLayout = (LinearLayout) findViewById(R.id.llInvalidReferral);
        referralCodeInput = (MyFontEdittextView) findViewById(R.id.etReferralCode);
        skipButton = (MyFontButton) findViewById(R.id.btnReferralSkip);
        submitButton = (MyFontButton) findViewById(R.id.btnReferralSubmit);

        skipButton.setOnClickListener(this);
        submitButton.setOnClickListener(this);

        setInvalidReferralVisibility(false);

        // The token is held back until the referral step is done
        token = preferenceHelper.getSessionToken();
        // From here the stored token is null, and only a successful referral response in this
        // class stores it again.
        preferenceHelper.putSessionToken(null);
    }

    /**
     * isSkip is 1 for the skip button and 0 for a validated submit; the same request serves both,
     * and the server tells them apart by is_skip.
     */
    private void applyReferral(final int isSkip) {
        AppUtils.showProgressForActivity(this, getResources().getString(R.string.msg_waiting_for_apply_referral), false, null);
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("user_id", preferenceHelper.getUserId());
            jsonObject.put("token", token);
            // Skipping sends the referral code already in preferences instead of the field's text,
            // which may be empty; submit sends the typed text untrimmed.
            jsonObject.put("referral_code", isSkip == 1 ? preferenceHelper.getReferralCode() : referralCodeInput.getText().toString());
            jsonObject.put("is_skip", isSkip);

            ((ApiService) ApiClient.getClient().create(ApiService.class)).applyReferralCode(ApiClient.toRequestBody(jsonObject))
                    .enqueue(new Callback<IsSuccessResponse>() {
                        @Override
                        public void onResponse(Call<IsSuccessResponse> call, Response<IsSuccessResponse> response) {
                            // Only a response that passes checkResponse is acted on here.
                            if (parseContent.checkResponse(response)) {
                                if (response.body().isSuccess()) {
                                    preferenceHelper.putSessionToken(token);
                                    preferenceHelper.putIsReferral(response.body().getIsReferral());
                                    AppUtils.dismissProgress();
                                    AppUtils.showMessageCode(response.body().getMessage(), ReferralEnterActivity.this);
                                    moveToNextScreen();
                                } else {
                                    AppUtils.dismissProgress();
                                    // A rejected code keeps the token held back and leaves the
                                    // user on this screen to correct the code or skip.
                                    setInvalidReferralVisibility(true);
                                }

                            }
                        }

                        @Override
                        public void onFailure(Call<IsSuccessResponse> call, Throwable t) {
                            // A network failure shows no message and restores no token; pressing a
                            // button again sends a fresh request.
                            ErrorLogger.logException(ReferralEnterActivity.class.getSimpleName(), t);
                            AppUtils.dismissProgress();
                        }
                    });
        } catch (JSONException e) {
            ErrorLogger.logException("ReferralEnterActivity", e);
        }
    }

    @Override
    public void onCancel() {
        //Do nothing for cancel method
    }

    @Override
    public void setLoading(boolean loading) {
        if (loading)
            showLoadingView();
        else
            hideLoadingView();

    }

    @Override
    public void onRetry() {
        retryRequest();
    }

    @Override
    public void onRefresh() {
        refreshContent();
    }

    /**
     * GONE removes the notice from the layout entirely; onCreate hides it before any request is
     * made.
     */
    private void setInvalidReferralVisibility(boolean isVisible) {
        if (isVisible)
            invalidReferralLayout.setVisibility(View.VISIBLE);
        else
            invalidReferralLayout.setVisibility(View.GONE);
    }

    /**
     * Only an empty field is rejected; the text is not trimmed, so a code of spaces passes and is
     * sent as is.
     */
    protected boolean validateReferralCode() {
        if (TextUtils.isEmpty(referralCodeInput.getText().toString())) {
            referralCodeInput.requestFocus();
            referralCodeInput.setError(getString(R.string.error_referral));
            return false;
        }
        return true;
    }

    @Override
    public void onBackPressed() {
        showExitDialog(this);
    }

    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        int isSkip;
        // Skip never validates, submit sends only after validateReferralCode passes, and clicks
        // from any other view are ignored.
        switch (viewId) {
            case R.id.btnReferralSkip:
                isSkip = 1;
                break;
            case R.id.btnReferralSubmit:
                if (validateReferralCode())
                    isSkip = 0;
                else
                    return;
                break;
            default:
                return;
        }
        applyReferral(isSkip);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Listeners are registered again on every resume, not only once in onCreate.
        setNetworkListener(this);
        setStatusListener(this);
    }
}
