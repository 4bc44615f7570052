/*
 * Drives the older booking flow end to end under Robolectric. Each test signs in a new user
 * against the backend from TestApp and clears the CurrentTrip singleton. It then builds
 * MainDrawerActivity or AddressesSelectionActivity and checks what lands in the views, in
 * CurrentTrip, in AppSettings and in the backend's own records. Results that other screens would
 * return are given back through the shadow activity's receiveResult, with CurrentTrip filled in
 * first the way the address screen would fill it. Because the work finishes on other threads,
 * every check waits through TestApp.waitFor or idles the main looper before it asserts.
 */
package com.zalranix.taxi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.maps.model.LatLng;
import com.zalranix.taxi.models.singleton.CurrentTrip;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Arrays;
import java.util.concurrent.atomic.AtomicInteger;

import app.booking.RideBookingFragment;
import app.booking.TripFragment;
import app.util.AppSettings;
import backend.Backend;
import backend.Store;
import backend.Trips;

/** The home and booking a ride: the drawer home, the booking map, pickup and destination, fare, request. */
@RunWith(RobolectricTestRunner.class)
public class BookingTest {

    /**
     * Shared by all tests in the class; each test takes the next value, e.g. 95000001 for the
     * first, so no two tests here sign in with the same number.
     */
    private static final AtomicInteger numbers = new AtomicInteger(95000000);
    private Backend backend;
    private Store.User user;

    @Before
    public void signIn() {
        backend = TestApp.backend();
        // TestApp.signIn returns the backend's user record, which later tests read directly, such
        // as currentTripId and the saved addresses.
        user = TestApp.signIn(backend, String.valueOf(numbers.incrementAndGet()));
        // CurrentTrip is a process-wide singleton, so pickup and destination left by an earlier
        // test must be wiped or they would feed the next booking.
        CurrentTrip.getInstance().clear();
        CurrentTrip.getInstance().resetAddress();
    }

    private MainDrawerActivity openHome() {
        MainDrawerActivity home = Robolectric.buildActivity(MainDrawerActivity.class).setup().get();
        // The booking map is added as a fragment some time after setup, so tests that use
        // booking(home) must come through here first or the cast target would be missing.
        TestApp.waitFor(() -> home.getSupportFragmentManager().findFragmentByTag("MapFragmentApp") != null);
        return home;
    }

    private static RideBookingFragment booking(MainDrawerActivity home) {
        // Returns null if the fragment was never added, as happens when location is refused.
        return (RideBookingFragment) home.getSupportFragmentManager().findFragmentByTag("MapFragmentApp");
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void homeTakesThePickupFromTheDeviceAndItsDrawerOpensTheScreens() {
        TestApp.placeDevice(23.5903, 58.3897);
        MainDrawerActivity home = openHome();
        View map = booking(home).getView();
        // The pickup field shows the raw device coordinates with six decimals when no address is
        // given, so 23.5903 is displayed as "23.590300".
        TestApp.waitFor(() -> text(map, R.id.tvBookingPickup).equals("23.590300, 58.389700"));
        assertEquals(new LatLng(23.5903, 58.3897), CurrentTrip.getInstance().getPickupLatLng());

        // the navigation icon opens the drawer; its tiles open the screens
        ((androidx.appcompat.widget.Toolbar) home.findViewById(R.id.toolbar)).getChildAt(1).performClick();
        // Advances the main looper one second so the drawer's opening runs before its list is
        // tapped.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        RecyclerView drawer = home.findViewById(R.id.listViewDrawer);
        // Positions in the drawer list: 2 opens BookingActivity and 4 opens ContactUsActivity, as
        // the next started intents show.
        TestApp.tap(drawer, 2);
        assertEquals(BookingActivity.class.getName(), TestApp.nextScreen(home).getComponent().getClassName());
        TestApp.tap(drawer, 4);
        assertEquals(ContactUsActivity.class.getName(), TestApp.nextScreen(home).getComponent().getClassName());

        home.findViewById(R.id.btnLogOut).performClick();
        // Logging out goes through a confirmation dialog; only its yes button clears the session
        // and goes back to MainActivity.
        ShadowDialog.getLatestDialog().findViewById(R.id.btnYes).performClick();
        assertEquals(MainActivity.class.getName(), TestApp.nextScreen(home).getComponent().getClassName());
        assertNull(AppSettings.getInstance(home).getSessionToken());
    }

    @Test
    public void approximateLocationAllowedInThePromptStartsTheUpdates() {
        TestApp.placeDevice(23.5903, 58.3897);
        android.app.Application app = RuntimeEnvironment.getApplication();
        // Both location permissions start refused, so the activity must ask for them during setup.
        shadowOf(app).denyPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        MainDrawerActivity home = Robolectric.buildActivity(MainDrawerActivity.class).setup().get();
        String[] asked = shadowOf(home).getLastRequestedPermission().requestedPermissions;
        // Only the coarse permission is granted before the result is delivered, so fine stays
        // refused in the shadow while coarse is allowed.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION);
        // The results follow the order of the asked array: the first entry refused, the second
        // granted; the same request code is passed back unchanged.
        home.onRequestPermissionsResult(0x02, asked, new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_GRANTED});
        android.location.LocationManager manager = app.getSystemService(android.location.LocationManager.class);
        // A listener registered with the LocationManager shows that updates started on coarse
        // permission alone.
        assertFalse(shadowOf(manager).getLocationUpdateListeners().isEmpty());
        TestApp.waitFor(() -> home.getSupportFragmentManager().findFragmentByTag("MapFragmentApp") != null);
    }

