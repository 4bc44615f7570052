/*
 * Tests the Compose home screen under Robolectric at a fixed phone-sized configuration. Each test
 * signs in, chooses a place source, places the device and launches ComposeMainActivity through
 * ActivityScenario. It then clicks and types on semantics nodes and reads the results from the
 * activity's HomeViewModel and MapViewModel. The Choreographer reset must start before the Compose
 * rule so the rule's idling sees a dispatcher tied to this test's looper. Waits pump the main
 * looper on each check, because the view models' work finishes on other threads and only lands
 * when the looper runs.
 */
package com.zalranix.taxi

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextClearance
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.swipeDown
import androidx.compose.ui.test.swipeRight
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.ui.component.RideStep
import app.util.AppSettings
import app.util.MapProvider
import com.google.android.gms.maps.MapView
import com.google.android.gms.maps.model.LatLng
import com.zalranix.taxi.ui.home.HomeViewModel
import com.zalranix.taxi.ui.metro.map.MapViewModel
import com.zalranix.taxi.ui.screens.home.ComposeMainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration

/** The Compose home: drawer, metro map, ride steps, place search, My bookings, payment dialog. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class ComposeHomeTest {

    /**
     * Order 0 makes this rule's starting run before the Compose rule's, so the dispatcher is
     * repointed before any composition.
     */
    @get:Rule(order = 0)
    val reset = ComposeChoreographerReset()

    @get:Rule(order = 1)
    val compose = createEmptyComposeRule()

    /**
     * Set inside onActivity; tests must launch before calling model() or reading it.
     */
    private lateinit var activity: ComposeMainActivity

    /** The signed-in rider at the Grand Mall, the home opened as the host opens it. */
    private fun open(mapProvider: MapProvider = MapProvider.GOOGLE) {
        // The header later shows this number as "+968 97000001".
        TestApp.signIn(TestApp.backend(), "97000001")
        // Stores the enum's name, "GOOGLE" or "FRIBE", as the places source the search reads.
        AppSettings.getInstance(RuntimeEnvironment.getApplication()).putPlacesApiSource(mapProvider.name)
        TestApp.placeDevice(23.5903, 58.3897)
        androidx.test.core.app.ActivityScenario.launch(ComposeMainActivity::class.java).onActivity { activity = it }
        compose.waitForIdle()
    }

    /**
     * With the activity as owner the provider returns the instance already in its store under the
     * default key, so tests see the state the screen uses.
     */
    private inline fun <reified T : ViewModel> model(): T = ViewModelProvider(activity)[T::class.java]

    /** Lets the view models' coroutines and the stand-ins' replies (other threads) run. */
    private fun settle(condition: () -> Boolean) {
        // Gives up after 15 s; each check first advances the main looper 200 ms so posted results
        // can land.
        compose.waitUntil(15_000) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
            condition()
        }
    }

    /**
     * Depth-first search of the view tree that returns the first MapView met, or null if there is
     * none.
     */
    private fun map(view: View): MapView? = view as? MapView
        ?: (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { map(group.getChildAt(it)) } }

    @Test
    fun drawerOpensFromTheMenuItsEntriesOpenTheScreensAndMyBookingsComesBackToTheMap() {
        open()
        compose.onNodeWithText("Amal Said").assertExists()
        compose.onNodeWithText("+968 97000001").assertExists()
        // the header's drawer icon (the wallet icon is the other)
        compose.onAllNodesWithContentDescription("image description")[1].performClick()
        compose.onNodeWithText("My bookings").performClick()
        compose.onNodeWithText("Upcoming trips").assertExists()
        compose.onNodeWithText("Booked tickets").assertExists()
        // Three entries in My bookings each show a fare of "0.600 OMR".
        assertEquals(3, compose.onAllNodesWithText("0.600 OMR").fetchSemanticsNodes().size)
        // the header's back arrow
        compose.onAllNodes(hasClickAction())[0].performClick()
        compose.onNodeWithText("Where do you want to go").assertExists()
        // the system Back leaves My bookings for the map too
        compose.onAllNodesWithContentDescription("image description")[1].performClick()
        compose.onNodeWithText("My bookings").performClick()
        activity.onBackPressedDispatcher.onBackPressed()
        compose.onNodeWithText("Where do you want to go").assertExists()
        // Back from My bookings returns to the map without closing the activity.
        assertFalse(activity.isFinishing)
        compose.onAllNodesWithContentDescription("image description")[1].performClick()
        compose.onNodeWithText("Trip history").performClick()
        // Trip history is a separate activity, started rather than shown inside the Compose
        // screen.
        assertEquals(TripHistoryActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }

    @Test
    fun mapFollowsTheRiderAndRefreshesTheNearbyPlace() {
        open()
        val home: HomeViewModel = model()
        // home.target is only checked once the first location has arrived.
        settle { home.location != null }
        assertEquals(LatLng(23.5903, 58.3897), home.target)
        // the refresh after the settings' interval finds the place nearest to the rider
        compose.mainClock.advanceTimeBy(home.nearbyTimerState.seconds * 1000L + 100)
        settle { home.nearbyPlace != null }
        // The refresh names the place nearest the device position set in open.
        assertEquals("Muscat Grand Mall", home.nearbyPlace)
        // the current-location icon moves the camera to the rider
        compose.onAllNodesWithContentDescription("")[0].performClick()
        settle { !home.userLocating }
        val camera = arrayOfNulls<LatLng>(1)
        map(activity.window.decorView)!!.getMapAsync { camera[0] = it.cameraPosition.target }
        // getMapAsync delivers its callback through the looper, so it must run before camera[0] is
        // read.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(LatLng(23.5903, 58.3897), camera[0])
    }

    @Test
    fun rideGoesFromTheTicketsThroughPaymentToBoarding() {
        open()
        val ride: MapViewModel = model()
        // the first press leaves the pickup, the second books
        compose.onNodeWithText("Book").performClick()
        compose.onNodeWithText("Book").performClick()
        compose.onNodeWithText("On the way to pick you up").assertExists()
        compose.onAllNodesWithText("Book Ticket")[0].performClick()
        compose.onNodeWithText("Ticket Confirmation").assertExists()
        compose.onNodeWithText("Pay").performClick()
        // Paying moves the ride to the walk-to-pickup step.
        assertEquals(RideStep.PICKUP_WALK, ride.getMode())
        compose.onNodeWithText("Walk to Pickup point").assertExists()
        // a swipe that stops short leaves the rider walking
        compose.onNodeWithText("Swipe to show ticket QR").performTouchInput { swipeRight(startX = left + 10f, endX = left + 60f, durationMillis = 2000) }
        compose.waitForIdle()
        assertEquals(RideStep.PICKUP_WALK, ride.getMode())
        // A 700 px swipe completes it and moves the ride to boarding.
        compose.onNodeWithText("Swipe to show ticket QR").performTouchInput { swipeRight(startX = left, endX = left + 700f) }
        compose.waitForIdle()
        assertEquals(RideStep.BOARD_IN, ride.getMode())
        compose.onNodeWithText("Board in").assertExists()
    }

    @Test
    fun dropOffSearchPicksAGooglePlace() {
        open()
        val ride: MapViewModel = model()
        // Index 1 among text fields is the drop-off; index 0 is the pickup.
        val dropOff = compose.onAllNodes(hasSetTextAction())[1]
        dropOff.performTextInput("Airport")
        settle { ride.getSuggestions().isNotEmpty() }
        val airport = ride.getSuggestions().first().address
        assertTrue(airport.startsWith("Muscat International Airport"))
        compose.onNodeWithText(airport).performClick()
        compose.waitForIdle()
        assertEquals(airport, ride.getDropText())
        // Choosing a drop-off leaves the pickup text empty and closes the suggestion list.
        assertEquals("", ride.getPickupText())
        assertFalse(ride.isSuggestionsVisible())
    }

    @Test
    fun fribeSearchFillsThePickupAndAnEmptyQueryFindsNothing() {
        open(MapProvider.FRIBE)
        val ride: MapViewModel = model()
        val pickup = compose.onAllNodes(hasSetTextAction())[0]
        pickup.performTextInput("Opera")
        // Under FRIBE the results show in a separate list controlled by getShowFribePlaces.
        settle { ride.getShowFribePlaces() }
        compose.onNodeWithText("Al Kharjiyah Street, Shatti Al Qurum, Muscat, Oman").performClick()
        compose.waitForIdle()
        assertEquals("Al Kharjiyah Street, Shatti Al Qurum, Muscat, Oman", ride.getPickupText())
        // Picking a result fills the pickup and hides that list.
        assertFalse(ride.getShowFribePlaces())
        // an empty query empties the list and asks nothing
        pickup.performTextClearance()
        // The list flow becomes empty for the empty query and the FRIBE list stays hidden.
        settle { ride.getPlaceListFlow().value.isEmpty() }
        assertFalse(ride.getShowFribePlaces())
    }

    @Test
    fun scheduleCountsSeatsAndADragOpensTheRiderChoice() {
        open()
        val ride: MapViewModel = model()
        compose.onNodeWithText("Schedule pickup").performClick()
        assertEquals(RideStep.SCHEDULE, ride.getMode())
        // Seats start at 1; "+" raises the count to 2 and "-" brings it back to 1.
        compose.onNodeWithText("+").performClick()
        compose.onNodeWithText("No of seats: 2").assertExists()
        compose.onNodeWithText("-").performClick()
        compose.onNodeWithText("No of seats: 1").assertExists()
        // a drag down on the schedule card past its threshold shows who rides
        compose.onNodeWithText("Schedule pickup").performTouchInput { swipeDown(startY = top, endY = top + 200f) }
        compose.onNodeWithText("Male").performClick()
        compose.onNodeWithText("Female").performClick()
        compose.onNodeWithText("Female").assertExists()
        // The choice holds one value: picking Female replaces Male in the shown text.
        compose.onNodeWithText("Male").assertDoesNotExist()
    }

    @Test
    fun aDeviceWithoutALastKnownPlaceKeepsTheDefaultCamera() {
        TestApp.signIn(TestApp.backend(), "97000001")
        TestApp.placeDevice(23.5903, 58.3897)
        val manager = RuntimeEnvironment.getApplication().getSystemService(android.location.LocationManager::class.java)
        // With no last known GPS location, the view model has nothing to start from.
        shadowOf(manager).setLastKnownLocation(android.location.LocationManager.GPS_PROVIDER, null)
        androidx.test.core.app.ActivityScenario.launch(ComposeMainActivity::class.java).onActivity { activity = it }
        compose.waitForIdle()
        shadowOf(Looper.getMainLooper()).idle()
        // location stays null, so the camera keeps its starting position.
        assertEquals(null, model<HomeViewModel>().location)
    }

    @Test
    fun homeAsksForTheLocationAndKeepsTheAnswer() {
        TestApp.signIn(TestApp.backend(), "97000001")
        TestApp.placeDevice(23.5903, 58.3897)
        // Only the fine permission is refused, which is enough for the home to ask on launch.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION)
        androidx.test.core.app.ActivityScenario.launch(ComposeMainActivity::class.java).onActivity { activity = it }
        compose.waitForIdle()
        val asked = shadowOf(activity).lastRequestedPermission
        // The home asks with request code 1234 and must receive the same code back.
        assertEquals(1234, asked.requestCode)
        val home: HomeViewModel = model()
        assertFalse(home.permissionGranted)
        activity.onRequestPermissionsResult(1234, asked.requestedPermissions, intArrayOf(android.content.pm.PackageManager.PERMISSION_GRANTED))
        // permissionGranted follows the result delivered to the activity, not a later check of the
        // shadow's permissions.
        assertTrue(home.permissionGranted)
    }
}
