/*
 * Checks the manufacturer string alone, by exact match ignoring case, unlike RomUtils, which also
 * reads the brand.
 */
package util;

import android.os.Build;

/** Which phone maker's system runs, for the guides to its own settings screens. */
public final class VendorUtils {

    private VendorUtils() {
    }

    /** A vivo phone (its iQOO phones report the same maker). */
    public static boolean isVivo() {
        return "vivo".equalsIgnoreCase(Build.MANUFACTURER);
    }
}
