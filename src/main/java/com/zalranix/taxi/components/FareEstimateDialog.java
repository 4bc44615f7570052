/*
 * Shows a full-screen fare breakdown for one vehicle type and reports the user's button choices
 * back to a subclass. The constructor inflates the layout and caches every view. setFareDetails
 * then fills the views: it picks the metered or fixed-fare layout from the trip id, writes rates,
 * addresses, distance, tax, cancellation fee and surge multiplier, and loads the vehicle image
 * last. The canContinue flag from that call is kept in a field so that onClick can later pass it
 * to onGetEstimateClick. setFareDetails relies on the formatter and response handler fetched at
 * the end of the constructor.
 */
package com.zalranix.taxi.components;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.zalranix.taxi.R;

import java.text.NumberFormat;

import app.helper.ResponseHandler;
import app.util.ApiConfig;
import app.util.AppUtils;
import app.util.CurrencyFormatter;

/**
 * Dialog showing detailed fare estimate for a specific vehicle type.
 *
 * Displays: base fare, per-kilometre rate, per-minute rate, surcharge, tax,
 * cancellation fee, ETA and total projected fare.
 */
public abstract class FareEstimateDialog extends Dialog implements View.OnClickListener{

    // ── UI references ──────────────────────────────────────────────────────
    private final MyFontButton fareEstimateButton;
    private final MyFontTextViewMedium minFareText;
    private final MyFontTextViewMedium perMileText;
    private final MyFontTextViewMedium fareTimeCostText;
    private final MyFontTextViewMedium maxSizeText;
    private final MyFontTextViewMedium etaText;
    private final MyFontTextViewMedium mainFareEtaText;
    private final MyFontTextView       destText;
    private final MyFontTextView       srcText;
    private final MyFontButton         cancelButton;
    private final MyFontTextViewMedium taxText;
    private final MyFontTextView       etaMessageText;
    private final MyFontTextView       vehicleTypeNameText;
    private final MyFontTextViewMedium distanceText;
    private final MyFontTextView       fareUnitText;
    private final MyFontTextViewMedium cancelFeeText;
    private final ImageView            vehicleImage;
    private final LinearLayout         taxLayout;
    private final LinearLayout         cancelFeeLayout;
    private final LinearLayout         surgePricingLayout;
    private final MyFontTextViewMedium surgePricingText;
    private final LinearLayout         baseFareLayout;
    private final LinearLayout         fixedFareLayout;
    private final MyFontTextViewMedium tripTypeText;
    private final MyFontTextViewMedium fixedRateAmountText;
    private final MyFontTextViewMedium fixedRateMaxSizeText;
    private final TextView             labelMinFareText;

    /**
     * Shared instances fetched in the constructor. setFareDetails uses the currency formatter only
     * for the fixed-fare amount and the response handler's number formats for every other figure.
     */
    private final CurrencyFormatter currencyFormatter;
    public ResponseHandler responseHandler;
    private final Context context;

    /**
     * Kept from the latest setFareDetails call and read back in onClick; it stays false if the
     * estimate button is tapped before setFareDetails has run.
     */
    private boolean canContinue;

    // ─────────────────────────────────────────────────────────────────────────
    // ── Layout visibility helpers ─────────────────────────────────────────────
    // ─────────────────────────────────────────────────────────────────────────

    private void showMinFare() {
        // Metered mode shows the base-fare block and the surge row and sets the metered message
        // and label; setFareDetails may still hide the surge row afterwards.
        baseFareLayout.setVisibility(View.VISIBLE);
        fixedFareLayout.setVisibility(View.GONE);
        surgePricingLayout.setVisibility(View.VISIBLE);
        etaMessageText.setText(context.getResources().getString(R.string.msg_estimate_fare));
        labelMinFareText.setText(context.getResources().getString(R.string.text_min_fare_caps));
    }

    /**
     * Fixed-fare mode hides the base-fare block and the surge row. It fills in the trip-type name,
     * the passenger capacity and the amount formatted with the currency format passed in, then
     * swaps in the fixed-fare message and label.
     */
    private void showFixedFare(NumberFormat format, double amount, int maxSize, String tripType) {
        baseFareLayout.setVisibility(View.GONE);
        fixedFareLayout.setVisibility(View.VISIBLE);
        tripTypeText.setText(tripType);
        fixedRateMaxSizeText.setText(maxSize + " " + context.getResources().getString(R.string.text_person));
        fixedRateAmountText.setText(format.format(amount));
        surgePricingLayout.setVisibility(View.GONE);
        etaMessageText.setText(context.getResources().getString(R.string.msg_fixed_fare));
        labelMinFareText.setText(context.getResources().getString(R.string.text_fixed_rate));
    }

    // ─────────────────────────────────────────────────────────────────────────
    // ── Populate fare details ─────────────────────────────────────────────────
    // ─────────────────────────────────────────────────────────────────────────

