/*
 * Strips every character that is not 0-9, so "12 34-56" becomes "123456". A null value throws
 * NullPointerException.
 */
package util;

/**
 * Card values as the payment service takes them: digits only.
 */
public final class CardFormatter {

    private CardFormatter() {
    }

    /** The digits of the value; the other arguments are the defaults' marks of the Kotlin form. */
    public static String format(String value, int unused, int defaults, Object marker) {
        return value.replaceAll("[^0-9]", "");
    }
}
