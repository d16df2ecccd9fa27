// Stand-in for com.google.android.datatransport.TransportScheduleCallback under the shortened name the
// code uses; extends the real interface, whose onSchedule() hands on to b().
package d6;

import com.google.android.datatransport.TransportScheduleCallback;

public interface h_2 extends TransportScheduleCallback {
    void b(Exception error);

    @Override
    default void onSchedule(Exception error) {
        b(error);
    }
}
