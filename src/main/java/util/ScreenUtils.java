/*
 * Reads screen width and orientation from the resources of a context, or from a configuration.
 */
package util;

import android.content.Context;
import android.content.res.Configuration;

/** Screen size and orientation. */
public final class ScreenUtils {

    private ScreenUtils() {
    }

    /** Width of the screen in pixels, in the current orientation. */
    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static boolean isLandscape(Context context) {
        return context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
    }

    public static boolean isLandscape(Configuration configuration) {
        // Takes a configuration directly, such as the new one passed to onConfigurationChanged.
        return configuration.orientation == Configuration.ORIENTATION_LANDSCAPE;
    }

    /** The screen is at least 600 dp wide now: a tablet, or a phone held sideways. */
    public static boolean isWideScreen(Context context) {
        // Compares the current width in dp, so rotating a phone can change the answer.
        return context.getResources().getConfiguration().screenWidthDp >= 600;
    }
}
