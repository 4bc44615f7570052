/*
 * Read-only holder of a surge window: start and end stay unparsed strings, and the multiplier is a
 * plain double.
 */
package com.zalranix.taxi.models.datamodels;

/**
 * An hour range of a day on which a surge applies.
 */
public class DayTime {

    private String startTime;
    private String endTime;
    /**
     * Defaults to 0.0 when never filled, so multiplying a price by it gives zero rather than
     * leaving the price unchanged.
     */
    private double multiplier;

    public String getStartTime() {
        return startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public double getMultiplier() {
        return multiplier;
    }
}
