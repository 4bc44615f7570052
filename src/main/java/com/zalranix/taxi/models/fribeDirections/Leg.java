/*
 * Holds one leg's steps; the list may be null.
 */
package com.zalranix.taxi.models.fribeDirections;

import java.util.List;

/**
 * A leg of a Fribe route.
 */
public class Leg {

    private List<Step> steps;

    public List<Step> getSteps() {
        return steps;
    }
}
