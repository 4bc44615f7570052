/*
 * trimString never returns null: null gives "", and "  12 Main St " gives "12 Main St".
 */
package util;

/** Text helpers of the Compose screens. */
public final class StringUtils {

    private StringUtils() {
    }

    /** An address as a field shows it: without surrounding blanks. */
    public static String trimString(String text) {
        return text == null ? "" : text.trim();
    }
}
