/*
 * Matches the device against two fixed lists of maker names to decide whether the app shows its
 * own battery guide.
 */
package util;

import android.os.Build;

import java.util.Locale;

/**
 * ROMs with their own battery manager or power saver: there the system request to ignore battery
 * optimizations is not enough, so the app shows its guide instead.
 */
public final class RomUtils {

    private static final String[] RESTRICTED = {"xiaomi", "redmi", "huawei", "honor", "oppo", "realme", "oneplus"};
    private static final String[] SPECIAL = {"vivo", "iqoo", "meizu", "samsung"};

    private RomUtils() {
    }

    /** A ROM with its own battery manager. */
    public static boolean isRestrictedRom() {
        return isMaker(RESTRICTED);
    }

    /** A ROM with its own power saver. */
    public static boolean isSpecialRom() {
        return isMaker(SPECIAL);
    }

    private static boolean isMaker(String[] makers) {
        // Manufacturer and brand are joined and lowercased in the root locale, so a match in
        // either counts and locale case rules cannot break it.
        String maker = (Build.MANUFACTURER + " " + Build.BRAND).toLowerCase(Locale.ROOT);
        for (String name : makers) {
            // A substring test, so a name anywhere in the joined text matches.
            if (maker.contains(name)) {
                return true;
            }
        }
        return false;
    }
}
