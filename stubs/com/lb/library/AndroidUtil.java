// Stand-in for com.lb.library.AndroidUtil, a helper library no registry serves: the called member
// only, starting an activity for real.
package com.lb.library;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

public final class AndroidUtil {

    private AndroidUtil() {
    }

    /** Starts the intent's activity; throws as startActivity does when there is none. */
    public static void start(Context context, Intent intent) {
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /** Starts the activity class. */
    public static void start(Context context, Class<?> activity) {
        start(context, new Intent(context, activity));
    }
}
