/*
 * Hosts the rider's main screen: a top-sheet drawer of menu tiles above one fragment container
 * that shows the booking map, the live trip or the invoice. On creation it sets up the drawer, the
 * payment SDK when a key is stored, location tracking and the places adapter, then asks for
 * location permission. Only after permission is held does checkTripState pick the fragment, so the
 * container stays empty until the permission flow ends. Child fragments register listeners here
 * for location fixes, connectivity and socket trip updates, and they find one another through
 * fixed fragment tags. The GPS banner receiver is registered in onResume and unregistered in
 * onPause.
 */
package com.zalranix.taxi;

import android.Manifest;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.core.content.ContextCompat;

import adapters.DrawerAdapter;
import adapters.PlaceAutocompleteAdapter;

import app.booking.FeedbackFragment;
import booking.InvoiceFragment;
import app.booking.RideBookingFragment;
import app.booking.TripFragment;

import app.helper.ApiClient;
import app.helper.ApiService;

import app.util.AppUtils;
import app.util.ErrorLogger;
import app.util.LocationTracker;
import app.util.SocketManager;
import app.util.SpacingItemDecoration;

import com.google.android.gms.location.LocationSettingsResponse;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.libraries.places.api.model.RectangularBounds;
import com.zalranix.taxi.components.BigLabelDialog;
import com.zalranix.taxi.components.CustomTripDialog;
import com.zalranix.taxi.components.EnableDisableDialog;
import com.zalranix.taxi.components.TopSheet.TopSheetBehavior;
import com.zalranix.taxi.models.datamodels.Country;
import com.zalranix.taxi.models.datamodels.TripDetailOnSocket;
import com.zalranix.taxi.models.responsemodels.CancelTripResponse;
import com.zalranix.taxi.models.singleton.CurrentTrip;
import com.stripe.android.PaymentAuthConfig;
import com.stripe.android.PaymentConfiguration;
import com.stripe.android.Stripe;

import java.util.ArrayList;
import java.util.List;

import listeners.ClickListener;
import listeners.RecyclerTouchListener;


import org.json.JSONException;
import org.json.JSONObject;

import timber.log.Timber;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import io.socket.emitter.Emitter;

/**
 * Location fixes arrive through the LocationTracker callback. The other overrides answer hooks
 * that the base activity calls.
 */
public class MainDrawerActivity extends HiltBaseActivity implements LocationTracker.LocationCallback {
    private TopSheetBehavior topSheetBehavior;
    /**
     * Last tapped drawer grid position, stored before the switch that opens the matching screen.
     */
    private int drawerSelection;
    private LinearLayout drawerBackground;
    /**
     * Public so fragments can reuse one autocomplete adapter, whose country filter and location
     * bias loadCountriesAndLocation sets.
     */
    public PlaceAutocompleteAdapter placesClient;
    private BigLabelDialog logoutDialog;
    public LocationTracker locationProvider;
    /**
     * Latest known fix. onLocationChanged fills it only while it is null, and updateLocation
     * overwrites it, even with null.
     */
    public Location location;
    private BigLabelDialog tripCancelDialog;
    public CustomTripDialog customTripDialog;
    private EnableDisableDialog permissionDialog;
    /**
     * Request code passed to checkLocationSettings; onActivityResult answers RESULT_OK under this
     * code by asking the map fragment for a location.
     */
    private static final int REQUEST_LOCATION_ENABLE = 32;
    private LinearLayoutCompat gpsLayout;
    private AppCompatTextView gpsTextView;
    private LocationUpdateListener locationListener;
    private DrawerStateListener drawerStateListener;
    private TripDetailListener tripDetailListener;
    /**
     * Stays null when no payment key is stored, because initPaymentSdk is skipped then.
     */
    public Stripe paymentHelper;
    /**
     * Shared by the runtime permission request and the app-settings screen, so both results lead
     * back into the permission flow.
     */
    private static final int REQUEST_CHECK_LOCATION = 0x02;
    /**
     * Handled in onActivityResult: RESULT_OK starts a ten-step SOS countdown on the trip fragment,
     * and RESULT_CANCELED shows a location-not-found toast.
     */
    private static final int POP_UP_REQUEST_CODE = 38;

