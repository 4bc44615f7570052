/*
 * Runs the booking screen around the shared CurrentTrip singleton. The device location and the
 * geocoder fill the pickup. The address screen or a home or work address fills the destination,
 * and showAddresses redraws the card and the markers from the singleton. A destination switches to
 * request mode, which loads vehicle types for the pickup; the fare dialog then leads to
 * createTrip, which hands over to the host. Map work waits for onMapReady, and the host's location
 * and connection listeners are registered on every resume.
 */
package app.booking;

import android.app.Activity;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.MarkerOptions;
import com.zalranix.taxi.AddressesSelectionActivity;
import com.zalranix.taxi.MainDrawerActivity;
import com.zalranix.taxi.R;
import com.zalranix.taxi.components.CustomEventMapView;
import com.zalranix.taxi.components.FareEstimateDialog;
import com.zalranix.taxi.components.FavAddressDialog;
import com.zalranix.taxi.components.FavouriteAddressDialog;
import com.zalranix.taxi.models.datamodels.CityType;
import com.zalranix.taxi.models.datamodels.CityTypeRental;
import com.zalranix.taxi.models.datamodels.DayTime;
import com.zalranix.taxi.models.datamodels.SurgeResult;
import com.zalranix.taxi.models.datamodels.SurgeTime;
import com.zalranix.taxi.models.datamodels.UserAddress;
import com.zalranix.taxi.models.responsemodels.CreateTripResponse;
import com.zalranix.taxi.models.responsemodels.IsSuccessResponse;
import com.zalranix.taxi.models.responsemodels.TypesResponse;
import com.zalranix.taxi.models.singleton.CurrentTrip;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import adapters.RentalPackageAdapter;
import adapters.VehicleTypeAdapter;
import app.helper.ApiClient;
import app.helper.ApiService;
import app.listener.GeocodeCallback;
import app.util.AppUtils;
import app.util.ErrorLogger;
import listeners.ClickListener;
import listeners.RecyclerTouchListener;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The booking map: the current place as pickup, the destination from the address screen or the
 * saved home and work addresses, then in request mode the city's vehicle types (and rental
 * packages), the fare estimate and the trip request, after which the host shows the trip.
 */
