// Stand-in for com.google.android.datatransport.runtime.scheduling.persistence.ClientHealthMetricsStore
// (transport-runtime 3.1+; absent from the 3.0.0 on the class path) under the renamed name
// app.callbacks.CallbackDispatcher uses, and the type of upload.EventUploader.metrics: recordDropped() is
// recordLogEventDropped() and load() loadClientMetrics(). It keeps the dropped-event counts itself, in
// memory, per log source and reason; load() gives a copy of them.
package workers;

import java.util.EnumMap;
import java.util.HashMap;
import java.util.Map;
import metrics.DropStats;

public final class Loader {
    private final Map<String, Map<DropStats.Reason, Long>> dropped = new HashMap<>();

    public synchronized void recordDropped(long count, DropStats.Reason reason, String logSource) {
        Map<DropStats.Reason, Long> counts = dropped.get(logSource);
        if (counts == null) {
            counts = new EnumMap<>(DropStats.Reason.class);
            dropped.put(logSource, counts);
        }
        Long previous = counts.get(reason);
        counts.put(reason, previous == null ? count : previous + count);
    }

    public synchronized Map<String, Map<DropStats.Reason, Long>> load() {
        Map<String, Map<DropStats.Reason, Long>> copy = new HashMap<>();
        for (Map.Entry<String, Map<DropStats.Reason, Long>> entry : dropped.entrySet()) {
            copy.put(entry.getKey(), new EnumMap<>(entry.getValue()));
        }
        return copy;
    }
}
