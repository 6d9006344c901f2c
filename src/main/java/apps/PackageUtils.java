/*
 * Says whether a package is installed by asking PackageManager for its info and treating
 * NameNotFoundException as not installed.
 */
package apps;

import android.content.Context;
import android.content.pm.PackageManager;

/** Looks up other apps on the device. */
public final class PackageUtils {

    private PackageUtils() {
    }

    public static boolean isInstalled(Context context, String packageName) {
        // A null or empty name is reported as not installed without any lookup.
        if (packageName == null || packageName.isEmpty()) {
            return false;
        }
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
