/*
 * Delays named tasks on the main thread and keeps the pending ones in a map guarded by the class
 * lock.
 */
package task;

import java.util.HashMap;
import java.util.Map;

import util.MainHandlerHolder;

/** Delayed work on the main thread, one pending task per name: a new post replaces the old. */
public final class TaskScheduler {

    private static final Map<String, Runnable> PENDING = new HashMap<>();

    private TaskScheduler() {
    }

    public static synchronized void postDelayed(String name, Runnable task, int delayMs) {
        Runnable old = PENDING.remove(name);
        if (old != null) {
            MainHandlerHolder.getInstance().removeCallbacks(old);
        }
        Runnable wrapper = new Runnable() {
            @Override
            public void run() {
                synchronized (TaskScheduler.class) {
                    // A wrapper that removeCallbacks could no longer stop still runs; this check
                    // keeps it from deleting a newer wrapper posted under the same name.
                    if (PENDING.get(name) == this) {
                        PENDING.remove(name);
                    }
                }
                // The task runs outside the lock, so other threads that post meanwhile are not
                // blocked.
                task.run();
            }
        };
        PENDING.put(name, wrapper);
        MainHandlerHolder.getInstance().postDelayed(wrapper, delayMs);
    }
}
