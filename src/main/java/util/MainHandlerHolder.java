/*
 * Lazily builds one shared Handler on the main looper under the class lock; any thread may call
 * it.
 */
package util;

import android.os.Handler;
import android.os.Looper;

/** The one Handler on the main looper. */
public final class MainHandlerHolder {

    private static Handler handler;

    private MainHandlerHolder() {
    }

    public static synchronized Handler getInstance() {
        if (handler == null) {
            handler = new Handler(Looper.getMainLooper());
        }
        return handler;
    }
}
