/*
 * Displays the detail of one past trip on a map screen. Once the map reports ready, setupMap
 * configures it and requests the trip, using the id taken from the launching intent. The response
 * callback stores the trip and its service type and builds a currency formatter. It then fills the
 * text views, loads the driver photo, draws the recorded path with source and destination markers,
 * and fits the camera to those two points. From the loaded trip the user can open an invoice
 * dialog from the toolbar, or a feedback dialog that posts a rating and hides the rate row on
 * success. The full-screen icon toggles the address, detail and time/distance panels so the map
 * can be seen alone.
 */
package com.zalranix.taxi;

import android.app.Dialog;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.appcompat.content.res.AppCompatResources;

import adapters.InvoiceAdapter;
import app.booking.FeedbackFragment;
import app.helper.ApiClient;
import app.helper.ApiService;
import app.helper.ResponseHandler;
import app.util.ApiConfig;
import app.util.AppUtils;
import app.util.ErrorLogger;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import com.bumptech.glide.Glide;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.zalranix.taxi.components.CustomEventMapView;
import com.zalranix.taxi.components.MyFontButton;
import com.zalranix.taxi.components.MyFontEdittextView;
import com.zalranix.taxi.components.MyFontTextView;
import com.zalranix.taxi.components.MyFontTextViewMedium;
import com.zalranix.taxi.models.datamodels.CityType;
import com.zalranix.taxi.models.datamodels.Provider;
import com.zalranix.taxi.models.datamodels.Trip;
import com.zalranix.taxi.models.responsemodels.IsSuccessResponse;
import com.zalranix.taxi.models.responsemodels.TripHistoryDetailResponse;
import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.PolylineOptions;

import java.text.NumberFormat;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;


/**
 * Map screen for a single historical trip. It implements OnMapReadyCallback so the network request
 * starts only after the GoogleMap exists, because the response handlers draw on the map directly.
 */
public class TripHistoryDetailActivity extends BaseActivity implements OnMapReadyCallback {


    /**
     * Static, so the flag is shared by every instance of this activity; the camera idle listener
     * clears it when a camera move ends.
     */
    private static boolean cameraMoving;
    /**
     * Human-readable distance unit, resolved once from the intent's "unit" integer; it stays null
     * if the intent had no extras.
     */
    private String distanceUnit;
    private CustomEventMapView mapView;
    private GoogleMap googleMap;
    private TextView tripNumberView, destAddressView, sourceAddressView, dateView;
    private TextView createTimeView, driverNameView, tripTimeView, tripDistanceView, costView;
    private ImageView fullScreenButton, driverPhotoView;
    /**
     * Each marker is created on its first placement and reused afterwards.
     */
    private Marker sourceMarker, destinationMarker;
    /**
     * Built by initRoutePolyline before the path points are appended; only zoomToRoutePoints adds
     * it to the map.
     */
    private PolylineOptions routePolyline;
    private LinearLayout rateLayout, detailsLayout, fromToLayout, timeAndDistanceLayout;
    /**
     * Kept in a field so a second tap can tell the dialog is already showing, and so the rating
     * response can dismiss it.
     */
    private Dialog feedbackDialog;
    private FrameLayout mapFrameLayout;
    private MyFontTextView feedbackDriverNameView;
    /**
     * Id from the launching intent; used by both the detail request and the rating request.
     */
    private String tripId;
    /**
     * Service type returned with the trip. The invoice dialog needs it for the minimum fare and
     * the line items, and shows no amounts while it is null.
     */
    private CityType cityType;
    private Trip trip;
    /**
     * Formatter for the trip's currency. It is created in the detail response before any amount is
     * formatted, so populateTripDetails and the invoice dialog rely on it being set.
     */
    private NumberFormat currencyFormat;
    /**
     * These three fields are bound each time the feedback dialog is built, and onClick reads them
     * when Submit is pressed.
     */
    private RatingBar feedbackRatingBar;
    private MyFontEdittextView feedbackCommentEdit;
    private MyFontButton feedbackSubmitButton;
    /**
     * Receives the map container's on-screen x and y position, in that order.
     */
    private final int[] screenLocation = new int[2];


