package com.qualeren.keyboard.inputmethod.latin.utils;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import app.keyboard.support.AppLog;

/**
 * A class to hold asynchronous execution result, and a method to wait for the result.
 *
 * @param <E> The type of result.
 */
public class AsyncResultHolder<E> {
    public final String TAG;
    public final Object lock = new Object();
    /**
     * A count of one means only the first set() stores a result and releases waiters.
     */
    public final CountDownLatch latch;
    public E result;

    /**
     * Construct an asynchronous result holder.
     *
     * @param tag logging tag.
     */
    public AsyncResultHolder(final String tag) {
        TAG = tag;
        latch = new CountDownLatch(1);
    }

    /**
     * Get an asynchronous result if available, or valueIfTimeout on timeout.
     *
     * @param valueIfTimeout value returned on timeout or interruption.
     * @param timeout time to wait for the result.
     */
    public E get(final E valueIfTimeout, final long timeout) {
        // Timeout and interruption both return valueIfTimeout.
        try {
            if (latch.await(timeout, TimeUnit.MILLISECONDS)) {
                return result;
            }
        } catch (final InterruptedException e) {
            AppLog.tag(TAG).error("get"+"(" + ") : Interrupted after " + timeout + " ms");
            Thread.currentThread().interrupt();
            return valueIfTimeout;
        }
        return valueIfTimeout;
    }

    /** Set an asynchronous result. */
    public void set(final E newResult) {
        // The lock makes the count check and the store one step, so later or concurrent set()
        // calls are dropped.
        synchronized (lock) {
            if (latch.getCount() > 0) {
                result = newResult;
                latch.countDown();
            }
        }
    }
}
