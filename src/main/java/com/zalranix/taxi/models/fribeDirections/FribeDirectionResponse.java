/*
 * Holds the reply's routes; the list stays null unless filled, so check before indexing.
 */
package com.zalranix.taxi.models.fribeDirections;

import java.util.List;

/**
 * The routes of the Fribe (OSRM-style) route service.
 */
public class FribeDirectionResponse {

    private List<Route> routes;

    public List<Route> getRoutes() {
        return routes;
    }
}
