/*
 * Holds the map screen's state and runs place searches against two backends. UI code reads and
 * writes the Compose state fields through plain getters and setters, and pickupMode decides
 * whether a found place lands in the pickup or the drop-off fields. Google autocomplete runs
 * through searchPlaces, and AutocompleteCallback appends its results to suggestions. The Fribe
 * text search runs once searchQueryState settles: a debounced collector hands each query to
 * LocationQueryCallback, which calls back into requestTextSearch and placeListState. A
 * currentLatLng of (0,0) counts as no position and blocks both Fribe network calls.
 */
package com.zalranix.taxi.ui.metro.map

import android.content.Context
import android.location.Geocoder
import android.location.Location
import android.text.TextUtils
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.android.gms.maps.model.LatLng
import com.google.android.libraries.places.api.Places
import com.google.android.libraries.places.api.model.Place
import com.google.android.libraries.places.api.net.FetchPlaceRequest
import com.google.android.libraries.places.api.net.FetchPlaceResponse
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsRequest
import com.google.android.libraries.places.api.net.PlacesClient
import com.zalranix.taxi.R
import drawer.DrawerItem
import drawer.drawerItems
import java.io.IOException
import java.net.URLEncoder
import java.util.Locale
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.launch
import timber.log.Timber
import repository.PlacesRepository
import app.ui.component.RideStep
import search.PlacePrediction
import app.util.ApiUrls
import app.util.AppSettings
import app.util.MapProvider
import app.util.ErrorLogger

class MapViewModel(private val repository: PlacesRepository, applicationContext: Context) : ViewModel() {
    /**
     * Holds the pending Google autocomplete coroutine, so each searchPlaces call can cancel the
     * previous one while it is still in its delay.
     */
    private var searchJob: Job? = null
    /**
     * Settings object read for the map provider and for the Fribe publishable key embedded in
     * request URLs.
     */
    private var locationHelper: AppSettings
    private lateinit var placesClient: PlacesClient

    /**
     * Fribe text search results. requestTextSearch writes them, LocationQueryCallback resets them
     * through getPlaceListFlowOf, and getPlaceListFlow exposes them read-only.
     */
    private val placeListState = MutableStateFlow(listOf<PlacePrediction>())
    // UI States
    private val mode = mutableStateOf(RideStep.LOCATIONS)
    private val selectedTab = mutableIntStateOf(0)
    private val pickupText = mutableStateOf("")
    /**
     * (0,0) is the starting value of every LatLng field here, and the Fribe calls compare
     * currentLatLng against it.
     */
    private val pickupLatLng = mutableStateOf(LatLng(0.0, 0.0))
    private val dropText = mutableStateOf("")
    private val dropLatLng = mutableStateOf(LatLng(0.0, 0.0))
    private val isSearchFocused = mutableStateOf(false)
    private val isLoading = mutableStateOf(false)
    private val isMapReady = mutableStateOf(true)
    private val autoCentering = mutableStateOf(true)
    private val isLoadingPlaces = mutableStateOf(false)
    private val isSuggestionsVisible = mutableStateOf(false)
    private val isSheetOpen = mutableStateOf(false)
    private val isMenuOpen = mutableStateOf(false)
    private val cameraTilt = mutableFloatStateOf(0f)
    private val cameraBearing = mutableFloatStateOf(0f)
    private val highlightedIndex = mutableIntStateOf(-1)
    private val isKeyboardVisible = mutableStateOf(false)
    private val pickupMode = mutableStateOf(true)
    /**
     * No setter exists, so getZoom always returns 16f.
     */
    private val zoom = mutableFloatStateOf(16f)
    private val isSheetExpanded = mutableStateOf(false)
    private val isMarkerVisible = mutableStateOf(false)
    private val location = mutableStateOf<Location?>(null)
    private val currentLatLng = mutableStateOf(LatLng(0.0, 0.0))
    private val isMapMoving = mutableStateOf(false)
    private val isCameraIdle = mutableStateOf(false)
    /**
     * Written by setSearchQuery. The init collector debounces it, and requestTextSearch reads its
     * latest value when building the URL.
     */
    private val searchQueryState = MutableStateFlow("")
    private val searchQueryFlow = searchQueryState.asStateFlow()
    /**
     * Google autocomplete results. searchPlaces clears them and AutocompleteCallback appends to
     * them, so after a clear they hold one query's results.
     */
    private val suggestions = mutableStateListOf<PlacePrediction>()

