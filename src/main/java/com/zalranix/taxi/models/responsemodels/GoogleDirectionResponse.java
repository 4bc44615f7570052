/*
 * Keeps the status string and the route list of a directions reply. Neither is set in this class,
 * so both read null until filled.
 */
package com.zalranix.taxi.models.responsemodels;

import com.zalranix.taxi.models.datamodels.RoutesItem;
import java.util.List;

/**
 * The routes of the Google Directions service.
 */
public class GoogleDirectionResponse {

    private String status;
    private List<RoutesItem> routes;

    public String getStatus() {
        return status;
    }

    public List<RoutesItem> getRoutes() {
        return routes;
    }
}
