package helper;

import android.content.Context;
import android.content.res.Configuration;

/** Form-factor checks. */
public final class DeviceUtils {

    private DeviceUtils() {
    }

    /** A tablet is a screen whose smallest side is at least 600 dp. */
    public static boolean isTablet(Context context) {
        return context.getResources().getConfiguration().smallestScreenWidthDp >= 600;
    }

    public static boolean isLandscape(Context context) {
        return context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
    }

    /** A small screen is one whose smallest side is under 360 dp. */
    public static boolean isSmallScreen(Context context) {
        return context.getResources().getConfiguration().smallestScreenWidthDp < 360;
    }
}
