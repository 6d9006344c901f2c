// Stand-in for the analytics service the tutorial dialog reports its close to: sends nothing.
package tracking;

import android.app.Activity;

public final class Tracker {

    private Tracker() {
    }

    public static void onDialogClosed(Activity activity) {
    }
}
