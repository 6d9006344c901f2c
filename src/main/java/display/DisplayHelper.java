/*
 * Reads two display settings and applies them to an activity's window; refresh has to run again
 * for a changed setting to take effect.
 */
package display;

import android.app.Activity;
import android.os.Build;
import android.view.WindowManager;

import helper.AppSettings;

/** Applies the display settings to a screen's window: keep the screen on, show on the lock screen. */
public final class DisplayHelper {

    private DisplayHelper() {
    }

    public static void refresh(Activity activity) {
        // Adding or clearing the flag on every call lets a switched-off setting undo an earlier
        // refresh.
        if (AppSettings.getInstance().isKeepScreenOn()) {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        } else {
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
        // setShowWhenLocked exists only from API 27, so older devices skip the lock-screen
        // setting.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
            activity.setShowWhenLocked(isLockScreenDisplay());
        }
    }

    /** The "display" row: the app and its notification show on the lock screen. */
    private static boolean isLockScreenDisplay() {
        return AppSettings.getInstance().getBoolean(AppSettings.KEY_DISPLAY, false);
    }
}
