/*
 * Runs the end-of-trip screen where the rider rates the driver, can add a tip and can mark the
 * driver as a favourite. Views are bound in onCreateView and filled in onActivityCreated from the
 * CurrentTrip singleton and the activity's trip holder. The Done button leads to submitFeedback,
 * either directly or after a tip is paid by one of several routes: a separate payment activity, a
 * server-built HTML form, Stripe confirmation, or an extra-details dialog. Every route that
 * succeeds ends in submitFeedback. A successful submit, or Cancel, returns to the map and clears
 * the trip holder, and most network callbacks dismiss the shared progress indicator.
 */
package app.booking;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import com.stripe.android.model.StripeIntent;
import com.zalranix.taxi.MuscatPaymentActivity;
import com.zalranix.taxi.PaymentActivity;
import com.zalranix.taxi.PaystackPaymentActivity;
import com.zalranix.taxi.R;
import com.zalranix.taxi.components.MyFontButton;
import com.zalranix.taxi.components.MyFontEdittextView;
import com.zalranix.taxi.components.MyFontTextView;
import com.zalranix.taxi.components.RequiredParamDialog;
import com.zalranix.taxi.models.responsemodels.CardsResponse;
import com.zalranix.taxi.models.responsemodels.IsSuccessResponse;
import com.zalranix.taxi.models.singleton.CurrentTrip;
import com.stripe.android.ApiResultCallback;
import com.stripe.android.PaymentIntentResult;
import com.stripe.android.core.model.StripeModel;
import com.stripe.android.model.ConfirmPaymentIntentParams;
import com.bumptech.glide.Glide;

import java.text.NumberFormat;
import java.util.HashMap;
import java.util.Locale;


import org.json.JSONException;
import org.json.JSONObject;


import app.helper.ApiClient;
import app.helper.ApiService;
import app.helper.ResponseHandler;
import app.util.AppUtils;
import app.util.ErrorLogger;

import androidx.appcompat.content.res.AppCompatResources;

/**
 * Clicks on Done, Cancel and the tip chips are registered with this fragment as listener and
 * arrive in onClick below.
 */
public class FeedbackFragment extends BaseTripFragment {
    private MyFontButton doneButton;
    private ImageView driverImage;
    private MyFontTextView driverNameText;
    private MyFontTextView distanceText;
    private MyFontTextView timeText;
    private MyFontEdittextView commentInput;
    private RatingBar ratingBar;
    private MyFontButton cancelButton;
    private ImageView favouriteIcon;
    private LinearLayout favouriteLayout;
    private LinearLayout tipLayout;
    private TextView tipFive;
    private TextView tipTen;
    private TextView tipFifteen;
    private TextView tipTwenty;
    private TextView tipTwentyFive;
    private EditText tipInput;
    private MyFontTextView giveTipText;
    /**
     * Formatter for the trip's currency, resolved in onActivityCreated; only its currency symbol
     * is used, to label the tip chips, so it must be set before setupTipOptions runs.
     */
    private NumberFormat currencyFormat;

    /**
     * Asks the server to mark the given provider as a favourite. Both callbacks dismiss the
     * progress indicator first, so it is gone whatever the outcome; only a successful body sets
     * CurrentTrip's favourite flag to true, redraws the heart and shows the server's message.
     */
    private void addFavouriteProvider(String providerId) {
        AppUtils.showProgressForActivity(activity, activity.getResources().getString(R.string.msg_waiting_for_ratting), false, null);
        JSONObject requestObject = new JSONObject();
        try {
            requestObject.put("user_id", activity.appConfig.getUserId());
            requestObject.put("token", activity.appConfig.getSessionToken());
            requestObject.put("provider_id", providerId);

            ApiService apiService = ApiClient.getClient().create(ApiService.class);
            apiService.addFavouriteDriver(ApiClient.toRequestBody(requestObject)).enqueue(new Callback<IsSuccessResponse>() {
                @Override
                public void onFailure(Call<IsSuccessResponse> call, Throwable t) {
                    ErrorLogger.logException(FeedbackFragment.class.getSimpleName(), t);
                    AppUtils.dismissProgress();
                }

                @Override
                public void onResponse(Call<IsSuccessResponse> call, Response<IsSuccessResponse> response) {
                    AppUtils.dismissProgress();
                    if (ResponseHandler.getInstance().checkResponse(response)) {
                        if (response.body().isSuccess()) {
                            // The CurrentTrip flag decides both the heart icon and which request
                            // the next tap on the favourite area sends.
                            CurrentTrip.getInstance().setFavouriteProvider(true);
                            updateFavouriteIcon();
                            AppUtils.showMessageCode(response.body().getMessage(), activity);
                        } else {
                            AppUtils.showErrorCode(response.body().getErrorCode(), activity);
                        }
                    }
                }
            });
        } catch (JSONException e) {
            ErrorLogger.logException("FeedbackFragment", e);
        }
    }

