/*
 * Tells whether the caller is on the main thread, and lazily builds one shared background
 * executor.
 */
package task;

import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** Thread checks for background work, and the thread it runs on. */
public final class ExecutorManager {

    private static ExecutorService executor;

    private ExecutorManager() {
    }

    public static boolean isMainThread() {
        // A thread without a looper gets null here, so it counts as not main.
        return Looper.myLooper() == Looper.getMainLooper();
    }

    /** One background thread for short lookups (queries, package checks), in order. */
    public static synchronized ExecutorService getExecutor() {
        if (executor == null) {
            // One thread runs the submitted tasks one at a time, in the order they were submitted;
            // as a daemon thread it does not hold the JVM open.
            executor = Executors.newSingleThreadExecutor(r -> {
                Thread thread = new Thread(r, "background");
                thread.setDaemon(true);
                return thread;
            });
        }
        return executor;
    }
}