public class RideBookingFragment extends HiltBaseFragment implements OnMapReadyCallback,
        MainDrawerActivity.LocationUpdateListener, MainDrawerActivity.DrawerStateListener {

    /**
     * onActivityResult acts only on results that carry this request code.
     */
    private static final int REQUEST_ADDRESS = 41;

    /** The pickup and destination card; hidden while a trip is being requested. */
    public View createTripCard;
    private View requestPanel;
    private CustomEventMapView mapView;
    private GoogleMap map;
    private TextView pickupText, destinationText, routeText, noTypeText;
    private View rideNowButton;
    private RecyclerView rentalList;
    /**
     * Filled by loadTypes and cleared on every response that passes the check. The selection lives
     * in each type's isSelected flag, not in an index here.
     */
    private final ArrayList<CityType> cityTypes = new ArrayList<>();
    /**
     * Packages of the selected type. A new RentalPackageAdapter is built over this list on every
     * selection.
     */
    private final ArrayList<CityTypeRental> rentals = new ArrayList<>();
    private VehicleTypeAdapter typeAdapter;
    private RentalPackageAdapter rentalAdapter;
    /**
     * Null until loadUserAddress answers, and stays null if that load fails.
     */
    private UserAddress userAddress;
    /**
     * True from setRequestMode(true) until setRequestMode(false). onDrawerStateChanged reloads
     * types only while it is true.
     */
    private boolean requestMode;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_ride_booking, container, false);
        createTripCard = view.findViewById(R.id.createTripCard);
        requestPanel = view.findViewById(R.id.llRequestPanel);
        pickupText = view.findViewById(R.id.tvBookingPickup);
        destinationText = view.findViewById(R.id.tvBookingDestination);
        routeText = view.findViewById(R.id.tvRequestRoute);
        noTypeText = view.findViewById(R.id.tvNoVehicleType);
        rideNowButton = view.findViewById(R.id.btnRideNow);
        // 1 asks for the pickup and 2 for the destination. The same codes go to the address
        // screen.
        pickupText.setOnClickListener(v -> openAddressSelection(1));
        destinationText.setOnClickListener(v -> openAddressSelection(2));
        view.findViewById(R.id.ivFavouriteAddress).setOnClickListener(v -> showFavouriteAddressDialog());
        view.findViewById(R.id.fabBookingLocation).setOnClickListener(v -> requestLocation(true));
        rideNowButton.setOnClickListener(v -> showFareEstimate());

        RecyclerView typeList = view.findViewById(R.id.rcvVehicleTypes);
        // Horizontal strip of vehicle types. Taps reach selectType through RecyclerTouchListener.
        typeList.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
        typeAdapter = new VehicleTypeAdapter(activity, cityTypes);
        typeList.setAdapter(typeAdapter);
        typeList.addOnItemTouchListener(new RecyclerTouchListener(activity, typeList, new ClickListener() {
            @Override
            public void onClick(View view, int position) {
                selectType(position);
            }

            @Override
            public void onLongClick(View view, int position) {
            }
        }));
        rentalList = view.findViewById(R.id.rcvRentalPackages);
        rentalList.setLayoutManager(new LinearLayoutManager(activity));

        mapView = view.findViewById(R.id.mapView);
        // MapView needs its lifecycle forwarded: onCreate here with the saved state, then
        // onResume, onPause and onDestroyView below.
        mapView.onCreate(savedInstanceState);
        // getMapAsync calls onMapReady later, so map is null until then, and the map code checks
        // for that.
        mapView.getMapAsync(this);
        return view;
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        map = googleMap;
        map.getUiSettings().setMapToolbarEnabled(false);
        // Everything that needs the map starts here: the host's country and location load, drawing
        // any addresses already in the trip, centring on the device, and loading the saved
        // addresses.
        activity.loadCountriesAndLocation(logTag);
        showAddresses();
        requestLocation(true);
        loadUserAddress();
    }

    @Override
    public void onResume() {
        super.onResume();
        mapView.onResume();
        // Registered on every resume, so the host's location and connection updates reach the
        // booking screen while it is visible.
        activity.setBookingListeners(this, this);
    }

    @Override
    public void onPause() {
        // The MapView pauses before the fragment itself, the reverse of the resume order.
        mapView.onPause();
        super.onPause();
    }

    @Override
    public void onDestroyView() {
        // The MapView belongs to the view, so it is destroyed along with the view rather than with
        // the fragment.
        mapView.onDestroy();
        super.onDestroyView();
    }

    // ------------------------------------------------------------------ pickup and destination

    /** Takes the device's last place as the pickup (where none is chosen yet) and shows it. */
    public void requestLocation(boolean moveCamera) {
        // The failure callback is empty, so a failed lookup leaves everything as it was and shows
        // no message. A null location is handled in onCurrentLocation.
        activity.locationProvider.fetchLastLocation(location -> onCurrentLocation(location, moveCamera), e -> {
        });
    }

    private void onCurrentLocation(Location location, boolean moveCamera) {
        // With no location, only a message is shown; the pickup and the camera stay as they were.
        if (location == null) {
            AppUtils.showToast(getString(R.string.text_location_not_found), activity);
            return;
        }
        LatLng latLng = new LatLng(location.getLatitude(), location.getLongitude());
        // Only the first location becomes the pickup. A pickup already set, for example by the
        // address screen, is never overwritten here, though the camera can still move.
        if (CurrentTrip.getInstance().getPickupLatLng() == null) {
            CurrentTrip.getInstance().setPickupLatLng(latLng);
            // The callback learns only whether an address was found. The trip and the screen are
            // updated inside geocodePickup either way.
            geocodePickup(latLng, new NoOpCallback(this));
        }
        if (moveCamera && map != null) {
            // Zoom 15 gives a street-level view around the device.
            map.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 15));
        }
    }

    /**
     * The address of the pickup point from the host's geocoder, off the main thread; without one
     * the coordinates stand for it.
     */
    private void geocodePickup(LatLng latLng, GeocodeCallback callback) {
        // Geocoder.getFromLocation blocks, so it runs on a worker thread. The results come back on
        // the main thread, where CurrentTrip and the views are updated.
        Geocoder geocoder = new Geocoder(activity, Locale.getDefault());
        new Thread(() -> {
            Address address = null;
            try {
                List<Address> addresses = geocoder.getFromLocation(latLng.latitude, latLng.longitude, 1);
                if (addresses != null && !addresses.isEmpty()) {
                    address = addresses.get(0);
                }
            } catch (IOException e) {
                ErrorLogger.logException(logTag, e);
            }
            // An effectively final copy, so the lambda can capture the result.
            Address found = address;
            activity.runOnUiThread(() -> {
                CurrentTrip trip = CurrentTrip.getInstance();
                if (found != null) {
                    // The first address line becomes the pickup. The country name and code are
                    // kept because loadTypes sends them.
                    trip.setPickupAddress(found.getAddressLine(0));
                    trip.setCurrentCountry(found.getCountryName());
                    trip.setCountryCode(found.getCountryCode());
                } else {
                    // Fallback label with six decimals: 12.9716, 77.5946 becomes "12.971600,
                    // 77.594600". Locale.US keeps a dot as the decimal mark in every locale. The
                    // country fields keep their earlier values.
                    trip.setPickupAddress(String.format(Locale.US, "%.6f, %.6f", latLng.latitude, latLng.longitude));
                }
                // The trimmed form comes from whichever address was just set, so the card has text
                // after every lookup.
                trip.setTrimedPickupAddress(AppUtils.formatCommaList(trip.getPickupAddress()));
                // The fragment may have been removed while the lookup ran. The trip is still
                // updated, but the views are touched only while it is attached.
                if (isAdded()) {
                    showAddresses();
                }
                // Success means an address was found. Both an IOException and an empty result lead
                // to onFailure.
                if (found != null) {
                    callback.onSuccess();
                } else {
                    callback.onFailure();
                }
            });
        }).start();
    }

    private void openAddressSelection(int addressType) {
        Intent intent = new Intent(activity, AddressesSelectionActivity.class);
        intent.putExtra(AddressesSelectionActivity.ADDRESS_REQUEST_CODE, addressType);
        // IS_DIRECT_TRIP is true only for the pickup request.
        intent.putExtra(AddressesSelectionActivity.IS_DIRECT_TRIP, addressType == 1);
        // Started from the fragment, so the result comes back to this fragment's onActivityResult.
        startActivityForResult(intent, REQUEST_ADDRESS);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The address screen answers 1 once the addresses it was asked for are written to the trip.
        if (requestCode == REQUEST_ADDRESS && resultCode == Activity.RESULT_FIRST_USER) {
            showAddresses();
            // Request mode starts only when a destination is now set. A changed pickup alone stays
            // on the card.
            if (CurrentTrip.getInstance().getDestinationLatLng() != null) {
                setRequestMode(true);
            }
        }
    }

    /** The addresses of the trip being booked, on the card and as markers. */
    private void showAddresses() {
        CurrentTrip trip = CurrentTrip.getInstance();
        // Before geocoding the trimmed addresses may be null, and TextView shows null as empty
        // text.
        pickupText.setText(trip.getTrimedPickupAddress());
        destinationText.setText(trip.getTrimedDestinationAddress());
        // For example, pickup "Main St" and destination "Airport" give "Main St → Airport".
        routeText.setText(String.format("%s → %s", trip.getTrimedPickupAddress(), trip.getTrimedDestinationAddress()));
        if (map == null) {
            return;
        }
        // All markers are removed and redrawn from the trip, so repeated calls are harmless.
        map.clear();
        LatLngBounds.Builder bounds = new LatLngBounds.Builder();
        if (trip.getPickupLatLng() != null) {
            map.addMarker(new MarkerOptions().position(trip.getPickupLatLng()).icon(BitmapDescriptorFactory
                    .fromBitmap(AppUtils.drawableResourceToBitmap(activity, R.drawable.ic_pickup_pin))));
            bounds.include(trip.getPickupLatLng());
        }
        if (trip.getDestinationLatLng() != null) {
            map.addMarker(new MarkerOptions().position(trip.getDestinationLatLng()).icon(BitmapDescriptorFactory
                    .fromBitmap(AppUtils.drawableResourceToBitmap(activity, R.drawable.ic_destination_pin))));
            bounds.include(trip.getDestinationLatLng());
            if (trip.getPickupLatLng() != null) {
                // The camera fits both points only when both exist. A pickup alone leaves the
                // camera where onCurrentLocation put it.
                map.moveCamera(CameraUpdateFactory.newLatLngBounds(bounds.build(),
                        getResources().getDimensionPixelOffset(R.dimen.map_padding)));
            }
        }
    }

    // ------------------------------------------------------------------ home and work

    private void loadUserAddress() {
        JSONObject request = sessionRequest();
        // The answer only fills userAddress and shows nothing. A failed load leaves userAddress
        // null.
        ApiClient.getClient().create(ApiService.class).getHomeAndWorkAddress(ApiClient.toRequestBody(request))
                .enqueue(new Callback<UserAddress>() {
                    @Override
                    public void onResponse(Call<UserAddress> call, Response<UserAddress> response) {
                        // The body is used only when the host's checkResponse accepts the
                        // response.
                        if (activity.responseHandler.checkResponse(response)) {
                            userAddress = response.body();
                        }
                    }

                    @Override
                    public void onFailure(Call<UserAddress> call, Throwable t) {
                        ErrorLogger.logException(logTag, t);
                    }
                });
    }

    private void showFavouriteAddressDialog() {
        // Each choice dismisses the dialog first, then passes 1 for home or 2 for work.
        new FavouriteAddressDialog(activity) {
            @Override
            public void onHomeAddressSelected() {
                dismiss();
                useFavouriteAddress(1);
            }

            @Override
            public void onWorkAddressSelected() {
                dismiss();
                useFavouriteAddress(2);
            }
        }.show();
    }

    /** 1 home, 2 work: the saved one becomes the destination; one not saved yet is chosen first. */
    private void useFavouriteAddress(int type) {
        // A null userAddress, for example before the load answers, is treated as an address that
        // was never saved.
        String address = userAddress == null ? null : type == 1 ? userAddress.getHomeAddress() : userAddress.getWorkAddress();
        List<Double> location = userAddress == null ? null : type == 1 ? userAddress.getHomeLocation() : userAddress.getWorkLocation();
        // An address counts as saved only when its text is non-empty and its location is exactly
        // [latitude, longitude]. For example, [12.97, 77.59] becomes LatLng(12.97, 77.59).
        if (!TextUtils.isEmpty(address) && location != null && location.size() == 2) {
            setDestination(address, new LatLng(location.get(0), location.get(1)));
            return;
        }
        // Otherwise a dialog opens with the pickup point and the requested type so the user can
        // choose the address.
        new FavAddressDialog(activity, CurrentTrip.getInstance().getPickupLatLng(), null, type,
                activity.session, activity.responseHandler) {
            @Override
            public void onAddressConfirmed(String selectedAddress, LatLng latLng, int addressType) {
                // A confirmed choice is saved to the server and used as the destination at once,
                // without waiting for the save to finish.
                if (!TextUtils.isEmpty(selectedAddress) && latLng != null) {
                    saveFavouriteAddress(addressType, selectedAddress, latLng);
                    setDestination(selectedAddress, latLng);
                }
            }
        }.show();
    }

    private void saveFavouriteAddress(int type, String address, LatLng latLng) {
        if (userAddress == null) {
            // Created locally when the load has not answered, so the save carries only this one
            // address plus the session fields.
            userAddress = new UserAddress();
        }
        if (type == 1) {
            userAddress.setHomeAddress(address);
            // Stored in the same [latitude, longitude] order that useFavouriteAddress reads. Any
            // type other than 1 is saved as work.
            userAddress.setHomeLocation(Arrays.asList(latLng.latitude, latLng.longitude));
        } else {
            userAddress.setWorkAddress(address);
            userAddress.setWorkLocation(Arrays.asList(latLng.latitude, latLng.longitude));
        }
        // This object is itself the request body, so the session id and token are set on it
        // directly.
        userAddress.setId(activity.preferenceHelper.getUserId());
        userAddress.setToken(activity.preferenceHelper.getSessionToken());
        ApiClient.getClient().create(ApiService.class).setHomeAndWorkAddress(userAddress)
                .enqueue(new Callback<IsSuccessResponse>() {
                    @Override
                    public void onResponse(Call<IsSuccessResponse> call, Response<IsSuccessResponse> response) {
                        // Shows the server's error code only when the HTTP check passes but
                        // isSuccess is false. A success shows nothing.
                        if (activity.responseHandler.checkResponse(response) && !response.body().isSuccess()) {
                            AppUtils.showErrorCode(response.body().getErrorCode(), activity);
                        }
                    }

                    @Override
                    public void onFailure(Call<IsSuccessResponse> call, Throwable t) {
                        ErrorLogger.logException(logTag, t);
                    }
                });
    }

    private void setDestination(String address, LatLng latLng) {
        CurrentTrip trip = CurrentTrip.getInstance();
        // The full address goes to the fare dialog and the trip request; the trimmed one is for
        // the card.
        trip.setDestinationAddress(address);
        trip.setTrimedDestinationAddress(AppUtils.formatCommaList(address));
        trip.setDestinationLatLng(latLng);
        showAddresses();
        // Always enters request mode, which loads the vehicle types for this destination.
        setRequestMode(true);
    }

    // ------------------------------------------------------------------ request mode

    /**
     * In request mode the address card gives way to the vehicle types and the request, and the
     * toolbar's icon leads back; leaving it forgets the destination.
     */
    public void setRequestMode(boolean requestMode) {
        this.requestMode = requestMode;
        // The card and the request panel are never visible at the same time.
        createTripCard.setVisibility(requestMode ? View.GONE : View.VISIBLE);
        requestPanel.setVisibility(requestMode ? View.VISIBLE : View.GONE);
        activity.setToolbarNavIcon(requestMode);
        if (requestMode) {
            // Types are loaded again on every entry, even when they are already loaded.
            loadTypes();
        } else {
            // Leaving clears only the destination; the pickup stays for the next booking.
            CurrentTrip trip = CurrentTrip.getInstance();
            trip.setDestinationAddress(null);
            trip.setTrimedDestinationAddress(null);
            trip.setDestinationLatLng(null);
            showAddresses();
        }
    }

    private void loadTypes() {
        CurrentTrip trip = CurrentTrip.getInstance();
        JSONObject request = sessionRequest();
        try {
            // Precondition: the pickup must be set before request mode, because getPickupLatLng()
            // is dereferenced directly.
            request.put("latitude", trip.getPickupLatLng().latitude);
            request.put("longitude", trip.getPickupLatLng().longitude);
            request.put("country", trip.getCurrentCountry());
            request.put("country_code", trip.getCountryCode());
            // The destination is optional; without it only the pickup is sent.
            if (trip.getDestinationLatLng() != null) {
                request.put("d_latitude", trip.getDestinationLatLng().latitude);
                request.put("d_longitude", trip.getDestinationLatLng().longitude);
            }
        } catch (JSONException e) {
            ErrorLogger.logException(logTag, e);
        }
        // A blocking progress dialog, dismissed in both callbacks.
        AppUtils.showProgress(activity, getString(R.string.msg_loading), false, null);
        ApiClient.getClient().create(ApiService.class).getTypes(ApiClient.toRequestBody(request))
                .enqueue(new Callback<TypesResponse>() {
                    @Override
                    public void onResponse(Call<TypesResponse> call, Response<TypesResponse> response) {
                        AppUtils.dismissProgress();
                        // The progress is dismissed first, so it also closes when the fragment has
                        // left before the answer arrives.
                        if (isAdded() && activity.responseHandler.checkResponse(response)) {
                            // The old types are dropped even when the new answer has none. The
                            // strip is then empty and noTypeText appears.
                            cityTypes.clear();
                            // When saveCityTypes returns true, the first type is selected, which
                            // also loads its rental packages.
                            if (activity.responseHandler.saveCityTypes(response.body())) {
                                cityTypes.addAll(response.body().getCityTypes());
                                selectType(0);
                            } else if (!response.body().isSuccess()) {
                                // Only a reported failure shows an error. A success without types
                                // just shows the empty state.
                                AppUtils.showErrorCode(response.body().getErrorCode(), activity);
                            }
                            typeAdapter.refreshCurrencyFormat();
                            typeAdapter.notifyDataSetChanged();
                            // With no types, the message shows and Ride Now is hidden, so
                            // showFareEstimate cannot be reached.
                            noTypeText.setVisibility(cityTypes.isEmpty() ? View.VISIBLE : View.GONE);
                            rideNowButton.setVisibility(cityTypes.isEmpty() ? View.GONE : View.VISIBLE);
                        }
                    }

                    @Override
                    public void onFailure(Call<TypesResponse> call, Throwable t) {
                        AppUtils.dismissProgress();
                        // A network failure keeps the previous types and shows no message. On
                        // reconnect, onDrawerStateChanged reloads only if the list is empty.
                        ErrorLogger.logException(logTag, t);
                    }
                });
    }

    /**
     * Marks the tapped type, then rebuilds the package list for it. position must be within
     * cityTypes.
     */
    private void selectType(int position) {
        for (int i = 0; i < cityTypes.size(); i++) {
            // Exactly one type ends up marked. For example, position 2 of 4 gives false, false,
            // true, false.
            cityTypes.get(i).isSelected = i == position;
        }
        typeAdapter.notifyDataSetChanged();
        rentals.clear();
        // A null package list is treated as having no packages.
        List<CityTypeRental> packages = cityTypes.get(position).getCarRentalList();
        if (packages != null) {
            rentals.addAll(packages);
        }
        // A new adapter for each selection, so the package choice starts over with every type.
        rentalAdapter = new RentalPackageAdapter(rentals);
        rentalList.setAdapter(rentalAdapter);
        // The package list shows only for types that have packages.
        rentalList.setVisibility(rentals.isEmpty() ? View.GONE : View.VISIBLE);
    }

    /**
     * Returns the first type marked as selected, or null when none is, for example before the
     * types load.
     */
    private CityType selectedType() {
        for (CityType type : cityTypes) {
            if (type.isSelected) {
                return type;
            }
        }
        return null;
    }

    /**
     * The surge of the type at this hour of the city: the multiplier of the surge hours of
     * today that hold the time (HH:mm, start included), else none.
     */
    static SurgeResult findSurge(CityType type, Calendar now) {
        SurgeResult result = new SurgeResult();
        // Starts with only the multiplier set to 1, so a type without surge hours is priced
        // without surge.
        result.setSurgeMultiplier(1);
        if (type.getSurgeHours() == null) {
            return result;
        }
        // Calendar.DAY_OF_WEEK runs from 1 (Sunday) to 7 (Saturday), so today runs from 0 for
        // Sunday to 6 for Saturday, the values compared with getDay().
        int today = now.get(Calendar.DAY_OF_WEEK) - 1;
        // Zero-padded 24-hour time, so "9:05" becomes "09:05". This lets plain string comparison
        // order the times correctly.
        String time = String.format(Locale.US, "%02d:%02d", now.get(Calendar.HOUR_OF_DAY), now.get(Calendar.MINUTE));
        for (SurgeTime surgeTime : type.getSurgeHours()) {
            // Only today's entries that have the surge flag on and a list of time windows are
            // checked.
            if (surgeTime.getDay() == today && surgeTime.isSurge() && surgeTime.getDayTime() != null) {
                for (DayTime dayTime : surgeTime.getDayTime()) {
                    // The start is included and the end is not. With a window from "08:00" to
                    // "10:00", 08:00 and 09:59 surge but 10:00 does not. When windows overlap, the
                    // last match in list order sets the multiplier.
                    if (time.compareTo(dayTime.getStartTime()) >= 0 && time.compareTo(dayTime.getEndTime()) < 0) {
                        result.setIsSurge(1);
                        result.setSurgeMultiplier(dayTime.getMultiplier());
                    }
                }
            }
        }
        return result;
    }

    private Calendar cityNow() {
        // Uses the city's zone when the trip has one, else the device zone. An unknown zone id
        // gives GMT, as TimeZone.getTimeZone does.
        String zone = CurrentTrip.getInstance().getCityTimeZone();
        return Calendar.getInstance(TextUtils.isEmpty(zone) ? TimeZone.getDefault() : TimeZone.getTimeZone(zone));
    }

    private void showFareEstimate() {
        CityType type = selectedType();
        // Does nothing when no type is selected.
        if (type == null) {
            return;
        }
        CurrentTrip trip = CurrentTrip.getInstance();
        // The surge is fixed when the dialog opens and passed unchanged to createTrip, even if the
        // hour changes before the user confirms.
        SurgeResult surge = findSurge(type, cityNow());
        // estimation may be null, in which case its fare, time and distance show as 0.
        CityType.FareEstimation estimation = type.getFareEstimation();
        FareEstimateDialog dialog = new FareEstimateDialog(activity) {
            @Override
            public void onGetEstimateClick(boolean canContinue) {
                dismiss();
                // When canContinue is false, the dialog just closes.
                if (canContinue) {
                    createTrip(type, surge);
                }
            }

            @Override
            public void onCancelClick() {
                dismiss();
            }

            @Override
            public void onDestClick() {
                dismiss();
                // Changing the destination goes back through the address screen, whose result
                // re-enters request mode through onActivityResult.
                openAddressSelection(2);
            }
        };
        // The arguments are positional, and several share a numeric type, so their order must
        // match setFareDetails exactly.
        dialog.setFareDetails(type.getTypeDetails().getTypename(), type.getMinFare(), type.getBasePriceDistance(),
                type.getPricePerUnitDistance(), type.getPriceForTotalTime(), type.getMaxSpace(),
                estimation == null ? 0 : estimation.getEstimatedFare(), estimation == null ? 0 : estimation.getTime(),
                trip.getPickupAddress(), trip.getDestinationAddress(), trip.getCurrencyCode(),
                estimation == null ? 0 : estimation.getDistance(), type.getTax(),
                AppUtils.getUnitString(activity, trip.getUnit()), type.getCancellationFee(),
                type.getTypeDetails().getTypeImageUrl(), true, surge.getSurgeMultiplier(),
                surge.getIsSurge() == 1, 0);
        dialog.show();
    }

    private void createTrip(CityType type, SurgeResult surge) {
        CurrentTrip trip = CurrentTrip.getInstance();
        JSONObject request = sessionRequest();
        try {
            request.put("service_type_id", type.getId());
            // A rental package is sent only when the package adapter reports a selected position
            // of 0 or more.
            if (rentalAdapter != null && rentalAdapter.getSelectedPosition() >= 0) {
                request.put("car_rental_id", rentals.get(rentalAdapter.getSelectedPosition()).getId());
            }
            // Both pickup and destination are read directly. createTrip is reached only from
            // request mode, where both are set.
            request.put("latitude", trip.getPickupLatLng().latitude);
            request.put("longitude", trip.getPickupLatLng().longitude);
            request.put("source_address", trip.getPickupAddress());
            request.put("d_latitude", trip.getDestinationLatLng().latitude);
            request.put("d_longitude", trip.getDestinationLatLng().longitude);
            request.put("destination_address", trip.getDestinationAddress());
            // Cash where the city takes no card, else the trip's mode (0 card, 1 cash).
            request.put("payment_mode", activity.session.getCardEnabled() == 0 ? 1 : trip.getPaymentMode());
            // Sends the surge found when the fare dialog opened, so the trip and the estimate use
            // the same multiplier.
            request.put("is_surge_hours", surge.getIsSurge());
            request.put("surge_multiplier", surge.getSurgeMultiplier());
        } catch (JSONException e) {
            ErrorLogger.logException(logTag, e);
        }
        AppUtils.showProgress(activity, getString(R.string.msg_loading), false, null);
        ApiClient.getClient().create(ApiService.class).createTrip(ApiClient.toRequestBody(request))
                .enqueue(new Callback<CreateTripResponse>() {
                    @Override
                    public void onResponse(Call<CreateTripResponse> call, Response<CreateTripResponse> response) {
                        AppUtils.dismissProgress();
                        if (activity.responseHandler.checkResponse(response)) {
                            // When saveTripId accepts the body, the host connects its trip socket
                            // first and then shows the trip screen.
                            if (activity.responseHandler.saveTripId(response.body())) {
                                activity.connectTripSocket();
                                activity.showTripFragment();
                            } else {
                                // A refused trip shows the server's error code and leaves the
                                // screen in request mode.
                                AppUtils.showErrorCode(response.body().getErrorCode(), activity);
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<CreateTripResponse> call, Throwable t) {
                        AppUtils.dismissProgress();
                        // A network failure only logs the error; the screen stays in request mode
                        // and Ride Now can be tapped again.
                        ErrorLogger.logException(logTag, t);
                    }
                });
    }

    /**
     * The base body for the JSON calls here: the user id and session token, to which each call
     * adds its own fields. A failed put is logged, and the partial object is returned anyway.
     */
    private JSONObject sessionRequest() {
        JSONObject request = new JSONObject();
        try {
            request.put("user_id", activity.preferenceHelper.getUserId());
            request.put("token", activity.preferenceHelper.getSessionToken());
        } catch (JSONException e) {
            ErrorLogger.logException(logTag, e);
        }
        return request;
    }

    // ------------------------------------------------------------------ host's listeners

    @Override
    public void onLocationUpdate(Location location) {
        // The host's location updates only fill a missing pickup. Once a pickup is set, later
        // locations are ignored here.
        if (CurrentTrip.getInstance().getPickupLatLng() == null) {
            onCurrentLocation(location, true);
        }
    }

    /** Back online in request mode: the vehicle types again. */
    @Override
    public void onDrawerStateChanged(boolean isConnected) {
        // Reloads only when no types are loaded, so a reconnect does not discard a loaded list or
        // its selection.
        if (isConnected && requestMode && cityTypes.isEmpty()) {
            loadTypes();
        }
    }
}
