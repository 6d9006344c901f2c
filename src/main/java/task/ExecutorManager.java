package task;

import android.os.Looper;

/** Thread checks for background work. */
public final class ExecutorManager {

    private ExecutorManager() {
    }

    public static boolean isMainThread() {
        return Looper.myLooper() == Looper.getMainLooper();
    }
}
