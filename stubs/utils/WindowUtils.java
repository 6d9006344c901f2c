// Stand-in for utils.WindowUtils of the ad SDK this project lacks: the navigation bar call
// its full-screen pages make.
package utils;

import android.app.Activity;

import androidx.core.view.WindowCompat;

public final class WindowUtils {

    private WindowUtils() {
    }

    /** Dark navigation bar buttons, for a light page. */
    public static void setBrightnessLightMode(Activity activity) {
        WindowCompat.getInsetsController(activity.getWindow(), activity.getWindow().getDecorView())
                .setAppearanceLightNavigationBars(true);
    }
}
