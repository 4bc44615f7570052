/*
 * Wraps one leg's steps; the list is never created here, so it may be null.
 */
package com.zalranix.taxi.models.datamodels;

import java.util.List;

/**
 * A leg of a Google Directions route.
 */
public class LegsItem {

    private List<StepsItem> steps;

    public List<StepsItem> getSteps() {
        return steps;
    }
}
