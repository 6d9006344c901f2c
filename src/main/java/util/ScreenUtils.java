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

    /** A tablet: the smallest width is at least 600dp. */
    public static boolean isPad(Context context) {
        return context.getResources().getConfiguration().smallestScreenWidthDp >= 600;
    }
}