    @Test
    public void refusedLocationLeadsToTheAppSettings() {
        // Robolectric grants no permission unless told to, so setup already ends with a permission
        // request.
        MainDrawerActivity home = Robolectric.buildActivity(MainDrawerActivity.class).setup().get();
        String[] asked = shadowOf(home).getLastRequestedPermission().requestedPermissions;
        assertTrue(Arrays.asList(asked).contains(Manifest.permission.ACCESS_FINE_LOCATION));
        // Refusing every asked permission makes the activity show its own dialog pointing to the
        // app settings.
        home.onRequestPermissionsResult(0x02, asked, new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        Dialog settings = ShadowDialog.getLatestDialog();
        assertEquals(home.getString(R.string.msg_permission_notification), text(settings.getWindow().getDecorView(), R.id.tvDialogMessageEnable));
        settings.findViewById(R.id.btnEnable).performClick();
        // The enable button starts the system app-details settings for a result rather than
        // retrying the request.
        Intent next = shadowOf(home).getNextStartedActivityForResult().intent;
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, next.getAction());
        // With location refused, the booking map fragment is never added.
        assertNull(home.getSupportFragmentManager().findFragmentByTag("MapFragmentApp"));
    }

    /**
     * Kept as a field so a test can recreate the same screen after openAddressScreen returns.
     */
    private org.robolectric.android.controller.ActivityController<AddressesSelectionActivity> addressScreen;

    private AddressesSelectionActivity openAddressScreen() {
        TestApp.placeDevice(23.5903, 58.3897);
        CurrentTrip trip = CurrentTrip.getInstance();
        trip.setPickupAddress("Muscat Grand Mall, Al Ghubrah");
        trip.setPickupLatLng(new LatLng(23.5903, 58.3897));
        // Request code 2 is the same value the booking map sends when its destination field is
        // tapped; IS_DIRECT_TRIP is false in both address tests.
        Intent intent = new Intent().putExtra(AddressesSelectionActivity.ADDRESS_REQUEST_CODE, 2)
                .putExtra(AddressesSelectionActivity.IS_DIRECT_TRIP, false);
        addressScreen = Robolectric.buildActivity(AddressesSelectionActivity.class, intent).setup();
        AddressesSelectionActivity screen = addressScreen.get();
        AutoCompleteTextView destination = screen.findViewById(R.id.auto_complete_destination);
        TestApp.waitFor(() -> destination.getAdapter() != null);
        destination.setText("airport");
        // the field waits a second after the last key before it searches
        for (int i = 0; i < 100 && destination.getAdapter().getCount() == 0; i++) {
            TestApp.pause();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        }
        // The word "airport" must give exactly one suggestion in both place sources.
        assertEquals(1, destination.getAdapter().getCount());
        return screen;
    }

