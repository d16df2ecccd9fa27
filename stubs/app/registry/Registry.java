// Stand-in for firebase-messaging's RequestDeduplicator (package-private there) under the renamed name
// app.callbacks.DeferredAction uses: entries holds the token requests in flight by sender id, and
// DeferredAction's kind 5 drops a sender's entry once its request has finished.
package app.registry;

import androidx.collection.ArrayMap;
import com.google.android.gms.tasks.Task;
import java.util.Map;

public final class Registry {
    public final Map<String, Task<String>> entries = new ArrayMap<>();
}
