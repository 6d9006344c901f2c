/*
 * Forwards every InputStream call to a wrapped stream, and for read and skip stores any
 * IOException before rethrowing it, so getException can report the last failure later. Wrappers
 * are recycled through one static queue. obtain takes a pooled instance or makes a new one and
 * attaches the stream. release drops the stream and the exception and returns the instance to the
 * queue.
 */
package io.pool;

import java.io.IOException;
import java.io.InputStream;
import java.util.Queue;

/**
 * A wrapper for an {@link java.io.InputStream} that remembers the last read failure
 * and is kept in a pool for reuse.
 */
public final class PooledInputStream extends InputStream {
    /**
     * Shared by all instances; obtain and release lock on it around every poll and offer.
     */
    private static final Queue pool = QueueUtils.createQueue(0);
    /**
     * Later successful reads do not clear this; only release does.
     */
    private IOException exception;
    private InputStream stream;

    PooledInputStream() {
    }

    public static PooledInputStream obtain(InputStream is) {
        PooledInputStream result;
        synchronized (pool) {
            result = (PooledInputStream) pool.poll();
        }
        // An empty pool makes poll return null, so a fresh wrapper is built.
        if (result == null) {
            result = new PooledInputStream();
        }
        result.setStream(is);
        return result;
    }

    public IOException getException() {
        return exception;
    }

    public int available() throws IOException {
        return stream.available();
    }

    public void close() throws IOException {
        stream.close();
    }

    void setStream(InputStream is) {
        stream = is;
    }

    public void mark(int readlimit) {
        stream.mark(readlimit);
    }

    public boolean markSupported() {
        return stream.markSupported();
    }

    public int read() throws IOException {
        try {
            return stream.read();
        } catch (IOException e) {
            exception = e;
            throw e;
        }
    }

    public void release() {
        exception = null;
        // After this the wrapper holds no stream, so any stream call on it throws a
        // NullPointerException until obtain attaches another.
        stream = null;
        synchronized (pool) {
            pool.offer(this);
        }
    }

    public synchronized void reset() throws IOException {
        stream.reset();
    }

    public long skip(long byteCount) throws IOException {
        try {
            return stream.skip(byteCount);
        } catch (IOException e) {
            exception = e;
            throw e;
        }
    }

    public int read(byte[] buffer) throws IOException {
        try {
            return stream.read(buffer);
        } catch (IOException e) {
            exception = e;
            throw e;
        }
    }

    public int read(byte[] buffer, int byteOffset, int byteCount) throws IOException {
        try {
            return stream.read(buffer, byteOffset, byteCount);
        } catch (IOException e) {
            exception = e;
            throw e;
        }
    }
}
