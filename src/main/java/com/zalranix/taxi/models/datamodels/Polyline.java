/*
 * Holds a step's encoded points string, left undecoded here.
 */
package com.zalranix.taxi.models.datamodels;

/**
 * An encoded route line of a Google Directions step.
 */
public class Polyline {

    private String points;

    public String getPoints() {
        return points;
    }
}
