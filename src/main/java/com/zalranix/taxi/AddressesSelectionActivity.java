/*
 * Lets the rider choose a pickup and a destination, either by dragging the map under a fixed pin
 * or by picking an autocomplete suggestion. A provider preference picks one of two lookup paths:
 * Google Places with the platform Geocoder, or FribePlacesViewModel, whose LiveData results come
 * back through the observer methods. addressType (1 pickup, 2 destination) selects which side
 * every callback writes to. ignoreCameraIdle decides whether the next camera idle reverse-geocodes
 * the pin or keeps text that was just chosen. Edits stay in local fields until confirmAddress
 * copies them into currentTrip. Adapters exist only after onMapReady, so the observers drop
 * results that arrive earlier.
 */
package com.zalranix.taxi;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;

import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.Group;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;

import adapters.PlaceAutocompleteAdapter;
import autocomplete.FribeAutocompleteAdapter;
import common.OtpResult;
import timber.log.Timber;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.libraries.places.api.model.AutocompleteSessionToken;
import com.google.android.libraries.places.api.model.RectangularBounds;
import com.google.android.libraries.places.api.net.FetchPlaceResponse;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.zalranix.refactor.taxi.data.network.responses.fribe.FindPlaceResponse;
import com.zalranix.refactor.taxi.data.network.responses.fribe.Place;
import com.zalranix.refactor.taxi.data.network.responses.fribe.TextSearchPlaceResponse;
import com.zalranix.refactor.taxi.ui.fribe.places.FribePlacesViewModel;
import com.zalranix.taxi.components.CustomEventMapView;
import com.zalranix.taxi.models.datamodels.Country;
import com.zalranix.taxi.models.singleton.CurrentTrip;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import app.util.AppUtils;
import app.util.ErrorLogger;
import app.util.LocationTracker;
import app.util.MapProvider;

/**
 * Reads its starting values from currentTrip and preferenceHelper, which it uses but does not
 * declare. It writes the trip back only when an address is confirmed.
 */
