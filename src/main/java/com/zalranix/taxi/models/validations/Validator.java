/*
 * An immutable pair of a pass flag and a message, both fixed by the constructor. Nothing stops a
 * null message, or a message on a valid result.
 */
package com.zalranix.taxi.models.validations;

/**
 * The outcome of a check of user input: valid, or the message to show.
 */
public class Validator {

    private final boolean valid;
    private final String errorMsg;

    public Validator(boolean valid, String errorMsg) {
        this.valid = valid;
        this.errorMsg = errorMsg;
    }

    public boolean isValid() {
        return valid;
    }

    public String getErrorMsg() {
        return errorMsg;
    }
}