    init {
        locationHelper = AppSettings.getInstance(applicationContext)
        // Autocomplete
        Places.initialize(applicationContext, applicationContext.getString(R.string.GOOGLE_ANDROID_API_KEY))
        // Places.initialize must run before createClient, which is why the client is assigned here
        // and not at declaration.
        placesClient = Places.createClient(applicationContext)

        // Place list flow: each query that stays for 1000 ms is searched
        viewModelScope.launch {
            // The StateFlow's initial empty string also passes the debounce, so about one second
            // after construction the callback clears placeListState and isLoadingPlaces. Typing
            // "a" then "ab" within a second emits only "ab". A StateFlow skips a value equal to
            // its current one, so setting the same query again starts no new search.
            searchQueryFlow.debounce(1000).collect(LocationQueryCallback(this@MapViewModel))
        }
    }

    fun getCameraBearing() = cameraBearing.floatValue
    fun isMapMoving() = isMapMoving.value
    fun isCameraIdle() = isCameraIdle.value
    fun getPickupLatLng() = pickupLatLng.value
    fun getPickupText() = pickupText.value
    fun getLocationHelper() = locationHelper
    fun getSelectedTab() = selectedTab.intValue
    fun isSuggestionsVisible() = isSuggestionsVisible.value
    fun isLoadingPlaces() = isLoadingPlaces.value
    fun isSheetOpen() = isSheetOpen.value
    fun isLoading() = isLoading.value
    fun isKeyboardVisible() = isKeyboardVisible.value
    fun isSearchFocused() = isSearchFocused.value
    fun isPickupMode() = pickupMode.value
    fun isMapReady() = isMapReady.value
    fun isMenuOpen() = isMenuOpen.value

    /** The places come from Fribe where the settings name it the map provider, else from Google. */
    fun isFribeSearch() = locationHelper.mapProvider.equals(MapProvider.FRIBE.name, ignoreCase = true)

    /**
     * True only when Fribe is the provider and suggestions are visible; with Google as the
     * provider it stays false even while suggestions show.
     */
    fun getShowFribePlaces() = isFribeSearch() && isSuggestionsVisible()
    /**
     * This feeds only the debounced Fribe search; the Google path starts from searchPlaces.
     */
    fun setSearchQuery(it: String) {
        searchQueryState.value = it
    }

    /**
     * The Google autocomplete path has its own 1000 ms delay inside the job, so a new call within
     * that second cancels the job before any request goes out. An empty query clears suggestions
     * and starts nothing. Failures only print to stdout, leaving suggestions empty and visibility
     * unchanged.
     */
    fun searchPlaces(query: String) {
        // Cancel any previous search
        searchJob?.cancel()
        suggestions.clear()

        if (query.isNotEmpty()) {
            searchJob = viewModelScope.launch {
                delay(1000) // Debounce
                val request = FindAutocompletePredictionsRequest.builder().setQuery(query).build()
                placesClient.findAutocompletePredictions(request)
                    .addOnSuccessListener(AutocompleteCallback(query,  this@MapViewModel))
                    .addOnFailureListener { exception: Exception ->
                        exception.printStackTrace()
                        val e: Throwable? = exception.cause
                        println(e)
                        println(exception.message)
                    }
            }
        }
    }

    fun setLoading(it: Boolean) {
        isLoading.value = it
    }

    fun setSheetExpanded(it: Boolean) {
        isSheetExpanded.value = it
    }

    fun setDropLatLng(it: LatLng) {
        dropLatLng.value = it
    }

    fun setDropText(it: String) {
        dropText.value = it
    }

    fun setCurrentLatLng(it: LatLng) {
        currentLatLng.value = it
    }

    fun setHighlightedIndex(it: Int) {
        highlightedIndex.intValue = it
    }

    fun setKeyboardVisible(it: Boolean) {
        isKeyboardVisible.value = it
    }

    fun setLocation(location: Location?) {
        this.location.value = location
    }

