/*
 * Lets the user pick an address on a full-screen map, either by typing into a places autocomplete
 * box or by dragging the map. On confirm it hands the chosen text, coordinates and type to an
 * abstract callback. onCreate binds the views and requests the map; onMapReady configures the map
 * and fetches the last known location, which sets up autocomplete and centres the camera. Whenever
 * the camera comes to rest, the static isFetchingAddress flag decides the next step: the map
 * centre is reverse geocoded in a GeocodeTask and written into the input, or text already set by a
 * picked suggestion or the initial address is kept.
 */
package com.zalranix.taxi.components;

import android.app.Dialog;
import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.libraries.places.api.model.AutocompleteSessionToken;
import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.api.model.RectangularBounds;
import com.google.android.libraries.places.api.net.FetchPlaceResponse;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.zalranix.taxi.R;
import adapters.PlaceAutocompleteAdapter;
import app.helper.ResponseHandler;
import app.util.AppSettings;
import app.util.LocationTracker;
import app.util.AppUtils;
import app.util.ErrorLogger;
import com.zalranix.taxi.models.datamodels.Country;
import com.zalranix.taxi.models.singleton.CurrentTrip;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.Marker;

import timber.log.Timber;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;



public abstract class FavAddressDialog extends Dialog
        implements View.OnClickListener, OnMapReadyCallback, LocationTracker.LocationCallback {

    /**
     * The field is static, so one value is shared by every instance of this dialog. True means the
     * next camera-idle event must not overwrite the address text.
     */
    private static boolean isFetchingAddress;

    private final Context context;
    private final String initialAddress;
    private final int addressType;
    private final String logTag = getClass().getSimpleName();
    AppSettings appSettings;
    private LocationTracker locationHelper;
    private ImageView backButton;
    private FrameLayout mapContainer;
    private CustomEventMapView mapView;
    private MyFontAutocompleteView addressInput;
    private MyFontButton confirmButton;
    private ImageView clearButton;
    private FloatingActionButton locationButton;
    private GoogleMap map;
    /**
     * The coordinates handed to onAddressConfirmed. They start as the constructor's value, then
     * become a fetched place's position or the camera target last sent for geocoding.
     */
    private LatLng latLng;
    private CameraPosition cameraPosition;
    private String countryName = "";
    private PlaceAutocompleteAdapter placesAdapter;
    /**
     * selectedAddress is the raw text given to the confirm callback; formattedAddress is the
     * formatCommaList version shown in the input.
     */
    private String selectedAddress;
    private String formattedAddress;

    /**
     * The full-screen theme plus MATCH_PARENT width and height make the dialog cover the window.
     * Views are bound later, in onCreate.
     */
    public FavAddressDialog(Context context, LatLng latLng, String initialAddress, int addressType,
                            AppSettings appSettings, ResponseHandler responseHandler) {
        super(context, android.R.style.Theme_Light_NoTitleBar);
        setContentView(R.layout.dialog_fav_address);
        this.context = context;
        WindowManager.LayoutParams wlmp = getWindow().getAttributes();
        wlmp.width = WindowManager.LayoutParams.MATCH_PARENT;
        wlmp.height = WindowManager.LayoutParams.MATCH_PARENT;
        this.initialAddress = initialAddress;
        this.latLng = latLng;
        this.addressType = addressType;
        this.appSettings = appSettings;
        getWindow().setAttributes(wlmp);
    }

    /**
     * Handles the location button: it centres the map on the last known location, or shows a toast
     * when there is none. The camera's next idle then geocodes the new centre unless the flag is
     * set.
     */
    private void useLocation(Location location) {
        if (location != null) {
            moveCamera(location);
        } else {
            AppUtils.showToast(context.getResources().getString(R.string.text_location_not_found), context);
        }

    }

    /**
     * Handles the first location result after the map is ready. Autocomplete is wired only here,
     * so without a location the input gets no suggestions adapter. When both an initial address
     * and latLng exist, that address is shown and the flag is set so the coming idle keeps it. The
     * camera then goes to latLng instead of the device position.
     */
    private void onInitialLocation(Location location) {
        if (location != null) {
            placesAdapter = new PlaceAutocompleteAdapter(context);
            setupAutocompleteView();
            setupPlacesBounds(CurrentTrip.getInstance().getCountryCode(), location);

            if (!TextUtils.isEmpty(initialAddress) && latLng != null) {
                applySelectedAddress(initialAddress);

                updateFetchingFlag(true);
                location = new Location("selectedAddress");
                location.setLongitude(latLng.longitude);
                location.setLatitude(latLng.latitude);
            }
            moveCamera(location);
        } else {
            AppUtils.showToast(context.getResources().getString(R.string.text_location_not_found), context);
        }
    }

    /**
     * Reverse geocodes the current map position, one lookup after another, unless the flag is
     * set. The flag is cleared either way, so each skip lasts for one call only. latLng changes
     * only when geocoding actually runs.
     */
    private void fetchAddressAtCamera() {
        if (!isFetchingAddress) {
            latLng = map.getCameraPosition().target;
            // Example: after a drag, ACTION_UP has already cleared the flag, so this target is
            // geocoded. After a picked suggestion the flag is true, so this branch is skipped.
            new GeocodeTask().execute(latLng);
        }
        updateFetchingFlag(false);
    }

    /**
     * Jumps without animation to zoom 17 on the given point; null is ignored. map must already be
     * assigned by onMapReady.
     */
    private void moveCamera(Location location) {
        if (location != null) {
            LatLng target = new LatLng(location.getLatitude(), location.getLongitude());
            cameraPosition = new CameraPosition.Builder().target(target).zoom(17f).build();
            map.moveCamera(CameraUpdateFactory.newCameraPosition(cameraPosition));
        }
    }

    /**
     * Focusability is switched off around setText, and the false argument skips filtering, so
     * writing text from code does not start a suggestion lookup. Focusability is restored
     * afterwards.
     */
    private void applySelectedAddress(String address) {
        addressInput.setFocusable(false);
        selectedAddress = address;
        addressInput.setFocusableInTouchMode(false);
        formattedAddress = AppUtils.formatCommaList(address);
        addressInput.setText(formattedAddress, false);
        addressInput.setFocusable(true);
        addressInput.setFocusableInTouchMode(true);
    }

    /**
     * Limits autocomplete to the two-letter codes of each country in appSettings (none when that
     * list is null). It biases results toward a zero-size rectangle at the given location. Does
     * nothing while placesAdapter is null.
     */
    private void setupPlacesBounds(String countryCode, Location location) {
        if (placesAdapter != null) {
            List<Country> countryList = appSettings.getCountries();

            ArrayList<String> list = new ArrayList<>();

            if (countryList != null) {
                for (int i = 0; i < countryList.size(); i++) {
                    list.add(countryList.get(i).getCountryCode2());
                }
            }

            LatLng curPlace = new LatLng(location.getLatitude(), location.getLongitude());
            RectangularBounds mBound = RectangularBounds.newInstance(curPlace, curPlace);
            placesAdapter.setLocationBias(mBound);
            placesAdapter.setCountries(list);

        }

    }

    /**
     * Called once from onMapReady. Marker taps are consumed, which suppresses the map's default
     * marker handling, and each camera idle runs fetchAddressAtCamera.
     */
    private void setupMap() {
        map.getUiSettings().setMyLocationButtonEnabled(true);
        map.getUiSettings().setMapToolbarEnabled(false);
        map.setMapType(1);
        map.setOnMarkerClickListener(new GoogleMap.OnMarkerClickListener() {
            final boolean isEnabled = true;

            @Override
            public boolean onMarkerClick(Marker mapMarker) {
                return true;
            }
        });
        map.setOnCameraIdleListener(FavAddressDialog.this::fetchAddressAtCamera);
    }

    private void showKeyboard() {
        ((InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE)).showSoftInput(addressInput, 0);
    }

    private void hideKeyboard() {
        InputMethodManager inputMethodManager = (InputMethodManager) context.getSystemService(
                Context.INPUT_METHOD_SERVICE);
        inputMethodManager.hideSoftInputFromWindow(addressInput.getWindowToken(), 0);
    }

    private void setupAutocompleteView() {
        addressInput.setAdapter(placesAdapter);
        // For a picked suggestion, the visible text becomes selectedAddress, then the suggestion's
        // place id is fetched to get its coordinates.
        addressInput.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                //hides soft keyboard
                hideKeyboard();

                selectedAddress = addressInput.getText().toString();
                formattedAddress = AppUtils.formatCommaList(addressInput.getText().toString());
                fetchPlaceById(placesAdapter.getPlaceIdAt(position));
            }
        });
        addressInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The clear icon shows only while there is text; INVISIBLE keeps its layout space,
                // unlike GONE.
                if (s.length() != 0) {
                    clearButton.setVisibility(View.VISIBLE);
                } else {
                    clearButton.setVisibility(View.INVISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * Turns a suggestion's place id into coordinates through the adapter; an empty id or a missing
     * adapter shows an error toast instead. On success, latLng takes the place position and the
     * camera moves there. A fresh session token is then stored for the next autocomplete search.
     */
    private void fetchPlaceById(String placeId) {
        if (!TextUtils.isEmpty(placeId) && placesAdapter != null) {
            placesAdapter.fetchPlace(placeId, new OnSuccessListener<FetchPlaceResponse>() {
                @Override
                public void onSuccess(FetchPlaceResponse fetchPlaceResponse) {
                    Place place = fetchPlaceResponse.getPlace();
                    latLng = place.getLatLng();
                    Location location = new Location("");
                    location.setLatitude(latLng.latitude);
                    location.setLongitude(latLng.longitude);
                    // The camera's idle keeps the picked suggestion's text.
                    updateFetchingFlag(true);
                    moveCamera(location);
                    CurrentTrip.getInstance().setAutocompleteSessionToken(AutocompleteSessionToken.newInstance());
                }
            });
        } else {
            AppUtils.showToast(context.getResources().getString(R.string.error_place_id), context);
        }
    }

    /**
     * Live updates from the tracker are ignored; positions come only from fetchLastLocation calls.
     */
    @Override
    public void onLocationChanged(Location location) {

    }

    /**
     * Receives the map requested by mapView.getMapAsync(this). The map must be assigned before setupMap and
     * before the location request, because moveCamera uses it.
     */
    @Override
    public void onMapReady(final GoogleMap map) {
        this.map = map;
        setupMap();
        this.map.clear();
        // The cast selects the OnSuccessListener form of the method reference. A failure shows the
        // same not-found toast as a null location.
        locationHelper.fetchLastLocation((OnSuccessListener<Location>) this::onInitialLocation,
                this::onInitLocationFailed);
    }

    private void onInitLocationFailed(Exception exception) {
        AppUtils.showToast(context.getResources().getString(R.string.text_location_not_found), context);
    }
    /**
     * Drives the flag from touches on the map container. A move sets it, so an idle reached
     * mid-drag is skipped; lifting the finger clears it, so the idle after release geocodes.
     * Returning true consumes each event the container receives.
     */
    public void setupMapTouchListener() {
        mapContainer.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {

                int action = motionEvent.getAction();
                switch (action) {
                    case MotionEvent.ACTION_DOWN:
                    case MotionEvent.ACTION_POINTER_DOWN:
                        break;
                    case MotionEvent.ACTION_MOVE:
                        updateFetchingFlag(true);
                        break;
                    case MotionEvent.ACTION_UP:
                        updateFetchingFlag(false);
                        break;
                }
                return true;
            }
        });
    }

    private static void updateFetchingFlag(boolean fetchingStatus) {
        isFetchingAddress = fetchingStatus;
    }

    /**
     * Receives selectedAddress, latLng and the constructor's addressType. selectedAddress is null
     * if no address was ever applied or picked.
     */
    public abstract void onAddressConfirmed(String selectedAddress, LatLng latLng, int type);

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btnConfirmFavAddress:
                // The dialog is dismissed and the map pin hidden before the callback runs.
                dismiss();
                findViewById(R.id.llMapPin).setVisibility(View.GONE);
                onAddressConfirmed(selectedAddress, latLng, addressType);
                break;
            case R.id.ivClearAddress:
                // Clearing the text also hides the clear icon through the text watcher. Focus and
                // the keyboard follow so the user can type right away.
                addressInput.getText().clear();
                addressInput.requestFocus();
                showKeyboard();
                break;
            case R.id.ivDialogBack:
                hideKeyboard();
                dismiss();
                break;
            case R.id.ivDialogLocation:
                locationHelper.fetchLastLocation((OnSuccessListener<Location>) this::useLocation,
                        FavAddressDialog::onLocationFailed);
                break;
            default:
                break;
        }
    }

    /**
     * mapView.getMapAsync(this) leads to j, where the map is first usable. Touch handling is attached only
     * after the views are bound.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        backButton = (ImageView) findViewById(R.id.ivDialogBack);
        mapContainer = (FrameLayout) findViewById(R.id.frameMap);
        mapView = (CustomEventMapView) findViewById(R.id.mapView);
        addressInput = (MyFontAutocompleteView) findViewById(R.id.acFavAddress);
        confirmButton = (MyFontButton) findViewById(R.id.btnConfirmFavAddress);
        clearButton = (ImageView) findViewById(R.id.ivClearAddress);
        locationButton = (FloatingActionButton) findViewById(R.id.ivDialogLocation);
        backButton.setOnClickListener(this);
        confirmButton.setOnClickListener(this);
        clearButton.setOnClickListener(this);
        locationButton.setOnClickListener(this);
        // The tracker is created here and started in onStart; Dialog runs onCreate before onStart.
        locationHelper = new LocationTracker(context);
        locationHelper.setLocationCallback(this);
        // MapView does not follow the dialog's lifecycle by itself, so the saved state and later
        // lifecycle calls are forwarded by hand.
        mapView.onCreate(savedInstanceState);
        mapView.getMapAsync(this);
        setupMapTouchListener();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        mapView.onDestroy();
    }

    @Override
    protected void onStart() {
        // Starts the map and location tracking each time the dialog becomes visible. onStop stops
        // only the tracker; the map view is destroyed in onDetachedFromWindow.
        mapView.onResume();
        super.onStart();
        mapView.onStart();
        locationHelper.start();
    }

    @Override
    protected void onStop() {
        super.onStop();
        locationHelper.stop();
    }

    private static void onLocationFailed(Exception exception) {
    }

    /**
     * Runs reverse geocoding off the main thread in doInBackground, then applies the result on the
     * main thread in onPostExecute.
     */
    private class GeocodeTask extends AsyncTask<LatLng, Void, Address> {


        @Override
        protected Address doInBackground(LatLng... latLngs) {
            return geocodeLatLng(latLngs);
        }

        @Override
        protected void onPostExecute(Address address) {
            onAddressResolved(address);
        }

        /**
         * Asks the Geocoder, using Locale.US, for at most one address at the first coordinate. An
         * IOException is logged and, like an empty result, returns null.
         */
        protected Address geocodeLatLng(LatLng... latLng) {
            Timber.d("GEO_DEBUG:: 1. Geocoder");
            Geocoder geocoder = new Geocoder(context, Locale.US);
            LatLng latlng = latLng[0];
            try {
                final List<Address> addresses = geocoder.getFromLocation(latlng.latitude, latlng.longitude, 1);
                if (addresses != null && !addresses.isEmpty()) {
                    return addresses.get(0);
                }
            } catch (IOException e) {
                ErrorLogger.logException(logTag, e);
            }
            return null;
        }

        protected void onAddressResolved(Address address) {
            super.onPostExecute(address);
            final StringBuilder stringBuilder = new StringBuilder();
            if (address != null) {
                if (address.getMaxAddressLineIndex() > 0) {
                    for (int i = 0, maxLine = address.getMaxAddressLineIndex(); i < maxLine; i++) {
                        stringBuilder.append(address.getAddressLine(i)).append(",").append("\n");
                    }
                    stringBuilder.append(address.getCountryName());
                } else {
                    stringBuilder.append(address.getAddressLine(0));
                }
                String addressValue = stringBuilder.toString().replace(",null", "").replace("null", "").replace("Unnamed", "").replace("\n", "");
                // Only non-empty text is applied. A null address, or one that cleans down to
                // nothing, leaves the input, selectedAddress and countryName as they were, though
                // latLng already holds the camera target.
                if (!TextUtils.isEmpty(addressValue)) {
                    applySelectedAddress(addressValue);
                    countryName = address.getCountryName();
                }
            }
        }
    }
}
