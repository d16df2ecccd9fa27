// Stand-in for okhttp3.internal.concurrent.Task under the renamed name that app/download/SharedUtils.kt's
// task log line uses, where the task's name is read as message; hands on to a real task.
package app.logging;

import okhttp3.internal.concurrent.Task;

public final class LogEvent {
    private final Task task;

    public LogEvent(Task task) {
        this.task = task;
    }

    public String getMessage() {
        return task.getName();
    }
}