    /**
     * Hands the tip to the separate payment activity with the tip action, the amount and the
     * current trip id. Request code 335 is matched in onActivityResult, where RESULT_OK submits
     * the feedback and any other result shows a cancellation toast.
     */
    private void startMuscatPayment(double amount) {
        Intent i = new Intent(getContext(), MuscatPaymentActivity.class);
        i.putExtra("action_type", MuscatPaymentActivity.ACTION_TIP_PAYMENT);
        i.putExtra("amount", amount);
        i.putExtra("trip_id", activity.appConfig.getTripId());
        startActivityForResult(i, 335);
    }

    /**
     * Asks the server for a tip payment intent for the current trip, with the tip flag set. A
     * success body picks the route: a non-empty HTML form opens the form activity under request
     * code 334; otherwise a payment method id plus an existing payment helper confirms through
     * Stripe with that id and the client secret, the outcome arriving in onActivityResult;
     * otherwise no further payment step is needed and the feedback is sent. A failure body that
     * names required parameters opens the extra-details dialog; without them the error text is
     * toasted if present, else the error code is shown.
     */
    private void submitTipPayment(double amount) {
        AppUtils.showProgressForActivity(activity, "", false, null);

        JSONObject requestObject = new JSONObject();
        try {
            requestObject.put("type", 10);
            requestObject.put("amount", amount);
            requestObject.put("trip_id", activity.appConfig.getTripId());
            requestObject.put("user_id", activity.appConfig.getUserId());
            requestObject.put("token", activity.appConfig.getSessionToken());
            requestObject.put("is_payment_for_tip", true);
            ApiService apiService = ApiClient.getClient().create(ApiService.class);
            apiService.getStripePaymentIntent(ApiClient.toRequestBody(requestObject)).enqueue(new Callback<CardsResponse>() {
                @Override
                public void onFailure(Call<CardsResponse> call, Throwable t) {
                    AppUtils.dismissProgress();
                    ErrorLogger.logException(PaymentActivity.class.getSimpleName(), t);
                }

                @Override
                public void onResponse(Call<CardsResponse> call, Response<CardsResponse> response) {
                    // On the success routes the progress indicator stays up; the next step (the
                    // form activity's result, the Stripe result or submitFeedback) is what
                    // dismisses it.
                    if (activity.responseHandler.checkResponse(response)) {
                        if (response.body().isSuccess()) {
                            if (!TextUtils.isEmpty(response.body().getHtmlForm())) {
                                Intent paymentGatewayIntent = new Intent(activity, PaystackPaymentActivity.class);
                                paymentGatewayIntent.putExtra("payu_html", response.body().getHtmlForm());
                                startActivityForResult(paymentGatewayIntent, 334);
                            } else if (!TextUtils.isEmpty(response.body().getPaymentMethod()) && activity.paymentHelper != null) {
                                ConfirmPaymentIntentParams methodCreateParams = ConfirmPaymentIntentParams.createWithPaymentMethodId(response.body().getPaymentMethod(), response.body().getClientSecret());
                                activity.paymentHelper.confirmPayment(FeedbackFragment.this, methodCreateParams);
                            } else {
                                FeedbackFragment.this.submitFeedback();
                            }
                        } else {
                            AppUtils.dismissProgress();
                            if (TextUtils.isEmpty(response.body().getRequiredParam())) {
                                AppUtils.dismissProgress();
                                if (TextUtils.isEmpty(response.body().getError())) {
                                    AppUtils.showErrorCode(response.body().getErrorCode(), activity);
                                } else {
                                    AppUtils.showToast(response.body().getError(), activity);
                                }
                            } else {
                                // The dialog's submission goes to payWithGateway, which can bring
                                // the dialog back if the server asks for more details.
                                FeedbackFragment.this.showOtpDialog(response.body().getRequiredParam(),
                                        response.body().getReference());
                            }
                        }
                    }
                }

            });
        } catch (JSONException e) {
            ErrorLogger.logException("ViewPaymentActivity", e);
        }
    }

