/*
 * Returns the flags that every PendingIntent here is built with.
 */
package util;

import android.app.PendingIntent;
import android.os.Build;

/** Flags for the app's PendingIntents: immutable where the system knows the flag (API 23+). */
public final class PendingFlags {

    private PendingFlags() {
    }

    public static int get() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // FLAG_UPDATE_CURRENT keeps a matching existing PendingIntent and replaces its extras
            // with those of the new intent.
            return PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE;
        }
        return PendingIntent.FLAG_UPDATE_CURRENT;
    }
}
