/*
 * Sizes a spacer view to the status bar height, read from the platform's own dimension resource,
 * and asks the window for dark status bar icons. Both helpers are static and keep no state. The
 * spacer must already have layout params.
 */
package utils;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.view.WindowCompat;

/** Status-bar sizing for screens whose content starts at the top edge, and its icon colour. */
public final class SystemBarUtils {

    private SystemBarUtils() {
    }

    /** Gives the spacer view the height of the status bar. */
    public static void applyStatusBarPadding(View spacer) {
        int id = spacer.getResources().getIdentifier("status_bar_height", "dimen", "android");
        ViewGroup.LayoutParams params = spacer.getLayoutParams();
        // An id of 0 means the platform has no such resource, so the spacer collapses to zero
        // height.
        params.height = id == 0 ? 0 : spacer.getResources().getDimensionPixelSize(id);
        spacer.setLayoutParams(params);
    }

    /** Dark status bar icons, for a light page. */
    public static void forceLightStatusBar(Activity activity) {
        WindowCompat.getInsetsController(activity.getWindow(), activity.getWindow().getDecorView())
                .setAppearanceLightStatusBars(true);
    }
}
