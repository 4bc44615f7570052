package search

/** A place that a search found (Google autocomplete or Fribe): its address and its id. */
data class PlacePrediction(val address: String, val placeId: String)
