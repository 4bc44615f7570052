/*
 * Runs the rider's screen for a trip already in progress. It fetches the trip state from the
 * server and shows it as views, map markers and route polylines, and it reacts to status changes
 * with dialogs, sounds and timers. Updates arrive as local broadcasts handled by
 * TripEventReceiver, as socket details through onTripDetail, and as Firebase chat changes through
 * onDataChange; most of these lead to fetchTripDetails, whose response drives updateUiForStatus
 * and fetchProviderDetail, which in turn places the markers and moves the camera. The field
 * tripStatus holds the next provider status whose one-time actions are still pending.
 * Cancellation, promo codes, payment mode and several payment gateway flows also start here,
 * through Retrofit calls that update the shared activity.trip and CurrentTrip state. Listeners and
 * the receiver are added in onStart and removed in onStop, and every lifecycle call is forwarded
 * to the map view.
 */
package app.booking;

import android.Manifest;
import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.location.Location;
import android.media.AudioAttributes;
import android.media.SoundPool;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.InputType;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.LinearInterpolator;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.core.app.ActivityCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.lifecycle.Lifecycle;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.stripe.android.model.StripeIntent;
import com.zalranix.refactor.taxi.ui.ompay.OmpayCardActivity;
import com.zalranix.taxi.AddCardActivity;
import com.zalranix.taxi.BaseActivity;
import com.zalranix.taxi.ChatActivity;
import com.zalranix.taxi.MainDrawerActivity;
import com.zalranix.taxi.MuscatPaymentActivity;
import com.zalranix.taxi.PaymentActivity;
import com.zalranix.taxi.PaystackPaymentActivity;
import com.zalranix.taxi.R;
import com.zalranix.taxi.components.BigLabelDialog;
import com.zalranix.taxi.components.CustomEventMapView;
import com.zalranix.taxi.components.FareInfoDialog;
import com.zalranix.taxi.components.FavAddressDialog;
import com.zalranix.taxi.components.MyFontButton;
import com.zalranix.taxi.components.MyFontEdittextView;
import com.zalranix.taxi.components.MyFontTextView;
import com.zalranix.taxi.components.MyFontTextViewMedium;
import com.zalranix.taxi.components.NotificationDialog;
import com.zalranix.taxi.components.PasswordVerifyDialog;
import com.zalranix.taxi.components.PaymentModeDialog;
import com.zalranix.taxi.components.RequiredParamDialog;
import com.zalranix.taxi.models.datamodels.CityDetail;
import com.zalranix.taxi.models.datamodels.LegsItem;
import com.zalranix.taxi.models.datamodels.Message;
import com.zalranix.taxi.models.datamodels.PaymentGateway;
import com.zalranix.taxi.models.datamodels.RoutesItem;
import com.zalranix.taxi.models.datamodels.StepsItem;
import com.zalranix.taxi.models.datamodels.TripDetailOnSocket;
import com.zalranix.taxi.models.datamodels.VehicleDetail;
import com.zalranix.taxi.models.fribeDirections.FribeDirectionResponse;
import com.zalranix.taxi.models.fribeDirections.Leg;
import com.zalranix.taxi.models.fribeDirections.Route;
import com.zalranix.taxi.models.fribeDirections.Step;
import com.zalranix.taxi.models.responsemodels.AllEmergencyContactsResponse;
import com.zalranix.taxi.models.responsemodels.CancelTripResponse;
import com.zalranix.taxi.models.responsemodels.CardsResponse;
import com.zalranix.taxi.models.responsemodels.EstimatedTimeAndDistanceResponse;
import com.zalranix.taxi.models.responsemodels.GoogleDirectionResponse;
import com.zalranix.taxi.models.responsemodels.IsSuccessResponse;
import com.zalranix.taxi.models.responsemodels.PromoResponse;
import com.zalranix.taxi.models.responsemodels.ProviderDetailResponse;
import com.zalranix.taxi.models.responsemodels.TripPathResponse;
import com.zalranix.taxi.models.responsemodels.TripResponse;
import com.zalranix.taxi.models.responsemodels.UpdateDestinationResponse;
import com.zalranix.taxi.models.singleton.CurrentTrip;
import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.Polyline;
import com.google.android.gms.maps.model.PolylineOptions;
import com.google.maps.android.PolyUtil;
import com.google.android.gms.location.LocationSettingsResponse;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.stripe.android.ApiResultCallback;
import com.stripe.android.PaymentIntentResult;
import com.stripe.android.model.ConfirmPaymentIntentParams;
import com.google.gson.Gson;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.Timer;


import org.json.JSONException;
import org.json.JSONObject;


import okhttp3.ResponseBody;


import app.helper.ApiClient;
import app.helper.ApiService;
import app.helper.ResponseHandler;
import ui.InfoWindowText;
import app.util.ApiConfig;
import app.util.ApiUrls;
import app.util.AppUtils;
import app.util.ErrorLogger;
import app.util.LatLngInterpolator;
import app.util.MapProvider;
import app.util.SocketManager;

import timber.log.Timber;

/**
 * Implements the activity's callback interfaces, so MainDrawerActivity can push cancel results,
 * location updates, drawer state and socket trip details into this fragment. It is also the
 * Firebase value listener for the trip's chat node and the map-ready callback for the map view.
 */
@SuppressWarnings("ALL")
public class TripFragment extends BaseTripFragment implements MainDrawerActivity.CancelTripCallback, MainDrawerActivity.LocationUpdateListener, ValueEventListener, OnMapReadyCallback, MainDrawerActivity.DrawerStateListener, MainDrawerActivity.TripDetailListener {
    private CustomEventMapView mapView;
    /**
     * Null until onMapReady runs; fetchTripDetails treats a null map like an ended trip and
     * returns home, so the map must be ready before the first trip response arrives.
     */
    private GoogleMap map;

    /**
     * pickupLatLng is rebuilt from the trip's source coordinates on every trip response.
     * destinationLatLng is set only when both destination coordinates are non-zero and otherwise
     * keeps its earlier value or null. providerLatLng comes from the provider detail or from
     * socket updates and stays null until one of them supplies a location.
     */
    private LatLng pickupLatLng, destinationLatLng, providerLatLng;
    private AppCompatTextView ratingText, carNameText, driverNameText, serviceTypeText, pickupAddressText, destinationAddressText, carNumberText, totalDistanceText, totalTimeText, cancelTripText, needSupportText, chatOrSosText, viewCarText;
    private AppCompatImageView serviceTypeImage, chatBadge, paymentModeIcon, cancelTripIcon, chatOrSosImage;
    private ImageView driverCarImage, driverPhoto;
    private TextView tripNumberText;
    private AppCompatTextView paymentModeText;
    private AppCompatTextView promoButton;
    private FloatingActionButton targetLocationButton;
    /**
     * Raw list of LatLng that updateMapMarkers clears and refills on each call: the driver
     * position (when known), then the destination or the pickup depending on status.
     * fitCameraToRoute frames the camera around it.
     */
    private ArrayList routePoints;
    /**
     * Gateways offered for this trip. They are filled once, from the first trip response that sets
     * tripStatus, and then extended or replaced by setupPaymentGateways.
     */
    private ArrayList paymentGateways;
    private View divider;
    private NumberFormat currencyFormat;
    private Dialog cancelTripDialog, pendingDialog;
    private NotificationDialog waitingDialog;
    private FavAddressDialog destinationDialog;
    private FareInfoDialog carDialog;
    private PaymentModeDialog paymentSelectDialog;
    private BigLabelDialog paymentErrorDialog, sosDialog;
    private PasswordVerifyDialog promoDialog;
    /**
     * Starts at -1 and is set from the server status on the first response whose status is 1 or
     * more. After that it holds the next status whose one-time actions are pending. With a first
     * status of 2, case 2 of updateUiForStatus matches and onDriverStarted moves it to 4; a later
     * status of 4 runs onDriverArrived and moves it to 6; status 6 runs onSosStarted and moves it
     * to 9.
     */
    private int tripStatus = -1;
    private SoundPool soundPool;
    /**
     * Sample ids returned by SoundPool.load; play and stop below are passed these ids.
     */
    private int bulletinSoundId, driverArrivedSoundId;
    /**
     * soundLoaded is overwritten by each load-complete callback, so it reflects whichever sample
     * finished loading last. soundPlaying is set by either play method and cleared only by a stop
     * method, so it guards both sounds together.
     */
    private boolean soundLoaded, soundPlaying;
    private IntentFilter tripFilter;
    private TripResponse tripResponse;
    private Marker driverCarMarker, pickupMarker, destinationMarker;
    /**
     * cancelReason starts empty. A radio choice in the cancel dialog sets it, and the Cancel
     * button clears it. The confirm button proceeds only when it is non-empty. carImageUrl is
     * reset to empty on each provider fetch and then filled from the selected vehicle.
     */
    private String cancelReason = "", carImageUrl, distanceUnit;
    /**
     * cameraIdle true lets the next animateCamera call run; starting an animation sets it false,
     * and only fitCameraToRoute and a successful destination update set it true again.
     * cameraCentered turns false when the user drags the map and true when the target button is
     * tapped; it gates the follow-the-driver animation. canShareEta blocks a second share while
     * one is in progress.
     */
    private boolean cameraIdle = true, cameraCentered = true, canShareEta = true;
    /**
     * Highest total distance shown so far. Socket updates with a smaller or equal distance are
     * ignored, so the figures shown never go backwards.
     */
    private double lastTotalDistance = 0;
    private LinearLayoutCompat addPaymentLayout, waitTimeLayout, chatWithDriverLayout, whatsAppLayout, phoneLayout;
    private ConstraintLayout destinationLayout, totalTimeLayout;
    private AppCompatTextView statusTitleText;
    private TripEventReceiver tripEventReceiver;
    private LocalBroadcastManager broadcastManager;
    private AppCompatTextView shareTripButton;
    private View viewCarContainer;
    /**
     * Guards that keep startWaitTimer and startRefreshTimer from creating a second timer while one
     * is running.
     */
    private boolean waitTimerRunning, refreshTimerRunning;
    private AppCompatTextView waitTimeLabel, waitTimeValue;
    private CountDownTimer waitCountdown;
    /**
     * Static, so a single Timer reference is shared by every TripFragment instance; start and stop
     * both go through refreshTimerRunning.
     */
    private static Timer refreshTimer;
    /**
     * Null when the session has no trip id, in which case onStart and onStop skip adding or
     * removing the chat listener.
     */
    private DatabaseReference chatReference;
    private CityDetail cityDetail;
    /**
     * routePolyline is the planned route drawn in orange and replaced on each redraw.
     * travelledPolyline is the gray path built from routeOptions.
     */
    private Polyline routePolyline;
    private Polyline travelledPolyline;
    /**
     * Holds the gray style and the driven points. updateRoutePoint adds one point at a time, and
     * fetchTripPathRequest adds the stored points, so it only grows while the fragment exists.
     */
    private PolylineOptions routeOptions;
    /**
     * Encoded geometries of the chosen route's steps, filled by drawFribeRoute; cleared at the
     * start of each fetchRoutePath call.
     */
    private final List<String> routeGeometries = new ArrayList<>();
    /**
     * Bearing last applied by animateCameraInternal. onTripDetail subtracts it from the socket
     * bearing so the car icon turns relative to the rotated map.
     */
    private float cameraBearing;


