/*
 * Holds a queue of strings restored from one SharedPreferences entry in which the items are joined
 * by a delimiter. The constructor only stores its arguments; create() fills the queue while
 * holding the deque's lock.
 */
package messaging;

import android.content.SharedPreferences;
import android.text.TextUtils;

import java.util.ArrayDeque;
import java.util.concurrent.Executor;

public final class PersistedQueue {

    public final ArrayDeque<String> items = new ArrayDeque<>();
    public final SharedPreferences preferences;
    public final String key;
    public final String delimiter;
    public final Executor executor;

    public PersistedQueue(
            SharedPreferences preferences, String key, String delimiter, Executor executor) {
        this.preferences = preferences;
        this.key = key;
        this.delimiter = delimiter;
        this.executor = executor;
    }

    /**
     * Creates a new queue, reading persisted items and populating the internal queue.
     */
    public static PersistedQueue create(
            SharedPreferences preferences, String key, String delimiter, Executor executor) {
        PersistedQueue persistedQueue = new PersistedQueue(preferences, key, delimiter, executor);

        synchronized (persistedQueue.items) {
            persistedQueue.items.clear();

            // A missing key yields the empty string, which leaves the queue empty.
            String fullString = persistedQueue.preferences.getString(persistedQueue.key, "");
            // A value without the delimiter loads nothing, so a single item is read back only if
            // it was written with a delimiter, such as "a," with delimiter ",".
            if (!TextUtils.isEmpty(fullString) && fullString.contains(persistedQueue.delimiter)) {
                // The delimiter is treated as a regular expression; limit -1 keeps trailing empty
                // strings, which the loop skips, so "a,,b," yields a then b.
                String[] itemStrings = fullString.split(persistedQueue.delimiter, -1);

                int length = itemStrings.length;

                for (String s : itemStrings) {
                    if (!TextUtils.isEmpty(s)) {
                        persistedQueue.items.add(s);
                    }
                }
            }
        }
        return persistedQueue;
    }
}
