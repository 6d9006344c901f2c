package helper;

import android.content.Context;

/** Form-factor checks. */
public final class DeviceUtils {

    private DeviceUtils() {
    }

    /** A tablet is a screen whose smallest side is at least 600 dp. */
    public static boolean isTablet(Context context) {
        return context.getResources().getConfiguration().smallestScreenWidthDp >= 600;
    }
}
