/*
 * Success listener for Google autocomplete: it turns each prediction into a PlacePrediction of its
 * full text and place id, keeping the response order. It then appends them to the view model's
 * suggestions and shows the suggestion list.
 */
package com.zalranix.taxi.ui.metro.map

import com.google.android.libraries.places.api.net.FindAutocompletePredictionsResponse
import timber.log.Timber
import search.PlacePrediction

internal class AutocompleteCallback(val query: String, val model: MapViewModel) : (FindAutocompletePredictionsResponse) -> Unit {
    override fun invoke(response: FindAutocompletePredictionsResponse) {
        onPredictions(response)
    }

    private fun onPredictions(response: FindAutocompletePredictionsResponse) {
        Timber.d("GOOGLE_DEBUG:: $query")
        val predictions = response.autocompletePredictions

        val result: MutableList<PlacePrediction> = ArrayList(predictions.size)

        for (prediction in predictions) {
            // Passing null to getFullText gives the text with no highlight spans.
            result.add(PlacePrediction(prediction.getFullText(null).toString(), prediction.placeId))
        }

        model.getSuggestions().addAll(result)
        model.setSuggestionsVisible(true)
    }
}
