/*
 * All callers share one timestamp, so taps anywhere in the app are throttled together.
 */
package util;

import android.os.SystemClock;

/** Drops taps that follow an allowed tap too closely. */
public final class ClickUtils {

    private static final long INTERVAL = 500;
    private static long lastClickTime;

    private ClickUtils() {
    }

    public static boolean isClickAllowed() {
        long now = SystemClock.elapsedRealtime();
        // Example: after a tap allowed at 1000 ms, a tap at 1400 is dropped and one at 1500 is
        // allowed; dropped taps leave the stamp unchanged.
        if (now - lastClickTime < INTERVAL) {
            return false;
        }
        lastClickTime = now;
        return true;
    }
}
