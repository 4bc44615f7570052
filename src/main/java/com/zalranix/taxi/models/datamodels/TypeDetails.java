/*
 * Read-only pair of an image URL string and a type name; both stay null unless filled.
 */
package com.zalranix.taxi.models.datamodels;

/**
 * How a vehicle type looks.
 */
public class TypeDetails {

    private String typeImageUrl;
    private String typename;

    public String getTypeImageUrl() {
        return typeImageUrl;
    }

    public String getTypename() {
        return typename;
    }
}