    /**
     * Posts the star rating and the comment text for the current trip. On success the trip
     * holder's accepted state is set to 2. Only while this fragment is still attached is the map
     * shown and the trip holder cleared, so a response that arrives after the fragment is gone
     * does not drive navigation. Once checkResponse passes, progress is dismissed after either
     * body outcome.
     */
    private void submitFeedback() {
        AppUtils.showProgressForActivity(activity, activity.getResources().getString(R.string.msg_waiting_for_ratting), false, null);
        JSONObject requestObject = new JSONObject();
        try {
            requestObject.put("user_id", activity.appConfig.getUserId());
            requestObject.put("trip_id", activity.appConfig.getTripId());
            requestObject.put("review", commentInput.getText().toString());
            // getRating returns a float, so a bar that allows half stars can send a value such as
            // 3.5.
            requestObject.put("rating", ratingBar.getRating());
            requestObject.put("token", activity.appConfig.getSessionToken());
            ApiService apiService = ApiClient.getClient().create(ApiService.class);
            apiService.giveUserRating(ApiClient.toRequestBody(requestObject)).enqueue(new Callback<IsSuccessResponse>() {
                @Override
                public void onFailure(Call<IsSuccessResponse> call, Throwable t) {
                    ErrorLogger.logException(FeedbackFragment.class.getSimpleName(), t);
                    AppUtils.dismissProgress();
                }

                @Override
                public void onResponse(Call<IsSuccessResponse> call, Response<IsSuccessResponse> response) {
                    if (ResponseHandler.getInstance().checkResponse(response)) {
                        if (response.body().isSuccess()) {
                            activity.tripHolder.setIsProviderAccepted(2);

                            if (isAdded()) {
                                activity.showMapFragment();
                                activity.tripHolder.clear();
                            }
                        } else
                            AppUtils.showErrorCode(response.body().getErrorCode(), activity);
                        AppUtils.dismissProgress();
                    }
                }
            });
        } catch (JSONException e) {
            ErrorLogger.logException("FeedbackFragment", e);
        }
    }

    /**
     * True only when the tip field's current text parses as a number above zero. For example "5"
     * gives true, and "0" or "-3" fall through to false. Empty or non-numeric text makes
     * parseDouble throw NumberFormatException, which also gives false.
     */
    private boolean isValidTipAmount(String tipAmount) {
        try {
            double amount = Double.parseDouble(tipInput.getText().toString());
            if (amount > 0) {
                return true;
            }
        } catch (NumberFormatException e) {
            return false;
        }
        return false;
    }

