// Stand-in for utils.SystemBarUtils of the ad SDK the first commit lacks: the status bar call its
// full-screen pages make.
package utils;

import android.app.Activity;

import androidx.core.view.WindowCompat;

public final class SystemBarUtils {

    private SystemBarUtils() {
    }

    /** Dark status bar icons, for a light page. */
    public static void forceLightStatusBar(Activity activity) {
        WindowCompat.getInsetsController(activity.getWindow(), activity.getWindow().getDecorView())
                .setAppearanceLightStatusBars(true);
    }
}
