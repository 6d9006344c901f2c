/*
 * Builds store links for a package and opens them in whatever app handles the market scheme.
 */
package utils;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

import util.AppLogger;

/** The app store's page of an app. */
public final class StoreUtils {

    private StoreUtils() {
    }

    public static String getMarketUrl(String packageName) {
        // The package name is appended as given, without encoding.
        return "market://details?id=" + packageName;
    }

    /** Opens the url in the store app; logs when the device has none. */
    public static void openMarket(Activity activity, String url) {
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        } catch (ActivityNotFoundException e) {
            // The failure is only logged; the user sees nothing.
            AppLogger.logError("StoreUtils", e);
        }
    }
}
