/*
 * Holds one step's geometry string, which is not decoded here.
 */
package com.zalranix.taxi.models.fribeDirections;

/**
 * A step of a Fribe route leg.
 */
public class Step {

    private String geometry;

    public String getGeometry() {
        return geometry;
    }
}
