// Stand-in for okhttp3.internal.concurrent.TaskRunner's companion under the renamed name that
// app/download/SharedUtils.kt's task log line uses: logger is the task runner's own logger.
package app.logging;

import java.util.logging.Logger;

import okhttp3.internal.concurrent.TaskRunner;

public final class Logs {
    public static final Logger logger = TaskRunner.Companion.getLogger();

    private Logs() {
    }
}