    fun setMarkerVisible(it: Boolean) {
        isMarkerVisible.value = it
    }

    fun setAutoCentering(it: Boolean) {
        autoCentering.value = it
    }

    fun setMode(it: RideStep) {
        mode.value = it
    }

    fun setCameraTilt(it: Float) {
        cameraTilt.floatValue = it
    }

    fun setCameraBearing(it: Float) {
        cameraBearing.floatValue = it
    }

    fun setMapMoving(it: Boolean) {
        isMapMoving.value = it
    }

    fun setCameraIdle(it: Boolean) {
        isCameraIdle.value = it
    }

    fun setPickupLatLng(it: LatLng) {
        pickupLatLng.value = it
    }

    fun setPickupText(it: String) {
        pickupText.value = it
    }

    /**
     * Resolves a chosen prediction to coordinates. Only LAT_LNG is requested, so the text fields
     * stay as they are, and latLng is read with !!, relying on that one requested field being
     * returned.
     */
    fun fetchPlaceDetails(
        result: PlacePrediction,
    ) {
        // Fetch place details (Place Details API)
        // Specify the fields to return
        val placeFields = listOf(Place.Field.LAT_LNG)

        val request = FetchPlaceRequest.newInstance(result.placeId, placeFields)
        placesClient.fetchPlace(request)
            .addOnSuccessListener { response: FetchPlaceResponse? ->
                if (response != null) {
                    // currentLatLng always moves to the place, and then pickupMode picks whether
                    // the pickup or the drop-off coordinates also take it.
                    setCurrentLatLng(response.place.latLng!!)
                    if (isPickupMode()) {
                        setPickupLatLng(response.place.latLng!!)
                    } else {
                        setDropLatLng(response.place.latLng!!)
                    }
                }
            }
            .addOnFailureListener { exception: Exception -> exception.printStackTrace() }
    }

    fun setSearchFocused(it: Boolean) {
        isSearchFocused.value = it
    }

    fun setSelectedTab(it: Int) {
        selectedTab.intValue = it
    }

    fun setPickupMode(it: Boolean) {
        pickupMode.value = it
    }

    fun getDropLatLng() = dropLatLng.value

    fun setSuggestionsVisible(it: Boolean) {
        isSuggestionsVisible.value = it
    }

    fun setLoadingPlaces(it: Boolean) {
        isLoadingPlaces.value = it
    }

    fun getDropText() = dropText.value
    fun getCurrentLatLng() = currentLatLng.value
    fun setMapReady(it: Boolean) {
        isMapReady.value = it
    }

    fun getHighlightedIndex() = highlightedIndex.intValue
    fun setSheetOpen(it: Boolean) {
        isSheetOpen.value = it
    }

    fun getDrawerItems(context: Context): List<DrawerItem> = drawerItems(context)

    fun setMenuOpen(it: Boolean) {
        isMenuOpen.value = it
    }

    /**
     * Asks Fribe for the place at currentLatLng and copies its address and coordinates into pickup
     * or drop-off according to pickupMode.
     */
    fun fetchNearbyPlace() {
        // The URL is built before the launch and puts longitude first: a currentLatLng of (12.9,
        // 77.6) gives location=77.6,12.9.
        val URL = ApiUrls.baseUrl + "geo/api/user/place/findplacefromtext?publishableKey=${locationHelper.fribePublishKey}" +
                "&location=${getCurrentLatLng().longitude},${getCurrentLatLng().latitude}"

        viewModelScope.launch {
            // This is checked inside the coroutine, so a (0,0) position sends nothing and changes
            // no state.
            if (getCurrentLatLng() == LatLng(0.0, 0.0)) return@launch

            try {
                Timber.d("FRIBE_DEBUG:: URL: $URL")
                val place = repository.findPlace(URL).places

                setSheetExpanded(false)

                // The nearby place becomes the pickup or the drop-off being edited.
                val address = place.formattedAddress ?: place.name ?: ""
                val latLng = LatLng(place.latitude ?: 0.0, place.longitude ?: 0.0)
                if (isPickupMode()) {
                    setPickupText(address)
                    setPickupLatLng(latLng)
                } else {
                    setDropText(address)
                    setDropLatLng(latLng)
                }

            } catch (e: Exception) {
                ErrorLogger.logException("", e)
                Timber.d("FRIBE_DEBUG:: Response: ${e.message}")
            }
        }
    }

