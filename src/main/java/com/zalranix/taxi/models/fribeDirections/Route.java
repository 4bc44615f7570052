/*
 * One route with a distance, a duration, a geometry string and its legs.
 */
package com.zalranix.taxi.models.fribeDirections;

import java.util.List;

/**
 * A Fribe route.
 */
public class Route {

    private double distance;
    /**
     * A boxed Double, unlike distance, so it can be null, and unboxing a null into a double throws
     * NullPointerException.
     */
    private Double duration;
    private String geometry;
    private List<Leg> legs;

    public double getDistance() {
        return distance;
    }

    public Double getDuration() {
        return duration;
    }

    public String getGeometry() {
        return geometry;
    }

    public List<Leg> getLegs() {
        return legs;
    }
}
