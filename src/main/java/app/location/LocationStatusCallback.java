/*
 * Binder callback that turns a service status into the outcome of a Void task, and completes a
 * CacheManager when the call finishes.
 */
package app.location;

import com.google.android.gms.common.api.Status;

import api.StatusException;
import locationimpl.StatusCallbackStub;
import locationimpl.StatusResult;
import tasks.TaskSource;

public final class LocationStatusCallback extends StatusCallbackStub {
    public final TaskSource<Void> task;
    public final CacheManager callback;

    public LocationStatusCallback(TaskSource<Void> task, CacheManager callback) {
        this.task = task;
        this.callback = callback;
    }

    @Override
    public final void onResult(StatusResult result) {
        Status status = result.status;
        TaskSource<Void> source = this.task;
        // A code of 0 or below completes the task with a null result. Any positive code fails the
        // task with a StatusException that carries the status.
        if (status.getStatusCode() <= 0) {
            source.task.setResult(null);
        } else {
            StatusException exception = new StatusException(status);
            source.task.setException(exception);
        }
    }

    /**
     * Completes the CacheManager whatever status onResult received.
     */
    @Override
    public final void onFinished() {
        this.callback.complete();
    }
}
