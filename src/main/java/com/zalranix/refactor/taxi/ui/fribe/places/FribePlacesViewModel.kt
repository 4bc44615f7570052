package com.zalranix.refactor.taxi.ui.fribe.places

import androidx.lifecycle.LiveData
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import app.ui.base.ResourceViewModel
import com.zalranix.refactor.taxi.data.network.responses.fribe.FindPlaceResponse
import com.zalranix.refactor.taxi.data.network.responses.fribe.TextSearchPlaceResponse
import common.AppCache
import common.OtpResult
import androidx.lifecycle.MutableLiveData
import livedata.debounce
import repository.FribeRepository

class FribePlacesViewModel(
    private val fribeRepository: FribeRepository,
    private val appCache: AppCache
) : ResourceViewModel() {
    private val placeQueryInput = MutableLiveData<String>()

    /**
     * Debounced search results. A text search is performed once the query has not changed
     * for 1000ms; a blank query yields an empty result.
     */
    private val placesResult = MutableLiveData<OtpResult<TextSearchPlaceResponse>>()
    /**
     * Every query, blank or not, maps to the same placesResult, so observers stay on one source.
     * Only the last query after 1000ms without changes is used.
     */
    val placesLiveData: LiveData<OtpResult<TextSearchPlaceResponse>> = placeQueryInput
        .debounce(1000L, viewModelScope)
        .switchMap { query ->
            if (!query.isNullOrBlank()) {
                searchPlaces(query)
            } else {
                // A blank query never reaches the search. It publishes an empty success so the
                // list clears.
                placesResult.value = OtpResult.Success(TextSearchPlaceResponse(null, null, emptyList()))
            }
            placesResult
        }

    private val findPlaceResult = MutableLiveData<OtpResult<FindPlaceResponse>>()
    val findPlaceLiveData: LiveData<OtpResult<FindPlaceResponse>> = findPlaceResult

    private val locationResult = MutableLiveData<OtpResult<FindPlaceResponse>>()
    val locationLiveData: LiveData<OtpResult<FindPlaceResponse>> = locationResult


    /**
     * To search places by the query text
     */
    private fun searchPlaces(
        query: String
    ) {
        loadResource({
            fribeRepository.textSearch("YOUR_FRIBE_API_KEY", query)
        }, placesResult, "textSearchPlaceFribe")
    }

    /**
     * To find the place which is being selected for it's complete address
     */
    fun findPlace(latitude: Double, longitude: Double) {
        loadResource({
            // The coordinates are sent longitude first: latitude 24.5 and longitude 54.3 give
            // "54.3,24.5".
            fribeRepository.findPlace("YOUR_FRIBE_API_KEY", "$longitude,$latitude")
        }, findPlaceResult, "findPlaceFribe")
    }

    /**
     * To get the location which is being selected for it's location detail
     */
    fun fetchLocationFromPlaceId(shortId: String) {
        loadResource({
            fribeRepository.getLocationFromPlaceId(shortId, "YOUR_FRIBE_API_KEY")
        }, locationResult, "getLocationFromPlaceId")
    }

    /**
     * @param query the search text, posted to the debounced search
     */
    fun onQueryChanged(query: String) {
        // postValue lets this be called from any thread. Rapid edits collapse in the debounce, so
        // only the settled query is searched.
        placeQueryInput.postValue(query)
    }
}
