// Stand-in for okhttp3.internal.concurrent.TaskQueue under the renamed name that app/download/SharedUtils.kt's
// task log line uses, where the queue's name is read as tag; hands on to a real queue.
package app.logging;

import okhttp3.internal.concurrent.TaskQueue;

public final class LogSource {
    private final TaskQueue queue;

    public LogSource(TaskQueue queue) {
        this.queue = queue;
    }

    public String getTag() {
        return queue.getName$okhttp();
    }
}
