/*
 * Only static PendingIntent builders; the private constructor stops instances.
 */
package appbase.ui.common.util;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import com.zenlelor.library.activity.RouterActivity;

/** Intents that open the app from outside its screens. */
public final class LaunchUtil {

    private LaunchUtil() {
    }

    /** Opens the app as its launcher icon does: through RouterActivity. */
    public static PendingIntent getContentIntent(Context context) {
        // NEW_TASK lets the intent start from a non-activity context. Request code 0 with
        // FLAG_UPDATE_CURRENT makes every call share one PendingIntent, and FLAG_IMMUTABLE keeps
        // the sender from changing the intent.
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClass(context, RouterActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return PendingIntent.getActivity(context, 0, intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }
}
