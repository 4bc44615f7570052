/*
 * Thin static wrappers over android.util.Log for error lines and debug lines.
 */
package app.util;

import android.util.Log;

/**
 * Logs what the screens report: failures they have already handled (or chose to ignore), and
 * debug lines.
 */
public abstract class ErrorLogger {

    public static void logException(String tag, Throwable t) {
        // String.valueOf turns a null message into the text null, so Log.e always gets a string.
        Log.e(tag, String.valueOf(t.getMessage()), t);
    }

    public static void debug(String tag, String message) {
        Log.d(tag, message);
    }
}
