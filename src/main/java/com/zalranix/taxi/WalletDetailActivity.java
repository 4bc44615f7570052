/*
 * Shows one wallet transaction that the launching intent passes as a parcelable under the "BUNDLE"
 * key. onCreate binds every view first, then populateWalletData reads the entry and fills them:
 * the toolbar title comes from the comment id, the signed amount and the total come from the
 * status, and the UTC creation time is split into a date and a time. The conversion rate row
 * appears only when the rate differs from 1.0. The remaining overrides forward BaseActivity
 * callbacks to its own helpers.
 */
package com.zalranix.taxi;

import android.os.Bundle;
import android.view.View;

import androidx.core.content.res.ResourcesCompat;

import com.zalranix.taxi.components.MyAppTitleFontTextView;
import com.zalranix.taxi.components.MyFontTextView;
import com.zalranix.taxi.models.datamodels.WalletHistory;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.text.ParseException;
import java.util.Date;
import java.util.TimeZone;

import app.helper.ResponseHandler;
import app.util.ErrorLogger;

public class WalletDetailActivity extends BaseActivity {

    /**
     * Assigned in populateWalletData and read again inside updateStatusViews, so it must be set
     * before that method runs.
     */
    private WalletHistory walletHistory;

    private MyFontTextView descriptionView,transactionDateView,transactionTimeView,withdrawalIdView,tagCurrentRateView,amountTagView;

    private MyAppTitleFontTextView totalWalletAmountView, amountView,currentRateView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wallet_detail);
        initToolBar();
        totalWalletAmountView = (MyAppTitleFontTextView) findViewById(R.id.tvTotalWalletAmount);
        amountView = (MyAppTitleFontTextView) findViewById(R.id.tvAmount);
        withdrawalIdView = (MyFontTextView) findViewById(R.id.tvWithdrawalID);
        transactionDateView = (MyFontTextView) findViewById(R.id.tvTransactionDate);
        transactionTimeView = (MyFontTextView) findViewById(R.id.tvTransactionTime);
        currentRateView = (MyAppTitleFontTextView) findViewById(R.id.tvCurrentRate);
        descriptionView = (MyFontTextView) findViewById(R.id.tvDescription);
        tagCurrentRateView = (MyFontTextView)  findViewById(R.id.tvTagCurrentRate);
        amountTagView = (MyFontTextView)  findViewById(R.id.tvAmountTag);
        // Runs last because it writes to every view bound above, and each of those fields is still
        // null until its findViewById call.
        populateWalletData();

    }

    private void populateWalletData() {
        // When the intent has no extras, nothing is filled and every view keeps its layout text.
        if (getIntent().getExtras() != null) {
            walletHistory = getIntent().getExtras().getParcelable("BUNDLE");
            setTitleOnToolbar(getCommentText(walletHistory.getWalletCommentId()));
            // Called after walletHistory is assigned at the line above, because updateStatusViews
            // reads the field rather than taking the entry as a parameter.
            updateStatusViews(walletHistory.getWalletStatus());
            withdrawalIdView.setText(getResources().getString(R.string.text_id) + " " + walletHistory.getUniqueId());
            try {
                // The parser is a formatter shared through the ResponseHandler singleton, so its
                // zone is set to UTC on each call before createdAt is read.
                ResponseHandler.getInstance().isoFormatUtc.setTimeZone(TimeZone.getTimeZone("UTC"));
                Date itemDate = ResponseHandler.getInstance().isoFormatUtc.parse(walletHistory.getCreatedAt());
                transactionDateView.setText(ResponseHandler.getInstance().shortDateFormat.format(itemDate));
                transactionTimeView.setText(ResponseHandler.getInstance().time12Format.format(itemDate));
            } catch (ParseException e) {
                // If parsing fails, only the date and time views stay unfilled; the description
                // and rate below are still set.
                ErrorLogger.logException(WalletDetailActivity.class.getName(), e);
            }
            descriptionView.setText(walletHistory.getWalletDescription());
            // The exchange rate is only shown when the wallet entry was converted between currencies
            if(walletHistory.getCurrentRate() == 1.0){
                tagCurrentRateView.setVisibility(View.GONE);
                currentRateView.setVisibility(View.GONE);
            }else {
                // The rate always shows four decimals, so 0.27 prints as "0.2700".
                NumberFormat df = new DecimalFormat("0.0000");
                tagCurrentRateView.setVisibility(View.VISIBLE);
                currentRateView.setVisibility(View.VISIBLE);
                // With from code "USD", rate 0.92 and to code "EUR", this reads "1USD
                // (0.9200EUR)", with no space after the 1.
                currentRateView.setText("1" + walletHistory.getFromCurrencyCode() + " (" + df.format(walletHistory.getCurrentRate()) + walletHistory.getToCurrencyCode()+")");
            }
        }
    }

    /**
     * Ids 1 to 4 map to localized labels. Any other id, including 0, returns the literal "NA",
     * which is not localized.
     */
    private String getCommentText(int commentId) {

        switch (commentId) {
            case 1:
                return getResources().getString(R.string.text_wallet_status_added_by_admin);
            case 2:
                return getResources().getString(R.string.text_wallet_status_added_by_card);
            case 3:
                return getResources().getString(R.string.text_wallet_status_added_by_referral);
            case 4:
                return getString(R.string.text_wallet_status_amount_used_in_trip);
            default:
                return "NA";

        }
    }

    /**
     * The amount is always getAddedWallet, and only the "+" or "-" prefix marks direction. Credits
     * (status 1) use the to-currency code, while deductions (status 2) use the from-currency code
     * for both amount and total. Any other status leaves the amount, its tag and the total as the
     * layout set them.
     */
    private void updateStatusViews(int walletStatus) {
        switch (walletStatus) {
            case 1:
                amountView.setTextColor(ResourcesCompat.getColor(getResources(), R.color.color_app_wallet_added, null));
                amountTagView.setText(getResources().getString(R.string.text_added_amount));
                amountView.setText("+" + ResponseHandler.getInstance().price3Format.format(walletHistory.getAddedWallet()) + " " +walletHistory.getToCurrencyCode());
                totalWalletAmountView.setText(ResponseHandler.getInstance().price3Format.format(walletHistory.getTotalWalletAmount()) + " " +walletHistory.getToCurrencyCode());
                break;
            case 2:
                amountView.setTextColor(ResourcesCompat.getColor(getResources(), R.color.color_app_wallet_deduct, null));
                amountTagView.setText(getResources().getString(R.string.text_deducted_amount));
                amountView.setText("-" + ResponseHandler.getInstance().price3Format.format(walletHistory.getAddedWallet()) + " " +walletHistory.getFromCurrencyCode());
                totalWalletAmountView.setText(ResponseHandler.getInstance().price3Format.format(walletHistory.getTotalWalletAmount()) + " " +walletHistory.getFromCurrencyCode());
                break;
        }
    }


    @Override
    public void onBackClicked() {
        onBackPressed();
    }

    @Override
    public void setProgressVisible(boolean visible) {
        if (visible)
            showProgressView();
        else
            hideProgressView();
    }

    @Override
    public void onRefresh() {
        refreshContent();
    }

    @Override
    public void onNetworkRetry() {
        retryConnection();
    }

    @Override
    public void onClick(View view) {

    }

    @Override
    public void onBackPressed() {
        // After the default back handling, the exit slides out to the right, the reverse of the
        // slide-in that the history screen uses to open this one.
        super.onBackPressed();
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
    }
}
