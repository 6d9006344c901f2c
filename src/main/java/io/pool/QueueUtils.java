/*
 * Creates an empty ArrayDeque sized for the given capacity; the deque still grows past it when
 * needed.
 */
package io.pool;

import java.util.ArrayDeque;
import java.util.Queue;

/** Queue factory for the stream pool. */
final class QueueUtils {

    private QueueUtils() {
    }

    static Queue createQueue(int capacity) {
        return new ArrayDeque(capacity);
    }
}