    public void setFareDetails(String vehicleTypeName, double minFare, double minFareKm,
                               double pricePerKm, double pricePerMin, int maxSize,
                               double fixedTotalAmount, int fixedMaxSize,
                               String sourceLoc, String destLoc, String currency,
                               Double eta, Double tax, String distUnit,
                               double cancelFeeAmt, String cabImage,
                               boolean canContinue, double serviceMultiplier,
                               boolean isServiceMultiPlier, int tripId) {

        // The per-currency format goes only to showFixedFare; the amounts further down instead
        // append the raw currency string after the number.
        NumberFormat format = currencyFormatter.getFormat(currency);
        this.canContinue = canContinue;
        vehicleTypeNameText.setText(vehicleTypeName);

        // Trip id 0 selects the metered layout, and 11, 12 and 13 select the fixed-fare layout
        // with an airport, zone or city label. Any other non-zero id runs neither helper, so both
        // blocks keep whatever visibility they already had.
        if (tripId == 0) {
            showMinFare();
        } else {
            // Update titles for different trip types
            switch (tripId) {
                case 11:
                    // For example, tripId 11 with fixedTotalAmount 25.0 shows the airport label
                    // and 25.0 rendered by the currency's NumberFormat; the passenger count here
                    // is taken from maxSize.
                    showFixedFare(format, fixedTotalAmount, maxSize,
                            context.getResources().getString(R.string.text_airport_trip));
                    break;
                case 12:
                    showFixedFare(format, fixedTotalAmount, maxSize,
                            context.getResources().getString(R.string.text_zone_trip));
                    break;
                case 13:
                    showFixedFare(format, fixedTotalAmount, maxSize,
                            context.getResources().getString(R.string.text_city_trip));
                    break;
            }
        }

        // The metered fields are filled whatever the trip type, so switching modes only changes
        // visibility. Each rate is price3Format's number, a space, the raw currency string and
        // then a unit suffix; the minimum fare's suffix comes from AppUtils.formatFirstText with
        // the included distance and unit.
        minFareText.setText(responseHandler.price3Format.format(minFare) + " " + currency
                + AppUtils.formatFirstText(getContext(), minFareKm, distUnit));
        perMileText.setText(responseHandler.price3Format.format(pricePerKm) + " " + currency
                + context.getResources().getString(R.string.text_unit_per_kms) + distUnit);
        fareTimeCostText.setText(responseHandler.price3Format.format(pricePerMin) + " " + currency
                + context.getResources().getString(R.string.text_unit_per_min));
        maxSizeText.setText(maxSize + " " + context.getResources().getString(R.string.text_person));
        // Provisional total, which is replaced by the literal 0.000 below when there is no
        // destination.
        mainFareEtaText.setText(responseHandler.price3Format.format(fixedTotalAmount) + " " + currency);
        srcText.setText(AppUtils.formatCommaList(sourceLoc));
        destText.setText(AppUtils.formatCommaList(destLoc));

        // TextUtils.isEmpty treats null and an empty string alike, so either one zeroes the
        // distance, the ETA and the total, overriding the total written above.
        if (TextUtils.isEmpty(destLoc)) {
            distanceText.setText("0.00");
            etaText.setText("0");
            mainFareEtaText.setText("0.000");
        } else {
            // With a destination, the distance field shows the eta argument and the ETA field
            // shows fixedMaxSize, each passed through price2Format.
            distanceText.setText(responseHandler.price2Format.format(eta));
            etaText.setText(responseHandler.price2Format.format(fixedMaxSize));
        }
        // Tax is rendered by price2Format with a trailing space and percent sign, whether or not a
        // destination is set.
        taxText.setText(responseHandler.price2Format.format(tax) + " %");

        // The fee row is made visible and filled only when the fee is strictly positive; a zero or
        // negative fee leaves the row as it was.
        if (cancelFeeAmt > 0) {
            cancelFeeLayout.setVisibility(View.VISIBLE);
            cancelFeeText.setText(responseHandler.price3Format.format(cancelFeeAmt) + " " + currency);
        }

        // Only the continue case relabels the main button; otherwise it keeps its layout text. The
        // destination's clickable state decides whether taps on it reach onDestClick.
        if (canContinue) {
            fareEstimateButton.setText(context.getResources().getString(R.string.text_continue));
            destText.setClickable(true);
        } else {
            destText.setClickable(false);
        }

        // This runs after the trip-type helpers, so it has the final say on the surge row. When
        // surge applies, the row is shown with the multiplier and an x suffix; otherwise it is
        // hidden with 1.0x, even in metered mode where showMinFare has just shown it.
        if (isServiceMultiPlier) {
            surgePricingLayout.setVisibility(View.VISIBLE);
            surgePricingText.setText(responseHandler.price2Format.format(serviceMultiplier) + "x");
        } else {
            surgePricingLayout.setVisibility(View.GONE);
            surgePricingText.setText("1.0x");
        }

        fareUnitText.setText(distUnit);
        // The image path is appended to the API base URL and the image is scaled to 200 by 200
        // pixels, with the ellipse drawable shown if loading fails.
        Glide.with(context).load(ApiConfig.BASE_URL + cabImage)
                .override(200, 200).error(R.drawable.ellipse).into(vehicleImage);
    }