public class AddressesSelectionActivity extends HiltBaseActivity implements View.OnClickListener,
        OnMapReadyCallback, LocationTracker.LocationCallback {

    /**
     * Intent extra key for the starting side: 1 opens in pickup mode, 2 in destination mode, and a
     * missing extra falls back to 1.
     */
    public static String ADDRESS_REQUEST_CODE = "address_request_code";
    /**
     * Intent extra key; when true only the pickup is asked for, the destination group is hidden
     * and confirming a complete pickup finishes the screen.
     */
    public static String IS_DIRECT_TRIP = "is_direct_trip";
    private String tag = getClass().getSimpleName();
    private String pickupAddress;
    private String destinationAddress;
    private LatLng pickupLatLng;
    private LatLng destinationLatLng;
    /**
     * 1 while the pickup is being edited, 2 for the destination; set by switchToPickup and
     * switchToDestination. Async results read it when they arrive, so a reply lands on whichever
     * side is active at that moment.
     */
    private int addressType;
    private boolean isDirectTrip;
    /**
     * When true, the next onCameraIdle skips the reverse lookup, and onCameraIdle sets it back to
     * false afterwards. Its starting value of true makes the first idle after the map appears keep
     * the prefilled text.
     */
    private boolean ignoreCameraIdle = true;
    private AppCompatTextView tvTitle, tvDescription;
    private AppCompatAutoCompleteTextView acPickup, acDestination;
    private AppCompatImageView ivPinAddress;
    private CustomEventMapView mapView;
    private AppCompatImageView ivCloseDialog;
    private LottieAnimationView lottiePickup;
    private LottieAnimationView lottieDestination;
    private GoogleMap googleMap;
    private LocationTracker locationTracker;
    private CameraPosition cameraPosition;
    private PlaceAutocompleteAdapter placeAutocompleteAdapter;
    private FribeAutocompleteAdapter fribeAutocompleteAdapter;
    private AppCompatButton btnConfirmAddress;
    private FloatingActionButton fabMyLocation;
    /**
     * Country name and code start from currentTrip and change only when a pickup is resolved.
     * confirmAddress writes them back.
     */
    private String currentCountry = "";
    private String countryCode = "";
    /**
     * onCameraIdle resolves an address only when the zoom is strictly above this value. At 11 or
     * below it shows the hint and clears the active field.
     */
    private float minZoomLevel = 11.0f;
    private Group groupDestination;
    private AppCompatTextView tvHint;
    /**
     * Set when the pickup is confirmed outside a direct trip. From then on the close button
     * finishes with result code 2 instead of a plain finish.
     */
    private boolean isPickupConfirmed = false;
    private LinearLayoutCompat llEnableGps;
    private AppCompatTextView tvEnableGps;
    private AppCompatImageView ivClearPickup;
    private AppCompatImageView ivClearDestination;
    private FribePlacesViewModel fribePlacesViewModel;
    /**
     * Fixed in onCreate. Chooses the adapter, the item-click handler and the reverse-lookup path
     * for the whole life of the screen.
     */
    private boolean isFribeProvider;
    /**
     * Registered in onResume and unregistered in onPause. It refreshes the enable-GPS banner
     * whenever location providers change while the screen is in front.
     */
    private final BroadcastReceiver gpsStatusReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().matches(LocationManager.PROVIDERS_CHANGED_ACTION)) {
                updateGpsLayout(context);
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_addresses_selection);

        // The map provider preference is compared with the enum constant's name, ignoring case.
        isFribeProvider = preferenceHelper.getMapProvider().equalsIgnoreCase(MapProvider.FRIBE.name());
        fribePlacesViewModel = new ViewModelProvider(this).get(FribePlacesViewModel.class);

        addressType = getIntent().getIntExtra(ADDRESS_REQUEST_CODE, 1);
        isDirectTrip = getIntent().getBooleanExtra(IS_DIRECT_TRIP, false);
        // Local copies of the trip. Typing or dragging changes only these, so closing before any
        // confirm leaves currentTrip as it was.
        pickupAddress = currentTrip.getPickupAddress();
        destinationAddress = currentTrip.getDestinationAddress();
        pickupLatLng = currentTrip.getPickupLatLng();
        destinationLatLng = currentTrip.getDestinationLatLng();
        currentCountry = currentTrip.getCurrentCountry();
        countryCode = currentTrip.getCountryCode();

        mapView = findViewById(R.id.mapView);
        ivPinAddress = findViewById(R.id.img_pin_address);
        ivCloseDialog = findViewById(R.id.img_close_dialog);
        tvTitle = findViewById(R.id.tv_title);
        tvDescription = findViewById(R.id.tv_description);
        btnConfirmAddress = findViewById(R.id.btn_confirm_address);
        fabMyLocation = findViewById(R.id.ivDialogLocation);
        acPickup = findViewById(R.id.auto_complete_pickup);
        acDestination = findViewById(R.id.auto_complete_destination);
        groupDestination = findViewById(R.id.group_destination);
        lottiePickup = findViewById(R.id.lottie_pick_up);
        lottieDestination = findViewById(R.id.lottie_destination);
        tvHint = findViewById(R.id.tv_hint);
        llEnableGps = findViewById(R.id.ly_enable_gps);
        tvEnableGps = findViewById(R.id.tv_enable_gps);
        ivClearPickup = findViewById(R.id.img_clear_pickup);
        ivClearDestination = findViewById(R.id.img_clear_destination);

        acPickup.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // The clear icon shows only while the field holds text, and the same applies to
                // the destination watcher below.
                if (charSequence.length() != 0) ivClearPickup.setVisibility(View.VISIBLE);
                else ivClearPickup.setVisibility(View.GONE);
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        acDestination.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                if (charSequence.length() != 0) ivClearDestination.setVisibility(View.VISIBLE);
                else ivClearDestination.setVisibility(View.GONE);
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        // A saved address is shown only when both its text and its coordinates are present.
        if (!TextUtils.isEmpty(pickupAddress) && pickupLatLng != null) {
            updatePickupAddress(pickupAddress);
        }
        if (!TextUtils.isEmpty(destinationAddress) && destinationLatLng != null) {
            updateDestinationAddress(destinationAddress);
        }

        ivCloseDialog.setOnClickListener(this);
        btnConfirmAddress.setOnClickListener(this);
        fabMyLocation.setOnClickListener(this);

        locationTracker = new LocationTracker(this);
        locationTracker.setLocationCallback(this);

        // The MapView must receive onCreate with the saved state before getMapAsync. The rest of
        // the map setup waits for onMapReady.
        mapView.onCreate(savedInstanceState);
        mapView.getMapAsync(this);
        // The touch handlers return false, so the field still takes focus and opens the keyboard
        // after the mode switch.
        acPickup.setOnTouchListener((v, event) -> onPickupTouch(v, event));
        acDestination.setOnTouchListener((v, event) -> onDestinationTouch(v, event));
        tvEnableGps.setOnClickListener(this::onEnableGpsClick);
        ivClearPickup.setOnClickListener(this::onClearPickupClick);
        ivClearDestination.setOnClickListener(this::onClearDestinationClick);

        // There are three streams: text-search suggestions for the dropdown, coordinates for a
        // suggestion known only by id, and the address under the settled pin.
        fribePlacesViewModel.getPlacesLiveData().observe(this, placeResponseResource -> onTextSearchResult(placeResponseResource));
        fribePlacesViewModel.getLocationLiveData().observe(this, getLocationResponseResource -> onPlaceLocationResult(getLocationResponseResource));
        fribePlacesViewModel.getFindPlaceLiveData().observe(this, findPlaceResponseResource -> onPlaceAddressResult(findPlaceResponseResource));


        // Runs after the views are bound, so the titles and pin reflect the starting side before
        // the map is ready.
        initAddressMode();
        setMapTouchListener();
    }

    /**
     * On finger lift this makes pickup the active side and centres the camera on the saved pickup,
     * or on the last known location when none is saved.
     */
    private boolean onPickupTouch(View view, MotionEvent motionEvent) {
        if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
            switchToPickup();
            moveToPickup();
        }
        return false;
    }

    private boolean onDestinationTouch(View view, MotionEvent motionEvent) {
        if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
            switchToDestination();
            moveToDestination();
        }
        return false;
    }

    /**
     * Asks the tracker to check location settings, passing 32 as it stands. Both callbacks are
     * empty; the banner hides through gpsStatusReceiver once a provider turns on.
     */
    private void onEnableGpsClick(View view) {
        locationTracker.checkLocationSettings(this, 32, response -> {
        }, () -> {
        });
    }

    /**
     * Switching first makes addressType 1 before the text is cleared. Nulling pickupLatLng means a
     * later confirm has no pickup to save until a new one is chosen.
     */
    private void onClearPickupClick(View view) {
        switchToPickup();
        updatePickupAddress(null);
        pickupLatLng = null;
        acPickup.getText().clear();
        acPickup.requestFocus();
        showKeyboard(acPickup);
    }

    private void onClearDestinationClick(View view) {
        switchToDestination();
        updateDestinationAddress(null);
        destinationLatLng = null;
        acDestination.getText().clear();
        acDestination.requestFocus();
        showKeyboard(acDestination);
    }

    private void onTextSearchResult(OtpResult<TextSearchPlaceResponse> placeResponseResource) {
        // A result the kept view model gives again to a recreated screen before its map is ready
        // has no list to fill yet.
        if (fribeAutocompleteAdapter == null) {
            return;
        }
        // Success replaces the dropdown list, Failure empties it, and Loading leaves it unchanged.
        if (placeResponseResource instanceof OtpResult.Success) {
            Timber.d("AUTO_COMPLETE_DEBUG:: getTextSearchPlaceResponse");
            OtpResult.Success<TextSearchPlaceResponse> places = (OtpResult.Success<TextSearchPlaceResponse>) placeResponseResource;
            fribeAutocompleteAdapter.setPlaces(places.getData().getPlaces());
        } else if (placeResponseResource instanceof OtpResult.Loading) {
            Timber.d("AUTO_COMPLETE_DEBUG:: Resource.Loading");
        } else if (placeResponseResource instanceof OtpResult.Failure) {
            Timber.d("AUTO_COMPLETE_DEBUG:: Resource.Failure");
            fribeAutocompleteAdapter.clearPlaces();
        }
    }

    /**
     * Handles the coordinates requested for a suggestion that came without latitude and longitude.
     * Its text was already set when it was clicked.
     */
    private void onPlaceLocationResult(OtpResult<FindPlaceResponse> getLocationResponseResource) {
        Timber.d("AUTO_COMPLETE_DEBUG:: getLocationFromPlaceIdResponse");
        if (fribeAutocompleteAdapter == null) {
            return;
        }
        // Confirm is off while Loading so that stale coordinates cannot be saved, and it comes
        // back on for both Success and Failure.
        if (getLocationResponseResource instanceof OtpResult.Success) {
            btnConfirmAddress.setEnabled(true);
            Place place = ((OtpResult.Success<FindPlaceResponse>) getLocationResponseResource).getData().getPlaces();
            if (place.getLongitude() != null && place.getLatitude() != null) {
                // A provider-less Location serves only to carry latitude and longitude into
                // moveCameraToLocation.
                Location l = new Location("");
                if (addressType == 1) {
                    Timber.d("AUTO_COMPLETE_DEBUG:: PlaceId Pickup");
                    pickupLatLng = new LatLng(place.getLatitude(), place.getLongitude());
                    l.setLatitude(pickupLatLng.latitude);
                    l.setLongitude(pickupLatLng.longitude);

                } else if (addressType == 2) {
                    Timber.d("AUTO_COMPLETE_DEBUG:: PlaceId Destination");
                    destinationLatLng = new LatLng(place.getLatitude(), place.getLongitude());
                    l.setLatitude(destinationLatLng.latitude);
                    l.setLongitude(destinationLatLng.longitude);
                }
                // Set before the camera move so the idle that follows keeps the suggestion's text
                // instead of reverse-geocoding over it.
                setIgnoreCameraIdle(true);
                moveCameraToLocation(l);
            } else {

                // The place came back without both coordinates, so the active side loses its
                // coordinates and the user sees a not-found toast.
                if (addressType == 1) {
                    pickupLatLng = null;
                } else if (addressType == 2) {
                    destinationLatLng = null;
                }
                AppUtils.showToast(getResources().getString(R.string.error_place_not_found), this);
            }
            // The dropdown is emptied once a suggestion has been resolved.
            fribeAutocompleteAdapter.clearPlaces();

        } else if (getLocationResponseResource instanceof OtpResult.Loading) {
            btnConfirmAddress.setEnabled(false);
        } else if (getLocationResponseResource instanceof OtpResult.Failure) {
            // On failure the active side's coordinates are dropped without a toast, so confirm
            // will treat that side as missing.
            btnConfirmAddress.setEnabled(true);
            if (addressType == 1) {
                pickupLatLng = null;
            } else if (addressType == 2) {
                destinationLatLng = null;
            }
        }
    }

    /**
     * Result of findPlace after the pin settles. Country and country code are taken only
     * for pickup. An empty formatted address clears the field of the current side.
     */
    private void onPlaceAddressResult(OtpResult<FindPlaceResponse> findPlaceResponseResource) {
        if (findPlaceResponseResource instanceof OtpResult.Success) {
            Timber.d("AUTO_COMPLETE_DEBUG:: Fribe Places ID Called");
            // Re-enables confirm, which the Loading state turned off while the pin's address was
            // pending.
            btnConfirmAddress.setEnabled(true);

            OtpResult.Success<FindPlaceResponse> place = (OtpResult.Success<FindPlaceResponse>) findPlaceResponseResource;

            Place p = place.getData().getPlaces();

            if (!TextUtils.isEmpty(p.getFormattedAddress())) {
                if (addressType == 1) {
                    Timber.d("AUTO_COMPLETE_DEBUG:: Fribe-Pickup Places ID: %s", p.getFormattedAddress());
                    updatePickupAddress(p.getFormattedAddress());
                    // The returned country replaces the one loaded from the trip, and
                    // confirmAddress saves it with the pickup.
                    currentCountry = p.getCountry();
                    countryCode  = p.getCountryCode();
                } else if (addressType == 2) {
                    Timber.d("AUTO_COMPLETE_DEBUG:: Fribe-Destination Places ID: %s", p.getFormattedAddress());
                    updateDestinationAddress(p.getFormattedAddress());
                }
            } else {
                if (addressType == 1) {
                    updatePickupAddress(null);
                } else if (addressType == 2) {
                    updateDestinationAddress(null);
                }
            }

        } else if (findPlaceResponseResource instanceof OtpResult.Loading) {
            btnConfirmAddress.setEnabled(false);
        } else if (findPlaceResponseResource instanceof OtpResult.Failure) {
            btnConfirmAddress.setEnabled(true);
            if (addressType == 1) {
                updatePickupAddress(null);
            } else if (addressType == 2) {
                updateDestinationAddress(null);
            }
        }
    }

    public void setMapTouchListener() {
        // Replaces the map view's touch handling with onMapTouch, which only flips
        // ignoreCameraIdle and reports the event as handled.
        mapView.setOnTouchListener((view, motionEvent) -> onMapTouch(view, motionEvent));
    }

    private boolean onMapTouch(View view, MotionEvent motionEvent) {
        // While the map is dragged the address lookup waits until the finger is lifted.
        switch (motionEvent.getAction()) {
            case MotionEvent.ACTION_MOVE:
                setIgnoreCameraIdle(true);
                break;
            // Lifting the finger clears the flag, so the idle after a drag looks up the new pin
            // position. Other actions, such as down or cancel, leave it unchanged.
            case MotionEvent.ACTION_UP:
                setIgnoreCameraIdle(false);
                break;

        }
        return true;
    }


    @Override
    protected void onResume() {
        super.onResume();
        checkNetworkStatus(this);
        checkGpsStatus(this);
        // Paired with the unregister in onPause, so the receiver is registered only while the
        // screen is resumed.
        registerReceiver(gpsStatusReceiver, new IntentFilter(LocationManager.PROVIDERS_CHANGED_ACTION));
        // Called directly because the broadcast reports only later changes, not the state at
        // resume.
        updateGpsLayout(this);
    }


    /**
     * Shows the enable-GPS banner exactly when isGpsEnabled reports false.
     */
    private void updateGpsLayout(Context context) {
        if (isGpsEnabled(context)) {
            llEnableGps.setVisibility(View.GONE);
        } else {
            llEnableGps.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        unregisterReceiver(gpsStatusReceiver);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mapView.onDestroy();
    }

    @Override
    protected void onStart() {
        // The map is resumed and started together with the activity's start and paused and stopped
        // in onStop, so it stays live during onPause. The location tracker follows the same start
        // and stop.
        mapView.onResume();
        super.onStart();
        mapView.onStart();
        locationTracker.start();
    }

    @Override
    protected void onStop() {
        super.onStop();
        mapView.onPause();
        mapView.onStop();
        locationTracker.stop();
    }

    @Override
    public void onLocationServiceSuspended() {

    }

    @Override
    public void onLocationChanged(Location mLastLocation) {

    }

    @Override
    public void onServiceAvailabilityChanged(boolean isServiceAvailable) {
        // Shows or hides the service dialog to match the reported availability.
        if (isServiceAvailable) closeServiceDialog();
        else openServiceDialog();
    }

    @Override
    public void onLocationServiceConnected() {

    }

    @Override
    public void onScreenRefresh() {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_close_dialog:
                // The keyboard is hidden through this view's window token before the screen
                // closes.
                hideKeyboard(v);
                if (isPickupConfirmed) {
                    // currentTrip already holds the confirmed pickup, so the caller gets result
                    // code 2 even though no destination was saved.
                    finishWithResult(2);
                } else {
                    finish();
                }
                break;
            case R.id.btn_confirm_address:
                confirmAddress();
                break;
            case R.id.ivDialogLocation:
                // Checks settings, then fetches the last location and recentres on it; a null
                // location does nothing. The flag is not set here, so the idle that follows can
                // resolve the address at that spot for the active side.
                locationTracker.checkLocationSettings(this, 32, response ->
                        locationTracker.fetchLastLocation(location -> {
                            if (location != null) {
                                moveCameraToLocation(location);
                            }
                        }, e -> {
                        }), () -> {
                });
                break;
        }
    }

    /**
     * Copies the local pickup, and for the destination side the destination too, into currentTrip,
     * then either moves on to the destination, finishes or shows a prompt. Null values are copied
     * as they are.
     */
    private void confirmAddress() {

        switch (addressType) {
            case 1:
                isPickupConfirmed = true;
                currentTrip.setPickupLatLng(pickupLatLng);
                currentTrip.setPickupAddress(pickupAddress);
                currentTrip.setTrimedPickupAddress(AppUtils.formatCommaList(pickupAddress));
                currentTrip.setCurrentCountry(currentCountry);
                currentTrip.setCountryCode(countryCode);

                // Outside a direct trip a pickup with coordinates biases suggestions around it and
                // hands over to destination mode. Without coordinates nothing further happens.
                if (!isDirectTrip) {
                    if (pickupLatLng != null) {
                        Location location = new Location("");
                        location.setLatitude(pickupLatLng.latitude);
                        location.setLongitude(pickupLatLng.longitude);
                        setLocationBias(location);
                        switchToDestination();
                        moveToDestination();
                    }
                } else {
                    // A direct trip finishes with result 1 only when both pickup text and
                    // coordinates are set. The toast appears only when both are missing, so if
                    // just one is present nothing visible happens.
                    if (!TextUtils.isEmpty(currentTrip.getPickupAddress()) && currentTrip.getPickupLatLng() != null) {
                        finishWithResult(1);
                    } else if (TextUtils.isEmpty(currentTrip.getPickupAddress()) && currentTrip.getPickupLatLng() == null) {
                        AppUtils.showToast(getResources().getString(R.string.msg_plz_select_pic_up_add),
                                this);
                    }
                }
                break;
            case 2:

                // The pickup is written again because the user may have changed it after first
                // confirming it, by touching the pickup field.
                currentTrip.setPickupLatLng(pickupLatLng);
                currentTrip.setPickupAddress(pickupAddress);
                currentTrip.setTrimedPickupAddress(AppUtils.formatCommaList(pickupAddress));
                currentTrip.setCurrentCountry(currentCountry);
                currentTrip.setCountryCode(countryCode);

                currentTrip.setDestinationLatLng(destinationLatLng);
                currentTrip.setDestinationAddress(destinationAddress);
                currentTrip.setTrimedDestinationAddress(AppUtils.formatCommaList(destinationAddress));
                // Result 1 needs all four values. Example: pickup complete but destination text
                // empty leads to the drop-off toast; pickup coordinates null leads to the pickup
                // toast, whatever the destination holds.
                if (!TextUtils.isEmpty(currentTrip.getPickupAddress()) && !TextUtils.isEmpty(currentTrip.getDestinationAddress()) && currentTrip.getPickupLatLng() != null && currentTrip.getDestinationLatLng() != null) {
                    finishWithResult(1);
                } else if (!TextUtils.isEmpty(currentTrip.getPickupAddress()) && currentTrip.getPickupLatLng() != null) {
                    if (TextUtils.isEmpty(currentTrip.getDestinationAddress()) || currentTrip.getDestinationLatLng() == null)
                        AppUtils.showToast(getResources().getString(R.string.msg_plz_select_drop_off_add),
                                this);
                } else
                    AppUtils.showToast(getResources().getString(R.string.msg_plz_select_pic_up_add),
                            this);
                break;
        }
    }

    @Override
    public void onMapReady(GoogleMap mapController) {
        // Runs once the map exists. It creates the adapter for the chosen provider, attaches it to
        // both fields and only then centres on the last location.
        googleMap = mapController;
        setUpMap();
        googleMap.clear();

        if (isFribeProvider) {
            Timber.d("AUTO_COMPLETE_DEBUG:: onMapReady adapter");
            fribeAutocompleteAdapter = new FribeAutocompleteAdapter(this, fribePlacesViewModel);
        } else {
            Timber.d("ADDRESS_DEBUG:: Google Place");
            // The Google adapter is limited to the country codes stored in preferences.
            placeAutocompleteAdapter = new PlaceAutocompleteAdapter(this);
            setAutocompleteCountries();
        }

        setUpPickupAdapter();
        setUpDestinationAdapter();

        // Centres on the device's last location. On failure it does nothing and the camera stays
        // where it is.
        locationTracker.fetchLastLocation(this::onInitialLocation, AddressesSelectionActivity::onLastLocationFailure);

        // Without fine or coarse permission the my-location layer stays off. With permission the
        // layer is turned on, but its own button is hidden because fabMyLocation takes that role.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED &&
                ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return;
        }

        googleMap.setMyLocationEnabled(true);
        googleMap.getUiSettings().setMyLocationButtonEnabled(false);
    }

    private void onInitialLocation(Location location) {
        if (location != null) {
            // Only the Google adapter takes a bias, and only when the screen starts on the
            // destination side.
            if (addressType == 2 && !isFribeProvider) {
                setLocationBias(location);
            }
            // The flag is not set here, so if it is false when the camera settles, the address
            // under this position is looked up for the active side.
            moveCameraToLocation(location);
        }
    }

    private static void onLastLocationFailure(Exception e) {
    }

    /**
     * setResult runs before finish so that the caller receives the code.
     */
    private void finishWithResult(int resultCode) {
        setResult(resultCode);
        finish();
    }

    private void hideKeyboard(View v) {
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
    }

    private void showKeyboard(View v) {
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        imm.showSoftInput(v, 0);
    }

    /**
     * Both fields share the same adapter instance, so the suggestion list is common to pickup and
     * destination.
     */
    private void setUpDestinationAdapter() {
        if (isFribeProvider) {
            Timber.d("ADDRESS_DEBUG:: Fribe Place");
            acDestination.setAdapter(fribeAutocompleteAdapter);
            acDestination.setOnItemClickListener((adapterView, view, i, l) -> onFribeDestinationClick(adapterView, view, i, l));
        } else {
            Timber.d("ADDRESS_DEBUG:: Google Place");
            acDestination.setAdapter(placeAutocompleteAdapter);
            acDestination.setOnItemClickListener((adapterView, view, i, l) -> onGoogleDestinationClick(adapterView, view, i, l));
        }
    }

    /**
     * Builds bounds whose two corners are the same point. Example: (12.97, 77.59) gives southwest
     * and northeast both at (12.97, 77.59). Nothing happens when the Google adapter was not
     * created.
     */
    private void setLocationBias(Location location) {
        if (placeAutocompleteAdapter != null) {
            LatLng currentPosition = new LatLng(location.getLatitude(), location.getLongitude());
            RectangularBounds bound = RectangularBounds.newInstance(currentPosition, currentPosition);
            placeAutocompleteAdapter.setLocationBias(bound);
        }
    }

    /**
     * Collects getCountryCode2 of each stored country. A null list still passes an empty list to
     * the adapter.
     */
    private void setAutocompleteCountries() {
        if (placeAutocompleteAdapter != null) {
            List<Country> lstCountry = preferenceHelper.getCountries();
            List<String> countryCodeList = new ArrayList<>();
            if (lstCountry != null) {
                for (int i = 0; i < lstCountry.size(); i++) {
                    countryCodeList.add(lstCountry.get(i).getCountryCode2());
                }
            }
            placeAutocompleteAdapter.setCountries(countryCodeList);
        }
    }

    private void setUpPickupAdapter() {
        if (isFribeProvider) {
            Timber.d("AUTO_COMPLETE_DEBUG:: setAdapter");
            acPickup.setAdapter(fribeAutocompleteAdapter);
            acPickup.setOnItemClickListener((adapterView, view, i, l) -> onFribePickupClick(adapterView, view, i, l));
        } else {
            acPickup.setAdapter(placeAutocompleteAdapter);
            acPickup.setOnItemClickListener((adapterView, view, i, l) -> onGooglePickupClick(adapterView, view, i, l));
        }
    }

    private void initAddressMode() {
        // Only the two modes are set up. A direct trip with addressType 2 matches no branch and
        // keeps the texts the views already have.
        if (!isDirectTrip && addressType == 1) {
            switchToPickup();
        } else if (!isDirectTrip && addressType == 2) {
            switchToDestination();
        } else if (isDirectTrip && addressType == 1) {
            switchToPickup();
            groupDestination.setVisibility(View.GONE);
        }
    }

    /**
     * Google path only: stores the fetched coordinates for the active side. The text was already
     * set from the field when the suggestion was clicked.
     */
    private void onPlaceFetched(FetchPlaceResponse fetchPlaceResponse) {
        com.google.android.libraries.places.api.model.Place place = fetchPlaceResponse.getPlace();
        Location l = new Location("");
        if (addressType == 1) {
            pickupLatLng = place.getLatLng();
            l.setLatitude(pickupLatLng.latitude);
            l.setLongitude(pickupLatLng.longitude);

        } else if (addressType == 2) {
            destinationLatLng = place.getLatLng();
            l.setLatitude(destinationLatLng.latitude);
            l.setLongitude(destinationLatLng.longitude);
        }
        // The picked place keeps its text when the camera comes to rest there.
        setIgnoreCameraIdle(true);
        moveCameraToLocation(l);
        // A new session token is stored on the CurrentTrip singleton, so the next round of typing
        // starts its own autocomplete session.
        CurrentTrip.getInstance().setAutocompleteSessionToken(AutocompleteSessionToken.newInstance());
    }

    /**
     * addressType is set first because every later callback branches on it. The rest updates the
     * title, description, pin icon, button text and which of the two animations plays.
     */
    private void switchToDestination() {
        addressType = 2;
        tvTitle.setText(getString(R.string.text_where_do_you_want_to_go));
        tvDescription.setText(getString(R.string.text_move_pin_or_write_destination));
        ivPinAddress.setImageResource(R.drawable.ic_destination_pin);
        btnConfirmAddress.setText(getText(R.string.text_confirm_drop_off));
        lottieDestination.playAnimation();
        lottiePickup.cancelAnimation();
    }

    private void switchToPickup() {
        addressType = 1;
        tvTitle.setText(getString(R.string.text_enter_pickup_point));
        tvDescription.setText(getString(R.string.text_move_pin_or_write_pickup));
        ivPinAddress.setImageResource(R.drawable.ic_pickup_pin);
        btnConfirmAddress.setText(getText(R.string.text_confirm_pickup));
        lottiePickup.playAnimation();
        lottieDestination.cancelAnimation();
    }

    /**
     * With a saved pickup the field text is restored and the camera moves there without a lookup.
     * Otherwise the camera centres on the last location, again with no lookup on the following
     * idle.
     */
    private void moveToPickup() {
        if (!TextUtils.isEmpty(pickupAddress) && pickupLatLng != null) {
            updatePickupAddress(pickupAddress);
            setIgnoreCameraIdle(true);
            // The provider string is not read; only latitude and longitude reach
            // moveCameraToLocation.
            Location location = new Location("selectedAddress");
            location.setLongitude(pickupLatLng.longitude);
            location.setLatitude(pickupLatLng.latitude);
            moveCameraToLocation(location);
        } else {
            locationTracker.fetchLastLocation(location -> {
                if (location != null) {
                    setIgnoreCameraIdle(true);
                    moveCameraToLocation(location);
                }
            }, e -> {
            });
        }
    }

    /**
     * Same as moveToPickup, applied to the destination fields.
     */
    private void moveToDestination() {
        if (!TextUtils.isEmpty(destinationAddress) && destinationLatLng != null) {
            updateDestinationAddress(destinationAddress);
            setIgnoreCameraIdle(true);
            Location location = new Location("selectedAddress");
            location.setLongitude(destinationLatLng.longitude);
            location.setLatitude(destinationLatLng.latitude);
            moveCameraToLocation(location);
        } else {
            locationTracker.fetchLastLocation(location -> {
                if (location != null) {
                    setIgnoreCameraIdle(true);
                    moveCameraToLocation(location);
                }
            }, e -> {
            });
        }
    }

    /**
     * A null location is ignored. Zoom 17 is above minZoomLevel 11, so the idle after this move
     * resolves an address unless the flag was set.
     */
    private void moveCameraToLocation(Location location) {
        if (location != null) {
            LatLng latLng = new LatLng(location.getLatitude(), location.getLongitude());
            cameraPosition = new CameraPosition.Builder().target(latLng).zoom(17.0f).build();
            googleMap.moveCamera(CameraUpdateFactory.newCameraPosition(cameraPosition));
        }
    }

    /**
     * The field's text after the selection becomes the address. Its coordinates arrive later
     * through fetchPlace and onPlaceFetched.
     */
    private void onGoogleDestinationClick(AdapterView<?> parent, View view, int pos, long id) {
        hideKeyboard(acDestination);
        destinationAddress = acDestination.getText().toString();
        updateDestinationAddress(destinationAddress);
        fetchPlace(placeAutocompleteAdapter.getPlaceIdAt(pos));
    }

    /**
     * Sets the text from the suggestion. When the suggestion has both coordinates it stores them
     * for the active side and moves there at once. With only a short id it asks the view model,
     * and onPlaceLocationResult finishes the job. With neither it shows a toast, and the text
     * stays set.
     */
    private void onFribeDestinationClick(final AdapterView<?> adapterView, final View view, final int pos, final long id) {
        hideKeyboard(acDestination);
        Timber.d("AUTO_COMPLETE_DEBUG:: onClick id: %s, pos: %s", id, pos);
        destinationAddress = fribeAutocompleteAdapter.getPlace(pos).getFormattedAddress();
        updateDestinationAddress(destinationAddress);
        if (fribeAutocompleteAdapter.getPlace(pos).getLatitude() != null && fribeAutocompleteAdapter.getPlace(pos).getLongitude() != null) {
            Location l = new Location("");
            if (addressType == 1) {
                pickupLatLng = new LatLng(fribeAutocompleteAdapter.getPlace(pos).getLatitude(), fribeAutocompleteAdapter.getPlace(pos).getLongitude());
                l.setLatitude(pickupLatLng.latitude);
                l.setLongitude(pickupLatLng.longitude);
            } else if (addressType == 2) {
                destinationLatLng = new LatLng(fribeAutocompleteAdapter.getPlace(pos).getLatitude(), fribeAutocompleteAdapter.getPlace(pos).getLongitude());
                l.setLatitude(destinationLatLng.latitude);
                l.setLongitude(destinationLatLng.longitude);
            }
            setIgnoreCameraIdle(true);
            moveCameraToLocation(l);
            Timber.d("AUTO_COMPLETE_DEBUG:: Location cleared onClick - Destination");
            fribeAutocompleteAdapter.clearPlaces();
        } else if (fribeAutocompleteAdapter.getPlace(pos).getShortId() != null) {
            fribePlacesViewModel.fetchLocationFromPlaceId(fribeAutocompleteAdapter.getPlace(pos).getShortId());
        } else {
            AppUtils.showToast(getResources().getString(R.string.error_place_id), this);
        }
    }

    /**
     * The value is stored as given and read by onCameraIdle.
     */
    private void setIgnoreCameraIdle(boolean findPlaceLocation) {
        ignoreCameraIdle = findPlaceLocation;
    }

    /**
     * An empty id, or no Google adapter, gives an error toast instead of a fetch.
     */
    private void fetchPlace(String placeId) {
        if (!TextUtils.isEmpty(placeId) && placeAutocompleteAdapter != null)
            placeAutocompleteAdapter.fetchPlace(placeId, this::onPlaceFetched);
        else AppUtils.showToast(getResources().getString(R.string.error_place_id), this);
    }

    /**
     * Mirrors onFribeDestinationClick for the pickup field, and also sets the ignore flag before
     * anything else.
     */
    private void onFribePickupClick(AdapterView<?> parent, View view, int pos, long id) {
        Timber.d("AUTO_COMPLETE_DEBUG:: onClick id: %s, pos: %s", id, pos);

        setIgnoreCameraIdle(true);
        hideKeyboard(acPickup);
        pickupAddress = fribeAutocompleteAdapter.getPlace(pos).getFormattedAddress();
        updatePickupAddress(pickupAddress);
        if (fribeAutocompleteAdapter.getPlace(pos).getLatitude() != null && fribeAutocompleteAdapter.getPlace(pos).getLongitude() != null) {
            Location l = new Location("");
            if (addressType == 1) {
                pickupLatLng = new LatLng(fribeAutocompleteAdapter.getPlace(pos).getLatitude(), fribeAutocompleteAdapter.getPlace(pos).getLongitude());
                l.setLatitude(pickupLatLng.latitude);
                l.setLongitude(pickupLatLng.longitude);
                Timber.d("AUTO_COMPLETE_DEBUG:: Const.PICK_UP_ADDRESS");
            } else if (addressType == 2) {
                destinationLatLng = new LatLng(fribeAutocompleteAdapter.getPlace(pos).getLatitude(), fribeAutocompleteAdapter.getPlace(pos).getLongitude());
                l.setLatitude(destinationLatLng.latitude);
                l.setLongitude(destinationLatLng.longitude);
                Timber.d("AUTO_COMPLETE_DEBUG:: Const.DESTINATION_ADDRESS");
            }
            setIgnoreCameraIdle(true);
            moveCameraToLocation(l);
            Timber.d("AUTO_COMPLETE_DEBUG:: Location cleared onClick - Pickup");
            fribeAutocompleteAdapter.clearPlaces();
        } else if (fribeAutocompleteAdapter.getPlace(pos).getShortId() != null) {
            fribePlacesViewModel.fetchLocationFromPlaceId(fribeAutocompleteAdapter.getPlace(pos).getShortId());
            Timber.d("AUTO_COMPLETE_DEBUG:: latLng == null");
        } else {
            AppUtils.showToast(getResources().getString(R.string.error_place_id), this);
            Timber.d("AUTO_COMPLETE_DEBUG:: error_place_id");
        }

    }

    /**
     * The pickup counterpart of onGoogleDestinationClick; coordinates come later through
     * onPlaceFetched.
     */
    private void onGooglePickupClick(AdapterView<?> parent, View view, int pos, long id) {
        hideKeyboard(acPickup);
        pickupAddress = acPickup.getText().toString();
        Timber.d("AUTO_COMPLETE_DEBUG:: Google - Address: %s", pickupAddress);
        updatePickupAddress(pickupAddress);
        fetchPlace(placeAutocompleteAdapter.getPlaceIdAt(pos));
    }

    /**
     * pickupAddress keeps the raw address, while the field shows it through formatCommaList.
     * Passing false to setText stops this text from filtering or opening the dropdown.
     */
    private void updatePickupAddress(String address) {
        pickupAddress = address;
        acPickup.setFocusable(false);
        acPickup.setFocusableInTouchMode(false);
        acPickup.setText(AppUtils.formatCommaList(pickupAddress), false);
        acPickup.setFocusable(true);
        acPickup.setFocusableInTouchMode(true);
    }

    private void updateDestinationAddress(String address) {
        destinationAddress = address;
        acDestination.setFocusable(false);
        acDestination.setFocusableInTouchMode(false);
        acDestination.setText(AppUtils.formatCommaList(destinationAddress), false);
        acDestination.setFocusable(true);
        acDestination.setFocusableInTouchMode(true);
    }


    /**
     * The marker listener returns true, so marker taps do not trigger the map's default camera
     * move or info window. Every camera rest goes to onCameraIdle.
     */
    private void setUpMap() {

        googleMap.getUiSettings().setMyLocationButtonEnabled(true);
        googleMap.getUiSettings().setMapToolbarEnabled(false);
        googleMap.setMapType(1);
        googleMap.setOnMarkerClickListener(marker -> true);
        googleMap.setOnCameraIdleListener(this::onCameraIdle);
    }


    /**
     * Above zoom 11, unless the flag is set, clears the active field, takes the camera target as
     * that side's coordinates and starts a reverse lookup. At zoom 11 or below it shows the hint
     * and clears only the text. Example: a rest at zoom 10.5 shows the hint and keeps the old
     * coordinates.
     */
    private void onCameraIdle() {

        if (googleMap.getCameraPosition().zoom > minZoomLevel) {
            tvHint.setVisibility(View.GONE);
            if (!ignoreCameraIdle) {
                if (addressType == 1) {
                    // The text is cleared before the lookup so the old address is not shown beside
                    // the new coordinates while the reply is pending.
                    updatePickupAddress(null);
                    pickupLatLng = googleMap.getCameraPosition().target;

                    if (!isFribeProvider) {
                        Timber.d("ADDRESS_DEBUG:: Google Place");
                        // The Google path uses the platform Geocoder off the main thread, one lookup
                        // after another so the last pin's address comes last, while the other
                        // provider resolves through the view model.
                        new GeocodeTask().execute(pickupLatLng);
                    } else if (isFribeProvider) {
                        Timber.d("ADDRESS_DEBUG:: Fribe Place");
                        fribePlacesViewModel.findPlace(pickupLatLng.latitude, pickupLatLng.longitude);
                    }

                } else if (addressType == 2) {
                    updateDestinationAddress(null);
                    destinationLatLng = googleMap.getCameraPosition().target;
                    if (!isFribeProvider) {
                        Timber.d("ADDRESS_DEBUG:: Google Place");
                        new GeocodeTask().execute(destinationLatLng);
                    } else if (isFribeProvider) {
                        Timber.d("ADDRESS_DEBUG:: Fribe Place");
                        fribePlacesViewModel.findPlace(destinationLatLng.latitude, destinationLatLng.longitude);
                    }
                }
            }
        } else {
            tvHint.setVisibility(View.VISIBLE);
            if (addressType == 1) {
                updatePickupAddress(null);
            } else if (addressType == 2) {
                updateDestinationAddress(null);
            }
        }
        // Reset on every idle, so one set flag skips exactly one lookup.
        setIgnoreCameraIdle(false);
    }

    /**
     * Reverse-geocodes one position with the platform Geocoder in US locale and writes the result
     * to whichever side is active when it finishes.
     */
    private class GeocodeTask extends AsyncTask<LatLng, Void, Address> {

        @Override
        protected Address doInBackground(LatLng... params) {
            Timber.d("GEO_DEBUG:: 1. Geocoder");
            Geocoder geocoder = new Geocoder(AddressesSelectionActivity.this, Locale.US);
            LatLng latLng = params[0];
            try {
                List<Address> addressList = geocoder.getFromLocation(latLng.latitude, latLng.longitude, 1);
                if (addressList != null && addressList.size() > 0) {
                    return addressList.get(0);
                }
            } catch (IOException e) {
                ErrorLogger.logException(tag, e);
            }
            return null;
        }

        @Override
        protected void onPostExecute(Address address) {
            super.onPostExecute(address);
            String addressStr = "";

            StringBuilder sb = new StringBuilder();
            if (address != null) {

                if (address.getMaxAddressLineIndex() > 0) {
                    for (int j = 0; j < address.getMaxAddressLineIndex(); j++) {
                        sb.append(address.getAddressLine(j)).append(",").append("\n");
                    }
                    sb.append(address.getCountryName());
                } else {
                    sb.append(address.getAddressLine(0));
                }
                if ((sb.toString().replace(",null", "")).replace("null", "").replace("Unnamed", "").replace("\n", "").length() > 0) {
                    addressStr = sb.toString().replace(",null", "").replace("null", "").replace("Unnamed", "").replace("\n", "");
                }

                if (!TextUtils.isEmpty(addressStr)) {
                    if (addressType == 1) {
                        updatePickupAddress(addressStr);
                        // Country name and code are taken only for the pickup, as in
                        // onPlaceAddressResult.
                        currentCountry = address.getCountryName();
                        countryCode  = address.getCountryCode();
                        return;
                    } else if (addressType == 2) {
                        updateDestinationAddress(addressStr);
                        return;
                    }
                } else {
                    if (addressType == 1) {
                        updatePickupAddress(null);
                        return;
                    } else if (addressType == 2)
                        updateDestinationAddress(null);
                    return;
                }
            } else {
                if (addressType == 1) {
                    updatePickupAddress(null);
                    return;
                } else if (addressType == 2)
                    updateDestinationAddress(null);
                return;
            }
        }
    }


}