    fun getPlaceListFlow(): StateFlow<List<PlacePrediction>> = placeListState

    /**
     * Reverse-geocodes currentLatLng on the calling thread with the platform Geocoder, taking at
     * most one result. It writes the text, plus the coordinates when the address has both, into
     * pickup or drop-off according to pickupMode.
     */
    fun resolveCurrentAddress(context: Context) {
        val geocoder = Geocoder(context, Locale.getDefault())

        try {
            val addressList = geocoder.getFromLocation(getCurrentLatLng().latitude, getCurrentLatLng().longitude, 1)
            // No address found for this position
            if (addressList.isNullOrEmpty()) return

            val address = addressList[0]

            Timber.d("FRIBE_DEBUG:: Address: %s", address)

            val sb = StringBuilder()

            if (address.maxAddressLineIndex > 0) {
                for (i in 0..<address.maxAddressLineIndex) {
                    sb.append(address.getAddressLine(i)).append(",").append("\n")
                }
                sb.append(address.countryName)
            } else {
                sb.append(address.getAddressLine(0))
            }

            // Removes the literal "null" text left by missing parts, and the word Unnamed. ",null"
            // is removed first so its comma goes with it; for example "a,\nb,\nnull" becomes
            // "a,\nb,\n".
            val location = sb.toString().replace(",null", "")
                .replace("null", "").replace("Unnamed", "")

            // If nothing is left after stripping, the fields stay unchanged.
            if (!TextUtils.isEmpty(location)) {
                if (isPickupMode()) {
                    setPickupText(location)
                    if (address.hasLatitude() && address.hasLongitude()) {
                        setPickupLatLng(LatLng(address.latitude, address.longitude))
                    }
                } else {
                    setDropText(location)
                    if (address.hasLatitude() && address.hasLongitude()) {
                        setDropLatLng(LatLng(address.latitude, address.longitude))
                    }
                }
            }
        } catch (e: IOException) {
            e.printStackTrace()
            Timber.tag("myLocation").d("IOException: %s", e.message)
        }
    }

    fun getLocation() = location.value

    fun getSuggestions() = suggestions

    fun getZoom() = zoom.floatValue
    fun getMode() = mode.value

    fun getCameraTilt() = cameraTilt.floatValue

    /**
     * LocationQueryCallback reaches the private requestTextSearch and the mutable placeListState
     * only through these two functions.
     */
    companion object {
        fun launchTextSearch(model: MapViewModel, query: String) {
            model.requestTextSearch(query)
        }

        fun getPlaceListFlowOf(model: MapViewModel): MutableStateFlow<List<PlacePrediction>> {
            return model.placeListState
        }
    }

    /**
     * Fribe text search. The URL encodes the current searchQueryState value, in which a space
     * becomes "+", so "main st" is sent as search=main+st.
     */
    private fun requestTextSearch(query: String) {
        val URL =
            ApiUrls.baseUrl + "geo/api/user/place/textsearch?publishableKey=${locationHelper.fribePublishKey}" +
                    "&search=${URLEncoder.encode(searchQueryState.value, "UTF-8")}"

        viewModelScope.launch {
            // Without a position no request is sent, and isLoadingPlaces stays as it was.
            if (currentLatLng.value == LatLng(0.0, 0.0)) return@launch

            try {
                Timber.d("LOCATION_DEBUG:: URL: $URL")
                val places = repository.searchText(URL).places

                setSheetExpanded(false)

                // Each place maps to its address text, falling back to its name and then to an
                // empty string, and uses its shortId as the id, or an empty string when that is
                // missing.
                placeListState.value = places.map { PlacePrediction(it.formattedAddress ?: it.name ?: "", it.shortId ?: "") }
                setSuggestionsVisible(true)
                setLoadingPlaces(false)

            } catch (e: Exception) {
                ErrorLogger.logException("", e)
                Timber.d("FRIBE_DEBUG:: Response: ${e.message}")
            }
        }
    }
}
