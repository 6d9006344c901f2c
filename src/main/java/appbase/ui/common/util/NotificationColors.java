/*
 * Tells code that draws notification content whether the system draws notifications light, judged
 * by the night-mode bit in the context's configuration.
 */
package appbase.ui.common.util;

import android.content.Context;

import app.theme.ThemeManager;

/** The colours the system draws notifications in. */
public final class NotificationColors {

    private NotificationColors() {
    }

    /** Notifications are light unless the system runs in night mode. */
    public static boolean isLight(Context context) {
        return !ThemeManager.isNightMode(context.getResources().getConfiguration());
    }
}
