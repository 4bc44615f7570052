/*
 * Receives each debounced search query from MapViewModel's collector. A non-empty query starts the
 * Fribe text search, while an empty one clears the places loading flag and empties the place list.
 */
package com.zalranix.taxi.ui.metro.map

import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber
import search.PlacePrediction

internal class LocationQueryCallback(private val model: MapViewModel) : FlowCollector<String> {
    override suspend fun emit(value: String) {
        handleQuery(value)
    }

    private fun handleQuery(query: String) {
        Timber.d("LOCATION_DEBUG:: query: $query")
        if (query.isNotEmpty()) {
            Timber.d("LOCATION_DEBUG:: ${"API Calling"}")
            MapViewModel.launchTextSearch(model, query)
        } else {
            model.setLoadingPlaces(false)
            MapViewModel.getPlaceListFlowOf(model).value = listOf<PlacePrediction>()
        }
    }
}