    private FrameLayout containerFrame;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_drawer);
        setupToolbar();
        setToolbarNavIcon(false);
        setupDrawer();
        // The payment SDK is set up only for a non-empty key. Code that uses paymentHelper must
        // allow for null.
        String stripeKey = preferenceHelper.getStripeKey();
        if (!TextUtils.isEmpty(stripeKey)) {
            initPaymentSdk();
        }
        // The tracker must exist before requestLocationPermission, which may call startUpdates on
        // it at once.
        locationProvider = new LocationTracker(this);
        locationProvider.setLocationCallback(this);
        containerFrame = findViewById(R.id.contain_frame);
        gpsLayout = findViewById(R.id.ly_enable_gps);
        gpsTextView = findViewById(R.id.tv_enable_gps);
        placesClient = new PlaceAutocompleteAdapter(this);
        // Either starts updates and chooses the fragment right away, or shows the system prompt,
        // whose answer arrives in onRequestPermissionsResult.
        requestLocationPermission();
        loadUserData();

        gpsTextView.setOnClickListener(this::onGpsButtonClick);
        // Back first closes an open drawer. Only a closed drawer lets handleExit run, which keeps
        // one back press from leaving the app while the menu is open.
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                if (topSheetBehavior.getState() == TopSheetBehavior.STATE_EXPANDED) {
                    collapseDrawer();
                } else {
                    handleExit(MainDrawerActivity.this);
                }
            }
        });
    }


    @Override
    public void onConnectionChanged(boolean isConnected) {
        // The listener receives the connectivity flag, even though its parameter is named for the
        // drawer state.
        if (drawerStateListener != null) {
            drawerStateListener.onDrawerStateChanged(isConnected);
        }
        if (isConnected) {
            showContent();
        } else {
            hideContent();
        }
    }

    @Override
    public void onRetry() {
        retryLoad();
    }

    @Override
    protected void onDestroy() {
        // Stops location updates so the tracker does not keep calling back into a destroyed
        // activity.
        locationProvider.stopUpdates();
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pairs with registerReceiver in onResume. Removing either call breaks the pairing: the
        // receiver would leak, or unregistering would throw.
        unregisterReceiver(gpsStateReceiver);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // An empty results array means the request was interrupted, so it is ignored and nothing
        // is started.
        if (grantResults.length > 0 && requestCode == REQUEST_CHECK_LOCATION) {
            handlePermissionResult(grantResults);
        }
    }

    /**
     * A new request is made only when neither permission is held. With coarse alone granted,
     * updates start at once.
     */
    private void requestLocationPermission() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this,
                    new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION}, REQUEST_CHECK_LOCATION);
        } else {
            locationProvider.startUpdates();
            checkTripState();
        }
    }

    /**
     * Rationale path: Retry requests the permissions again, while the other button closes every
     * activity in the task.
     */
    private void showLocationPermissionDialog() {
        // Stops a second permission dialog from stacking on top of one already showing.
        if (permissionDialog != null && permissionDialog.isShowing())
            return;
        permissionDialog = new EnableDisableDialog(this,
                getResources().getString(R.string.msg_reason_for_permission_location),
                getString(R.string.text_i_am_sure), getString(R.string.text_re_try)) {

            @Override
            public void onDisableClicked() {
                dismissPermissionDialog();
                finishAffinity();
            }

            @Override
            public void onEnableClicked() {
                ActivityCompat.requestPermissions(MainDrawerActivity.this,
                        new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION}, REQUEST_CHECK_LOCATION);
                dismissPermissionDialog();
            }
        };
        permissionDialog.show();
    }

    /**
     * Permanent-denial path: the user must grant the permission in app settings, and the result
     * under the given code re-runs requestLocationPermission.
     */
    private void showSettingsPermissionDialog(int code) {
        if (permissionDialog != null && permissionDialog.isShowing())
            return;
        permissionDialog = new EnableDisableDialog(this,
                getResources().getString(R.string.msg_permission_notification),
                getResources().getString(R.string.text_exit_caps), getResources().getString(R.string.text_settings)) {
            @Override
            public void onDisableClicked() {
                dismissPermissionDialog();
                finishAffinity();
            }

            @Override
            public void onEnableClicked() {
                dismissPermissionDialog();
                startActivityForResult(getAppSettingsIntent(), code);
            }
        };
        permissionDialog.show();
    }


    /**
     * Used before the trip and invoice fragments are shown: clears the stored address, puts back
     * the menu icon and anchors the container below the toolbar.
     */
    private void resetMapLayout() {
        addressHolder.resetAddress();
        setToolbarNavIcon(false);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.MATCH_PARENT);
        layoutParams.addRule(RelativeLayout.BELOW, R.id.appToolbar);
        containerFrame.setLayoutParams(layoutParams);
    }

    private void updateGpsBanner(Context context) {
        if (isGpsEnabled(context)) {
            gpsLayout.setVisibility(View.GONE);
        } else {
            gpsLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Nulling the field lets the next showTripCancelledDialog build a fresh dialog. The guard
     * makes a second call harmless.
     */
    private void dismissTripCancelDialog() {
        if (tripCancelDialog != null && tripCancelDialog.isShowing()) {
            tripCancelDialog.dismiss();
            tripCancelDialog = null;
        }
    }

    private void dismissPermissionDialog() {
        if (permissionDialog != null && permissionDialog.isShowing()) {
            permissionDialog.dismiss();
            permissionDialog = null;
        }
    }

    private void openContactUs() {
        startActivity(new Intent(this, ContactUsActivity.class));
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
    }

    private void openTripHistory() {
        startActivity(new Intent(this, TripHistoryActivity.class));
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
    }

    private void openPayment() {
        Intent intent = new Intent(this, PaymentActivity.class);
        // Flag for PaymentActivity that it was opened from the drawer.
        intent.putExtra("is_click_inside_drawer", true);
        startActivity(intent);
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
    }

    private void openProfile() {
        startActivity(new Intent(this, ProfileActivity.class));
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
    }

    private void openReferral() {
        startActivity(new Intent(this, ReferralDisplayActivtiy.class));
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
    }

    private void openFavouriteDrivers() {
        startActivity(new Intent(this, FavouriteDriverActivity.class));
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
    }

    private void openSettings() {
        startActivity(new Intent(this, SettingActivity.class));
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
    }

    /**
     * Picks one grant value to switch on. For example, results {DENIED, GRANTED} take index 1 and
     * count as granted; {GRANTED, DENIED} fall back to index 0, also granted; {DENIED, DENIED}
     * give DENIED.
     */
    private void handlePermissionResult(int[] grantResult) {
        // Both request arrays list fine before coarse; either one is enough, as in
        // requestLocationPermission.
        switch (grantResult.length > 1 && grantResult[1] == PackageManager.PERMISSION_GRANTED ? grantResult[1] : grantResult[0]) {
            case PackageManager.PERMISSION_GRANTED:
                // After a fresh grant the location updates start and the trip state is checked.
                locationProvider.startUpdates();
                checkTripState();
                break;
            case PackageManager.PERMISSION_DENIED:
                // The rationale dialog appears only when the system would still show the prompt
                // for both permissions. Otherwise the prompt would be suppressed, so the user is
                // sent to settings.
                if (ActivityCompat.shouldShowRequestPermissionRationale(MainDrawerActivity.this, Manifest.permission.ACCESS_COARSE_LOCATION) && ActivityCompat.shouldShowRequestPermissionRationale(MainDrawerActivity.this, Manifest.permission.ACCESS_FINE_LOCATION)) {
                    showLocationPermissionDialog();
                } else {
                    dismissPermissionDialog();
                    showSettingsPermissionDialog(REQUEST_CHECK_LOCATION);
                }
                break;
        }
    }

    private void setupDrawer() {
        LinearLayout drawer = findViewById(R.id.llDrawer);
        drawerBackground = findViewById(R.id.llDrawerBg);
        topSheetBehavior = TopSheetBehavior.from(drawer);
        // The dim backdrop follows the sheet: its alpha equals the slide ratio, and it is removed
        // from layout at ratio 0 so it cannot catch touches.
        topSheetBehavior.setStateCallback(new TopSheetBehavior.StateCallback() {
            @Override
            public void onSlide(View sheet, float ratio) {
                drawerBackground.setAlpha(ratio);
                drawerBackground.setVisibility(ratio == 0 ? View.GONE : View.VISIBLE);
            }

            @Override
            public void onStateChanged(View sheet, int newState) {
                // Clickable only while expanded, so a tap on the backdrop, which collapses the
                // drawer, works only with the menu open.
                drawerBackground.setClickable(topSheetBehavior.getState() == TopSheetBehavior.STATE_EXPANDED);
            }
        });

        findViewById(R.id.ivClosedDrawerMenu).setOnClickListener(this::onCloseMenuClick);
        findViewById(R.id.btnLogOut).setOnClickListener(this::onLogoutClick);
        drawerBackground.setOnClickListener(this::onDrawerBackgroundClick);


        final DrawerAdapter adapter = new DrawerAdapter(this);
        RecyclerView listView = findViewById(R.id.listViewDrawer);
        // Three columns, so positions 0 to 2 fill the first row, 3 to 5 the second and 6 to 8 the
        // third.
        listView.setLayoutManager(new GridLayoutManager(this, 3));
        listView.addItemDecoration(new SpacingItemDecoration(getResources().getDimensionPixelOffset(R.dimen.dimen_bill_line)));
        listView.setAdapter(adapter);
        listView.addOnItemTouchListener(new RecyclerTouchListener(this, listView, new ClickListener() {
            @Override
            public void onClick(View view, int position) {
                drawerSelection = position;
                // Positions are fixed indices into the three-column grid. Reordering adapter items
                // changes what each tap opens, and any position above 8 does nothing.
                switch (drawerSelection) {
                    case 0:
                        openProfile();
                        break;
                    case 1:
                        openPayment();
                        break;
                    case 2:
                        openBooking();
                        break;
                    case 3:
                        openTripHistory();
                        break;
                    case 4:
                        openHelp(true);
                        break;
                    case 5:
                        openReferral();
                        break;
                    case 6:
                        openSettings();
                        break;
                    case 7:
                        openContactUs();
                        break;
                    case 8:
                        openFavouriteDrivers();
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void onLongClick(View view, int position) {

            }
        }));
    }

    /**
     * Sets global 3-D Secure 2 options with a timeout of 5, registers the stored key with the
     * SDK's shared configuration, then builds the client from the key that configuration hands
     * back.
     */
    private void initPaymentSdk() {
        PaymentAuthConfig.Stripe3ds2UiCustomization networkOptions = new PaymentAuthConfig.Stripe3ds2UiCustomization.Builder().build();
        PaymentAuthConfig.init(new PaymentAuthConfig.Builder().set3ds2Config(new PaymentAuthConfig.Stripe3ds2Config.Builder().setTimeout(5).setUiCustomization(networkOptions).build()).build());
        PaymentConfiguration.init(this, preferenceHelper.getStripeKey());
        paymentHelper = new Stripe(this, PaymentConfiguration.getInstance(this).getPublishableKey());
    }

    /**
     * Each call builds a new dialog. Yes dismisses it and calls performLogout(false).
     */
    protected void showLogoutDialog() {
        logoutDialog = new BigLabelDialog(this, getString(R.string.text_logout), getString(R.string.msg_are_you_sure),
                getString(R.string.text_yes), getString(R.string.text_no), false) {
            @Override
            public void onYesClicked() {
                logoutDialog.dismiss();
                performLogout(false);
            }

            @Override
            public void onNoClicked() {
                logoutDialog.dismiss();
            }
        };
        logoutDialog.show();
    }


    /**
     * True when no fragment has the tag or it is not attached. The show methods use this to avoid
     * replacing a screen with a copy of itself.
     */
    private boolean isFragmentNotShown(String tag) {
        Fragment fragment = getSupportFragmentManager().findFragmentByTag(tag);
        return fragment == null || !fragment.isAdded();
    }

    @Override
    public void onClick(View view) {
    }

    private void onCloseMenuClick(View view) {
        collapseDrawer();
    }

    private void onLogoutClick(View view) {
        collapseDrawer();
        showLogoutDialog();
    }

    private void onDrawerBackgroundClick(View view) {
        collapseDrawer();
    }

    private void onGpsButtonClick(View view) {
        // Both callbacks are empty, so any follow-up comes only from onActivityResult under
        // REQUEST_LOCATION_ENABLE.
        locationProvider.checkLocationSettings(this, REQUEST_LOCATION_ENABLE, MainDrawerActivity::onLastLocationSuccess, MainDrawerActivity::onLastLocationFailure);
    }

    private static void onLastLocationSuccess(LocationSettingsResponse location) {
    }

    private static void onLastLocationFailure() {
    }


    /**
     * ACTION_DIAL opens the dialer with the number filled in and does not place the call.
     */
    public void dialPhone(String phoneNumber) {
        Intent intent = new Intent(Intent.ACTION_DIAL);
        intent.setData(Uri.parse("tel:" + phoneNumber));
        startActivity(intent);
    }

    /**
     * Single-button notice. Only the OK handler does anything, and the guard stops a duplicate
     * while one is showing.
     */
    public void showTripCancelledDialog() {
        if (tripCancelDialog != null && tripCancelDialog.isShowing())
            return;
        tripCancelDialog = new BigLabelDialog(this, getString(R.string.text_trip_cancelled),
                getString(R.string.message_trip_cancel), getString(R.string.text_ok), "", false) {
            @Override
            public void onYesClicked() {
                dismissTripCancelDialog();
            }


            @Override
            public void onNoClicked() {

            }
        };

        tripCancelDialog.show();

    }

    /**
     * A confirmed dialog cancels with an empty reason and reports through the callback. The field
     * is set before the finishing check, so it can hold a dialog that was never shown.
     */
    public void showCustomTripDialog(CancelTripCallback callback) {
        if (customTripDialog != null && customTripDialog.isVisible())
            return;
        customTripDialog = new CustomTripDialog();
        customTripDialog.setOnConfirm(() -> cancelTripWithoutReason(callback));
        if (!MainDrawerActivity.this.isFinishing())
            customTripDialog.show(getSupportFragmentManager(), "CustomTripDialog");

    }

    public void dismissCustomTripDialog() {
        if (customTripDialog != null && customTripDialog.isVisible()) {
            customTripDialog.dismiss();
            customTripDialog = null;
        }
    }

    public void openWhatsApp(String number) {
        // The phone parameter is sent as given, so the number must already be in the form the
        // service expects.
        String url = "https://api.whatsapp.com/send?phone=" + number;
        Intent i = new Intent(Intent.ACTION_VIEW);
        i.setData(Uri.parse(url));
        startActivity(i);
    }

    public interface CancelTripCallback {
        void onCancelTripResult(CancelTripResponse response);
    }

    private void cancelTripWithoutReason(CancelTripCallback callback) {
        cancelTrip("", callback);
    }

    /**
     * Shows a blocking progress dialog, posts trip id, user id, session token and reason, and
     * passes the parsed body to the callback only when parseContent accepts the response. Network
     * failure logs the error and removes the progress dialog without calling the callback.
     */
    public void cancelTrip(String cancelReason, CancelTripCallback callback) {
        AppUtils.showProgressForActivity(this, getResources().getString(R.string.msg_waiting_for_cancel_trip), false, null);
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("trip_id", preferenceHelper.getTripId());
            jsonObject.put("user_id", preferenceHelper.getUserId());
            jsonObject.put("token", preferenceHelper.getSessionToken());
            jsonObject.put("cancel_reason", cancelReason);
            ApiClient.getClient().create(ApiService.class).cancelTrip(ApiClient.toRequestBody(jsonObject)).enqueue(new Callback() {
                @Override
                public void onResponse(Call call, Response response) {
                    if (parseContent.checkResponse(response)) {
                        AppUtils.dismissProgress();
                        if (callback != null) {
                            // The cast assumes the service method returns CancelTripResponse,
                            // since the Callback is raw.
                            callback.onCancelTripResult((CancelTripResponse) response.body());
                        }
                    }
                }

                @Override
                public void onFailure(Call call, Throwable t) {
                    ErrorLogger.logException(MainDrawerActivity.class.getSimpleName(), t);
                    AppUtils.dismissProgress();
                }
            });
        } catch (JSONException e) {
            ErrorLogger.logException(TAG, e);
        }
    }

    /**
     * Listens for trip updates on an event named after the trip id in single quotes. Trip id 42
     * gives event "'42'". Nothing happens without a socket or a trip id.
     */
    public void connectTripSocket() {
        SocketManager socketManager = SocketManager.getInstance(preferenceHelper.getUserId());

        if (socketManager != null && !TextUtils.isEmpty(preferenceHelper.getTripId())) {
            String tripID = String.format("'%s'", preferenceHelper.getTripId());
            // off() with no arguments drops every listener on this socket, so repeated calls never
            // stack a second copy of tripSocketListener, and other listeners on it are removed
            // too.
            socketManager.getSocket().off();
            Timber.d("SOCKET_DEBUG:: tripID: %s, onTripDetail: %s", tripID, tripSocketListener);
            socketManager.getSocket().on(tripID, tripSocketListener);
        }
    }

    /**
     * Socket callbacks run off the main thread, so each payload is parsed on that thread and only
     * the dispatch to the listener is posted to the UI thread.
     */
    Emitter.Listener tripSocketListener = new Emitter.Listener() {
        @Override
        public void call(Object... args) {
            if (args != null) {
                // Reads only the first argument and expects it to be a JSONObject.
                JSONObject jsonObject = (JSONObject) args[0];
                TripDetailOnSocket tripDetail = ApiClient.getGson().fromJson(jsonObject.toString(), TripDetailOnSocket.class);
                runOnUiThread(() -> dispatchTripDetail(tripDetail));
            }
        }

        private void dispatchTripDetail(TripDetailOnSocket tripDetail) {
            if (tripDetailListener != null)
                tripDetailListener.onTripDetail(tripDetail);
        }
    };


    /**
     * Removes the below-toolbar anchor (an anchor of 0 means none), so the container fills the
     * parent from the top, under the toolbar. This undoes resetMapLayout.
     */
    public void resetContainerLayout() {

        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.MATCH_PARENT);
        layoutParams.addRule(RelativeLayout.BELOW, 0);
        containerFrame.setLayoutParams(layoutParams);
    }

    public interface LocationUpdateListener {
        void onLocationUpdate(Location location);
    }

    public void setLocationUpdateListener(LocationUpdateListener locationUpdateListener) {
        this.locationListener = locationUpdateListener;
    }


    /** The booking map's listeners, or none (null) once another screen takes the container. */
    public void setBookingListeners(LocationUpdateListener locationUpdateListener, DrawerStateListener drawerStateListener) {
        setLocationUpdateListener(locationUpdateListener);
        setDrawerStateListener(drawerStateListener);
    }

    public interface DrawerStateListener {
        void onDrawerStateChanged(boolean isDrawerOpened);
    }

    public void setDrawerStateListener(DrawerStateListener drawerStateListener) {
        this.drawerStateListener = drawerStateListener;
    }

    /**
     * Limits autocomplete to the stored countries' codes, using an empty list when none are
     * stored, then biases it toward the last known fix. Nothing runs without the places adapter.
     */
    public void loadCountriesAndLocation(String sourceName) {
        if (placesClient != null) {
            List<Country> importsForRestrict = preferenceHelper.getCountries();
            List<String> countries = new ArrayList<>();
            if (importsForRestrict != null)
                for (int i = 0; i < importsForRestrict.size(); i++) {
                    countries.add(importsForRestrict.get(i).getCountryCode2());
                }

            placesClient.setCountries(countries);

            // Failures are dropped on purpose through ignoreError. A null fix is handled in
            // updateLocation instead.
            locationProvider.fetchLastLocation(this::updateLocation, MainDrawerActivity::ignoreError);
        }

    }

    private void updateLocation(Location location) {
        this.location = location;
        if (location == null) {
            AppUtils.showToast(getResources().getString(R.string.text_location_not_found), this);
        } else {
            LatLng p1 = new LatLng(location.getLatitude(), location.getLongitude());
            // Both corners are the same point, so the bias is a zero-size box. For a fix at 12.9,
            // 77.6, the southwest and northeast corners are both (12.9, 77.6).
            RectangularBounds currentBounds = RectangularBounds.newInstance(p1, p1);
            placesClient.setLocationBias(currentBounds);
        }
    }

    private static void ignoreError(Exception e) {
    }

    public interface TripDetailListener {
        void onTripDetail(TripDetailOnSocket tripDetail);
    }

    public void setTripDetailListener(TripDetailListener tripDetailListener) {
        this.tripDetailListener = tripDetailListener;
    }

    /**
     * Runs only once location permission is held. An accepted trip with a stored id reconnects the
     * socket, then shows the invoice if the trip ended or the live trip if not. Any other state
     * shows the booking map.
     */
    private void checkTripState() {
        if (CurrentTrip.getInstance().getIsProviderAccepted() == 1 && !TextUtils.isEmpty(preferenceHelper.getTripId())) {
            connectTripSocket();
            if (CurrentTrip.getInstance().getIsTripEnd() == 1) {
                showInvoiceFragment();
            } else {
                showTripFragment();
            }
        } else
            showMapFragment();
    }

    /**
     * Animation order is enter, exit, pop enter, pop exit. The pop pair only matters when the
     * transaction is added to the back stack.
     */
    public void replaceFragment(Fragment fragment, boolean addToBackStack, boolean shouldAnimate, String tag) {
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        if (shouldAnimate) {
            fragmentTransaction.setCustomAnimations(R.anim.slide_in_right, R.anim.slide_out_left,
                    R.anim.slide_in_left, R.anim.slide_out_right);
        }
        if (addToBackStack) {
            fragmentTransaction.addToBackStack(tag);
        }
        // The tag given here is what isFragmentNotShown and the findFragmentByTag lookups rely on,
        // so tags must stay consistent across methods.
        fragmentTransaction.replace(R.id.contain_frame, fragment, tag);
        fragmentTransaction.commit();
    }


    public void showFeedbackFragment() {
        // Show Feedback Fragment
        if (isFragmentNotShown("FeedbackFragment")) {
            replaceFragment(new FeedbackFragment(), false, true, "FeedbackFragment");
        }
    }


    public void showInvoiceFragment() {
        // Show invoice Fragment
        if (isFragmentNotShown("InvoiceFragment")) {
            // The layout is reset before the swap so the new screen is anchored below the toolbar
            // with the menu icon showing.
            resetMapLayout();
            replaceFragment(new InvoiceFragment(), false, true, "InvoiceFragment");
        }
    }

    public void showMapFragment() {
        // Show map Fragment
        if (isFragmentNotShown("MapFragmentApp")) {
            // Unlike the other screens, the map keeps the container layout as it is and fades in.
            RideBookingFragment mapFragment = new RideBookingFragment();
            FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
            fragmentTransaction.setCustomAnimations(R.anim.fade_in_out, R.anim.slide_out_left,
                    R.anim.fade_in_out, R.anim.slide_out_right);
            fragmentTransaction.replace(R.id.contain_frame, mapFragment, "MapFragmentApp");
            fragmentTransaction.commit();
        }
    }

    public void showTripFragment() {
        // Show trip Fragment
        if (isFragmentNotShown("tripFragment")) {
            resetMapLayout();
            replaceFragment(new TripFragment(), false, true, "tripFragment");
        }
    }

    public void setToolbarNavIcon(boolean isBack) {
        // Shows the back arrow when isBack is true and the menu icon otherwise. onNavigateBack
        // decides what a tap on the icon does.
        setNavigationIcon(isBack ? R.drawable.left_arrow : R.drawable.ic_menu_black_24dp);
    }

    public void openBooking() {
        startActivity(new Intent(this, BookingActivity.class));
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
    }

    /**
     * Acts only from a settled expanded state. A sheet mid-drag or settling is left alone.
     */
    public void collapseDrawer() {
        if (topSheetBehavior.getState() == TopSheetBehavior.STATE_EXPANDED)
            topSheetBehavior.setState(TopSheetBehavior.STATE_COLLAPSED);
    }

    /**
     * Acts only from the settled collapsed state, mirroring collapseDrawer.
     */
    public void expandDrawer() {
        if (topSheetBehavior.getState() == TopSheetBehavior.STATE_COLLAPSED)
            topSheetBehavior.setState(TopSheetBehavior.STATE_EXPANDED);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // The drawer is closed when the activity stops, so it is not found open on return.
        collapseDrawer();
    }


    @Override
    public void onNavigateBack() {
        RideBookingFragment bookingFragment = (RideBookingFragment) getSupportFragmentManager().findFragmentByTag("MapFragmentApp");
        // When the booking fragment is present and its trip card is hidden, the icon leaves
        // request mode. Otherwise it opens the drawer.
        if (bookingFragment != null && bookingFragment.createTripCard.getVisibility() == View.GONE) {
            ((RideBookingFragment) getSupportFragmentManager().findFragmentByTag("MapFragmentApp")).setRequestMode(false);
        } else {
            expandDrawer();
        }
    }

    @Override
    public void onRefresh() {
        refreshData();
    }

    @Override
    public void onLocationChanged(Location fetchedLocation) {
        // Only the first fix is stored here, so updateLocation remains the main writer of
        // location. Every fix still reaches the listener.
        if (location == null) {
            location = fetchedLocation;
        }
        if (locationListener != null) {
            locationListener.onLocationUpdate(fetchedLocation);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        checkNetworkState(this);
        // The banner is set here as well because the receiver only reports changes that happen
        // after it is registered.
        checkGpsState(this);
        registerReceiver(gpsStateReceiver, new IntentFilter(LocationManager.PROVIDERS_CHANGED_ACTION));
        updateGpsBanner(this);
    }

    private BroadcastReceiver gpsStateReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Guards against other actions reaching this receiver. Only provider changes update
            // the banner.
            if (intent.getAction().matches(LocationManager.PROVIDERS_CHANGED_ACTION)) {
                updateGpsBanner(context);
            }

        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case REQUEST_CHECK_LOCATION:
                // Returning from app settings re-checks permission, which either starts updates or
                // repeats the denial flow.
                requestLocationPermission();
                break;
            case REQUEST_LOCATION_ENABLE:
                switch (resultCode) {
                    case Activity.RESULT_OK:
                        RideBookingFragment mapFragment = (RideBookingFragment) getSupportFragmentManager().findFragmentByTag("MapFragmentApp");
                        if (mapFragment != null)
                            mapFragment.requestLocation(true);
                        break;
                }
                break;
            case POP_UP_REQUEST_CODE:
                switch (resultCode) {
                    case Activity.RESULT_OK:
                        TripFragment tripFragment = (TripFragment) getSupportFragmentManager().findFragmentByTag("tripFragment");
                        if (tripFragment != null)
                            tripFragment.showSosCountdown(10);
                        break;
                    case Activity.RESULT_CANCELED:
                        AppUtils.showToast(getResources().getString(R.string.text_location_not_found), this);
                        break;
                }
                break;
        }


    }

    @Override
    public void onBackPressed() {
        // Routes the back key through the dispatcher so the callback registered in onCreate
        // decides between collapsing the drawer and exiting.
        getOnBackPressedDispatcher().onBackPressed();
    }

}