    /**
     * Hides the tip prompt, the chips and the tip field when the trip allows no tip or its payment
     * mode is 1. Otherwise each of the five chips is labelled with the currency symbol followed by
     * its amount (a dollar symbol with 10 gives "$10"). The plain integer is stored in each chip's
     * tag for updateTipInput, and the chips' clicks are routed to onClick.
     */
    private void setupTipOptions() {
        if (!CurrentTrip.getInstance().isTip() || CurrentTrip.getInstance().getPaymentMode() == 1) {
            giveTipText.setVisibility(View.GONE);
            tipLayout.setVisibility(View.GONE);
            tipInput.setVisibility(View.GONE);
        } else {
            tipFive.setText(String.format(Locale.ENGLISH, "%s%d"
                    , currencyFormat.getCurrency().getSymbol(), 5));
            tipFive.setTag(5);
            tipTen.setText(String.format(Locale.getDefault(), "%s%d"
                    , currencyFormat.getCurrency().getSymbol(), 10));
            tipTen.setTag(10);
            tipFifteen.setText(String.format(Locale.getDefault(), "%s%d"
                    , currencyFormat.getCurrency().getSymbol(), 15));
            tipFifteen.setTag(15);
            tipTwenty.setText(String.format(Locale.getDefault(), "%s%d"
                    , currencyFormat.getCurrency().getSymbol(), 20));
            tipTwenty.setTag(20);
            tipTwentyFive.setText(String.format(Locale.getDefault(), "%s%d"
                    , currencyFormat.getCurrency().getSymbol(), 25));
            tipTwentyFive.setTag(25);
            tipFive.setOnClickListener(this);
            tipTen.setOnClickListener(this);
            tipFifteen.setOnClickListener(this);
            tipTwenty.setOnClickListener(this);
            tipTwentyFive.setOnClickListener(this);
            tipLayout.setVisibility(View.VISIBLE);
            tipInput.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Copies a tapped chip's integer tag into the tip field, so tag 15 writes "15", which
     * isValidTipAmount then accepts. A null tag skips the copy. The (int) cast relies on any tag
     * present being an Integer, as the chips' tags are.
     */
    private void updateTipInput(View v) {
        if (v.getTag() != null && (int) v.getTag() != 0 && CurrentTrip.getInstance().isTip()) {
            tipInput.setText(String.valueOf(v.getTag()));
        }
    }

    /**
     * Builds the dialog from the server's required-parameter names and order reference; on submit
     * it closes itself and hands the collected map to payWithGateway.
     */
    private void showOtpDialog(String paramNames, String orderReference) {
        RequiredParamDialog requiredParamDialog = new RequiredParamDialog(requireContext(), paramNames, orderReference) {
            @Override
            public void onSubmit(HashMap params) {
                dismiss();
                payWithGateway(params);
            }
        };
        requiredParamDialog.show();
    }

    /**
     * Runs after Stripe reports the tip payment succeeded. It posts the user, trip and session to
     * the pay-tip endpoint. On success it shows the server message and moves on to submitFeedback,
     * which reopens the progress indicator for the rating call. A failure body shows the error
     * code and dismisses progress, and the rating is not sent.
     */
    private void dismissFeedback() {
        AppUtils.showProgressForActivity(activity,
                activity.getResources().getString(R.string.msg_waiting_for_ratting), false, null);
        JSONObject requestObject = new JSONObject();

        try {
            requestObject.put("user_id", activity.appConfig.getUserId());
            requestObject.put("trip_id", activity.appConfig.getTripId());
            requestObject.put("token", activity.appConfig.getSessionToken());

            ApiService apiService = ApiClient.getClient().create(ApiService.class);

            apiService.payTip(ApiClient.toRequestBody(requestObject)).enqueue(new Callback<IsSuccessResponse>() {
                @Override
                public void onFailure(Call<IsSuccessResponse> call, Throwable t) {
                    ErrorLogger.logException(FeedbackFragment.class.getSimpleName(), t);
                    AppUtils.dismissProgress();
                }

                @Override
                public void onResponse(Call<IsSuccessResponse> call, Response<IsSuccessResponse> response) {
                    if (ResponseHandler.getInstance().checkResponse(response)) {
                        if (response.body().isSuccess()) {
                            AppUtils.showMessageCode(response.body().getMessage(), activity);
                            submitFeedback();
                        } else {
                            AppUtils.showErrorCode(response.body().getErrorCode(), activity);
                            AppUtils.dismissProgress();
                        }
                    }
                }
            });
        } catch (JSONException e) {
            ErrorLogger.logException("FeedbackFragment", e);
        }
    }

    /**
     * Counterpart of addFavouriteProvider for unmarking a favourite. Progress is dismissed first,
     * and a successful body clears CurrentTrip's favourite flag and redraws the heart, without
     * showing the server message.
     */
    private void removeFavouriteProvider(String providerId) {
        AppUtils.showProgressForActivity(activity, activity.getResources().getString(R.string.msg_waiting_for_ratting), false, null);
        JSONObject requestObject = new JSONObject();
        try {
            requestObject.put("user_id", activity.appConfig.getUserId());
            requestObject.put("token", activity.appConfig.getSessionToken());
            requestObject.put("provider_id", providerId);

            ApiService apiService = ApiClient.getClient().create(ApiService.class);

            apiService.removeFavouriteDriver(ApiClient.toRequestBody(requestObject)).enqueue(new Callback<IsSuccessResponse>() {
                @Override
                public void onFailure(Call<IsSuccessResponse> call, Throwable t) {
                    ErrorLogger.logException(FeedbackFragment.class.getSimpleName(), t);
                    AppUtils.dismissProgress();
                }

                @Override
                public void onResponse(Call<IsSuccessResponse> call, Response<IsSuccessResponse> response) {
                    AppUtils.dismissProgress();
                    if (ResponseHandler.getInstance().checkResponse(response)) {
                        if (response.body().isSuccess()) {
                            CurrentTrip.getInstance().setFavouriteProvider(false);
                            updateFavouriteIcon();
                        } else {
                            AppUtils.showErrorCode(response.body().getErrorCode(), activity);
                        }
                    }
                }
            });
        } catch (JSONException e) {
            ErrorLogger.logException("FeedbackFragment", e);
        }
    }

    /**
     * Fills the views bound in onCreateView, which runs earlier in the fragment lifecycle. The
     * currency format is resolved before setupTipOptions, which reads its symbol. This also marks
     * the feedback screen as showing in the app config, closes any open trip dialog and sets the
     * toolbar title.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        currencyFormat = activity.currencyFormats.getFormat(CurrentTrip.getInstance().getCurrencyCode());
        activity.setToolbarBackground(true, R.drawable.toolbar_bg_rounded, R.dimen.toolbar_elevation);
        activity.dismissCustomTripDialog();
        activity.appConfig.setShowingFeedback(true);
        activity.setTitleOnToolbar(activity.getResources().getString(R.string.text_feed_back));
        // Time and distance each show the price2Format-formatted number, a space, then the unit
        // text (the minutes string, or the trip's distance unit).
        timeText.setText(activity.responseHandler.price2Format.format(CurrentTrip.getInstance().getTotalTime())
                + " "
                + activity.getResources().getString(R.string.text_unit_mins));
        distanceText.setText(activity.responseHandler.price2Format.format(CurrentTrip.getInstance().getTotalDistance())
                + " "
                + AppUtils.getUnitString(activity, CurrentTrip.getInstance().getUnit()));
        doneButton.setOnClickListener(this);
        cancelButton.setOnClickListener(this);
        // The driver photo is loaded at 200 by 200 and cropped to a circle; the ellipse drawable
        // shows while loading and when the load fails.
        Glide.with(activity).load(activity.tripHolder.getProviderProfileImage())
                .override(200, 200).placeholder(R.drawable.ellipse)
                .error(R.drawable.ellipse).circleCrop()
                .into(driverImage);
        driverNameText.setText(activity.tripHolder.getProviderFirstName()
                + " " + activity.tripHolder.getProviderLastName());

        updateFavouriteIcon();
        // Each tap acts on the current flag: a favourite is removed, otherwise it is added. The
        // flag and icon change only after the server confirms.
        favouriteLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (CurrentTrip.getInstance().isFavouriteProvider()) {
                    removeFavouriteProvider(CurrentTrip.getInstance().getProviderId());
                } else {
                    addFavouriteProvider(CurrentTrip.getInstance().getProviderId());
                }
            }
        });

        setupTipOptions();
    }

    /**
     * Only inflates the layout and binds views; content and listeners are set later in
     * onActivityCreated.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_feedback, container, false);
        distanceText = (MyFontTextView) view.findViewById(R.id.tvTripDistance);
        timeText = (MyFontTextView) view.findViewById(R.id.tvTripTime);
        giveTipText = (MyFontTextView) view.findViewById(R.id.tvGiveTipYourDriver);
        driverImage = (ImageView) view.findViewById(R.id.ivDriverImage);
        commentInput = (MyFontEdittextView) view.findViewById(R.id.etComment);
        ratingBar = (RatingBar) view.findViewById(R.id.ratingBar);
        driverNameText = (MyFontTextView) view.findViewById(R.id.tvDriverFullName);
        doneButton = (MyFontButton) view.findViewById(R.id.btnFeedBackDone);
        cancelButton = (MyFontButton) view.findViewById(R.id.btnFeedBackCancel);
        favouriteIcon = (ImageView) view.findViewById(R.id.ivFavourites);
        favouriteLayout = (LinearLayout) view.findViewById(R.id.llFavourite);
        tipLayout = (LinearLayout) view.findViewById(R.id.llTip);
        tipFive = (TextView) view.findViewById(R.id.tvFive);
        tipTen = (TextView) view.findViewById(R.id.tvTen);
        tipFifteen = (TextView) view.findViewById(R.id.tvFifteen);
        tipTwenty = (TextView) view.findViewById(R.id.tvTwenty);
        tipTwentyFive = (TextView) view.findViewById(R.id.tvTwentyFive);
        tipInput = (EditText) view.findViewById(R.id.etTip);
        return view;
    }

    /**
     * Request codes 334 (HTML form) and 335 (separate payment activity) finish a tip: RESULT_OK
     * submits the feedback, and any other result dismisses progress and shows the cancellation
     * toast. Every result is then also passed to the payment helper when one exists, which reports
     * Stripe confirmation outcomes to the callback below.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 334 || requestCode == 335) {
            if (resultCode == Activity.RESULT_OK) {
                submitFeedback();
            } else {
                // The progress left by submitTipPayment goes with the cancelled payment.
                AppUtils.dismissProgress();
                AppUtils.showToast(getString(R.string.error_payment_cancel), activity);
            }
        }
        if (activity.paymentHelper != null) {
            activity.paymentHelper.onPaymentResult(requestCode, data, new ApiResultCallback() {
                @Override
                public void onError(Exception e) {
                    AppUtils.dismissProgress();
                    AppUtils.showToast(e.getMessage(), activity);
                }

                @Override
                public void onSuccess(StripeModel paymentResult) {
                    handlePaymentResult((PaymentIntentResult) paymentResult);
                }

                // Only a Succeeded intent continues, through dismissFeedback. Canceled, Processing
                // and RequiresPaymentMethod each dismiss progress and show their own message, and
                // any other status leaves the screen unchanged.
                public void handlePaymentResult(PaymentIntentResult paymentIntentResult) {
                    StripeIntent.Status status = paymentIntentResult.getIntent().getStatus();

                    if (status == StripeIntent.Status.Succeeded) {
                        dismissFeedback();
                    } else if (status == StripeIntent.Status.Canceled) {
                        AppUtils.dismissProgress();
                        AppUtils.showToast(getString(R.string.error_payment_cancel), activity);
                    } else if (status == StripeIntent.Status.Processing) {
                        AppUtils.dismissProgress();
                        AppUtils.showToast(getString(R.string.error_payment_processing), activity);
                    } else if (status == StripeIntent.Status.RequiresPaymentMethod) {
                        AppUtils.dismissProgress();
                        AppUtils.showToast(getString(R.string.error_payment_auth), activity);
                    }
                }
            });
        }
    }

    /**
     * Done needs a non-zero rating, otherwise it shows a prompt toast. With a rating and a tip
     * above zero, gateway type 13 opens the separate payment activity, type 12 only shows a
     * payment-failed toast, and any other type starts submitTipPayment. With no valid tip the
     * feedback is sent directly. Cancel sends nothing and takes the same return-to-map steps as a
     * successful submit. Every click, these buttons included, then goes through updateTipInput,
     * which is how chip taps fill the tip field.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnFeedBackDone:
                String msg = null;
                if (ratingBar.getRating() == 0) {
                    msg = activity.getResources().getString(R.string.msg_give_ratting);
                } else if (
                        isValidTipAmount(tipInput.getText().toString())
                ) {
                    if (CurrentTrip.getInstance().getPaymentGatewayType() == 13) {
                        // The text is parsed again here; isValidTipAmount has already confirmed
                        // that it parses.
                        startMuscatPayment(Double.parseDouble(tipInput.getText().toString()));
                    } else if (CurrentTrip.getInstance().getPaymentGatewayType() == 12) {
                        msg = getString(R.string.text_payment_failed);
                    } else {
                        submitTipPayment(Double.parseDouble(tipInput.getText().toString()));
                    }
                } else {
                    submitFeedback();
                }
                if (msg != null) {
                    AppUtils.showToast(msg, activity);
                }
                break;
            case R.id.btnFeedBackCancel:
                activity.tripHolder.setIsProviderAccepted(2);
                if (isAdded()) {
                    activity.showMapFragment();
                    activity.tripHolder.clear();
                }
                break;
        }
        updateTipInput(v);
    }

    /**
     * Adds the session, the trip and the fixed type and gateway fields to the map from the dialog,
     * changing the caller's map in place, then sends it. Progress is dismissed once checkResponse
     * passes. Success submits the feedback. A failure that still names required parameters reopens
     * the dialog, so this exchange can repeat. Otherwise the first non-empty of error and
     * errorMessage is toasted, falling back to the error code.
     */
    private void payWithGateway(HashMap params) {
        params.put("user_id", activity.appConfig.getUserId());
        params.put("token", activity.appConfig.getSessionToken());
        params.put("type", 10);
        params.put("payment_gateway_type", 11);
        params.put("trip_id", activity.appConfig.getTripId());
        AppUtils.showProgressForActivity(activity, "", false, null);

        ApiService apiService = ApiClient.getClient().create(ApiService.class);

        apiService.sendPaystackRequiredDetail(params).enqueue(new Callback<CardsResponse>() {
            @Override
            public void onFailure(Call<CardsResponse> call, Throwable t) {
                ErrorLogger.logException(FeedbackFragment.class.getSimpleName(), t);
                AppUtils.dismissProgress();
            }

            @Override
            public void onResponse(Call<CardsResponse> call, Response<CardsResponse> response) {
                if (ResponseHandler.getInstance().checkResponse(response)) {
                    boolean success = response.body().isSuccess();
                    AppUtils.dismissProgress();
                    if (success) {
                        submitFeedback();
                    } else {
                        if (TextUtils.isEmpty(response.body().getRequiredParam())) {
                            if (TextUtils.isEmpty(response.body().getError())) {
                                if (TextUtils.isEmpty(response.body().getErrorMessage()))
                                    AppUtils.showErrorCode(response.body().getErrorCode(), activity);
                                else {
                                    AppUtils.showToast(response.body().getErrorMessage(), activity);
                                }
                            } else {
                                AppUtils.showToast(response.body().getError(), activity);
                            }
                        } else {
                            showOtpDialog(response.body().getRequiredParam(),
                                    response.body().getReference());
                        }
                    }
                }
            }

        });
    }

    /**
     * Shows the filled heart when CurrentTrip marks the provider as a favourite, and the outline
     * otherwise. It is called on startup and after each confirmed add or remove.
     */
    private void updateFavouriteIcon() {
        if (!CurrentTrip.getInstance().isFavouriteProvider()) {
            favouriteIcon.setImageDrawable(
                    AppCompatResources.getDrawable(activity,
                            R.drawable.ic_favorite_strock));
        } else {
            favouriteIcon.setImageDrawable(
                    AppCompatResources.getDrawable(activity,
                            R.drawable.ic_favorite_fill));
        }
    }
}
