/*
 * Read-only holder of a driver's id, first and last name, and picture string; with no setters or
 * constructor, the fields stay null unless filled from outside.
 */
package com.zalranix.taxi.models.datamodels;

/**
 * A driver the user marked as favourite, or found by name.
 */
public class FavouriteDriver {

    private String id;
    private String firstName;
    private String lastName;
    private String picture;

    public String getId() {
        return id;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public String getPicture() {
        return picture;
    }
}
