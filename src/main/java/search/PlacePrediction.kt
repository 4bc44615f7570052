package search

/** A place the Google autocomplete suggested. */
data class PlacePrediction(val fullText: String, val placeId: String)
