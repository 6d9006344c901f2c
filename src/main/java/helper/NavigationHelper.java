package helper;

import android.app.Activity;

import utils.StoreUtils;

/** Moves from one screen of the app to another page. */
public final class NavigationHelper {

    private NavigationHelper() {
    }

    /** Runs the step that opens a screen once it may run; no permission gates these screens. */
    public static void runAfterPermission(Activity activity, Runnable runnable) {
        if (!activity.isFinishing()) {
            runnable.run();
        }
    }

    /** The app's own page in the store. */
    public static void openPage(Activity activity) {
        StoreUtils.openMarket(activity, StoreUtils.getMarketUrl(activity.getPackageName()));
    }
}