    @Test
    public void addressScreenSuggestsGooglePlaces() {
        AddressesSelectionActivity screen = openAddressScreen();
        AutoCompleteTextView destination = screen.findViewById(R.id.auto_complete_destination);
        // Under the default source the adapter holds Places AutocompletePrediction objects, and
        // the single one carries place id "pl-3".
        assertEquals("pl-3", ((com.google.android.libraries.places.api.model.AutocompletePrediction) destination.getAdapter().getItem(0)).getPlaceId());

        // the picked place keeps its text when the map comes to rest on it
        destination.setText("Muscat International Airport");
        // The click listener is called with null parent and view and position 0, so the screen
        // must read the choice from the adapter alone.
        destination.getOnItemClickListener().onItemClick(null, null, 0, 0);
        com.google.android.gms.maps.GoogleMap[] map = new com.google.android.gms.maps.GoogleMap[1];
        ((com.google.android.gms.maps.MapView) screen.findViewById(R.id.mapView)).getMapAsync(m -> map[0] = m);
        // Waits until the camera has moved onto the airport's coordinates, which is when the map's
        // rest handler runs and could overwrite the text.
        TestApp.waitFor(() -> map[0] != null && new LatLng(23.5933, 58.2844).equals(map[0].getCameraPosition().target));
        TestApp.pause();
        // Confirming finishes the screen and leaves the text typed before the pick as the
        // destination.
        screen.findViewById(R.id.btn_confirm_address).performClick();
        assertTrue(screen.isFinishing());
        assertEquals("Muscat International Airport", CurrentTrip.getInstance().getDestinationAddress());
    }

    @Test
    public void addressScreenReturnsAFribePlaceAsTheDestination() {
        // Stored before the screen is built so it searches FRIBE places instead of the Places API.
        AppSettings.getInstance(RuntimeEnvironment.getApplication()).putPlacesApiSource("FRIBE");
        openAddressScreen();
        // turned: the kept search result comes back to the new screen before its map is ready
        AddressesSelectionActivity screen = addressScreen.recreate().get();
        AutoCompleteTextView destination = screen.findViewById(R.id.auto_complete_destination);
        TestApp.waitFor(() -> destination.getAdapter() != null);
        destination.setText("airport");
        for (int i = 0; i < 100 && destination.getAdapter().getCount() == 0; i++) {
            TestApp.pause();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        }
        destination.getOnItemClickListener().onItemClick(null, null, 0, 0);
        screen.findViewById(R.id.btn_confirm_address).performClick();
        assertTrue(screen.isFinishing());
        // RESULT_FIRST_USER is the result the booking map treats as a returned destination, as the
        // booking tests also deliver.
        assertEquals(Activity.RESULT_FIRST_USER, shadowOf(screen).getResultCode());
        assertEquals(new LatLng(23.5933, 58.2844), CurrentTrip.getInstance().getDestinationLatLng());
        // The FRIBE result's full address, with town and country, becomes the destination, unlike
        // the typed text kept in the Places test.
        assertEquals("Muscat International Airport, Seeb, Oman", CurrentTrip.getInstance().getDestinationAddress());
    }

