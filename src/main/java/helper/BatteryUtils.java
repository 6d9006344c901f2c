/*
 * Checks this package's exemption from battery optimizations and opens the system screen that asks
 * the user to grant it.
 */
package helper;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.PowerManager;
import android.provider.Settings;

/** Whether the system may stop this app to save battery, and asking it not to. */
public final class BatteryUtils {

    private BatteryUtils() {
    }

    /** True when this package is exempt from battery optimizations. */
    public static boolean isIgnoringBatteryOptimizations(Context context) {
        // The query always names this app's own package.
        PowerManager powerManager = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
        return powerManager.isIgnoringBatteryOptimizations(context.getPackageName());
    }

    /**
     * Opens the system request to exempt this app, for a result under requestCode. False when no
     * screen could be started.
     */
    public static boolean requestIgnore(Activity activity, int requestCode) {
        // The request screen takes the target as a package: URI. The user's answer comes back
        // through the activity's onActivityResult under requestCode.
        Intent intent = new Intent(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS,
                Uri.fromParts("package", activity.getPackageName(), null));
        // Any exception, such as no activity handling the action, becomes false so the caller can
        // fall back to another screen.
        try {
            activity.startActivityForResult(intent, requestCode);
            return true;
        } catch (Exception e) {
            return false;
        }
    }
}
