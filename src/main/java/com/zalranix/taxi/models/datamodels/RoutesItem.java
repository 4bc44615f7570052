package com.zalranix.taxi.models.datamodels;

import java.util.List;

/**
 * A route of a Google Directions reply.
 */
public class RoutesItem {

    private List<LegsItem> legs;

    public List<LegsItem> getLegs() {
        return legs;
    }
}