    /**
     * Raw list of LatLng endpoints (source first, then destination) that the camera is fitted to;
     * placeRouteMarkers rebuilds it on each call.
     */
    private ArrayList  routePoints;

    @Override
    public void onFullScreenChanged(boolean isFullScreen) {
        if (isFullScreen) {
            enterFullScreen();
        } else {
            exitFullScreen();
        }
    }

    @Override
    public void onBackArrowClicked() {

        onBackPressed();
    }

    @Override
    public void onDeclined() {
        handleDeclined();
    }

    @Override
    public void onApproved() {
        handleApproved();
    }

    @Override
    public void onMapReady(GoogleMap map) {
        googleMap = map;
        setupMap();
    }

    private void addRoutePolyline() {

        // Requires routePolyline to have been created by initRoutePolyline; called once the camera
        // has been positioned.
        googleMap.addPolyline(routePolyline);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Must follow super.onBackPressed(), which finishes the activity, so the exit uses the
        // slide animation instead of the default.
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.llHistoryRate:
                showFeedbackDialog();
                break;
            case R.id.ivFullScreen:
                toggleDetails();
                break;
            case R.id.btnDialogSubmitFeedback:
                // A RatingBar at zero means the user picked no stars. Only a non-zero rating is
                // sent; otherwise a toast asks for one.
                if (feedbackRatingBar.getRating() != 0) {
                    submitRating();
                } else {
                    AppUtils.showToast(getResources().getString(R.string.msg_give_ratting), TripHistoryDetailActivity.this);
                }

                break;
            default:
                break;
        }

    }

    /**
     * Uses the from/to panel's visibility as the single state. If it is visible, all three panels
     * are hidden; otherwise all three are shown, so they always switch together.
     */
    private void toggleDetails() {
        if (fromToLayout.getVisibility() == View.VISIBLE) {
            fromToLayout.setVisibility(View.GONE);
            detailsLayout.setVisibility(View.GONE);
            timeAndDistanceLayout.setVisibility(View.GONE);
        } else {
            fromToLayout.setVisibility(View.VISIBLE);
            detailsLayout.setVisibility(View.VISIBLE);
            timeAndDistanceLayout.setVisibility(View.VISIBLE);
        }


    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_trip_history_detail);
        initToolbar();
        setToolbarTitle(getResources().getString(R.string.text_trip_history_detail));

        // Extras may be absent, in which case tripId and distanceUnit stay null and the request
        // goes out without an id.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            tripId = bundle.getString("trip_id");
            distanceUnit = AppUtils.getUnitString(this, bundle.getInt("unit"));
        }


        mapFrameLayout = (FrameLayout) findViewById(R.id.mapFrameLayout);
        mapView = (CustomEventMapView) findViewById(R.id.mapView);
        // Registers this activity for onMapReady, which in turn starts the trip request through
        // setupMap.
        mapView.getMapAsync(this);
        timeAndDistanceLayout = (LinearLayout) findViewById(R.id.llTimeAndDistance);
        costView = (TextView) findViewById(R.id.tvHistoryDetailCost);
        destAddressView = (TextView) findViewById(R.id.tvFareDest);
        tripTimeView = (TextView) findViewById(R.id.tvHistoryDetailTripTime);
        tripDistanceView = (TextView) findViewById(R.id.tvHistoryDetailDistance);
        createTimeView = (TextView) findViewById(R.id.tvHistoryTripCreateTime);
        sourceAddressView = (TextView) findViewById(R.id.tvFareSrc);
        dateView = (TextView) findViewById(R.id.tvHistoryDetailDate);
        driverNameView = (TextView) findViewById(R.id.tvHistoryDetailDriverName);
        driverPhotoView = (ImageView) findViewById(R.id.ivHistoryDetailPhotoDialog);
        tripNumberView = (TextView) findViewById(R.id.tvHistoryTripNumber);
        rateLayout = (LinearLayout) findViewById(R.id.llHistoryRate);
        detailsLayout = (LinearLayout) findViewById(R.id.llDetails);
        fromToLayout = (LinearLayout) findViewById(R.id.llFromAndTo);
        fullScreenButton = (ImageView) findViewById(R.id.ivFullScreen);
        fullScreenButton.setOnClickListener(TripHistoryDetailActivity.this);

        // Created before any map callback can arrive, so placeRouteMarkers can clear and fill it.
        routePoints = new ArrayList();

        rateLayout.setOnClickListener(TripHistoryDetailActivity.this);
        tripNumberView.setOnClickListener(TripHistoryDetailActivity.this);


        // MapView requires its owning activity to forward lifecycle events. This onCreate is
        // matched by the onResume, onPause and onDestroy calls below.
        mapView.onCreate(savedInstanceState);

        mapFrameLayout.getLocationOnScreen(screenLocation);
    }


    @Override
    protected void onPause() {
        super.onPause();
        // Forwarded so the MapView pauses along with the activity.
        mapView.onPause();
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Passes this activity to the base class's status listener each time it comes to the
        // foreground.
        setStatusListener(this);
        mapView.onResume();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Forwarded so the MapView releases its resources when the activity is destroyed.
        mapView.onDestroy();
    }


    private void setupMap() {
        // Hides the my-location button and the map toolbar, and selects the normal map type
        // (GoogleMap.MAP_TYPE_NORMAL is 1).
        googleMap.getUiSettings().setMyLocationButtonEnabled(false);
        googleMap.getUiSettings().setMapToolbarEnabled(false);
        googleMap.setMapType(1);
        // Returning true from onMarkerClick tells the map the event is handled, so it neither
        // opens the marker's info window nor moves the camera to it.
        googleMap.setOnMarkerClickListener(new GoogleMap.OnMarkerClickListener() {
            // Marker clicks are always consumed.
            final boolean enabled = true;

            @Override
            public boolean onMarkerClick(Marker marker) {
                return enabled;
            }
        });

        googleMap.setOnCameraIdleListener(new GoogleMap.OnCameraIdleListener() {
            @Override
            public void onCameraIdle() {
                // Resets the shared moving flag whenever the camera settles; nothing happens if
                // the flag is already false.
                if (cameraMoving) {
                    setCameraMoving(false);
                }
            }
        });
        // Last step of map setup, so the detail response adds markers and a polyline to a map that
        // is already configured.
        loadTripDetail(tripId);
    }

    private static void setCameraMoving(boolean moving) {
        cameraMoving = moving;
    }


    private void loadTripDetail(String tripId) {
        // The progress dialog is not cancelable (false) and has no cancel listener (null); it is
        // dismissed in the response or failure callback.
        AppUtils.showProgressForActivity(TripHistoryDetailActivity.this, getResources().getString(R.string.msg_waiting_for_detail_history), false, null);
        JSONObject mJsonObject = new JSONObject();
        try {
            mJsonObject.put("user_id", preferenceHelper.getUserId());
            mJsonObject.put("token", preferenceHelper.getToken());
            mJsonObject.put("trip_id", tripId);

            // The request body is the JSON object holding user_id, token and trip_id, and it is
            // sent asynchronously. Retrofit delivers callbacks on the Android main thread, so the
            // views can be updated directly.
            Call<TripHistoryDetailResponse> requestCall = ApiClient.getClient().create(ApiService.class).getUserTripDetail(ApiClient.toRequestBody(mJsonObject));
            requestCall.enqueue(new Callback<TripHistoryDetailResponse>() {
                @Override
                public void onResponse(Call<TripHistoryDetailResponse> call, Response<TripHistoryDetailResponse> response) {
                    // The body is read only after the shared handler accepts the response; a body
                    // whose isSuccess is false leaves every view unchanged.
                    if (responseHandler.checkResponse(response)) {
                        final TripHistoryDetailResponse historyDetailResponse = response.body();
                        if (historyDetailResponse.isSuccess()) {
                            cityType = historyDetailResponse.getTripService();
                            trip = historyDetailResponse.getTrip();
                            // Order matters here: the formatter must exist before
                            // populateTripDetails formats the total, and populateTripDetails
                            // creates the polyline that drawRouteFromLocations then fills.
                            currencyFormat = currencyHelper.getFormat(trip.getCurrencycode());
                            populateTripDetails(historyDetailResponse);
                            showProviderInfo(historyDetailResponse.getProvider());
                            drawRouteFromLocations(historyDetailResponse);
                        }
                        AppUtils.dismissProgress();

                    }
                }

                @Override
                public void onFailure(Call<TripHistoryDetailResponse> call, Throwable t) {
                    ErrorLogger.logException(TripHistoryDetailActivity.class.getSimpleName(), t);
                    AppUtils.dismissProgress();
                }
            });
        } catch (JSONException e) {
            ErrorLogger.logException("HistoryDetailActivity", e);
        }
    }


    /**
     * Returns yesterday in the same dateFormat used for trip dates, so setDateLabel can compare
     * plain strings.
     */
    private String getYesterdayDate() {
        final Calendar cal = Calendar.getInstance();
        cal.add(Calendar.DATE, -1);
        return responseHandler.dateFormat.format(cal.getTime());
    }

    /**
     * Posts the star rating and optional comment for the trip's driver; called only from onClick
     * when the rating is non-zero.
     */
    private void submitRating() {
        AppUtils.showProgressForActivity(TripHistoryDetailActivity.this, getResources().getString(R.string.msg_waiting_for_ratting), false, null);
        JSONObject mJsonObject = new JSONObject();
        try {

            mJsonObject.put("user_id", preferenceHelper.getUserId());
            mJsonObject.put("trip_id", tripId);
            mJsonObject.put("review", feedbackCommentEdit.getText().toString());
            // The RatingBar value is a float and is sent as given, for example 4.0 for four stars.
            mJsonObject.put("rating", feedbackRatingBar.getRating());
            mJsonObject.put("token", preferenceHelper.getToken());

            Call<IsSuccessResponse> requestCall = ApiClient.getClient().create(ApiService.class).giveUserRating(ApiClient.toRequestBody(mJsonObject));
            requestCall.enqueue(new Callback<IsSuccessResponse>() {
                @Override
                public void onResponse(Call<IsSuccessResponse> call, Response<IsSuccessResponse> response) {
                    if (ResponseHandler.getInstance().checkResponse(response)) {
                        IsSuccessResponse ratingResponse = response.body();
                        AppUtils.dismissProgress();
                        // The dialog closes on any response the handler accepts, successful or
                        // not. On success the rate row is hidden so the trip cannot be rated again
                        // from this screen.
                        feedbackDialog.dismiss();
                        if (ratingResponse.isSuccess()) {
                            AppUtils.showToast(getResources().getString(R.string.text_succesfully_rated), TripHistoryDetailActivity.this);
                            rateLayout.setVisibility(View.GONE);
                        } else {
                            AppUtils.showErrorCode(ratingResponse.getErrorCode(), TripHistoryDetailActivity.this);
                        }
                    }
                }

                @Override
                public void onFailure(Call<IsSuccessResponse> call, Throwable t) {
                    ErrorLogger.logException(FeedbackFragment.class.getSimpleName(), t);
                    AppUtils.dismissProgress();

                }
            });

        } catch (JSONException e) {
            ErrorLogger.logException("FeedbackFragment", e);
        }
    }

    /**
     * Each call makes a fresh, empty PolylineOptions, so points from an earlier detail load are
     * not kept; the path is red and 15 px wide.
     */
    private void initRoutePolyline() {
        routePolyline = new PolylineOptions();
        routePolyline.color(ResourcesCompat.getColor(getResources(), R.color.color_app_red_path, null));
        routePolyline.width(15);
    }

    private void showFeedbackDialog() {
        // Guards against stacking a second dialog on repeated taps of the rate row.
        if (feedbackDialog != null && feedbackDialog.isShowing()) {
            return;
        }
        feedbackDialog = new Dialog(TripHistoryDetailActivity.this);
        feedbackDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        feedbackDialog.setContentView(R.layout.dialog_feedback_history);
        feedbackDriverNameView = (MyFontTextView) feedbackDialog.findViewById(R.id.tvDriverNameDialog);
        feedbackRatingBar = (RatingBar) feedbackDialog.findViewById(R.id.feedbackDialogRatingBar);
        feedbackCommentEdit = (MyFontEdittextView) feedbackDialog.findViewById(R.id.etDialogComment);
        feedbackSubmitButton = (MyFontButton) feedbackDialog.findViewById(R.id.btnDialogSubmitFeedback);
        feedbackSubmitButton.setOnClickListener(this);
        // Copies the name already shown on screen, so the dialog shows empty text if the detail
        // has not loaded yet.
        feedbackDriverNameView.setText(driverNameView.getText().toString());
        WindowManager.LayoutParams layoutParams = feedbackDialog.getWindow().getAttributes();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        feedbackDialog.getWindow().setAttributes(layoutParams);
        // A transparent window background lets the layout's own background and corners show
        // instead of the default dialog frame.
        feedbackDialog.getWindow().setBackgroundDrawable(new android.graphics.drawable.ColorDrawable(Color.TRANSPARENT));
        feedbackDialog.show();
    }

    /**
     * Builds a new invoice dialog each time the toolbar button is pressed. Layout styling is
     * applied first, and trip data is filled in only when both trip and cityType are loaded.
     */
    private void showInvoiceDialog() {
        int px = getResources().getDimensionPixelOffset(R.dimen.activity_horizontal_margin);
        final Dialog dialog = new Dialog(TripHistoryDetailActivity.this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.fragment_invoice);
        ImageView paymentImageView = (ImageView) dialog.findViewById(R.id.ivPaymentImage);
        TextView paymentTextView = (TextView) dialog.findViewById(R.id.tvPaymentWith);
        TextView invoiceNumberView = (TextView) dialog.findViewById(R.id.tvInvoiceNumber);
        MyFontTextViewMedium invoiceTripTypeView = (MyFontTextViewMedium) dialog.findViewById(R.id.tvInvoiceTripType);
        MyFontTextView invoiceMinFareView = (MyFontTextView) dialog.findViewById(R.id.tvInvoiceMinFareApplied);
        TextView invoiceTripDistance = (TextView) dialog.findViewById(R.id.tvInvoiceDistance);
        TextView invoiceTripTime = (TextView) dialog.findViewById(R.id.tvInvoiceTripTime);
        RecyclerView invoiceRecyclerView = (RecyclerView) dialog.findViewById(R.id.rcvInvoice);
        CardView invoiceCardView = (CardView) dialog.findViewById(R.id.cvInvoiceDetails);
        // Rounds the card and gives it a uniform margin of activity_horizontal_margin on all four
        // sides.
        invoiceCardView.setRadius(getResources().getDimensionPixelOffset(R.dimen.dimen_address_padding));
        ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) invoiceCardView.getLayoutParams();
        marginLayoutParams.setMargins(px, px, px, px);
        invoiceCardView.requestLayout();
        invoiceRecyclerView.setLayoutManager(new LinearLayoutManager(TripHistoryDetailActivity.this));
        invoiceRecyclerView.setNestedScrollingEnabled(false);
        TextView invoiceTotal = (TextView) dialog.findViewById(R.id.tvInvoiceTotal);
        TextView tvTotalText = (TextView) dialog.findViewById(R.id.tvTotalText);
        // The total and its label start hidden and are shown again below only when trip data is
        // available.
        tvTotalText.setVisibility(View.GONE);
        invoiceTotal.setVisibility(View.GONE);
        dialog.findViewById(R.id.viewDiv).setVisibility(View.VISIBLE);
        LinearLayout llInvoiceInfo = (LinearLayout) dialog.findViewById(R.id.llInvoiceInfo);
        llInvoiceInfo.setBackgroundColor(ResourcesCompat.getColor(getResources(), R.color.color_white, null));
        llInvoiceInfo.setElevation(0);

        if (trip != null && cityType != null) {
            String currentUnit = AppUtils.getUnitString(TripHistoryDetailActivity.this, trip.getUnit());

            // The minimum-fare note appears only when the server marks the minimum fare as used
            // and the trip type is 0.
            if (trip.getIsMinFareUsed() == 1 && trip.getTripType() == 0) {
                invoiceMinFareView.setVisibility(View.VISIBLE);
                invoiceMinFareView.setText(getResources().getString(R.string.start_min_fare) + " " + currencyFormat.format(cityType.getMinFare()) + " " + getResources().getString(R.string.text_applied));
            }

            // Payment mode 1 is shown as cash; every other value is shown as card.
            if (trip.getPaymentMode() == 1) {
                paymentImageView.setImageDrawable(AppCompatResources.getDrawable(TripHistoryDetailActivity.this, R.drawable.cash));
                paymentTextView.setText(getResources().getString(R.string.text_payment_with_cash));
            } else {
                paymentImageView.setImageDrawable(AppCompatResources.getDrawable(TripHistoryDetailActivity.this, R.drawable.card));
                paymentTextView.setText(getResources().getString(R.string.text_payment_with_card));
            }


            invoiceNumberView.setText(trip.getInvoiceNumber());
            invoiceTripDistance.setText(ResponseHandler.getInstance().price2Format.format(trip.getTotalDistance()) + " " + currentUnit);
            invoiceTripTime.setText(ResponseHandler.getInstance().price2Format.format(trip.getTotalTime()) + " " + getResources().getString(R.string.text_unit_mins));

            invoiceTotal.setText(currencyFormat.format(trip.getTotal()));
            invoiceTotal.setVisibility(View.VISIBLE);
            tvTotalText.setVisibility(View.VISIBLE);

            // Types 11, 12 and 13 each get their own label. Any other type shows "fixed price"
            // when the trip has a fixed fare, and hides the label otherwise.
            switch (trip.getTripType()) {
                case 11:
                    invoiceTripTypeView.setVisibility(View.VISIBLE);
                    invoiceTripTypeView.setText(getResources().getString(R.string.text_airport_trip));
                    break;
                case 12:
                    invoiceTripTypeView.setVisibility(View.VISIBLE);
                    invoiceTripTypeView.setText(getResources().getString(R.string.text_zone_trip));
                    break;
                case 13:
                    invoiceTripTypeView.setVisibility(View.VISIBLE);
                    invoiceTripTypeView.setText(getResources().getString(R.string.text_city_trip));
                    break;
                default:
                    if (trip.isFixedFare()) {
                        invoiceTripTypeView.setVisibility(View.VISIBLE);
                        invoiceTripTypeView.setText(getResources().getString(R.string.text_fixed_price));
                    } else {
                        invoiceTripTypeView.setVisibility(View.GONE);
                    }
                    break;
            }


            // The shared response handler builds the line items from the trip, the service type
            // and the trip's currency formatter.
            InvoiceAdapter invoiceAdapter = new InvoiceAdapter(responseHandler.buildInvoiceItems(TripHistoryDetailActivity.this, trip, cityType, currencyFormat));
            invoiceRecyclerView.setAdapter(invoiceAdapter);
            invoiceAdapter.notifyDataSetChanged();
        }
        WindowManager.LayoutParams layoutParams = dialog.getWindow().getAttributes();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        dialog.getWindow().setAttributes(layoutParams);
        dialog.getWindow().setBackgroundDrawable(new android.graphics.drawable.ColorDrawable(Color.TRANSPARENT));
        dialog.show();
    }

    /**
     * Fits the camera to every point in routePoints. With no points it neither moves the camera
     * nor adds the polyline.
     */
    private void zoomToRoutePoints(boolean animate, ArrayList routePoints) {

        LatLngBounds.Builder builder = new LatLngBounds.Builder();
        int routePointsSize = routePoints.size();
        if (routePointsSize > 0) {
            // the include method will calculate the min and max bound.
            for (int index = 0; index < routePointsSize; index++) {
                builder.include(((LatLng) routePoints.get(index)));
            }
            CameraUpdate track;
            // Screens above 240 dpi get 180 px of padding around the bounds, keeping the markers
            // away from the edges; at 240 dpi or below there is no padding. For example, a 320 dpi
            // device uses 180.
            if (getResources().getDisplayMetrics().densityDpi > 240) {
                track = CameraUpdateFactory.newLatLngBounds(builder.build(), 180);
            } else {
                track = CameraUpdateFactory.newLatLngBounds(builder.build(), 0);
            }

            // placeRouteMarkers passes false, so the camera jumps to the bounds without animation.
            if (animate) {
                googleMap.animateCamera(track);
            } else {
                googleMap.moveCamera(track);
            }
            addRoutePolyline();
        }
    }

    private void placeRouteMarkers(LatLng sourceLocation, LatLng destinationLocation) {

        // Clearing first keeps the list to at most two points, source then destination, even if
        // this method is called again.
        routePoints.clear();
        if (sourceLocation != null) {
            // An existing marker is moved rather than duplicated; anchoring at (0.5, 0.5) puts the
            // pin's center on the location.
            if (sourceMarker == null) {

                BitmapDescriptor sourcePointIcon = BitmapDescriptorFactory.fromBitmap(AppUtils.drawableToBitmap(ResourcesCompat.getDrawable(getResources(), R.drawable.user_pin, null)));

                sourceMarker = googleMap.addMarker(new MarkerOptions().position(sourceLocation).
                        title(getResources().getString(R.string.text_from))
                        .icon(sourcePointIcon).anchor(0.5f, 0.5f));
            } else {
                sourceMarker.setPosition(sourceLocation);
            }

            routePoints.add(sourceLocation);
        }
        if (destinationLocation != null) {
            if (destinationMarker == null) {
                BitmapDescriptor destinationIcon = BitmapDescriptorFactory.fromBitmap(AppUtils.drawableToBitmap(ResourcesCompat.getDrawable(getResources(), R.drawable.destination_pin, null)));
                destinationMarker = googleMap.addMarker(new MarkerOptions().position(destinationLocation).
                        title(getResources().getString(R.string.text_to))
                        .icon(destinationIcon).anchor(0.5f, 0.5f));
            } else {
                destinationMarker.setPosition(destinationLocation);
            }
            routePoints.add(destinationLocation);
        }
        // Fits the camera to whichever endpoints were non-null, then adds the polyline.
        zoomToRoutePoints(false, routePoints);
    }

    /**
     * Fills the summary views from the trip. It must run after currencyFormat is set, because the
     * cost uses it.
     */
    private void populateTripDetails(TripHistoryDetailResponse historyDetailResponse) {
        Trip trip = historyDetailResponse.getTrip();
        // Creates the polyline here so that drawRouteFromLocations, which runs next, has an object
        // to append to.
        initRoutePolyline();
        costView.setText(currencyFormat.format(trip.getTotal()));
        destAddressView.setText(trip.getDestinationAddress());
        sourceAddressView.setText(trip.getSourceAddress());
        tripTimeView.setText(responseHandler.price2Format.format(trip.getTotalTime()) + " " + getResources().getString(R.string.text_unit_mins));
        tripDistanceView.setText(responseHandler.price2Format.format(trip.getTotalDistance()) + " " + distanceUnit);
        // Falls back to the current time if the server's creation time cannot be parsed, so the
        // time and date labels still show something.
        Date date = new Date();
        try {
            date = responseHandler.isoFormatUtc.parse(trip.getUserCreateTime());
        } catch (ParseException ex) {
            ErrorLogger.logException(TripHistoryDetailActivity.class.getSimpleName(), ex);
        }
        createTimeView.setText(responseHandler.time12Format.format(date));
        setDateLabel(responseHandler.dateFormat.format(date));
        tripNumberView.setText(getResources().getString(R.string.text_trip_id) + trip.getUniqueId());
        // The rate row is shown only for a trip that is neither rated (0) nor cancelled (0).
        rateLayout.setVisibility((trip.getIsProviderRated() == 0 && trip.getIsTripCancelled() == 0) ? View.VISIBLE : View.GONE);
        // The invoice button is added for a completed trip, or for an uncompleted one that carried
        // a cancellation fee; otherwise no toolbar button is set.
        if (trip.getIsTripCompleted() == 1) {
            setToolbarButton(getResources().getString(R.string.text_invoice), new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showInvoiceDialog();
                }
            });
        } else if (trip.getIsCancellationFee() == 1) {
            setToolbarButton(getResources().getString(R.string.text_invoice), new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showInvoiceDialog();
                }
            });
        }
    }

    /**
     * Takes a date already formatted with dateFormat. String equality with today's and yesterday's
     * formatted dates selects the "today" or "yesterday" label.
     */
    private void setDateLabel(String date) {
        Date todayDate = new Date();
        if (date.equals(responseHandler.dateFormat.format(todayDate))) {
            dateView.setText(getResources().getString(R.string.text_today));
        } else if (date.equals(getYesterdayDate())) {
            dateView.setText(getResources().getString(R.string.text_yesterday));
        } else {
            // Older dates are parsed back and shown as an ordinal day number followed by month and
            // year; dayFormat's text is turned into an int for AppUtils.ordinalSuffix.
            try {
                Date currentDate = responseHandler.dateFormat.parse(date);
                String dayFormat = AppUtils.ordinalSuffix(Integer.valueOf(responseHandler.dayFormat.format(currentDate)));
                dateView.setText(dayFormat + " " + responseHandler.monthYearFormat.format(currentDate));
            } catch (ParseException e) {
                ErrorLogger.logException("HistoryDetailActivity", e);
            }
        }

    }

    /**
     * Appends every recorded position to the polyline, then places the endpoint markers, which in
     * turn fits the camera and adds the polyline.
     */
    private void drawRouteFromLocations(TripHistoryDetailResponse historyDetailResponse) {
        if (historyDetailResponse.getStartTripToEndTripLocations() != null) {
            List<List<Double>> startTrip2EndTripLocations = historyDetailResponse.getStartTripToEndTripLocations();

            int len = startTrip2EndTripLocations.size();
            for (int i = 0; i < len; i++) {
                List location = startTrip2EndTripLocations.get(i);
                // Each inner list is read as latitude at index 0 and longitude at index 1; for
                // example, [12.97, 77.59] becomes LatLng(12.97, 77.59).
                LatLng latLng = new LatLng((Double) location.get(0), (Double) location.get(1));
                routePolyline.add(latLng);
            }
        }
        Trip trip = historyDetailResponse.getTrip();
        // Source and destination use the same [latitude, longitude] order as the path points.
        placeRouteMarkers(new LatLng(trip.getSourceLocation().get(0), trip.getSourceLocation().get(1)), new LatLng(trip.getDestinationLocation().get(0), trip.getDestinationLocation().get(1)));
    }

    private void showProviderInfo(Provider provider) {
        driverNameView.setText(provider.getFirstName() + " " + provider.getLastName());
        // The picture path is appended to the image base URL, and the image is requested at 200 x
        // 200 px. The ellipse drawable shows while loading and if loading fails.
        Glide.with(TripHistoryDetailActivity.this)
                .load(ApiConfig.imageBaseUrl + provider.getPicture())
                .override(200, 200)
                .placeholder(R.drawable.ellipse)
                .error(R.drawable.ellipse)
                .into(driverPhotoView);
    }
}