    // ─────────────────────────────────────────────────────────────────────────
    // ── Constructor ──────────────────────────────────────────────────────────
    // ─────────────────────────────────────────────────────────────────────────

    public FareEstimateDialog(Context context) {
        super(context);
        // Window features must be requested before setContentView, and the layout must be set
        // before the findViewById calls below, or those lookups return null.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_fare_est_detail);
        this.context = context;

        fareEstimateButton    = (MyFontButton)         findViewById(R.id.btnGetFareEstimate);
        fareEstimateButton.setOnClickListener(this);
        minFareText           = (MyFontTextViewMedium) findViewById(R.id.tvMinFare);
        perMileText           = (MyFontTextViewMedium) findViewById(R.id.tvPerMile);
        fareTimeCostText      = (MyFontTextViewMedium) findViewById(R.id.tvFareTimeCost);
        maxSizeText           = (MyFontTextViewMedium) findViewById(R.id.tvMaxSize);
        etaText               = (MyFontTextViewMedium) findViewById(R.id.tvEta);
        mainFareEtaText       = (MyFontTextViewMedium) findViewById(R.id.tvMainFareEta);
        destText              = (MyFontTextView)       findViewById(R.id.tvFareDest);
        destText.setOnClickListener(this);
        srcText               = (MyFontTextView)       findViewById(R.id.tvFareSrc);
        cancelButton          = (MyFontButton)         findViewById(R.id.btnCancel);
        taxText               = (MyFontTextViewMedium) findViewById(R.id.tvTax);
        etaMessageText        = (MyFontTextView)       findViewById(R.id.tvEtaMessage);
        cancelButton.setOnClickListener(this);
        vehicleTypeNameText   = (MyFontTextView)       findViewById(R.id.tvVehicleTypeName);
        distanceText          = (MyFontTextViewMedium) findViewById(R.id.tvFareDistance);
        fareUnitText          = (MyFontTextView)       findViewById(R.id.tvFareUnit);
        cancelFeeText         = (MyFontTextViewMedium) findViewById(R.id.tvCancelFee);
        vehicleImage          = (ImageView)            findViewById(R.id.ivVehicleImage);
        taxLayout             = (LinearLayout)         findViewById(R.id.llTax);
        cancelFeeLayout       = (LinearLayout)         findViewById(R.id.llCancelFee);
        surgePricingLayout    = (LinearLayout)         findViewById(R.id.llSurgePricing);
        surgePricingText      = (MyFontTextViewMedium) findViewById(R.id.tvSurgePricing);
        baseFareLayout        = (LinearLayout)         findViewById(R.id.llBaseFareLayout);
        fixedFareLayout       = (LinearLayout)         findViewById(R.id.llFixedFareLayout);
        tripTypeText          = (MyFontTextViewMedium) findViewById(R.id.tvTripType);
        fixedRateAmountText   = (MyFontTextViewMedium) findViewById(R.id.tvFixedRateAmount);
        fixedRateMaxSizeText  = (MyFontTextViewMedium) findViewById(R.id.tvFixedRateMaxSize);
        labelMinFareText      = findViewById(R.id.tvLabelMinFare);

        // Stretches the dialog to fill the screen in both directions over a transparent
        // background; setAttributes applies the edited parameters to the window.
        WindowManager.LayoutParams lp = this.getWindow().getAttributes();
        lp.width  = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getWindow().setAttributes(lp);

        // Both are needed by setFareDetails, which can therefore run at any time after
        // construction.
        currencyFormatter = CurrencyFormatter.getInstance(context);
        responseHandler   = ResponseHandler.getInstance();
    }

    // ─────────────────────────────────────────────────────────────────────────
    // ── Abstract callbacks ───────────────────────────────────────────────────
    // ─────────────────────────────────────────────────────────────────────────

    public abstract void onGetEstimateClick(boolean canContinue);
    public abstract void onCancelClick();
    public abstract void onDestClick();

    /**
     * Dispatches by view id. The estimate button reports the canContinue value saved by
     * setFareDetails, and an unmatched id does nothing.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btnGetFareEstimate:
                onGetEstimateClick(canContinue);
                break;
            case R.id.btnCancel:
                onCancelClick();
                break;
            case R.id.tvFareDest:
                onDestClick();
                break;
        }
    }

    /**
     * Runs when the dialog is first shown, after the constructor, and lets the ETA message scroll
     * when its text is longer than the view.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        etaMessageText.setMovementMethod(new ScrollingMovementMethod());
    }
}
