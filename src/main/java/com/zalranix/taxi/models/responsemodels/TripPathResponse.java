/*
 * Wraps a TripLocation under a success flag and an error code. TripLocation holds four route
 * strings, two for each leg (start to pickup, pickup to destination), one google and one fribe
 * string per leg. It also keeps the points travelled as nested Double lists. The route strings
 * stay raw text, so a reader parses them itself.
 */
package com.zalranix.taxi.models.responsemodels;

import java.util.List;

/**
 * The paths stored for a trip: the route JSON of each provider and the places the trip went by.
 */
public class TripPathResponse {

    private boolean success;
    /**
     * The field is spelled triplocation in lower case, and its getter follows that spelling.
     */
    private TripLocation triplocation;
    private int errorCode;

    public boolean isSuccess() {
        return success;
    }

    public TripLocation getTriplocation() {
        return triplocation;
    }

    public int getErrorCode() {
        return errorCode;
    }

    /**
     * Static nested, so an instance can exist without an outer TripPathResponse.
     */
    public static class TripLocation {
        private String googlePickUpLocationToDestinationLocation;
        private String fribePickUpLocationToDestinationLocation;
        private String googlePathStartLocationToPickUpLocation;
        private String fribePathStartLocationToPickUpLocation;
        private List<List<Double>> startTripToEndTripLocations;

        public String getGooglePickUpLocationToDestinationLocation() {
            return googlePickUpLocationToDestinationLocation;
        }

        public String getFribePickUpLocationToDestinationLocation() {
            return fribePickUpLocationToDestinationLocation;
        }

        public String getGooglePathStartLocationToPickUpLocation() {
            return googlePathStartLocationToPickUpLocation;
        }

        public String getFribePathStartLocationToPickUpLocation() {
            return fribePathStartLocationToPickUpLocation;
        }

        public List<List<Double>> getStartTripToEndTripLocations() {
            return startTripToEndTripLocations;
        }
    }
}
