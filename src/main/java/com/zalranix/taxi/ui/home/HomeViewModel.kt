/*
 * Keeps the Compose home's map state as snapshot state with private setters, so screens read it
 * and change it only through the methods. setLocating bumps cameraTrigger to ask for a camera
 * move, and setUserLatLng moves the target. tick turns the last known location into a place name
 * through PlacesRepository. The refresh interval comes from AppSettings each time it is read.
 */
package com.zalranix.taxi.ui.home

import android.content.Context
import android.location.Location
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.util.ApiUrls
import app.util.AppSettings
import com.google.android.gms.maps.model.LatLng
import kotlinx.coroutines.launch
import repository.PlacesRepository
import timber.log.Timber

/**
 * The Compose home's map: where the camera looks, the user's place, the nearby place the home
 * refreshes every few seconds (the settings' interval), and the chosen service.
 */
class HomeViewModel(private val repository: PlacesRepository, context: Context) : ViewModel() {

    /** How long the home waits between two refreshes of the nearby place. */
    data class NearbyTimer(val seconds: Int)

    private val preferences = AppSettings.getInstance(context)

    /**
     * The camera's starting point before any location is set; zoom starts at 16.
     */
    var target by mutableStateOf(LatLng(23.588, 58.3829))
        private set
    var zoom by mutableFloatStateOf(16f)
        private set
    /** Changes whenever the camera is to move to the target. */
    var cameraTrigger by mutableIntStateOf(0)
        private set
    var userLocating by mutableStateOf(false)
        private set
    var permissionGranted by mutableStateOf(false)
        private set
    /**
     * A plain var, not state: writing it recomposes nothing, and tick reads whatever it holds at
     * the moment it is called.
     */
    var location: Location? = null
    var nearbyPlace by mutableStateOf<String?>(null)
        private set
    var selectedServiceId by mutableStateOf<Int?>(null)
        private set

    /**
     * Read afresh each time: a stored interval of 10 gives 10 seconds, while 0 or a negative value
     * falls back to 30.
     */
    val nearbyTimerState: NearbyTimer
        get() = NearbyTimer(preferences.nearByProviderApiCallTime.takeIf { it > 0 } ?: 30)

    /** The user asks for the map on their place (true); the move done, it is false again. */
    fun setLocating(locating: Boolean) {
        userLocating = locating
        if (locating) {
            // Only a true call bumps the counter: it goes from 0 to 1 on true, stays 1 on false,
            // and becomes 2 on the next true, so a repeated request still gives a new value.
            cameraTrigger++
        }
    }

    fun setLocationPermission(granted: Boolean) {
        permissionGranted = granted
    }

    fun setUserLatLng(latLng: LatLng) {
        // Changes only the target; cameraTrigger is left as it is.
        target = latLng
    }

    fun selectService(serviceId: Int) {
        selectedServiceId = serviceId
    }

    /** The place nearest to the user, once a place of the user is known. */
    fun tick() {
        // With no location yet, it returns without launching anything.
        val here = location ?: return
        // Runs in viewModelScope, so the request is cancelled when the view model is cleared.
        viewModelScope.launch {
            try {
                // Longitude comes before latitude: latitude 1.5 and longitude 2.5 give
                // location=2.5,1.5.
                val url = ApiUrls.baseUrl + "geo/api/user/place/findplacefromtext?publishableKey=" +
                        preferences.fribePublishKey + "&location=" + here.longitude + "," + here.latitude
                // On any exception nearbyPlace keeps its last value, and the error goes to the
                // debug log.
                nearbyPlace = repository.findPlace(url).places.name
            } catch (e: Exception) {
                Timber.d(e, "NEAR_BY_DEBUG:: nearby place")
            }
        }
    }
}
