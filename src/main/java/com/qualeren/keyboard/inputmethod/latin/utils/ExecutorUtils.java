package com.qualeren.keyboard.inputmethod.latin.utils;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * One single-threaded background executor per name, so that tasks of one name run in order.
 */
public final class ExecutorUtils {
    private static final ConcurrentHashMap<String, ExecutorService> EXECUTORS =
            new ConcurrentHashMap<>();

    private ExecutorUtils() {}

    public static ExecutorService getBackgroundExecutor(final String name) {
        ExecutorService executor = EXECUTORS.get(name);
        if (executor == null) {
            executor = Executors.newSingleThreadExecutor(runnable -> {
                final Thread thread = new Thread(runnable, name);
                thread.setDaemon(true);
                return thread;
            });
            final ExecutorService previous = EXECUTORS.putIfAbsent(name, executor);
            if (previous != null) {
                executor.shutdown();
                executor = previous;
            }
        }
        return executor;
    }
}
