/*
 * Reads the layout direction from the resource configuration, and registers receivers with the
 * export flag that newer SDKs take.
 */
package util;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.os.Build;
import android.view.View;

/** Right-to-left checks from the configuration, and runtime receivers. */
public final class LayoutDirectionUtils {

    private LayoutDirectionUtils() {
    }

    public static boolean isRtl(Context context) {
        // Reads the configuration, not a view, so it reflects the locale rather than any direction
        // set on a single view.
        return context.getResources().getConfiguration().getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;
    }

    /** Registers a runtime receiver, declaring whether other apps may send to it (API 33+). */
    public static void registerReceiver(Context context, BroadcastReceiver receiver, IntentFilter filter, boolean exported) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // From API 33 the flag is passed; below that the flag does not exist and exported goes
            // unused.
            context.registerReceiver(receiver, filter, exported ? Context.RECEIVER_EXPORTED : Context.RECEIVER_NOT_EXPORTED);
        } else {
            context.registerReceiver(receiver, filter);
        }
    }
}
