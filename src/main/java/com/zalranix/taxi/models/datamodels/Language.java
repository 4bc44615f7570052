/*
 * Read-only id and name plus a mutable selected flag. setSelected changes one object only, so
 * keeping a single language selected is the caller's job.
 */
package com.zalranix.taxi.models.datamodels;

/**
 * A language the app offers.
 */
public class Language {

    private String id;
    private String name;
    private boolean selected;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