    @Test
    public void bookingMapShowsTheTypesAndFareThenRequestsTheTrip() {
        TestApp.placeDevice(23.5903, 58.3897);
        MainDrawerActivity home = openHome();
        View map = booking(home).getView();
        TestApp.waitFor(() -> text(map, R.id.tvBookingPickup).length() > 0);

        // the destination comes back from the address screen
        map.findViewById(R.id.tvBookingDestination).performClick();
        // The destination field starts the address screen for a result instead of editing in
        // place.
        Intent addresses = shadowOf(home).getNextStartedActivityForResult().intent;
        assertEquals(2, addresses.getIntExtra(AddressesSelectionActivity.ADDRESS_REQUEST_CODE, 0));
        CurrentTrip.getInstance().setDestinationAddress("Muscat International Airport, Seeb");
        CurrentTrip.getInstance().setTrimedDestinationAddress("Muscat International Airport");
        CurrentTrip.getInstance().setDestinationLatLng(new LatLng(23.5933, 58.2844));
        // Delivered after CurrentTrip holds the destination, because the map reads the destination
        // from the singleton, not from the result intent, which is null here.
        shadowOf(home).receiveResult(addresses, Activity.RESULT_FIRST_USER, null);

        RecyclerView types = map.findViewById(R.id.rcvVehicleTypes);
        // Two vehicle types come back for a pickup and destination inside the served area.
        TestApp.waitFor(() -> types.getAdapter().getItemCount() == 2);
        // The trip card stays hidden until a trip exists.
        assertEquals(View.GONE, booking(home).createTripCard.getVisibility());
        map.findViewById(R.id.btnRideNow).performClick();
        Dialog fare = ShadowDialog.getLatestDialog();
        // The fare dialog opens on the first vehicle type, "Sedan".
        assertEquals("Sedan", text(fare.getWindow().getDecorView(), R.id.tvVehicleTypeName));
        fare.findViewById(R.id.btnGetFareEstimate).performClick();

        // Both must hold: the backend has recorded a current trip for the user and the activity
        // has swapped in the trip fragment.
        TestApp.waitFor(() -> user.currentTripId != null && home.getSupportFragmentManager().findFragmentByTag("tripFragment") != null);
        Trips.Trip trip = backend.trip(user.currentTripId);
        assertEquals("Muscat International Airport, Seeb", trip.destinationAddress);
        // sourceLocation keeps latitude at index 0; checked to four decimals.
        assertEquals(23.5903, trip.sourceLocation.get(0), 0.0001);
        // The trip id is saved in AppSettings so a later launch can find the running trip.
        assertEquals(user.currentTripId, AppSettings.getInstance(home).getTripId());
    }

    @Test
    public void savedHomeAddressBecomesTheDestination() {
        TestApp.placeDevice(23.5903, 58.3897);
        user.addresses.homeAddress = "Royal Opera House, Shatti Al Qurum";
        // Stored as a latitude then longitude list, which is the order the destination LatLng is
        // built from below.
        user.addresses.homeLocation = Arrays.asList(23.6141, 58.4677);
        MainDrawerActivity home = openHome();
        View map = booking(home).getView();
        TestApp.waitFor(() -> text(map, R.id.tvBookingPickup).length() > 0);
        // Lets pending work finish so the favourite icon's dialog uses the saved addresses.
        TestApp.settle();
        map.findViewById(R.id.ivFavouriteAddress).performClick();
        // Choosing the home row sets the saved home location as the destination and loads vehicle
        // types as a returned address would.
        ShadowDialog.getLatestDialog().findViewById(R.id.llHomeAddress).performClick();
        TestApp.waitFor(() -> ((RecyclerView) map.findViewById(R.id.rcvVehicleTypes)).getAdapter().getItemCount() == 2);
        assertEquals(new LatLng(23.6141, 58.4677), CurrentTrip.getInstance().getDestinationLatLng());
    }

    @Test
    public void noVehicleTypeOutsideTheCity() {
        // A pickup outside the served area; the same destination flow then finds no vehicle type.
        TestApp.placeDevice(25.2048, 55.2708);
        MainDrawerActivity home = openHome();
        View map = booking(home).getView();
        TestApp.waitFor(() -> text(map, R.id.tvBookingPickup).length() > 0);
        CurrentTrip.getInstance().setDestinationAddress("Dubai Mall");
        CurrentTrip.getInstance().setDestinationLatLng(new LatLng(25.1972, 55.2796));
        map.findViewById(R.id.tvBookingDestination).performClick();
        Intent addresses = shadowOf(home).getNextStartedActivityForResult().intent;
        shadowOf(home).receiveResult(addresses, Activity.RESULT_FIRST_USER, null);
        TestApp.waitFor(() -> map.findViewById(R.id.tvNoVehicleType).getVisibility() == View.VISIBLE);
        // The backend's refusal shows as a toast with the error_code_418 text, and the list area
        // shows the no-vehicle message instead.
        assertEquals(home.getString(R.string.error_code_418), ShadowToast.getTextOfLatestToast());
        // Ride now is hidden, so no trip can be requested from this pickup.
        assertEquals(View.GONE, map.findViewById(R.id.btnRideNow).getVisibility());
    }
}