    /**
     * Asks for both location permissions with request code 2 only when neither coarse nor fine is
     * granted; in that case the method returns without sharing anything. Otherwise it shows a
     * progress dialog, starts location updates and hands the last known fix to shareLocation, or
     * hands any error to ignoreError.
     */
    private void requestLocationForSos() {
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            String[] permissions = {Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};
            ActivityCompat.requestPermissions(activity, permissions, 2);

        } else {
            AppUtils.showProgress(activity, activity.getResources().getString(R.string.msg_loading), false, null);
            activity.locationProvider.startUpdates();
            activity.locationProvider.fetchLastLocation(this::shareLocation, this::ignoreError);
        }
    }

    /**
     * Posts a map link for the given fix, with user id and token, to sendSmsToEmergencyContact;
     * ShareLocationCallback receives this fragment to handle the reply. A null fix dismisses the
     * progress dialog shown by requestLocationForSos and shows a toast instead.
     */
    private void shareLocation(Location location) {
        if (location != null) {
            // Latitude and longitude are joined by a comma after the place path; a fix at 23.5,
            // 58.4 ends the link with 23.5,58.4.
            String map = "https://www.google.co.in/maps/place/" +
                    location.getLatitude() +
                    "," +
                    location.getLongitude();

            JSONObject jobject = new JSONObject();
            try {
                jobject.put("user_id", activity.session.getUserId());
                jobject.put("token", activity.session.getToken());
                jobject.put("map", map);
                ApiClient.getClient().create(ApiService.class).sendSmsToEmergencyContact(ApiClient.toRequestBody(jobject)).enqueue(new ShareLocationCallback(this));

            } catch (JSONException ex) {
                ErrorLogger.logException("MainDrawerActivity", ex);
            }
        } else {
            AppUtils.dismissProgress();
            AppUtils.showToast(getString(R.string.text_location_not_found), activity);
        }
    }

    private void ignoreError(Exception ex) {
        // No location to share: told as a missing one, and the progress goes
        shareLocation(null);
    }

    /**
     * Fetches a driving route between two points and draws it. The session's map provider picks
     * either the Fribe route service or the Google Directions API. The geometry list is cleared
     * first, even when nothing is fetched. No request is made unless both ends are present and
     * trip paths are enabled. In provider status 4 or 6 the response is also sent to the server
     * through reportRoute.
     */
    public void fetchRoutePath(LatLng origin, LatLng dest, boolean isTripPathEnabled) {
        boolean isUseFribeDirections = activity.session.getMapProvider()
                .equalsIgnoreCase(MapProvider.FRIBE.name());
        Timber.d("FRIBE_DEBUG:: Trip => isUseFribeDirections = %s", isUseFribeDirections);

        Callback callback;
        Call request;
        // Only fetch path if it's enabled in settings and we have both ends
        routeGeometries.clear();
        if (origin != null && dest != null && isTripPathEnabled) {
            if (isUseFribeDirections) {
                // This service takes longitude first, so origin (23.5, 58.4) becomes "58.4,23.5".
                // The two points are joined by ';', and the query asks for steps, polyline
                // geometries, a full overview and alternatives; drawFribeRoute picks among those
                // alternatives.
                String source = origin.longitude + "," + origin.latitude;
                String destination = dest.longitude + "," + dest.latitude;
                String url = ApiUrls.routeUrl + source + ";" + destination + "?steps=true&geometries=polyline&overview=full&alternatives=true";
                Timber.d("SHORT_ROUTE_DEBUG:: Trip => url: %s", url);
                request = ApiClient.getClient().create(ApiService.class).getDirectionsByUrl(url);
                callback = new Callback<FribeDirectionResponse>() {
                    @Override
                    public void onResponse(Call<FribeDirectionResponse> call, Response<FribeDirectionResponse> by) {
                        try {
                            // A missing body ends the callback without drawing, so the previous
                            // route stays on the map.
                            if (by.body() == null) {
                                Timber.d("PATH_DEBUG:: Response is null");
                                return;
                            }
                            drawFribeRoute(by.body());
                            if (CurrentTrip.getInstance().getIsProviderStatus() == 4
                                    || CurrentTrip.getInstance().getIsProviderStatus() == 6) {
                                // The parsed body is turned back into JSON with Gson, so the
                                // stored text is Gson's rendering of the model rather than the raw
                                // bytes received.
                                String string = new Gson().toJson(by.body());
                                Timber.d("PATH_DEBUG:: Fribe Response: %s", string);
                                reportRoute(true, string);
                            }

                        } catch (Exception ex) {
                            ErrorLogger.logException(logTag, ex);
                        }
                    }

                    @Override
                    public void onFailure(Call<FribeDirectionResponse> call, Throwable t) {
                        Timber.d("PATH_DEBUG:: onFailure %s", t.getMessage());
                    }
                };

            } else {
                // Google Directions takes latitude first, the reverse of the Fribe URL above; the
                // API key comes from the session.
                String source = origin.latitude + "," + origin.longitude;
                String destination = dest.latitude + "," + dest.longitude;
                HashMap<String, String> params = new HashMap<>();
                params.put("origin", source);
                params.put("destination", destination);
                params.put("key", activity.session.getApiKey());
                // A separate client built against googleApiBaseUrl, not the shared app client used
                // for the app's own server.
                request = new ApiClient().build(ApiConfig.googleApiBaseUrl).create(ApiService.class).getDirections(params);
                callback = new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> by) {
                        if (ResponseHandler.getInstance().checkResponse(by)) {
                            try {
                                // OkHttp's ResponseBody.string() can be read only once, so the
                                // text is kept in a variable and used both to parse and to report
                                // unchanged.
                                String response = by.body().string();
                                Timber.d("FRIBE_DEBUG:: 4. Google API Called");
                                GoogleDirectionResponse googleDirectionResult = ApiClient.getGson().fromJson(response, GoogleDirectionResponse.class);
                                drawGoogleRoute(googleDirectionResult);
                                if (CurrentTrip.getInstance().getIsProviderStatus() == 4
                                        || CurrentTrip.getInstance().getIsProviderStatus() == 6) {
                                    reportRoute(false, response);
                                }
                            } catch (Exception ex) {
                                ErrorLogger.logException(logTag, ex);
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {
                        ErrorLogger.logException(logTag, t);
                    }
                };
            }
            // Reached only inside the guard, since request and callback are assigned only there.
            request.enqueue(callback);
        }
    }

    /**
     * Gray, 15-pixel style for the travelled path; it holds no points yet.
     */
    private void initRoutePaint() {
        routeOptions = new PolylineOptions();
        routeOptions.color(ResourcesCompat.getColor(activity.getResources(), R.color.color_gray_path, null));
        routeOptions.width(15f);
    }

    /**
     * Adds a driven point only in provider status 6. When the fragment is at least STARTED, the
     * old gray polyline is removed and the whole point list is drawn again; otherwise the point is
     * only stored and appears with the next redraw.
     */
    private void updateRoutePoint(LatLng location) {
        if (activity.trip.getIsProviderStatus() == 6) {
            routeOptions.add(location);
            if (getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
                // drawn again with the new point
                if (travelledPolyline != null) travelledPolyline.remove();
                travelledPolyline = map.addPolyline(routeOptions);
            }
        }
    }

    /**
     * Sends the route JSON with the trip id. The key is chosen by provider so the server keeps
     * Fribe and Google paths apart. The reply is ignored, and only network failures are logged.
     */
    private void reportRoute(boolean isFribe, String response) {
        JSONObject jobject = new JSONObject();
        try {
            jobject.put("trip_id", activity.session.getTripId());
            if (isFribe) {
                Timber.d("PATH_FRIBE_DEBUG:: Fribe => %s", response);
                jobject.put("fribePickUpLocationToDestinationLocation", response);
            } else {
                Timber.d("PATH_DEBUG:: Google Path");
                Timber.d("PATH_DEBUG:: Google => %s", response);
                jobject.put("googlePickUpLocationToDestinationLocation", response);
            }
            jobject.put("token", activity.session.getToken());
            jobject.put("user_id", activity.session.getUserId());
            ApiClient.getClient().create(ApiService.class).setGoogleMapPath(ApiClient.toRequestBody(jobject)).enqueue(new Callback() {
                @Override
                public void onResponse(Call call, Response by) {
                }

                @Override
                public void onFailure(Call call, Throwable t) {
                    ErrorLogger.logException(TripFragment.class.getSimpleName(), t);
                }
            });
        } catch (JSONException ex) {
            ErrorLogger.logException("tripFragment", ex);
        }
    }

    /**
     * Starts RefreshTimerTask one second after the call and then every 60 seconds, passing it the
     * minutes value. It does nothing when the fragment is detached or a timer is already running,
     * so the repeated status-6 passes through updateUiForStatus do not stack timers.
     */
    private void startRefreshTimer(int minutes) {
        if (isAdded() && !refreshTimerRunning) {
            refreshTimerRunning = true;
            refreshTimer = null;
            refreshTimer = new Timer();
            refreshTimer.scheduleAtFixedRate(new RefreshTimerTask(this, minutes), 1000,
                    60000);
        }
    }

    /**
     * A cancelled java.util.Timer cannot be scheduled again, which is why startRefreshTimer
     * creates a new Timer each time.
     */
    private void stopRefreshTimer() {
        if (refreshTimerRunning) {
            refreshTimerRunning = false;
            refreshTimer.cancel();
        }
    }

    /**
     * Asks the server to place a call for this trip with type 1. Any HTTP response, whatever its
     * body, dismisses the progress dialog and shows the call notice dialog; a network failure only
     * dismisses and logs.
     */
    private void requestEmergencyContactsCall() {
        AppUtils.showProgress(activity, "", false, null);
        JSONObject jobject = new JSONObject();
        try {
            jobject.put("trip_id", activity.session.getTripId());
            jobject.put("type", 1);
            ApiClient.getClient().create(ApiService.class).twilioCall(ApiClient.toRequestBody(jobject)).enqueue(new Callback() {
                @Override
                public void onResponse(Call call, Response by) {
                    AppUtils.dismissProgress();
                    showCallDialog();
                }

                @Override
                public void onFailure(Call call, Throwable t) {
                    AppUtils.dismissProgress();
                    ErrorLogger.logException(TripFragment.class.getSimpleName(), t);
                }
            });
        } catch (JSONException ex) {
            ErrorLogger.logException("tripFragment", ex);
        }
    }

    /**
     * Checks that the user has emergency contacts. If the server reports success, it checks
     * location settings with request code 38; the settings result, whether success or failure,
     * starts the same 10-second SOS countdown. If the server reports no success, only a toast is
     * shown.
     */
    private void requestEmergencyContacts() {
        JSONObject jobject = new JSONObject();
        AppUtils.showProgress(activity, getResources().getString(R.string.msg_loading), false, null);
        try {
            jobject.put("user_id", activity.session.getUserId());
            jobject.put("token", activity.session.getToken());
            ApiClient.getClient().create(ApiService.class).getEmergencyContacts(ApiClient.toRequestBody(jobject)).enqueue(new Callback<AllEmergencyContactsResponse>() {
                @Override
                public void onResponse(Call<AllEmergencyContactsResponse> call, Response<AllEmergencyContactsResponse> by) {
                    if (ResponseHandler.getInstance().checkResponse(by)) {
                        AppUtils.dismissProgress();
                        if (by.body().isSuccess()) {
                            activity.locationProvider.checkLocationSettings(activity, 38, this::onLocation, this::onLocationError);
                        } else {
                            AppUtils.showToast(activity.getResources().getString(R.string.text_no_emergency_contact), activity);
                        }
                    }
                }

                @Override
                public void onFailure(Call<AllEmergencyContactsResponse> call, Throwable t) {
                    ErrorLogger.logException(TripFragment.class.getSimpleName(), t);
                    AppUtils.dismissProgress();
                }

                private void onLocation(LocationSettingsResponse location) {
                    showSosCountdown(10);
                }

                private void onLocationError() {
                    showSosCountdown(10);
                }
            });

        } catch (JSONException ex) {
            ErrorLogger.logException("tripFragment", ex);
        }
    }


    /**
     * A drawer result of true refreshes the trip; false only clears any progress dialog.
     */
    @Override
    public void onDrawerStateChanged(boolean success) {
        if (success) {
            fetchTripDetails();
        } else {
            AppUtils.dismissProgress();
        }
    }

    /**
     * Animates only while cameraIdle is true. Starting an animation sets it false, and both
     * animation callbacks leave it false, so later calls are skipped until fitCameraToRoute or a
     * destination update sets it true again.
     */
    private void animateCamera(float updateBearing, LatLng cameraLocation) {
        if (cameraIdle) {
            animateCameraInternal(updateBearing, cameraLocation);
        }
    }

    /**
     * Camera moves started by the app's own animations leave cameraCentered unchanged; only
     * gestures turn driver following off.
     */
    private void onCameraMoveStarted(int reason) {
        // 1 means the camera was moved by a user gesture
        if (reason == 1) {
            cameraCentered = false;
            Timber.d("CAMERA_DEBUG:: Map Dragged => isCameraCentered: %s", false);
        }
    }

    /**
     * Keeps the current tilt from the camera position, sets the new bearing and target, fixes zoom
     * at 16 and animates over three seconds. It does nothing until both the map and a location
     * exist.
     */
    private void animateCameraInternal(float updateBearing, LatLng cameraLocation) {
        if (cameraLocation != null && map != null) {
            cameraBearing = updateBearing;
            CameraPosition cameraPosition = CameraPosition.builder(map.getCameraPosition())
                    .bearing(updateBearing)
                    .target(cameraLocation)
                    .zoom(16)
                    .build();
            map.animateCamera(CameraUpdateFactory.newCameraPosition(cameraPosition),
                    3000, new GoogleMap.CancelableCallback() {
                        @Override
                        public void onCancel() {
                            cameraIdle = false;
                        }

                        @Override
                        public void onFinish() {
                            cameraIdle = false;
                        }
                    });
            // Cleared right away, not only in the callbacks, so calls made while the animation is
            // still running are skipped.
            cameraIdle = false;
        }
    }

    private void openChat() {
        startActivity(new Intent(activity, ChatActivity.class));
        activity.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
    }

    /**
     * Re-arms animateCamera even when there are no points to frame.
     */
    private void fitCameraToRoute(boolean selfCenter) {
        cameraIdle = true;
        if (routePoints != null) {
            fitCameraToBounds(selfCenter, routePoints);
        }
    }

    /**
     * One-time actions when the server first reports status 6. It stops the wait timer and the
     * arrival sound, turns the chat button into an SOS button, hides cancellation, shows the time
     * and distance row with distance reset to zero, and loads the trip path. Setting tripStatus to
     * 9 makes onClick send the chat button to the emergency contact flow, and makes onDataChange
     * hide the unread badge.
     */
    private void onSosStarted() {
        stopWaitTimer();
        stopDriverArrivedSound();
        tripStatus = 9;
        chatOrSosText.setText(getText(R.string.text_sos));
        chatOrSosImage.setImageResource(R.drawable.ic_sos_16dp);
        cancelTripIcon.setVisibility(View.GONE);
        cancelTripText.setVisibility(View.GONE);
        showProgressDialog(activity.getResources().getString(R.string.text_trip_started));
        playBulletinSound();
        totalTimeLayout.setVisibility(View.VISIBLE);
        divider.setVisibility(View.VISIBLE);
        showTotalDistance(0);
        fetchTripPathRequest();
        dismissCancelDialog();
    }

    /**
     * One-time actions for status 2: a notice and the bulletin sound. tripStatus moves to 4 so the
     * next matching status triggers onDriverArrived.
     */
    private void onDriverStarted() {
        tripStatus = 4;
        showProgressDialog(activity.getResources().getString(R.string.text_driver_started));
        playBulletinSound();
        dismissCancelDialog();
    }

    /**
     * Goes home if the provider is already rated. Otherwise it opens feedback only while the
     * fragment is added and resumed; in any other state nothing happens here.
     */
    private void onTripEnded() {
        int isProviderRated = activity.trip.getIsProviderRated();
        dismissProgressDialog();
        if (isProviderRated == 1) {
            goBackToHome();
        } else if (isAdded() && Lifecycle.State.RESUMED == getLifecycle().getCurrentState()) {
            activity.showFeedbackFragment();
        }
    }

    private void initPaymentGateways() {
        this.paymentGateways = new ArrayList<>();
    }

    /**
     * Sets clickable to the opposite of the argument, so passing true, as onActivityCreated does,
     * leaves the destination row not clickable.
     */
    private void setDestinationClickable(boolean clickable) {
        destinationLayout.setClickable(!clickable);
    }

    /**
     * Single click handler for every view registered in onActivityCreated; the view id picks the
     * action.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel_trip: {
                showCancelTripDialog();
                break;
            }
            case R.id.tv_need_support: {
                activity.dialPhone(activity.session.getSupportPhone());
                break;
            }
            case R.id.ly_chat_with_driver: {
                // After onSosStarted has set tripStatus to 9, the same layout starts the SOS flow
                // instead of opening chat.
                if (tripStatus == 9) {
                    requestEmergencyContacts();
                } else {
                    openChat();
                }
                break;
            }
            case R.id.ly_chat_via_whatapp: {
                // Country code and phone are joined with no separator, so both must be present; if
                // either is empty a toast is shown instead.
                if (!TextUtils.isEmpty(activity.trip.getPhoneCountryCode()) && !TextUtils.isEmpty(activity.trip.getProviderPhone())) {
                    activity.openWhatsApp(activity.trip.getPhoneCountryCode() + activity.trip.getProviderPhone());
                } else {
                    AppUtils.showToast(activity.getResources().getString(R.string.text_phone_not_available), activity);
                }
                break;
            }
            case R.id.ly_chat_via_phone: {
                if (!TextUtils.isEmpty(activity.trip.getPhoneCountryCode()) && !TextUtils.isEmpty(activity.trip.getProviderPhone())) {
                    // With server calling enabled the call is placed through the server; otherwise
                    // the device dialer is opened with the joined number.
                    if (activity.session.isTwilioCallEnabled()) {
                        requestEmergencyContactsCall();
                    } else
                        activity.dialPhone(activity.trip.getPhoneCountryCode() + activity.trip.getProviderPhone());
                } else {
                    AppUtils.showToast(activity.getResources().getString(R.string.text_phone_not_available), activity);
                }
                break;
            }
            case R.id.ly_destination_address: {
                showDestinationPicker();
                break;
            }
            case R.id.llAddPayment: {
                fetchPaymentWallet();
                break;
            }
            case R.id.ivTripTargetLocation: {
                cameraCentered = true;
                Timber.d("CAMERA_DEBUG:: Button Clicked => isCameraCentered: %s", true);
                fitCameraToRoute(true);
                break;
            }
            case R.id.ivBtnPromo: {
                // The tag is written by setPromoButton: true means a promo is applied, so a tap
                // removes it. A null tag, before the first trip response, counts as not applied.
                if (promoButton.getTag() != null && (Boolean) promoButton.getTag()) {
                    removePromoCode();
                } else {
                    showPromoDialog();
                }
                break;
            }
            case R.id.view_car:
            case R.id.tv_view_car: {
                showCarDialog();
                break;
            }
            case R.id.tv_share_trip: {
                // canShareEta is false while an earlier share is still in progress, so repeated
                // taps are dropped.
                if (canShareEta)
                    shareEstimatedArrival();
                break;
            }
        }
    }

    /**
     * One-time actions for status 4, with the arrival sound. The path is loaded only when the trip
     * has a destination address. tripResponse is already set here because this runs from
     * updateUiForStatus after fetchTripDetails has stored the response.
     */
    private void onDriverArrived() {
        tripStatus = 6;
        showProgressDialog(activity.getResources().getString(R.string.text_driver_arrvied));
        playDriverArrivedSound();
        if (!TextUtils.isEmpty(tripResponse.getTrip().getDestinationAddress())) {
            fetchTripPathRequest();
        }
        dismissCancelDialog();
    }

    /**
     * Removes the socket trip listener before asking the activity to cancel, so trip updates stop
     * reaching this fragment while cancellation is in flight. The result comes back through
     * onCancelTripResult, since this fragment is passed as the callback.
     */
    private void cancelTrip(String reason) {
        this.cancelReason = reason;
        activity.setTripDetailListener(null);
        activity.cancelTrip(reason, this);
        cancelTripDialog.dismiss();
    }

    /**
     * Builds bounds over every point and pads them by the map_padding dimension; it animates when
     * the argument is true and jumps otherwise. Empty or null lists are skipped, because
     * LatLngBounds.Builder.build throws when no point has been included.
     */
    private void fitCameraToBounds(boolean fitSourceMarker, ArrayList points) {
        if (points != null && !points.isEmpty()) {
            LatLngBounds.Builder builder = new LatLngBounds.Builder();
            int pointsSize = points.size();
            for (int i = 0; i < pointsSize; i++) {
                LatLng point = (LatLng) points.get(i);
                builder.include(point);
            }
            Timber.d("CAMERA_DEBUG: ======== setLocationBounds =========");
            CameraUpdate cameraUpdate = CameraUpdateFactory.newLatLngBounds(builder.build(), activity.getResources().getDimensionPixelOffset(R.dimen.map_padding));
            if (fitSourceMarker) {
                map.animateCamera(cameraUpdate);
            } else {
                map.moveCamera(cameraUpdate);
            }
        }
    }

    /**
     * The map view's onCreate must run before getMapAsync; onMapReady later stores the map.
     * Receiver, filter, route lists and the chat reference are all created here, before onStart
     * uses them. The progress dialog shown here is dismissed when the first trip response is
     * handled.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        activity.setToolbarState(false, android.R.color.transparent, 0);
        activity.resetContainerLayout();
        mapView.onCreate(savedInstanceState);
        mapView.getMapAsync(this);
        AppUtils.showProgress(activity, activity.getResources().getString(R.string.msg_loading), false, null);

        addPaymentLayout.setOnClickListener(this);
        registerLocationListener();
        cancelTripText.setOnClickListener(this);
        shareTripButton.setOnClickListener(this);
        promoButton.setOnClickListener(this);
        chatWithDriverLayout.setOnClickListener(this);
        whatsAppLayout.setOnClickListener(this);
        phoneLayout.setOnClickListener(this);
        targetLocationButton.setOnClickListener(this);
        destinationAddressText.setOnClickListener(this);
        destinationLayout.setOnClickListener(this);
        needSupportText.setOnClickListener(this);
        viewCarText.setOnClickListener(this);
        viewCarContainer.setOnClickListener(this);

        routePoints = new ArrayList<>();
        initPaymentGateways();
        setDestinationClickable(true);
        initFirebaseChat();
        initRoutePaint();
        initReceiver();
    }

    /**
     * Eight actions are listed, and TripEventReceiver handles each of them. The receiver is only
     * created here; onStart registers it and onStop unregisters it through the local broadcast
     * manager.
     */
    private void initReceiver() {
        tripFilter = new IntentFilter();
        tripFilter.addAction("eber.client.TRIP_START");
        tripFilter.addAction("eber.client.TRIP_CHANGE");
        tripFilter.addAction("eber.client.TRIP_END");
        tripFilter.addAction("eber.client.PROVIDER_STARTED");
        tripFilter.addAction("eber.client.PROVIDER_ARRIVED");
        tripFilter.addAction("eber.client.WAITING_FOR_TIP");
        tripFilter.addAction("eber.client.TRIP_CANCEL_BY_PROVIDER");
        tripFilter.addAction("eber.client.ACTION_TRIP_CANCEL_BY_ADMIN");

        tripEventReceiver = new TripEventReceiver();
        broadcastManager = LocalBroadcastManager.getInstance(activity);
    }

    /**
     * The chat node is the child keyed by the trip id under the database root; with no trip id the
     * reference stays null.
     */
    private void initFirebaseChat() {
        if (!TextUtils.isEmpty(activity.session.getTripId()))
            this.chatReference = FirebaseDatabase.getInstance().getReference()
                    .child(activity.session.getTripId());
    }

    private void registerLocationListener() {
        activity.setLocationUpdateListener(this);
    }

    /**
     * Shows the unread badge when any chat child is an unread message of type 11, stopping at the
     * first match. For example, three messages where only the second is unread with type 11 make
     * the badge visible. While tripStatus is 9 no message matches, so the badge stays hidden.
     */
    @Override
    public void onDataChange(DataSnapshot snapshot) {
        boolean readStatus = true;
        for (DataSnapshot child : snapshot.getChildren()) {
            Message msg = child.getValue(Message.class);
            if (msg != null && !msg.isIs_read() && msg.getType() == 11 && tripStatus != 9) {
                readStatus = false;
                break;
            }
        }
        chatBadge.setVisibility(readStatus ? View.GONE : View.VISIBLE);
    }

    /**
     * Read errors on the chat node are ignored and leave the badge as it was.
     */
    @Override
    public void onCancelled(DatabaseError error) {
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Request codes: 1001 returns from PaymentActivity, opened by the failed dialog, and
        // always shows that dialog again. 334 and 335 return from PaystackPaymentActivity and
        // MuscatPaymentActivity. 33 returns from any add-card screen and reloads the wallet.
        if (requestCode == 1001) {
            showPaymentFailedDialog(0);
        } else if (requestCode == 334 || requestCode == 335) {
            if (resultCode == Activity.RESULT_OK) {
                AppUtils.dismissProgress();
                if (isResumed())
                    activity.dismissCustomTripDialog();
                dismissProgressDialog();
                goBackToHome();
            } else {
                showPaymentFailedDialog(0);
                AppUtils.showToast(getString(R.string.error_payment_cancel), activity);
            }
        }

        // A separate check, so wallet reload on code 33 is independent of the branches above.
        if (requestCode == 33) {
            fetchPaymentWallet();
        }

        // Every result is also handed to the payment helper. A succeeded Stripe intent goes on to
        // sendCashPaymentRequest; any other intent status shows the failed payment dialog.
        if (activity.paymentHelper != null) {
            activity.paymentHelper.onPaymentResult(requestCode, data, new ApiResultCallback<PaymentIntentResult>() {
                @Override
                public void onSuccess(PaymentIntentResult result) {
                    handleResult(result);
                }

                @Override
                public void onError(Exception e) {
                    AppUtils.dismissProgress();
                    AppUtils.showToast(e.getMessage(), activity);
                }

                public void handleResult(PaymentIntentResult result) {
                    if (result.getIntent().getStatus() == StripeIntent.Status.Succeeded) {
                        sendCashPaymentRequest();
                    } else {
                        AppUtils.dismissProgress();
                        showPaymentFailedDialog(0);
                    }
                }
            });
        }
    }

    /**
     * Clears the booking listeners and registers for socket trip details before any view exists;
     * onTripDetail acts only in the RESUMED state, so early calls have no effect.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        activity.setBookingListeners(null, null);
        initSound();
        activity.setTripDetailListener(this);
    }

    /**
     * One stream at most, so only one sample sounds at a time. Both samples load in the
     * background, and playing is allowed only once the load callback reports status 0.
     */
    private void initSound() {
        AudioAttributes audioAttributes = new AudioAttributes.Builder()
                .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                .setUsage(AudioAttributes.USAGE_NOTIFICATION_RINGTONE)
                .build();
        soundPool = new SoundPool.Builder()
                .setMaxStreams(1)
                .setAudioAttributes(audioAttributes)
                .build();
        soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
            @Override
            public void onLoadComplete(SoundPool soundPool, int sampleId,
                                       int status) {
                soundLoaded = status == 0;
            }
        });
        bulletinSoundId = soundPool.load(activity, R.raw.bullitin, 1);
        driverArrivedSoundId = soundPool.load(activity, R.raw.driver_arrived_at_pickup, 1);
    }

    /**
     * Plays once with no loop at normal rate, and only when loading succeeded, the user has the
     * sound enabled, and no sound is marked as playing. soundPlaying stays true until a stop
     * method runs, even after playback ends, so a second play call before then does nothing.
     */
    public void playBulletinSound() {
        if (soundLoaded && !soundPlaying && activity.session.isBulletinSoundEnabled()) {
            soundPool.play(bulletinSoundId, 1, 1, 1, 0, 1);
            soundPlaying = true;
        }
    }

    /**
     * Same gating as playBulletinSound, controlled by the arrival sound setting.
     */
    public void playDriverArrivedSound() {
        if (soundLoaded && !soundPlaying && activity.session.isDriverArrivedSoundEnabled()) {
            soundPool.play(driverArrivedSoundId, 1, 1, 1, 0, 1);
            soundPlaying = true;
        }
    }

    /**
     * Clears soundPlaying so either sound may play again. dismissProgressDialog and
     * fetchTripDetails both call this.
     */
    public void stopBulletinSound() {
        if (soundPlaying) {
            soundPool.stop(bulletinSoundId);
            soundPlaying = false;
        }
    }

    public void stopDriverArrivedSound() {
        if (soundPlaying) {
            soundPool.stop(driverArrivedSoundId);
            soundPlaying = false;
        }
    }

    /**
     * Binds every view this fragment updates. The destination row starts disabled; its click
     * listener is still added later in onActivityCreated.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_trip, container, false);
        driverNameText = view.findViewById(R.id.tvDriverName);
        driverPhoto = view.findViewById(R.id.ivDriverPhoto);
        mapView = view.findViewById(R.id.mapView);

        paymentModeIcon = view.findViewById(R.id.ivSelectPayment);
        paymentModeText = view.findViewById(R.id.tvSelectPayment);
        addPaymentLayout = view.findViewById(R.id.llAddPayment);
        promoButton = view.findViewById(R.id.ivBtnPromo);
        targetLocationButton = view.findViewById(R.id.ivTripTargetLocation);
        tripNumberText = view.findViewById(R.id.tvTripNumber);
        waitTimeLayout = view.findViewById(R.id.llWaitTime);
        waitTimeLabel = view.findViewById(R.id.tvWaitTimeLabel);
        waitTimeValue = view.findViewById(R.id.tvWaitTimeValue);
        shareTripButton = view.findViewById(R.id.tv_share_trip);
        driverCarImage = view.findViewById(R.id.ivDriverCar);
        cancelTripText = view.findViewById(R.id.tv_cancel_trip);
        cancelTripIcon = view.findViewById(R.id.img_cancel_trip);
        pickupAddressText = view.findViewById(R.id.tvPickupAddress);
        destinationAddressText = view.findViewById(R.id.tvDestinationAddress);
        destinationLayout = view.findViewById(R.id.ly_destination_address);
        destinationLayout.setEnabled(false);
        chatBadge = view.findViewById(R.id.ivHaveMessage);
        ratingText = view.findViewById(R.id.tvRatting);
        carNameText = view.findViewById(R.id.tv_car_name);
        totalTimeText = view.findViewById(R.id.tv_total_time);
        totalDistanceText = view.findViewById(R.id.tv_total_distance);
        carNumberText = view.findViewById(R.id.tv_car_number);
        totalTimeLayout = view.findViewById(R.id.llTotalTimeAndDistance);
        statusTitleText = view.findViewById(R.id.tv_status_title);
        chatWithDriverLayout = view.findViewById(R.id.ly_chat_with_driver);
        whatsAppLayout = view.findViewById(R.id.ly_chat_via_whatapp);
        phoneLayout = view.findViewById(R.id.ly_chat_via_phone);
        serviceTypeImage = view.findViewById(R.id.img_service_type);
        serviceTypeText = view.findViewById(R.id.tv_Service_type);
        divider = view.findViewById(R.id.view6);
        viewCarText = view.findViewById(R.id.tv_view_car);
        viewCarContainer = view.findViewById(R.id.view_car);
        chatOrSosText = view.findViewById(R.id.tv_chat_or_sos);
        needSupportText = view.findViewById(R.id.tv_need_support);
        chatOrSosImage = view.findViewById(R.id.img_chat_or_sos);
        return view;
    }

    /**
     * Closes both dialogs and releases the SoundPool; the pool cannot play again afterwards.
     */
    @Override
    public void onDestroy() {
        dismissProgressDialog();
        dismissPendingDialog();
        soundPool.release();
        super.onDestroy();
    }


    /**
     * Clears markers and polylines, then destroys the map view and drops the reference. The marker
     * fields still point at the cleared markers.
     */
    @Override
    public void onDestroyView() {
        if (map != null) {
            map.clear();
        }
        if (mapView != null) {
            mapView.onDestroy();
            mapView = null;
        }
        super.onDestroyView();
    }

    @Override
    public void onPause() {
        mapView.onPause();
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        mapView.onResume();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        mapView.onSaveInstanceState(outState);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        this.map = googleMap;
        setupMap();
    }

    /**
     * Sets the normal map type, hides the toolbar and compass, and adds top and bottom padding so
     * camera fits and centering leave room for the panels drawn over the map. It also installs the
     * custom info window adapter and the click and camera-move listeners.
     */
    private void setupMap() {
        map.setMapType(1);
        map.getUiSettings().setMapToolbarEnabled(false);
        map.getUiSettings().setCompassEnabled(false);
        map.setPadding(0, activity.getResources().getDimensionPixelOffset(R.dimen.map_trip_padding_top), 0,
                activity.getResources().getDimensionPixelOffset(R.dimen.map_trip_padding_bottom));
        InfoWindowText infoWindowAdapter = new InfoWindowText(requireActivity());
        map.setInfoWindowAdapter(infoWindowAdapter);
        map.setOnMapClickListener(this::onMapClicked);
        map.setOnCameraMoveStartedListener(this::onCameraMoveStarted);
    }

    /**
     * Formats with price2Format and appends the unit chosen from the trip in fetchTripDetails.
     */
    private void showTotalDistance(double distance) {
        totalDistanceText.setText(String.format("%s %s", activity.responseHandler.price2Format.format(distance), distanceUnit));
    }

    /**
     * Connects the socket for this user, refreshes the trip, turns off session location tracking,
     * closes the activity's custom trip dialog when resumed, and adds the chat, drawer and
     * broadcast listeners. Each addition has a matching removal in onStop.
     */
    @Override
    public void onStart() {
        super.onStart();
        SocketManager.getInstance(activity.session.getUserId()).connect();
        fetchTripDetails();
        activity.session.setLocationTracking(false);
        if (isResumed()) {
            activity.dismissCustomTripDialog();
        }
        if (chatReference != null) {
            chatReference.addValueEventListener(this);
        }

        activity.setDrawerStateListener(this);
        broadcastManager.registerReceiver(tripEventReceiver, tripFilter);
    }

    /**
     * Undoes onStart: stops the wait and refresh timers and removes the receiver, chat and drawer
     * listeners, so nothing updates the views while the fragment is stopped.
     */
    @Override
    public void onStop() {
        super.onStop();
        stopWaitTimer();
        broadcastManager.unregisterReceiver(tripEventReceiver);

        if (chatReference != null) {
            chatReference.removeEventListener(this);
        }

        activity.setDrawerStateListener(null);
        stopRefreshTimer();
    }

    /**
     * Also hides the wait row and divider, so any later start shows them again.
     */
    private void stopWaitTimer() {
        if (waitTimerRunning) {
            setWaitLayoutVisible(false);
            waitTimerRunning = false;
            waitCountdown.cancel();
        }
    }

    private void setWaitLayoutVisible(boolean visible) {
        if (visible) {
            waitTimeLayout.setVisibility(View.VISIBLE);
            divider.setVisibility(View.VISIBLE);
        } else {
            waitTimeLayout.setVisibility(View.GONE);
            divider.setVisibility(View.GONE);
        }
    }

    /**
     * Location updates from the activity are accepted but not used; the driver's position comes
     * from onTripDetail and the provider detail.
     */
    @Override
    public void onLocationUpdate(Location location) {
    }

    /**
     * Returns the bearing in degrees east of true north from the first point to the second, using
     * Location.bearingTo. A point due east gives about 90. A null point gives 0.
     */
    private float computeBearing(LatLng point1, LatLng point2) {
        if (point1 == null || point2 == null) {
            return 0;
        }
        Location origin = new Location("start");
        origin.setLatitude(point1.latitude);
        origin.setLongitude(point1.longitude);
        Location dest = new Location("end");
        dest.setLatitude(point2.latitude);
        dest.setLongitude(point2.longitude);
        return origin.bearingTo(dest);
    }

    /**
     * Handles a socket update only while the fragment is resumed. A trip-updated flag refreshes
     * the trip and reframes the camera. An estimate flag refreshes the ETA text. A path flag, in
     * status 1 or 2, draws the stored start-to-pickup route, preferring Fribe JSON when it is
     * present. After that, distance, time and the car's position are updated.
     */
    @Override
    public void onTripDetail(TripDetailOnSocket trip) {
        if (Lifecycle.State.RESUMED == getLifecycle().getCurrentState()) {
            if (trip.isTripUpdated()) {
                fetchTripDetails();
                fitCameraToRoute(false);
            } else if (trip.isEstimationTripTimeDistance()) {
                updateEtaText(trip.getTime(), true);
            } else if (trip.isSetGoogleMapPath()) {
                if (activity.trip.getIsProviderStatus() == 1 || activity.trip.getIsProviderStatus() == 2) {
                    if (map != null) {
                        if (!TextUtils.isEmpty(trip.getFribePathStartLocationToPickUpLocation())) {
                            drawFribeRoute(ApiClient.getGson().fromJson(trip.getFribePathStartLocationToPickUpLocation(), FribeDirectionResponse.class));
                        } else
                            drawGoogleRoute(ApiClient.getGson().fromJson(trip.getGooglePathStartLocationToPickUpLocation(), GoogleDirectionResponse.class));
                    }
                }
            }

            if ((activity.trip.getIsProviderStatus() == 6) || (activity.trip.getIsProviderStatus() == 2 && map != null)) {
                // Accepts only larger distances; 1.2 followed by 1.1 leaves 1.2 and the old time
                // on screen.
                if (lastTotalDistance < trip.getTotalDistance()) {
                    lastTotalDistance = trip.getTotalDistance();
                    showTotalDistance(trip.getTotalDistance());
                    CurrentTrip.getInstance().setTotalTime((int) trip.getTotalTime());
                    showTotalTime((int) trip.getTotalTime());
                }
            }
            List<Double> driverLocation = trip.getProviderLocations();
            if (driverLocation != null && !driverLocation.isEmpty()) {
                // The list holds latitude first, then longitude.
                providerLatLng = new LatLng(driverLocation.get(0), driverLocation.get(1));
            }

            if (getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
                // The socket bearing is made relative to the camera; a bearing of 120 under a
                // camera bearing of 90 turns the car icon by 30.
                updateMapMarkers(providerLatLng, pickupLatLng, destinationLatLng, trip.getBearing() - cameraBearing);
            } else {
                updateRoutePoint(providerLatLng);
            }
        }
    }

    /**
     * Shows the pickup info window only when updateEtaText has set both a title and a snippet;
     * otherwise map taps do nothing.
     */
    private void onMapClicked(LatLng point) {
        if (pickupMarker != null && pickupMarker.getTitle() != null && !pickupMarker.getTitle().isEmpty() && pickupMarker.getSnippet() != null && !pickupMarker.getSnippet().isEmpty()) {
            pickupMarker.showInfoWindow();
        }
    }

    /**
     * With show false the pickup ETA is cleared and hidden. With show true the output depends on
     * status. In status 1 the snippet is the rounded minutes with a floor of 1, so 0.4 becomes 0
     * and then 1, and 2.6 becomes 3. In status 2 the snippet is a clock time, found by adding the
     * truncated minutes to now (12.9 adds 12), while the title uses the rounded 13. In any other
     * status the texts are left as they were but the window is still shown.
     */
    private void updateEtaText(double minutes, boolean show) {
        if (pickupMarker != null) {
            if (!show) {
                pickupMarker.setTitle(null);
                pickupMarker.setSnippet(null);
                pickupMarker.hideInfoWindow();
            } else {
                Timber.d("ETA_DEBUG:: Minutes: %s", minutes);
                long roundValue = Math.round(minutes);
                Timber.d("ETA_DEBUG:: Minute Round: %s", roundValue);
                if (activity.trip.getIsProviderStatus() == 1) {
                    pickupMarker.setTitle(getString(R.string.text_pickup_provider_to_user_in_hint));
                    long valueToShow = roundValue == 0 ? roundValue + 1 : roundValue;
                    pickupMarker.setSnippet(getString(R.string.text_min, valueToShow));
                    pickupMarker.setTag(InfoWindowText.NOW);
                    statusTitleText.setText(getString(R.string.found_captain));
                } else if (activity.trip.getIsProviderStatus() == 2) {
                    Calendar calendar = Calendar.getInstance();
                    calendar.add(Calendar.MINUTE, (int) minutes);
                    // Formatted with Locale.US, so the time uses Latin digits and AM/PM whatever
                    // the device language.
                    String time = new SimpleDateFormat("hh:mm aa", Locale.US).format(calendar.getTime());
                    pickupMarker.setTitle(activity.getResources().getString(R.string.text_pickup_provider_to_user_hint));
                    pickupMarker.setSnippet(time);
                    pickupMarker.setTag(InfoWindowText.SCHEDULED);
                    statusTitleText.setText(getString(R.string.arriving_in_mins, roundValue));
                }
                pickupMarker.showInfoWindow();
            }
        }
    }

    /**
     * Redraws the markers and refills routePoints from the given positions, and does nothing until
     * the map is ready. The car marker is created once and then animated. The pickup marker is
     * created once, and that first creation frames all points with a jump. Every other call hands
     * the camera to updateCameraForProviderStatus.
     */
    private void updateMapMarkers(LatLng providerLatLng, LatLng pickupLatLng, LatLng destinationLatLng, float bearing) {
        if (map == null) {
            return;
        }
        boolean zoom = false;
        routePoints.clear();
        if (providerLatLng != null) {
            if (driverCarMarker == null) {
                Bitmap bitmap = AppUtils.drawableToBitmap(AppCompatResources.getDrawable(activity, R.drawable.driver_car));
                // Fails at once with an exception if the drawable cannot be converted, rather than
                // passing null to BitmapDescriptorFactory.
                Objects.requireNonNull(bitmap);
                BitmapDescriptor icon = BitmapDescriptorFactory.fromBitmap(bitmap);
                driverCarMarker = map.addMarker(new MarkerOptions().position(providerLatLng).icon(icon));
                if (driverCarMarker != null) driverCarMarker.setAnchor(0.5f, 0.5f);
            }
            // When Glide has put the vehicle image into driverCarImage, that image replaces the
            // default car icon on each call; conversion errors keep the old icon.
            if (driverCarImage.getDrawable() != null) {
                try {
                    BitmapDescriptor icon = BitmapDescriptorFactory.fromBitmap(AppUtils.drawableToBitmap(driverCarImage.getDrawable()));
                    driverCarMarker.setIcon(icon);
                } catch (Exception e) {
                    // Ignore Exception
                }
            }
            animateMarker(driverCarMarker, providerLatLng, new LatLngInterpolator.Linear(), bearing);
            // animateMarker moves the marker on later animation frames, so at this point it still
            // sits at its old spot, and the bearing runs from the old position to the new one.
            final float updateBearing = computeBearing(driverCarMarker.getPosition(), providerLatLng);
            if (!Float.isNaN(updateBearing)) {
                updateCameraBearing(providerLatLng, updateBearing);
            }
            routePoints.add(providerLatLng);
        }
        if (pickupLatLng != null && pickupMarker == null) {
            BitmapDescriptor icon = BitmapDescriptorFactory.fromBitmap(AppUtils.drawableResourceToBitmap(activity, R.drawable.ic_pickup_address));
            pickupMarker = map.addMarker(new MarkerOptions()
                    .position(pickupLatLng)
                    .icon(icon).anchor(0.5f, 0.5f));
            zoom = true;
        }
        if (destinationLatLng != null) {
            if (destinationMarker == null) {
                addDestinationMarker(destinationLatLng);
            } else {
                destinationMarker.setPosition(destinationLatLng);
            }
        }

        // Statuses 4 and 6 frame the car with the destination, when there is one; earlier statuses
        // frame it with the pickup.
        if (activity.trip.getIsProviderStatus() == 4 || activity.trip.getIsProviderStatus() == 6) {
            if (destinationLatLng != null)
                routePoints.add(destinationLatLng);
        } else {
            routePoints.add(pickupLatLng);
        }
        if (zoom) {
            try {
                fitCameraToBounds(false, routePoints);
            } catch (Exception ex) {
                ErrorLogger.logException("tripFragment", ex);
            }
        } else {
            updateCameraForProviderStatus();
        }
    }

    /**
     * Points the camera from the driver toward the destination once status reaches 4, and toward
     * the pickup before that. A missing destination gives bearing 0 through computeBearing.
     */
    private void updateCameraForProviderStatus() {
        LatLng destination = (activity.trip.getIsProviderStatus() >= 4) ? destinationLatLng : pickupLatLng;
        animateCamera(computeBearing(providerLatLng, destination), providerLatLng);
    }

    private void addDestinationMarker(LatLng destinationMarker) {
        Bitmap pickupMarkerBitmap = AppUtils.drawableResourceToBitmap(activity, R.drawable.ic_destination_address);
        BitmapDescriptor icon = BitmapDescriptorFactory.fromBitmap(pickupMarkerBitmap);
        this.destinationMarker = map.addMarker(new MarkerOptions()
                .position(destinationMarker).icon(icon).anchor(0.5f, 0.5f));
    }

    /**
     * Rotates the marker at once, then slides it from its current position to the target over
     * three seconds with linear timing. Errors thrown while moving it in a frame are swallowed, so
     * a failed frame leaves the marker where it was.
     */
    private void animateMarker(final Marker marker, final LatLng toPosition, final LatLngInterpolator latLngInterpolator, float bearing) {
        if (marker != null) {
            LatLng start = marker.getPosition();
            LatLng end = new LatLng(toPosition.latitude, toPosition.longitude);
            marker.setRotation(bearing);
            new LatLngInterpolator.Spherical();

            // moves the marker from its current position to the new one over three seconds
            ValueAnimator valueAnimator = ValueAnimator.ofFloat(0f, 1f);
            valueAnimator.setDuration(3000);
            valueAnimator.setInterpolator(new LinearInterpolator());
            valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    try {
                        float v = animation.getAnimatedFraction();
                        LatLng newPosition = latLngInterpolator.interpolate(v, start, end);
                        marker.setPosition(newPosition);

                        // Re-applies the centre anchor on every frame so the icon stays centred on
                        // its point while it moves.
                        marker.setAnchor(0.5f, 0.5f);
                    } catch (Exception ex) {}
                }
            });


            valueAnimator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);

                }
            });
            valueAnimator.start();
        }
    }

    /**
     * Follows the driver only when the map exists, an earlier animateCamera has cleared
     * cameraIdle, and the user has not dragged the map. When the three-second animation finishes
     * or is cancelled, it waits three more seconds and adds providerLatLng to the gray path. The
     * field is read when the delayed task runs, so it uses the latest position rather than the one
     * passed in.
     */
    private void updateCameraBearing(LatLng latLng, float updateBearing) {
        if (latLng != null && map != null && !cameraIdle) {
            CameraPosition oldPos = map.getCameraPosition();
            if (cameraCentered) {
                Timber.d("CAMERA_DEBUG: !!!!! updateCameraPathDraw !!!!!!");
                CameraPosition pos = CameraPosition.builder(oldPos)
                        .bearing(updateBearing)
                        .target(latLng).zoom(16)
                        .build();
                map.animateCamera(CameraUpdateFactory.newCameraPosition(pos), 3000, new GoogleMap.CancelableCallback() {
                    @Override
                    public void onCancel() {
                        // Handler() with no arguments binds to the current thread's looper, the
                        // main thread for map callbacks.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                updateRoutePoint(providerLatLng);
                            }
                        }, 3000);
                    }

                    @Override
                    public void onFinish() {
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                updateRoutePoint(providerLatLng);
                            }
                        }, 3000);
                    }
                });
            }
        }
    }

    /**
     * Draws only when the status is "OK". It decodes each step's encoded polyline of every leg of
     * every route into one orange, 15-pixel line that replaces the previous route. A parse error
     * is logged, and the points decoded before it are still drawn.
     */
    private void drawGoogleRoute(GoogleDirectionResponse googleResult) {
        if (googleResult.getStatus() != null && googleResult.getStatus().equals("OK")) {
            PolylineOptions polylineOptions = new PolylineOptions();
            try {
                for (RoutesItem route : googleResult.getRoutes()) {
                    for (LegsItem leg : route.getLegs()) {
                        for (StepsItem step : leg.getSteps()) {
                            polylineOptions.addAll(
                                    PolyUtil.decode(step.getPolyline().getPoints())
                            );
                        }
                    }
                }
            } catch (Exception ex) {
                ErrorLogger.logException(logTag, ex);
            }

            polylineOptions.width(15);
            polylineOptions.color(ResourcesCompat.getColor(getResources(), R.color.color_orange, null));
            if (routePolyline != null) {
                routePolyline.remove();
            }
            routePolyline = map.addPolyline(polylineOptions);

        }
    }

    /**
     * Chooses one route among the alternatives and draws it in orange, replacing the previous
     * route. Route mode "1" picks the shortest distance and "2" the shortest duration. With
     * distances 5200 and 4800, mode "1" picks the second route.
     */
    private void drawFribeRoute(FribeDirectionResponse data) {
        PolylineOptions fribePolylineOptions = new PolylineOptions();

        try {
            String routeMode = activity.session.getRouteMode();
            if (!data.getRoutes().isEmpty()) {
                Route shortestRoute = null;
                // Holds the smallest value seen, whether that is distance or duration for the
                // chosen mode.
                double minDistance = Double.MAX_VALUE;
                double value;

                if (Objects.equals(routeMode, "1")) {
                    for (int i = 0; i < data.getRoutes().size(); i++) {
                        Route route = data.getRoutes().get(i);
                        value = route.getDistance();
                        if (value < minDistance) {
                            minDistance = value;
                            shortestRoute = route;
                        }
                    }
                    Timber.d("SHORT_ROUTE_DEBUG:: trip min distance: %s", minDistance);
                } else if (Objects.equals(routeMode, "2")) {
                    for (int i = 0; i < data.getRoutes().size(); i++) {
                        Route route = data.getRoutes().get(i);
                        value = route.getDuration();
                        if (value < minDistance) {
                            minDistance = value;
                            shortestRoute = route;
                        }
                    }
                    Timber.d("SHORT_ROUTE_DEBUG:: trip min duration: %s", minDistance);
                }

                // Each leg adds its step geometries. A leg with no steps adds the whole route's
                // geometry instead.
                if (shortestRoute.getLegs() != null) {
                    for (int i = 0; i < shortestRoute.getLegs().size(); i++) {
                        Leg leg = shortestRoute.getLegs().get(i);
                        if (!leg.getSteps().isEmpty()) {
                            for (int j = 0; j < leg.getSteps().size(); j++) {
                                Step step = leg.getSteps().get(j);
                                if (step.getGeometry() != null) {
                                    // Add the geometry to the list of geometries
                                    routeGeometries.add(step.getGeometry());
                                    fribePolylineOptions.addAll(PolyUtil.decode(step.getGeometry()));
                                    Timber.d("PATH_DEBUG:: Add Step Geometry %s", step.getGeometry());
                                }
                            }
                        } else if (shortestRoute.getGeometry() != null) {
                            routeGeometries.add(shortestRoute.getGeometry());
                            fribePolylineOptions.addAll(PolyUtil.decode(shortestRoute.getGeometry()));
                        }
                    }
                }
            }
        } catch (Exception ex) {
            ErrorLogger.logException(logTag, ex);
        }

        fribePolylineOptions.width(15);
        fribePolylineOptions.color(ResourcesCompat.getColor(getResources(), R.color.color_orange, null));
        if (routePolyline != null) {
            routePolyline.remove();
        }
        routePolyline = map.addPolyline(fribePolylineOptions);
    }

    /**
     * Builds the cancel reason dialog, and returns early while the activity is finishing or the
     * dialog is already showing. The cancellation fee row appears only in status 4, formatted with
     * the currency format set by fetchTripDetails. The dialog is full width, has a transparent
     * background and cannot be dismissed by back or outside taps.
     */
    private void showCancelTripDialog() {
        if (activity.isFinishing()) {
            return;
        }
        if (cancelTripDialog != null && cancelTripDialog.isShowing()) {
            return;
        }
        cancelTripDialog = new Dialog(activity);
        cancelTripDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        cancelTripDialog.setContentView(R.layout.dialog_cancle_trip_reason);
        LinearLayout llCancelCharge = cancelTripDialog.findViewById(R.id.llCancelCharge);
        MyFontEdittextView etOtherReason = cancelTripDialog.findViewById(R.id.etOtherReason);
        RadioButton reasonOne = cancelTripDialog.findViewById(R.id.rbReasonOne);
        RadioButton reasonTwo = cancelTripDialog.findViewById(R.id.rbReasonTwo);
        RadioButton reasonThree = cancelTripDialog.findViewById(R.id.rbReasonThree);
        RadioButton reasonOther = cancelTripDialog.findViewById(R.id.rbReasonOther);
        RadioGroup dialogRadioGroup = cancelTripDialog.findViewById(R.id.dialogRadioGroup);

        MyFontTextViewMedium tv_cancel_trip_charge = cancelTripDialog.findViewById(R.id.tvCancelCharge);

        if (activity.trip.getIsProviderStatus() == 4) {
            tv_cancel_trip_charge.setText(currencyFormat.format(activity.trip.getCancellationFee()));
            llCancelCharge.setVisibility(View.VISIBLE);
        }

        cancelTripDialog.findViewById(R.id.btnIamSure).
                setOnClickListener(view -> {
                    // The "other" choice reads the typed text at confirm time, overriding any
                    // reason set earlier by a radio button.
                    if (reasonOther.isChecked()) {
                        cancelReason = etOtherReason.getText().toString();
                    }
                    if (!cancelReason.isEmpty()) {
                        cancelTrip(cancelReason);
                    } else {
                        AppUtils.showToast(activity.getResources().getString(R.string.msg_plz_give_valid_reason), activity);
                    }
                });
        cancelTripDialog.findViewById(R.id.btnCancel).
                setOnClickListener(this::onCancelClicked);

        dialogRadioGroup.setOnCheckedChangeListener((radioGroup, checkedId) ->
                onCancelReasonChanged(reasonOne, etOtherReason, reasonTwo, reasonThree, radioGroup, checkedId)
        );

        WindowManager.LayoutParams lp = cancelTripDialog.getWindow().getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        cancelTripDialog.getWindow().setAttributes(lp);

        cancelTripDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        cancelTripDialog.setCancelable(false);
        cancelTripDialog.show();
    }

    /**
     * A fixed reason copies the radio button's text into cancelReason and hides the text field.
     * Choosing "other" shows the field and returns without touching cancelReason, so the confirm
     * button reads the typed text instead.
     */
    private void onCancelReasonChanged(RadioButton rbReasonOne, MyFontEdittextView etOtherReason, RadioButton rbReasonTwo, RadioButton rbReasonThree, RadioGroup radioGroup, int checkedId) {
        CharSequence reason;
        switch (checkedId) {
            case R.id.rbReasonOne:
                reason = rbReasonOne.getText();
                break;
            case R.id.rbReasonOther:
                etOtherReason.setVisibility(View.VISIBLE);
                return;
            case R.id.rbReasonThree:
                reason = rbReasonThree.getText();
                break;
            case R.id.rbReasonTwo:
                reason = rbReasonTwo.getText();
                break;
            default:
                return;
        }
        this.cancelReason = reason.toString();
        etOtherReason.setVisibility(View.GONE);
    }

    /**
     * Clears the reason so a reopened dialog does not reuse the earlier choice.
     */
    private void onCancelClicked(View view) {
        cancelReason = "";
        dismissCancelDialog();
    }

    /**
     * Handles the activity's cancel reply. Success with payment status 1 marks the trip cancelled
     * and returns home. Any other reply continues by gateway type: 13 opens the card payment
     * screen, 12 returns home, 10 checks payment status, and any other type returns home. An error
     * string is toasted in either case.
     */
    @Override
    public void onCancelTripResult(CancelTripResponse response) {
        if (isResumed())
            activity.dismissCustomTripDialog();

        dismissProgressDialog();
        if (response.isSuccess() && response.getPaymentStatus() == 1) {
            AppUtils.dismissProgress();
            activity.trip.setIsTripCanceled(1);
            AppUtils.showMessageCode(response.getMessage(), activity);
            if (isResumed())
                activity.dismissCustomTripDialog();
            dismissProgressDialog();
            goBackToHome();
        } else {
            AppUtils.dismissProgress();
            if (tripResponse.getTrip().getPaymentGatewayType() == 13) {
                openMuscatPayment();
            } else if (tripResponse.getTrip().getPaymentGatewayType() == 12) {
                AppUtils.dismissProgress();
                if (isResumed())
                    activity.dismissCustomTripDialog();
                dismissProgressDialog();
                goBackToHome();
            } else if (tripResponse.getTrip().getPaymentGatewayType() == 10) {
                checkPaymentStatus();
            } else {
                goBackToHome();
            }
        }

        if (!TextUtils.isEmpty(response.getError())) {
            AppUtils.showToast(response.getError(), activity);
        }
    }

    /**
     * The result comes back to onActivityResult with code 335.
     */
    private void openMuscatPayment() {
        Intent intent = new Intent(getContext(), MuscatPaymentActivity.class);
        intent.putExtra("action_type", MuscatPaymentActivity.ACTION_TRIP_PAYMENT);
        intent.putExtra("trip_id", activity.session.getTripId());
        startActivityForResult(intent, 335);
    }

    /**
     * Skipped when the fragment is detached, since showMapFragment needs this fragment attached to
     * its activity.
     */
    private void goBackToHome() {
        if (isAdded())
            activity.showMapFragment();
    }

    /**
     * Hides the keyboard first, because the dialog's text field may hold focus, then drops the
     * reference so the next open builds a new dialog.
     */
    private void dismissCancelDialog() {
        if (cancelTripDialog != null && cancelTripDialog.isShowing()) {
            hideKeyboard(activity);
            cancelTripDialog.dismiss();
            cancelTripDialog = null;
        }
    }

    /**
     * When nothing has focus, getCurrentFocus returns null, and the resulting exception is caught
     * and printed, so the call does nothing.
     */
    public static void hideKeyboard(Activity activity) {
        try {
            ((InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE))
                    .hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(), 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Opens the address picker at the current destination with type 2. Only type-2 confirmations
     * are acted on: the new address goes to the server, and the destination marker is moved or
     * created at once, without waiting for the reply.
     */
    private void showDestinationPicker() {
        if (activity.isFinishing()) {
            return;
        }
        if (destinationDialog != null && destinationDialog.isShowing()) {
            return;
        }
        destinationDialog = new FavAddressDialog(activity, destinationLatLng,
                activity.trip.getDestAddress(), 2,
                activity.session, activity.responseHandler) {
            @Override
            public void onAddressConfirmed(String address, LatLng latLng, int type) {
                if (type == 2) {
                    updateDestination(latLng, address);
                    if (destinationMarker != null) {
                        destinationMarker.setPosition(latLng);
                    } else {
                        addDestinationMarker(latLng);
                    }
                }
            }
        };
        destinationDialog.show();
    }

    /**
     * Sends the new destination with the trip and user ids. On success, in status 4 or 6, it
     * redraws the route from pickup to the coordinates the server returned (latitude first).
     * Setting cameraIdle lets the next camera update run. Failure replies show the server's error
     * code.
     */
    private void updateDestination(LatLng latLng, final String address) {
        AppUtils.showProgress(activity, activity.getString(R.string.msg_waiting_for_update_destination), false, null);
        JSONObject object = new JSONObject();
        try {
            object.put("trip_id", activity.session.getTripId());
            object.put("user_id", activity.session.getUserId());
            object.put("d_latitude", latLng.latitude);
            object.put("d_longitude", latLng.longitude);
            object.put("token", activity.session.getToken());
            object.put("destination_address", address);
            ApiClient.getClient().create(ApiService.class).setUserDestination(ApiClient.toRequestBody(object)).enqueue(new Callback<UpdateDestinationResponse>() {
                @Override
                public void onResponse(Call<UpdateDestinationResponse> call, Response<UpdateDestinationResponse> by) {
                    if (ResponseHandler.getInstance().checkResponse(by)) {
                        if (by.body().isSuccess()) {
                            AppUtils.showMessageCode(by.body().getMessage(), activity);
                            if (activity.trip.getIsProviderStatus() == 6 || activity.trip.getIsProviderStatus() == 4) {
                                Timber.d("FRIBE_DEBUG:: 1. getPathDrawOnMap");
                                fetchRoutePath(pickupLatLng,
                                        new LatLng(by.body().getDestinationLocation().get(0),
                                                by.body().getDestinationLocation().get(1)),
                                        activity.session.isTripPathEnabled());
                            }
                            cameraIdle = true;
                        } else {
                            AppUtils.showErrorCode(by.body().getErrorCode(), activity);
                        }
                        AppUtils.dismissProgress();
                    }
                }

                @Override
                public void onFailure(Call<UpdateDestinationResponse> call, Throwable t) {
                    ErrorLogger.logException(TripFragment.class.getSimpleName(), t);
                    AppUtils.dismissProgress();
                }
            });
        } catch (JSONException ex) {
            ErrorLogger.logException(logTag, ex);
        }
    }

    private void showCallDialog() {
        if (activity.isFinishing()) {
            return;
        }
        new NotificationDialog(activity, activity.getResources().getString(R.string.text_call_message)) {
            @Override
            public void onCloseClick() {
                dismiss();
            }
        }.show();
    }

    /**
     * Reuses a dialog that is already showing by changing its message. Otherwise it builds a new
     * one. If the activity is finishing the new dialog is stored but never shown.
     */
    private void showProgressDialog(String message) {
        if (waitingDialog != null && waitingDialog.isShowing()) {
            waitingDialog.setMessage(message);
        } else {
            waitingDialog = new NotificationDialog(activity, message) {
                @Override
                public void onCloseClick() {
                    dismissProgressDialog();
                }
            };
            if (activity.isFinishing()) {
                return;
            }
            waitingDialog.show();
        }
    }

    /**
     * Also stops the bulletin sound that accompanies these notices.
     */
    private void dismissProgressDialog() {
        if (waitingDialog != null && waitingDialog.isShowing()) {
            waitingDialog.dismiss();
            waitingDialog = null;
            stopBulletinSound();
        }
    }

    private void dismissPendingDialog() {
        if (pendingDialog != null && pendingDialog.isShowing()) {
            pendingDialog.dismiss();
        }
    }


    /**
     * Does nothing without a promo id. On success it resets the button, clears the promo flag in
     * CurrentTrip and nulls the id, so a second call sends no request.
     */
    private void removePromoCode() {
        if (!TextUtils.isEmpty(tripResponse.getTrip().getPromoId())) {
            AppUtils.showProgress(activity, activity.getResources().getString(R.string.msg_waiting_for_apply_promo), false, null);
            JSONObject object = new JSONObject();
            try {
                object.put("promo_id", tripResponse.getTrip().getPromoId());
                object.put("user_id", activity.session.getUserId());
                object.put("token", activity.session.getToken());
                object.put("trip_id", activity.session.getTripId());
                ApiClient.getClient().create(ApiService.class).removePromoCode(ApiClient.toRequestBody(object)).enqueue(new Callback<IsSuccessResponse>() {
                    @Override
                    public void onResponse(Call<IsSuccessResponse> call, Response<IsSuccessResponse> by) {
                        AppUtils.dismissProgress();
                        if (ResponseHandler.getInstance().checkResponse(by)) {
                            if (by.body().isSuccess()) {
                                AppUtils.showMessageCode(by.body().getMessage(), activity);
                                setPromoButton(false);
                                CurrentTrip.getInstance().setIsPromoUsed(0);
                                tripResponse.getTrip().setPromoId(null);
                            } else {
                                AppUtils.showErrorCode(by.body().getErrorCode(), activity);
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<IsSuccessResponse> call, Throwable t) {
                        ErrorLogger.logException(TripFragment.class.getSimpleName(), t);
                        AppUtils.dismissProgress();
                    }
                });

            } catch (JSONException ex) {
                ErrorLogger.logException("tripFragment", ex);
            }
        }
    }

    /**
     * The tag mirrors the label so onClick knows whether a tap should remove the promo or open the
     * promo dialog.
     */
    private void setPromoButton(boolean isPromoUsed) {
        if (isPromoUsed) {
            promoButton.setText(String.format("%s %s", activity.getResources().getString(R.string.text_promo_applied),
                    activity.getResources().getString(R.string.text_tap_to_remove)));
            promoButton.setTag(true);
        } else {
            promoButton.setText(activity.getResources().getString(R.string.discount_code));
            promoButton.setTag(false);
        }
    }

    /**
     * A value of 1 closes the activity's custom trip dialog when resumed; 2 opens it with this
     * fragment; any other value changes nothing.
     */
    private void onProviderAccepted(int isProviderAccepted) {
        if (isProviderAccepted == 1) {
            if (isResumed()) {
                activity.dismissCustomTripDialog();
            }
        } else if (isProviderAccepted == 2) {
            activity.showCustomTripDialog(this);
        }
    }

    /**
     * Applies status-specific UI on every trip response and runs the one-time actions only when
     * the status equals tripStatus. Status 1 shows the title and moves tripStatus to 2. Status 4
     * may start the wait timer and hides the ETA. Status 6 shows the time and distance and starts
     * the refresh timer. Status 9 ends the trip.
     */
    private void updateUiForStatus(int status) {
        switch (status) {
            case 1: {
                statusTitleText.setText(getString(R.string.found_captain));
                viewCarText.setVisibility(View.GONE);
                viewCarContainer.setVisibility(View.GONE);
                tripStatus = 2;
                break;
            }
            case 4: {
                viewCarText.setVisibility(View.VISIBLE);
                viewCarContainer.setVisibility(View.VISIBLE);
                statusTitleText.setText(getString(R.string.captain_is_waiting));
                if (tripStatus == status)
                    onDriverArrived();
                // Waiting is timed only when the trip charges for it, the timer is not already
                // running, and the fare is not fixed; the count starts from the trip's total wait
                // time.
                if (activity.trip.getPriceForWaitingTime() > 0 && !waitTimerRunning && !tripResponse.getTrip().isFixedFare()) {
                    startWaitTimer(activity.trip.getTotalWaitTime());
                }
                updateEtaText(0, false);
                break;
            }
            case 2: {
                viewCarText.setVisibility(View.VISIBLE);
                viewCarContainer.setVisibility(View.VISIBLE);
                if (tripStatus == status) {
                    statusTitleText.setText(getString(R.string.captain_is_on_his_way_to_you));
                    onDriverStarted();
                    fetchEstimatedTimeAndDistance();
                    fetchTripPathRequest();
                }
                break;
            }
            case 6: {
                viewCarText.setVisibility(View.VISIBLE);
                viewCarContainer.setVisibility(View.VISIBLE);
                statusTitleText.setText(getString(R.string.driving_to_destination));
                if (tripStatus == status)
                    onSosStarted();
                // Runs on every status-6 response, not only the first, so time and distance are
                // refreshed from CurrentTrip each time.
                showTotalTime(CurrentTrip.getInstance().getTotalTime());
                showTotalDistance(CurrentTrip.getInstance().getTotalDistance());
                startRefreshTimer(CurrentTrip.getInstance().getTotalTime());
                dismissCancelDialog();
                updateEtaText(0, false);
                break;
            }
            case 9: {
                onTripEnded();
                updateEtaText(0, false);
                break;
            }
        }
    }

    /**
     * Loads the wallet and cards with type 10, then opens the payment dialog with the wallet
     * balance formatted by price3Format plus the currency code. A reply without success opens
     * nothing.
     */
    private void fetchPaymentWallet() {
        AppUtils.showProgress(activity, "", false, null);
        JSONObject jobject = new JSONObject();
        try {
            jobject.put("type", 10);
            jobject.put("user_id", activity.session.getUserId());
            jobject.put("token", activity.session.getToken());
            ApiClient.getClient().create(ApiService.class).getCards(ApiClient.toRequestBody(jobject)).enqueue(new Callback<CardsResponse>() {
                @Override
                public void onResponse(Call<CardsResponse> call, Response<CardsResponse> by) {
                    if (ResponseHandler.getInstance().checkResponse(by)) {
                        CardsResponse response = by.body();
                        if (response.isSuccess()) {
                            String walletMoney = ResponseHandler.getInstance().price3Format.format(response.getWallet()) + " " + response.getWalletCurrencyCode();
                            boolean isWalletUsed = response.getIsUseWallet() == 1;
                            showPaymentSelectDialogInternal(walletMoney, isWalletUsed, response.getCard(), response.getPaymentGateway());
                        }
                        AppUtils.dismissProgress();
                    }
                }

                @Override
                public void onFailure(Call<CardsResponse> call, Throwable t) {
                    ErrorLogger.logException(PaymentActivity.class.getSimpleName(), t);
                    AppUtils.dismissProgress();
                }
            });

        } catch (JSONException ex) {
            ErrorLogger.logException("ViewPaymentActivity", ex);
        }
    }

    /**
     * With card payments enabled, cash is appended as gateway id 1 unless cash is disabled, in
     * which case the add-payment row stops being clickable. With card payments disabled, the list
     * is replaced by cash alone. The icon then follows the trip's mode, 0 meaning card.
     */
    private void setupPaymentGateways(ArrayList paymentGateways) {
        if (!(activity.session.getCardEnabled() == 0)) {
            if (activity.session.getCashEnabled() == 0) {
                addPaymentLayout.setClickable(false);
            } else {
                PaymentGateway card = new PaymentGateway();
                card.setId(1);
                card.setName(activity.getResources().getString(R.string.text_cash));
                paymentGateways.add(card);
            }
        } else {
            addPaymentLayout.setClickable(false);
            paymentGateways.clear();
            PaymentGateway card = new PaymentGateway();
            card.setId(1);
            card.setName(activity.getResources().getString(R.string.text_cash));
            paymentGateways.add(card);
        }
        setPaymentMode(activity.trip.getPaymentMode() == 0);
    }

    /**
     * Writes the mode back to activity.trip (0 for card, 1 for cash), so the icon, label and trip
     * stay in step.
     */
    private void setPaymentMode(boolean isCard) {
        if (isCard) {
            paymentModeIcon.setImageDrawable(AppCompatResources.getDrawable(activity, R.drawable.card));
            paymentModeText.setText(activity.getResources().getString(R.string.text_card));
            activity.trip.setPaymentMode(0);
        } else {
            paymentModeIcon.setImageDrawable(AppCompatResources.getDrawable(activity, R.drawable.cash));
            paymentModeText.setText(activity.getResources().getString(R.string.text_cash));
            activity.trip.setPaymentMode(1);
        }
    }

    /**
     * Shows one payment dialog at a time. Inside the anonymous class, paymentGateways is the
     * method's parameter from the cards reply, not the field.
     */
    private void showPaymentSelectDialogInternal(String walletMoney, boolean isWalletUsed, List cardList, List paymentGateways) {
        if (activity.isFinishing()) {
            return;
        }
        if (paymentSelectDialog != null && paymentSelectDialog.isShowing()) {
            return;
        }

        paymentSelectDialog = new PaymentModeDialog(activity, walletMoney, isWalletUsed,
                cardList, paymentGateways, activity.session, CurrentTrip.getInstance().getPaymentMode() == 1) {
            @Override
            public void onSubmitClicked() {
                // The first gateway whose id is 10, 11, 12 or 13 decides the action. Ids 10, 12
                // and 13 open an add-card screen with request code 33, which reloads the wallet on
                // return; id 11 stops the loop without opening anything.
                if (!paymentGateways.isEmpty()) {
                    for (Object p : paymentGateways) {
                        if (((PaymentGateway) p).getId() == 10) {
                            startActivityForResult(new Intent(getContext(), AddCardActivity.class), 33);
                            break;
                        } else if (((PaymentGateway) p).getId() == 11) {
                            break;
                        } else if (((PaymentGateway) p).getId() == 12) {
                            Intent intent = new Intent(getContext(), OmpayCardActivity.class);
                            startActivityForResult(intent, 33);
                            break;

                        } else if (((PaymentGateway) p).getId() == 13) {
                            Intent intent = new Intent(getContext(), MuscatPaymentActivity.class);
                            intent.putExtra("action_type", MuscatPaymentActivity.ACTION_ADD_CARD);
                            intent.putExtra("amount", 0.15);
                            startActivityForResult(intent, 33);
                            break;
                        }
                    }
                }
                dismiss();
            }

            @Override
            public void onWalletToggled(int is_use_wallet) {
                setWalletUseRequest(is_use_wallet);
            }

            // With a promo applied, choosing a mode the city excludes from promos shows the void
            // warning instead: card is mode 0, checked against the card flag, and cash is mode 1,
            // checked against the cash flag. Otherwise a request is sent only when the mode
            // actually changes, so picking the current mode just closes the dialog.
            @Override
            public void onPaymentModeSelected(int id) {
                if (CurrentTrip.getInstance().getIsPromoUsed() == 1) {
                    if ((id == 0 && cityDetail.getIsPromoApplyForCard() == 0) || (id == 1 && cityDetail.getIsPromoApplyForCash() == 0)) {
                        showPromoVoidDialog(id);
                        paymentSelectDialog.dismiss();
                        return;
                    } else if (CurrentTrip.getInstance().getPaymentMode() != id) {
                        changePaymentTypeRequest(id);
                    }
                } else if (CurrentTrip.getInstance().getPaymentMode() != id) {
                    changePaymentTypeRequest(id);
                }
                dismiss();
            }
        };
        paymentSelectDialog.setPaymentOptions(activity.session.getCardEnabled(), activity.session.getCashEnabled());
        paymentSelectDialog.show();
    }

    /**
     * "Yes" removes the promo, sets activity.trip's mode to the chosen one, and refreshes the icon
     * from CurrentTrip's mode. "No" only closes the warning.
     */
    private void showPromoVoidDialog(int paymentMode) {
        new BigLabelDialog(activity, activity.getResources().getString(R.string.text_attention),
                activity.getResources().getString(R.string.msg_promo_void),
                activity.getResources().getString(R.string.text_continue_or_next),
                activity.getResources().getString(R.string.text_cancel), false) {
            @Override
            public void onNoClicked() {
                dismiss();
            }

            @Override
            public void onYesClicked() {
                dismiss();
                removePromoCode();
                activity.trip.setPaymentMode(paymentMode);
                setPaymentMode(CurrentTrip.getInstance().getPaymentMode() == 0);
            }
        }.show();
    }

    /**
     * Sends the wallet toggle and shows the error code if the server refuses. Network failures are
     * ignored, and the dialog's toggle is not reverted.
     */
    private void setWalletUseRequest(int is_use_wallet) {

        JSONObject jObject = new JSONObject();
        try {
            jObject.put("user_id", activity.session.getUserId());
            jObject.put("token", activity.session.getToken());
            jObject.put("is_use_wallet", is_use_wallet);
            ApiClient.getClient().create(ApiService.class).changeUserWalletStatus(ApiClient.toRequestBody(jObject)).enqueue(new Callback<IsSuccessResponse>() {
                @Override
                public void onResponse(Call<IsSuccessResponse> call, Response<IsSuccessResponse> by) {
                    if (ResponseHandler.getInstance().checkResponse(by)) {
                        if (!by.body().isSuccess()) {
                            AppUtils.showErrorCode(by.body().getErrorCode(), activity);
                        }
                    }
                }

                @Override
                public void onFailure(Call<IsSuccessResponse> call, Throwable t) {

                }
            });

        } catch (JSONException ex) {
            ErrorLogger.logException("ViewPaymentActivity", ex);
        }
    }

    /**
     * Asks the server to switch the payment type. On success the UI switches, and the promo is
     * removed when the session flag for the new mode is 0. On refusal or network failure the UI is
     * reset from CurrentTrip's stored mode.
     */
    private void changePaymentTypeRequest(int paymentType) {
        AppUtils.showProgress(activity, activity.getResources().getString(R.string.msg_loading), false, null);
        JSONObject jObject = new JSONObject();
        try {
            jObject.put("trip_id", activity.session.getTripId());
            jObject.put("user_id", activity.session.getUserId());
            jObject.put("token", activity.session.getToken());
            jObject.put("payment_type", paymentType);
            ApiClient.getClient().create(ApiService.class).changeUserPaymentType(ApiClient.toRequestBody(jObject)).enqueue(new Callback<IsSuccessResponse>() {
                @Override
                public void onResponse(Call<IsSuccessResponse> call, Response<IsSuccessResponse> by) {
                    if (ResponseHandler.getInstance().checkResponse(by)) {
                        if (by.body().isSuccess()) {
                            AppUtils.showMessageCode(by.body().getMessage(), activity);
                            setPaymentMode(paymentType == 0);
                            if ((activity.session.getCardPaymentFlag() == 0 && paymentType == 0) || (activity.session.getCashPaymentFlag() == 0 && paymentType == 1)) {
                                removePromoCode();
                            }
                        } else {
                            setPaymentMode(CurrentTrip.getInstance().getPaymentMode() == 0);
                            AppUtils.showErrorCode(by.body().getErrorCode(), activity);
                        }
                        AppUtils.dismissProgress();
                    }
                }

                @Override
                public void onFailure(Call<IsSuccessResponse> call, Throwable t) {
                    ErrorLogger.logException(TripFragment.class.getSimpleName(), t);
                    setPaymentMode(CurrentTrip.getInstance().getPaymentMode() == 0);
                    AppUtils.dismissProgress();
                }
            });

        } catch (JSONException ex) {
            ErrorLogger.logException(logTag, ex);
        }
    }

    /**
     * Collects the extra fields the gateway named, then sends them on through
     * submitCardPaymentRequest.
     */
    private void showPaymentCardDialog(String requiredParam, String reference) {
        new RequiredParamDialog(requireContext(), requiredParam, reference) {
            @Override
            public void onSubmit(HashMap map) {
                dismiss();
                submitCardPaymentRequest(map);
            }
        }.show();
    }

    /**
     * Adds the session fields and fixed type values to the collected map; put overwrites any same
     * keys the dialog filled. Success returns home. A reply naming another required field opens
     * the input dialog again. Other failures toast the first message available (error, then error
     * message, then error code) and show the failed payment dialog.
     */
    private void submitCardPaymentRequest(HashMap map) {
        map.put("user_id", activity.session.getUserId());
        map.put("token", activity.session.getToken());
        map.put("type", 10);
        map.put("payment_gateway_type", 11);
        map.put("trip_id", activity.session.getTripId());
        AppUtils.showProgress(activity, "", false, null);
        ApiClient.getClient().create(ApiService.class).sendPaystackRequiredDetail(map).enqueue(new Callback<CardsResponse>() {
            @Override
            public void onResponse(Call<CardsResponse> call, Response<CardsResponse> by) {
                if (ResponseHandler.getInstance().checkResponse(by)) {
                    boolean isSuccess = by.body().isSuccess();
                    AppUtils.dismissProgress();
                    if (isSuccess) {
                        if (isResumed())
                            activity.dismissCustomTripDialog();
                        dismissProgressDialog();
                        goBackToHome();
                    } else {
                        if (TextUtils.isEmpty(by.body().getRequiredParam())) {
                            String errorMessage;
                            if (!TextUtils.isEmpty(by.body().getError())) {
                                errorMessage = by.body().getError();
                                AppUtils.showToast(errorMessage, activity);
                            } else if (!TextUtils.isEmpty(by.body().getErrorMessage())) {
                                errorMessage = by.body().getErrorMessage();
                                AppUtils.showToast(errorMessage, activity);
                            } else {
                                AppUtils.showErrorCode(by.body().getErrorCode(), activity);
                            }
                            showPaymentFailedDialog(0);
                        } else {
                            showPaymentCardDialog(by.body().getRequiredParam(), by.body().getReference());
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<CardsResponse> call, Throwable t) {
                ErrorLogger.logException(BaseActivity.class.getSimpleName(), t);
                AppUtils.dismissProgress();
            }
        });
    }

    /**
     * Shows one failure dialog at a time. Gateway types 9 and 13 get their own message and no
     * second button. The second button opens PaymentActivity with code 1001, and its return shows
     * this dialog again. The first button retries: type 13 reopens the card payment screen, any
     * other type checks payment status again.
     */
    private void showPaymentFailedDialog(int errorCode) {
        if (paymentErrorDialog != null && paymentErrorDialog.isShowing()) {
            return;
        }
        int gatewayType = tripResponse.getTrip().getPaymentGatewayType();
        paymentErrorDialog = new BigLabelDialog(activity, getResources().getString(R.string.text_payment_failed), gatewayType != 9 && gatewayType != 13 ? getResources().getString(R.string.msg_payment_failed) : getResources().getString(R.string.msg_payment_failed_for_payu),
                activity.getResources().getString(R.string.text_pay_agin), gatewayType != 9 && gatewayType != 13 ? activity.getResources().getString(R.string.text_add_new_card) : null, false) {
            @Override
            public void onNoClicked() {
                paymentErrorDialog.dismiss();
                Intent intent = new Intent(activity, PaymentActivity.class);
                intent.putExtra("is_from_invoice", true);
                startActivityForResult(intent, 1001);
            }

            @Override
            public void onYesClicked() {
                paymentErrorDialog.dismiss();
                if (tripResponse.getTrip().getPaymentGatewayType() == 13) {
                    openMuscatPayment();
                } else {
                    checkPaymentStatus();
                }
            }
        };
        paymentErrorDialog.show();
        // With this error code the retry button is hidden and the other button is restyled as the
        // single full-width action.
        if (errorCode == 435) {
            paymentErrorDialog.findViewById(R.id.btnYes).setVisibility(View.GONE);
            MyFontButton button = paymentErrorDialog.findViewById(R.id.btnNo);
            button.setVisibility(View.VISIBLE);
            button.setBackground(ResourcesCompat.getDrawable(activity.getResources(), R.drawable.selector_rect_shape_blue, null));
            button.setTextColor(Color.WHITE);
            int width = activity.getResources().getDimensionPixelSize(R.dimen.dialog_button_size);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(width, LinearLayout.LayoutParams.WRAP_CONTENT);
            params.setMargins(0, 0, 0, activity.getResources().getDimensionPixelSize(R.dimen.activity_horizontal_margin));
            button.setLayoutParams(params);
        }
    }

    /**
     * Asks the server for the payment state with type 10. Status 1 means paid and returns home.
     * Otherwise, with no error, one of three things happens: an HTML form opens
     * PaystackPaymentActivity with code 334, a payment method id starts a Stripe confirmation
     * whose result returns through onActivityResult, or the failed dialog is shown. An error shows
     * the failed dialog with its code.
     */
    private void checkPaymentStatus() {
        AppUtils.showProgress(activity, "", false, null);
        JSONObject jObject = new JSONObject();
        try {
            jObject.put("type", 10);
            jObject.put("trip_id", activity.session.getTripId());
            jObject.put("user_id", activity.session.getUserId());
            jObject.put("token", activity.session.getToken());
            ApiClient.getClient().create(ApiService.class).getStripePaymentIntent(ApiClient.toRequestBody(jObject)).enqueue(new Callback<CardsResponse>() {
                @Override
                public void onResponse(Call<CardsResponse> call, Response<CardsResponse> by) {
                    if (activity.responseHandler.checkResponse(by)) {
                        if (by.body().isSuccess()) {
                            if (by.body().getPaymentStatus() == 1) {
                                if (isResumed())
                                    activity.dismissCustomTripDialog();
                                dismissProgressDialog();
                                goBackToHome();
                            } else {
                                if (TextUtils.isEmpty(by.body().getError())) {
                                    if (!TextUtils.isEmpty(by.body().getHtmlForm())) {
                                        AppUtils.dismissProgress();
                                        Intent intent = new Intent(activity, PaystackPaymentActivity.class);
                                        intent.putExtra("payu_html", by.body().getHtmlForm());
                                        startActivityForResult(intent, 334);
                                    } else if (!TextUtils.isEmpty(by.body().getPaymentMethod())) {
                                        if (activity.paymentHelper != null) {
                                            ConfirmPaymentIntentParams params = ConfirmPaymentIntentParams.createWithPaymentMethodId(by.body().getPaymentMethod(), by.body().getClientSecret());

                                            activity.paymentHelper.confirmPayment(TripFragment.this, params);
                                        } else {
                                            AppUtils.showToast(getString(R.string.msg_stripe_not_added), requireContext());
                                        }
                                    } else {
                                        AppUtils.dismissProgress();
                                        showPaymentFailedDialog(0);
                                    }
                                } else {
                                    AppUtils.dismissProgress();
                                    showPaymentFailedDialog(by.body().getErrorCode());
                                }

                                // Runs after the branches above, so a "109" message overrides
                                // whatever they opened: the failed dialog is closed and the screen
                                // returns home.
                                if (by.body().getMessage().equals("109")) {
                                    if (paymentErrorDialog != null && paymentErrorDialog.isShowing())
                                        paymentErrorDialog.dismiss();

                                    AppUtils.dismissProgress();
                                    AppUtils.showMessageCode(by.body().getMessage(), activity);
                                    if (isResumed())
                                        activity.dismissCustomTripDialog();
                                    dismissProgressDialog();
                                    goBackToHome();
                                }

                            }
                        } else {
                            AppUtils.dismissProgress();
                            // An unsuccessful reply that names a required field asks the user for
                            // it; otherwise the failed dialog shows the server's error code.
                            if (TextUtils.isEmpty(by.body().getRequiredParam())) {
                                AppUtils.dismissProgress();
                                showPaymentFailedDialog(by.body().getErrorCode());
                            } else {
                                showPaymentCardDialog(by.body().getRequiredParam(), by.body().getReference());
                            }
                        }

                        if (!TextUtils.isEmpty(by.body().getError()))
                            AppUtils.showToast(by.body().getError(), activity);
                    }
                }

                @Override
                public void onFailure(Call<CardsResponse> call, Throwable t) {
                    AppUtils.dismissProgress();
                    ErrorLogger.logException(PaymentActivity.class.getSimpleName(), t);
                }

            });

        } catch (JSONException ex) {
            ErrorLogger.logException("ViewPaymentActivity", ex);
        }
    }

    /**
     * Called once Stripe reports a succeeded intent, to tell the server to settle the trip
     * payment; success returns home, refusal shows the error code.
     */
    private void sendCashPaymentRequest() {
        AppUtils.showProgress(activity, "", false, null);
        JSONObject jObject = new JSONObject();
        try {
            jObject.put("type", 10);
            jObject.put("trip_id", activity.session.getTripId());
            jObject.put("user_id", activity.session.getUserId());
            jObject.put("token", activity.session.getToken());
            ApiClient.getClient().create(ApiService.class).payStripeIntentPayment(ApiClient.toRequestBody(jObject)).enqueue(new Callback<IsSuccessResponse>() {
                @Override
                public void onResponse(Call<IsSuccessResponse> call, Response<IsSuccessResponse> by) {
                    if (activity.responseHandler.checkResponse(by)) {
                        AppUtils.dismissProgress();
                        if (by.body().isSuccess()) {
                            if (isResumed())
                                activity.dismissCustomTripDialog();
                            dismissProgressDialog();
                            goBackToHome();
                        } else {
                            AppUtils.showErrorCode(by.body().getErrorCode(), activity);
                        }
                    }
                }

                @Override
                public void onFailure(Call<IsSuccessResponse> call, Throwable t) {
                    AppUtils.dismissProgress();
                    ErrorLogger.logException(PaymentActivity.class.getSimpleName(), t);
                }
            });

        } catch (JSONException ex) {
            ErrorLogger.logException("ViewPaymentActivity", ex);
        }
    }

    /**
     * Opens only when fetchProviderDetail has found a selected vehicle with an image; an empty url
     * makes the tap do nothing.
     */
    private void showCarDialog() {
        if (carImageUrl != null && !carImageUrl.isEmpty()) {
            if (activity.isFinishing()) {
                return;
            }
            if (carDialog != null && carDialog.isShowing()) {
                return;
            }

            carDialog = new FareInfoDialog(requireContext(), carImageUrl);
            carDialog.show();
        }
    }

    /**
     * Uses PasswordVerifyDialog as a one-line promo input with capital letters. Empty input only
     * shows a toast. The dialog stays open until applyPromoRequest succeeds and closes it.
     */
    private void showPromoDialog() {
        if (activity.isFinishing()) {
            return;
        }
        if (promoDialog != null && promoDialog.isShowing()) {
            return;
        }
        promoDialog = new PasswordVerifyDialog(activity,
                activity.getResources().getString(R.string.text_promo_apply),
                activity.getResources().getString(R.string.text_apply),
                activity.getResources().getString(R.string.text_cancel),
                activity.getResources().getString(R.string.text_enter_promo_hint), true) {
            @Override
            public void onEnableClick(EditText textView) {
                String promoCode = textView.getText().toString();
                if (!promoCode.isEmpty()) {
                    applyPromoRequest(promoCode);
                } else {
                    AppUtils.showToast(activity.getResources().getString(R.string.text_enter_promo_code), activity);
                }
            }

            @Override
            public void onForgotPasswordClick() {

            }

            @Override
            public void onDisableClick() {
                dismiss();
            }
        };

        promoDialog.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS);
        promoDialog.show();
    }

    /**
     * On success it marks the promo used, closes the input dialog, switches the button to its
     * remove state and stores the returned promo id for later removal. A refusal shows the error
     * code and leaves the dialog open for another try.
     */
    private void applyPromoRequest(String promo) {
        AppUtils.showProgress(activity, activity.getResources().getString(R.string.msg_waiting_for_apply_promo), false, null);
        JSONObject object = new JSONObject();
        try {
            object.put("promocode", promo);
            object.put("user_id", activity.session.getUserId());
            object.put("token", activity.session.getToken());
            object.put("trip_id", activity.session.getTripId());
            ApiClient.getClient().create(ApiService.class).applyPromoCode(ApiClient.toRequestBody(object)).enqueue(new Callback<PromoResponse>() {
                @Override
                public void onResponse(Call<PromoResponse> call, Response<PromoResponse> by) {
                    if (ResponseHandler.getInstance().checkResponse(by)) {
                        if (by.body().isSuccess()) {
                            CurrentTrip.getInstance().setIsPromoUsed(1);
                            if (promoDialog != null && promoDialog.isShowing()) {
                                promoDialog.dismiss();
                            }
                            AppUtils.showMessageCode(by.body().getMessage(), activity);
                            setPromoButton(true);
                            tripResponse.getTrip().setPromoId(by.body().getPromoId());
                        } else {
                            AppUtils.showErrorCode(by.body().getErrorCode(), activity);
                        }

                        AppUtils.dismissProgress();
                    }
                }

                @Override
                public void onFailure(Call<PromoResponse> call, Throwable t) {
                    ErrorLogger.logException(TripFragment.class.getSimpleName(), t);
                    AppUtils.dismissProgress();
                }
            });

        } catch (JSONException ex) {
            ErrorLogger.logException("tripFragment", ex);
        }
    }

    /**
     * Shares an arrival estimate only in status 6 with a known destination. The estimate runs from
     * the pickup point, not the driver's current position. Both early exits re-enable sharing
     * right away; the request paths re-enable it in shareEtaText.
     */
    private void shareEstimatedArrival() {
        canShareEta = false;
        if (activity.trip.getIsProviderStatus() == 6) {
            if (destinationLatLng != null) {
                if (activity.session.getMapProvider().equalsIgnoreCase(MapProvider.FRIBE.name())) {
                    shareFribeEta(pickupLatLng, destinationLatLng);
                    return;
                }
                getDistanceMatrix(pickupLatLng, destinationLatLng);
                return;
            }
            canShareEta = true;
            AppUtils.showToast(activity.getResources().getString(R.string.msg_with_out_destination_eta_not_share), activity);
        } else {
            canShareEta = true;
            AppUtils.showToast(activity.getResources().getString(R.string.msg_share_et_after_trip_start), activity);
        }
    }

    /**
     * Requests routes in the same longitude-first format as fetchRoutePath and applies the same
     * distance or duration choice. Minutes are the chosen duration divided by 60 and truncated, so
     * 754 seconds gives 12; a null duration gives 0. The message uses the trip's destination
     * address and the driver's name.
     */
    private void shareFribeEta(LatLng origin, LatLng dest) {
        String source = origin.longitude + "," + origin.latitude;
        String destination = dest.longitude + "," + dest.latitude;
        String routeMode = activity.session.getRouteMode();
        String url = ApiUrls.routeUrl + source + ";" + destination + "?steps=true&geometries=polyline&overview=full&alternatives=true";
        ApiClient.getClient().create(ApiService.class).getDirectionsByUrl(url).enqueue(new Callback<FribeDirectionResponse>() {
            @Override
            public void onResponse(Call<FribeDirectionResponse> call, Response<FribeDirectionResponse> by) {
                FribeDirectionResponse response = by.body();
                if (response != null) {
                    if (!response.getRoutes().isEmpty()) {
                        Route shortestRoute = null;
                        double minValue = Double.MAX_VALUE;
                        if (Objects.equals(routeMode, "1")) {
                            for (int i = 0; i < response.getRoutes().size(); i++) {
                                Route route = response.getRoutes().get(i);
                                double value = route.getDistance();
                                if (value < minValue) {
                                    shortestRoute = route;
                                    minValue = value;
                                }
                            }
                            Timber.d("SHORT_ROUTE_DEBUG:: min distance: %s", minValue);
                        } else if (Objects.equals(routeMode, "2")) {
                            for (int i = 0; i < response.getRoutes().size(); i++) {
                                Route route = response.getRoutes().get(i);
                                double value = route.getDuration();
                                if (value < minValue) {
                                    shortestRoute = route;
                                    minValue = value;
                                }
                            }
                            Timber.d("SHORT_ROUTE_DEBUG:: min duration: %s", minValue);
                        }
                        if (shortestRoute != null) {
                            int minutes = shortestRoute.getDuration() != null ? (int) (shortestRoute.getDuration() / 60.0) : 0;
                            String reach = activity.getResources().getString(R.string.text_i_will_reach) + " ";
                            String address = activity.trip.getDestAddress() + " ";
                            String with = activity.getResources().getString(R.string.text_with) + " ";
                            String driver = activity.trip.getProviderFirstName() + " " + activity.trip.getProviderLastName() + " ";
                            String in = activity.getResources().getString(R.string.text_in) + " ";
                            String time = minutes + " " + activity.getResources().getString(R.string.text_unit_minutes);
                            shareEtaText(reach + address + with + driver + in + time);
                        }
                    }
                } else {
                    Timber.d("PATH_DEBUG:: Response is null");
                }
            }

            @Override
            public void onFailure(Call<FribeDirectionResponse> call, Throwable t) {
                Timber.d("PATH_DEBUG:: onFailure %s", t.getMessage());
            }
        });
    }

    /**
     * Asks the Google Distance Matrix API for pickup to destination. The parsed map supplies both
     * the destination address and the travel time text, so the shared message uses Google's
     * address rather than the trip's.
     */
    private void getDistanceMatrix(LatLng origin, LatLng dest) {
        Timber.d("DISTANCE_DEBUG:: Trip - getDistanceMatrix Called");
        AppUtils.showProgress(activity, "", false, null);
        String origins = origin.latitude + "," + origin.longitude;
        String destinations = dest.latitude + "," + dest.longitude;
        HashMap<String, String> params = new HashMap<>();
        params.put("origins", origins);
        params.put("destinations", destinations);
        params.put("key", activity.session.getApiKey());
        new ApiClient().build(ApiConfig.googleApiBaseUrl).create(ApiService.class).getDistanceMatrix(params).enqueue(new Callback() {
            @Override
            public void onResponse(Call call, Response by) {
                if (ResponseHandler.getInstance().checkResponse(by)) {
                    AppUtils.dismissProgress();
                    HashMap distanceData = activity.responseHandler.parseDistanceMatrix(by);
                    if (distanceData != null) {
                        String reach = activity.getResources().getString(R.string.text_i_will_reach) + " ";
                        String address = (String) distanceData.get("destination_addresses") + " ";
                        String with = activity.getResources().getString(R.string.text_with) + " ";
                        String driver = activity.trip.getProviderFirstName() + " " + activity.trip.getProviderLastName() + " ";
                        String in = activity.getResources().getString(R.string.text_in) + " ";
                        String time = (String) distanceData.get("text");
                        shareEtaText(reach + address + with + driver + in + time);
                    }
                }
            }

            @Override
            public void onFailure(Call call, Throwable t) {
                ErrorLogger.logException(RideBookingFragment.class.getSimpleName(), t);
                AppUtils.dismissProgress();
            }
        });
    }

    /**
     * Opens the system chooser with plain text and then allows sharing again.
     */
    private void shareEtaText(String message) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, message);
        startActivity(Intent.createChooser(intent,
                activity.getResources().getString(R.string.text_wait_share_eta)));
        canShareEta = true;
    }

    /**
     * Updates the pickup ETA from the server estimate, only while attached and when both distance
     * and time are non-negative; failures are only logged.
     */
    private void fetchEstimatedTimeAndDistance() {
        JSONObject jobject = new JSONObject();
        try {
            jobject.put("trip_id", activity.session.getTripId());
            jobject.put("token", activity.session.getToken());
            jobject.put("user_id", activity.session.getUserId());
            ApiClient.getClient().create(ApiService.class).getEstimatedTimeAndDistance(ApiClient.toRequestBody(jobject)).enqueue(new Callback<EstimatedTimeAndDistanceResponse>() {
                @Override
                public void onResponse(Call<EstimatedTimeAndDistanceResponse> call, Response<EstimatedTimeAndDistanceResponse> by) {
                    if (isAdded() && ResponseHandler.getInstance().checkResponse(by) && by.body() != null
                            && by.body().isSuccess()) {
                        double distance = by.body().getDistance();
                        double time = by.body().getTime();
                        if (distance >= 0 && time >= 0) {
                            updateEtaText(time, true);
                        }
                    }
                }

                @Override
                public void onFailure(Call<EstimatedTimeAndDistanceResponse> call, Throwable t) {
                    ErrorLogger.logException(TripFragment.class.getSimpleName(), t);
                }
            });
        } catch (JSONException ex) {
            ErrorLogger.logException(logTag, ex);
        }
    }

    /**
     * Loads the stored trip path when trip paths are enabled. From status 4 on, it draws pickup to
     * destination: a live route is fetched when no stored Google path exists, otherwise the stored
     * Google JSON is drawn. The recorded driven points are then appended to the gray path. In
     * status 1 or 2 it draws the stored start-to-pickup route, Google first and Fribe otherwise.
     */
    private void fetchTripPathRequest() {
        if (activity.session.isTripPathEnabled()) {
            JSONObject jobject = new JSONObject();
            try {
                jobject.put("token", activity.session.getToken());
                jobject.put("user_id", activity.session.getUserId());
                jobject.put("trip_id", activity.session.getTripId());
                ApiClient.getClient().create(ApiService.class).getTripPath(ApiClient.toRequestBody(jobject)).enqueue(new Callback<TripPathResponse>() {
                    @Override
                    public void onResponse(Call<TripPathResponse> call, Response<TripPathResponse> by) {
                        if (ResponseHandler.getInstance().checkResponse(by) && by.body().isSuccess()) {
                            if (activity.trip.getIsProviderStatus() != 1 && activity.trip.getIsProviderStatus() != 2) {
                                String googlePickUpLocationToDestinationLocation = by.body().getTriplocation()
                                        .getGooglePickUpLocationToDestinationLocation();
                                String fribePickUpLocationToDestinationLocation = by.body().getTriplocation()
                                        .getFribePickUpLocationToDestinationLocation();
                                if (destinationLatLng != null) {
                                    if (TextUtils.isEmpty(googlePickUpLocationToDestinationLocation)) {
                                        Timber.d("FRIBE_DEBUG:: 2. getPathDrawOnMap");
                                        fetchRoutePath(pickupLatLng, destinationLatLng, activity.session.isTripPathEnabled());
                                    } else if (!TextUtils.isEmpty(googlePickUpLocationToDestinationLocation)) {
                                        Timber.d("FRIBE_DEBUG:: 2.1. Google API Called");
                                        Timber.d("FRIBE_DEBUG:: 2.1. Google Direction Response: %s",
                                                googlePickUpLocationToDestinationLocation);
                                        drawGoogleRoute(ApiClient.getGson().fromJson(googlePickUpLocationToDestinationLocation, GoogleDirectionResponse.class));
                                    } else if (!TextUtils.isEmpty(fribePickUpLocationToDestinationLocation)) {
                                        Timber.d("FRIBE_DEBUG:: 2.2. FRIBE API Called");
                                        Timber.d("FRIBE_DEBUG:: 2.2. FRIBE Direction Response: %s",
                                                fribePickUpLocationToDestinationLocation);
                                        drawFribeRoute(ApiClient.getGson().fromJson(fribePickUpLocationToDestinationLocation, FribeDirectionResponse.class));
                                    }
                                }
                                List<List<Double>> startTripToEndTripLocations = by.body().getTriplocation()
                                        .getStartTripToEndTripLocations();
                                int size = startTripToEndTripLocations.size();
                                for (int i = 0; i < size; i++) {
                                    List<Double> point = startTripToEndTripLocations.get(i);
                                    // Each stored point is a latitude, longitude pair; these
                                    // points appear with the next updateRoutePoint redraw.
                                    routeOptions.add(new LatLng(point.get(0), point.get(1)));
                                }
                            } else {
                                String googlePathStartLocationToPickUpLocation = by.body().getTriplocation()
                                        .getGooglePathStartLocationToPickUpLocation();
                                String fribePathStartLocationToPickUpLocation = by.body().getTriplocation()
                                        .getFribePathStartLocationToPickUpLocation();
                                if (!TextUtils.isEmpty(googlePathStartLocationToPickUpLocation)) {
                                    Timber.d("FRIBE_DEBUG:: 1.1. Google API Called");
                                    Timber.d("FRIBE_DEBUG:: 1.1. Google response => %s",
                                            googlePathStartLocationToPickUpLocation);
                                    drawGoogleRoute(ApiClient.getGson().fromJson(googlePathStartLocationToPickUpLocation, GoogleDirectionResponse.class));
                                } else {
                                    Timber.d("FRIBE_DEBUG:: 1.2. Google API Called");
                                    Timber.d("FRIBE_DEBUG:: 1.2. Fribe response => %s",
                                            fribePathStartLocationToPickUpLocation);
                                    drawFribeRoute(ApiClient.getGson().fromJson(fribePathStartLocationToPickUpLocation, FribeDirectionResponse.class));
                                }
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<TripPathResponse> call, Throwable t) {
                        ErrorLogger.logException(TripFragment.class.getSimpleName(), t);
                    }
                });
            } catch (JSONException ex) {
                ErrorLogger.logException("MainDrawerActivity", ex);
            }
        }
    }

    /**
     * The tag keeps the raw minutes beside the formatted label.
     */
    private void showTotalTime(int totalTime) {
        totalTimeText.setTag(totalTime);
        totalTimeText.setText(String.format("%s %s", activity.responseHandler.integerFormat.format(totalTime), activity.getResources().getString(R.string.text_unit_mins)));
    }

    /**
     * Counts waiting seconds with a 24-hour countdown that ticks every second; the count starts at
     * secondsSpent and adds one per tick. Negative counts show as positive values, so a start of
     * -3 shows 2s, then 1s, then 0s. When the count turns positive, the "starts after" label is
     * switched to the wait time label.
     */
    private void startWaitTimer(int secondsSpent) {
        if (!waitTimerRunning) {
            setWaitLayoutVisible(true);

            waitTimerRunning = true;
            waitCountdown = null;
            waitCountdown = new CountDownTimer(86400 * 1000, 1000) {
                long seconds = secondsSpent;

                @Override
                public void onFinish() {
                    waitTimerRunning = false;
                }

                @Override
                public void onTick(long millisUntilFinished) {
                    seconds++;
                    if (seconds > 0) {
                        if (TextUtils.equals(waitTimeLabel.getText().toString(), activity.getResources().getString(R.string.text_wait_time_start_after))) {
                            waitTimeLabel.setText(activity.getResources().getString(R.string.text_wait_time));
                        }
                    }
                    waitTimeValue.setText(String.format("%ss", seconds < 0 ? (seconds * -1) : seconds));
                }
            }.start();
        }
    }

    /**
     * Fetches the user's current trip. synchronized only serialises building the request, since
     * the reply arrives later on a callback. If the reply cannot be saved, or the map is not ready
     * yet, the trip is marked cancelled and the screen returns home. Otherwise it fills the views
     * and images, sets positions, loads the provider, and applies the status through
     * updateUiForStatus.
     */
    private synchronized void fetchTripDetails() {
        Timber.d("TRIP_DEBUG:: Trip call");
        JSONObject jObject = new JSONObject();
        try {
            jObject.put("user_id", activity.session.getUserId());
            jObject.put("token", activity.session.getToken());
            ApiClient.getClient().create(ApiService.class).getUserTripStatus(ApiClient.toRequestBody(jObject)).enqueue(new Callback<TripResponse>() {
                @Override
                public void onResponse(Call<TripResponse> call, Response<TripResponse> by) {
                    if (ResponseHandler.getInstance().checkResponse(by)) {
                        stopBulletinSound();
                        tripResponse = by.body();
                        cityDetail = by.body().getCityDetail();
                        // saveTripDetails also fills activity.trip, which every line below reads,
                        // so it must run before them.
                        if (!activity.responseHandler.saveTripDetails(tripResponse) || map == null) {
                            AppUtils.dismissProgress();
                            dismissCancelDialog();
                            dismissProgressDialog();
                            activity.trip.setIsTripCanceled(1);
                            goBackToHome();
                            return;
                        }
                        currencyFormat = activity.currencyFormatter.getFormat(activity.trip.getCurrencyCode());
                        Timber.d("CURRENCY_DEBUG:: currencyFormat: %s", currencyFormat);
                        Timber.d("CURRENCY_DEBUG:: getCurrencyCode: %s", activity.trip.getCurrencyCode());
                        // The same fixed-rate flag decides the service label suffix next to it.
                        setDestinationClickable(activity.trip.isFixedRate());
                        serviceTypeText.setText(String.format("%s - %s", tripResponse.getTypename(), activity.trip.isFixedRate() ? activity.getResources().getString(R.string.text_fixed_price) : activity.getResources().getString(R.string.text_open_trip)));

                        Glide.with(activity.getApplicationContext())
                                .load(activity.trip.getDriverCarImage())
                                .override(activity.getResources().getDimensionPixelSize(R.dimen.vehicle_pin_width), activity.getResources().getDimensionPixelSize(R.dimen.vehicle_pin_height))
                                .placeholder(R.drawable.driver_car).diskCacheStrategy(DiskCacheStrategy.ALL)
                                .into(driverCarImage);

                        Glide.with(activity.getApplicationContext())
                                .load(ApiConfig.imageBaseUrl + tripResponse.getTypeImageUrl())
                                .override(activity.getResources().getDimensionPixelSize(R.dimen.vehicle_pin_width), activity.getResources().getDimensionPixelSize(R.dimen.vehicle_pin_height))
                                .placeholder(R.drawable.driver_car).diskCacheStrategy(DiskCacheStrategy.ALL)
                                .into(serviceTypeImage);

                        pickupLatLng = new LatLng(activity.trip.getSrcLatitude(), activity.trip.getSrcLongitude());
                        if (activity.trip.getDestLatitude() != 0 && activity.trip.getDestLongitude() != 0) {
                            destinationLatLng = new LatLng(activity.trip.getDestLatitude(), activity.trip.getDestLongitude());
                        }
                        String titleStr = activity.getResources().getString(R.string.text_trip_number) + activity.trip.getTripNumber();
                        tripNumberText.setText(titleStr);

                        fetchProviderDetail();
                        distanceUnit = AppUtils.getUnitString(activity, activity.trip.getUnit());
                        if (!TextUtils.isEmpty(activity.trip.getSrcAddress())) {
                            pickupAddressText.setText(AppUtils.formatCommaList(activity.trip.getSrcAddress()));
                        }
                        destinationAddressText.setText(!TextUtils.isEmpty(activity.trip.getDestAddress()) ? AppUtils.formatCommaList(activity.trip.getDestAddress()) : "--");
                        if (activity.trip.getIsPromoUsed() == 1) {
                            setPromoButton(true);
                        } else {
                            setPromoButton(false);
                        }

                        onProviderAccepted(activity.trip.getIsProviderAccepted());

                        // Runs once: with tripStatus -1 and a server status of 2, tripStatus
                        // becomes 2 and the gateway list is filled, so later responses neither
                        // reset the pending status nor duplicate the gateways.
                        if (tripStatus == -1 && activity.trip.getIsProviderStatus() >= 1) {
                            tripStatus = activity.trip.getIsProviderStatus();
                            paymentGateways.addAll(tripResponse.getPaymentGateway());
                            setupPaymentGateways(paymentGateways);

                            if (tripResponse.getTrip().getIsTripCancelledByUser() == 1) {
                                // Collects the cancellation fee only when the user cancelled, a
                                // fee applies, the trip is marked cancelled, and no failure dialog
                                // has been created yet, so later refreshes do not start the
                                // payment again.
                                if (tripResponse.getTrip().getIsCancellationFee() == 1 && activity.trip.getIsTripCanceled() == 1 && paymentErrorDialog == null) {
                                    activity.setTripDetailListener(null);
                                    if (tripResponse.getTrip().getPaymentGatewayType() == 13) {
                                        openMuscatPayment();
                                    } else if (tripResponse.getTrip().getPaymentGatewayType() == 12) {
                                        AppUtils.dismissProgress();
                                        if (isResumed())
                                            activity.dismissCustomTripDialog();
                                        dismissProgressDialog();
                                        goBackToHome();
                                    } else {
                                        checkPaymentStatus();
                                    }
                                }
                            }
                        }

                        updateUiForStatus(activity.trip.getIsProviderStatus());
                        AppUtils.dismissProgress();
                    }
                }

                @Override
                public void onFailure(Call<TripResponse> call, Throwable t) {
                    ErrorLogger.logException(MainDrawerActivity.class.getSimpleName(), t);
                }
            });

        } catch (JSONException ex) {
            ErrorLogger.logException("MainDrawerActivity", ex);
        }
    }

    /**
     * Loads the driver's profile and vehicle. It builds the car label from the selected vehicle
     * and keeps its image for the car dialog. In status 1 or 2 it fetches the ETA and the route;
     * otherwise it hides the ETA. Finally it places the markers with bearing 0. Nothing is shown
     * unless saveProviderDetail accepts the reply.
     */
    private void fetchProviderDetail() {
        carImageUrl = "";
        JSONObject jObject = new JSONObject();
        try {
            jObject.put("provider_id", CurrentTrip.getInstance().getProviderId());
            ApiClient.getClient().create(ApiService.class).getProviderInfo(ApiClient.toRequestBody(jObject)).enqueue(new Callback<ProviderDetailResponse>() {
                @Override
                public void onResponse(Call<ProviderDetailResponse> call, Response<ProviderDetailResponse> by) {
                    if (ResponseHandler.getInstance().checkResponse(by) && activity.responseHandler.saveProviderDetail(by.body())) {
                        driverNameText.setText(String.format("%s %s", activity.trip.getProviderFirstName(), activity.trip.getProviderLastName()));
                        if (by.body() != null && by.body().getProvider() != null && by.body().getProvider().getVehicleDetail() != null) {
                            for (VehicleDetail vehicleDetail : by.body().getProvider().getVehicleDetail()) {
                                if (vehicleDetail.isIsSelected()) {
                                    carNameText.setText(vehicleDetail.getName() + ", " + activity.trip.getProviderCarModal() + ", " + vehicleDetail.getColor());
                                    carImageUrl = vehicleDetail.getCarImage();
                                }
                            }
                        }
                        Glide.with(activity)
                                .load(activity.trip.getProviderProfileImage())
                                .override(200, 200)
                                .placeholder(R.drawable.ellipse).error(R.drawable.ellipse)
                                .circleCrop()
                                .into(driverPhoto);

                        carNumberText.setText(activity.trip.getProviderCarNumber());

                        if (CurrentTrip.getInstance().getIsProviderStatus() == 1 || CurrentTrip.getInstance().getIsProviderStatus() == 2) {
                            fetchEstimatedTimeAndDistance();
                            fetchTripPathRequest();
                        } else {
                            updateEtaText(0, false);
                        }

                        ratingText.setText(activity.trip.getRating());

                        // The provider's location is latitude first; an empty list keeps the
                        // previous position.
                        List<Double> providerLocation = by.body().getProvider().getProviderLocation();
                        if (providerLocation != null && !providerLocation.isEmpty()) {
                            providerLatLng = new LatLng(providerLocation.get(0), providerLocation.get(1));
                        }
                        updateMapMarkers(providerLatLng, pickupLatLng, destinationLatLng, 0);
                    }
                }

                @Override
                public void onFailure(Call<ProviderDetailResponse> call, Throwable t) {
                    ErrorLogger.logException(MainDrawerActivity.class.getSimpleName(), t);
                }
            });

        } catch (JSONException ex) {
            ErrorLogger.logException("tripFragment", ex);
        }
    }

    /**
     * Opens an SOS dialog that counts down from timerSeconds; cancelling stops the send. "Send" or
     * reaching zero starts requestLocationForSos. The dialog shows the remaining whole seconds, so
     * 9400 ms left shows 9.
     */
    public void showSosCountdown(final int timerSeconds) {
        if (activity.isFinishing()) {
            return;
        }
        CountDownTimer sosTimer = new CountDownTimer(1000 * (long) timerSeconds, 1000) {
            @Override
            public void onFinish() {
                sosDialog.dismiss();
                requestLocationForSos();
            }

            @Override
            public void onTick(long millis) {
                long seconds = millis / 1000;
                sosDialog.setMessage(String.valueOf(seconds));
            }
        };

        sosDialog = new BigLabelDialog(activity, activity.getResources().getString(R.string.text_sos),
                "",
                activity.getResources().getString(R.string.text_send),
                activity.getResources().getString(R.string.text_cancel), false) {
            @Override
            public void onNoClicked() {
                sosTimer.cancel();
                dismiss();
            }

            @Override
            public void onYesClicked() {
                sosTimer.cancel();
                dismiss();
                requestLocationForSos();
            }
        };
        MyFontTextView tvMessage = (MyFontTextView) sosDialog.findViewById(R.id.tvDialogMessage);
        tvMessage.setTextSize(activity.getResources().getDimension(R.dimen.size_general));
        sosDialog.show();
        // Started only after sosDialog is assigned and shown, because onTick and onFinish both use
        // that field.
        sosTimer.start();
    }

    /**
     * Reacts only while the activity is not finishing and the fragment is added and resumed. Six
     * trip actions refetch the trip and reframe the camera. A provider cancel shows the cancelled
     * dialog and then also returns home. An admin cancel returns home without the dialog.
     */
    public class TripEventReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (activity.isFinishing() || !isAdded())
                return;
            if (Lifecycle.State.RESUMED != getLifecycle().getCurrentState())
                return;
            switch (intent.getAction()) {
                case "eber.client.TRIP_START":
                case "eber.client.TRIP_END":
                case "eber.client.WAITING_FOR_TIP":
                case "eber.client.PROVIDER_STARTED":
                case "eber.client.TRIP_CHANGE":
                case "eber.client.PROVIDER_ARRIVED":
                    fetchTripDetails();
                    fitCameraToRoute(false);
                    break;
                case "eber.client.TRIP_CANCEL_BY_PROVIDER":
                    activity.showTripCancelledDialog();
                    // falls through
                case "eber.client.ACTION_TRIP_CANCEL_BY_ADMIN":
                    goBackToHome();
                    break;
            }
        }
    }
}
