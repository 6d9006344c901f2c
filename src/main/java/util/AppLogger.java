/*
 * Wraps android.util.Log with a mutable debug switch that gates debug lines; error lines are
 * always logged.
 */
package util;

import android.util.Log;

/** The app's debug log switch, and its log lines. */
public final class AppLogger {

    public static boolean DEBUG = false;

    private AppLogger() {
    }

    /** A debug line, written only while DEBUG is on. */
    public static void log(String tag, String message) {
        if (DEBUG) {
            Log.d(tag, message);
        }
    }

    public static void logError(String tag, String message) {
        Log.e(tag, message);
    }

    public static void logError(String tag, Throwable error) {
        // String.valueOf turns a null message into the text "null"; the throwable itself must be
        // non-null.
        Log.e(tag, String.valueOf(error.getMessage()), error);
    }
}
