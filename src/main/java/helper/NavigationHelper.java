/*
 * Static helpers that wrap a navigation step. runAfterPermission drops the step once the activity
 * is finishing. runAfterAd asks AdDisplayManager for an ad and then runs the step on the same
 * call. A static flag carries a request to show an ad back to the main screen.
 */
package helper;

import android.app.Activity;

import ad.AdDisplayManager;

import utils.StoreUtils;

/** Moves from one screen of the app to another page. */
public final class NavigationHelper {

    private NavigationHelper() {
    }

    /** Runs the step that opens a screen once it may run; no permission gates these screens. */
    public static void runAfterPermission(Activity activity, Runnable runnable) {
        // A finishing activity silently drops the step, so callers get no signal that it was
        // skipped.
        if (!activity.isFinishing()) {
            runnable.run();
        }
    }

    /** The app's own page in the store. */
    public static void openPage(Activity activity) {
        // Builds the store URL from this app's own package name.
        StoreUtils.openMarket(activity, StoreUtils.getMarketUrl(activity.getPackageName()));
    }

    /**
     * Process-wide and false at start; it is lost when the process ends.
     */
    private static boolean shouldShowAd;

    /** Runs the step after the ad network's ad; AdDisplayManager shows none, so the step runs at once. */
    public static void runAfterAd(Activity activity, Runnable runnable) {
        AdDisplayManager.getInstance().showAd(activity);
        runnable.run();
    }

    /** Asks the main screen to show an ad when the user comes back to it. */
    public static void setShouldShowAd(boolean show) {
        shouldShowAd = show;
    }

    public static boolean isShouldShowAd() {
        return shouldShowAd;
    }
}
