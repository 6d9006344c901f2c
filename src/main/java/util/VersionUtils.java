/*
 * Checks whether the device runs Android 10 (API 29) or newer.
 */
package util;

import android.os.Build;

/** SDK level checks. */
public final class VersionUtils {

    private VersionUtils() {
    }

    public static boolean isAtLeastQ() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q;
    }
}
