// Stand-in for com.google.android.datatransport.TransportScheduleCallback under the renamed name
// app.callbacks.TaskDispatcher implements; extends the real interface, whose onSchedule() hands on to
// onResult().
package transport;

import com.google.android.datatransport.TransportScheduleCallback;

public interface ScheduleCallback extends TransportScheduleCallback {
    void onResult(Exception error);

    @Override
    default void onSchedule(Exception error) {
        onResult(error);
    }
}
