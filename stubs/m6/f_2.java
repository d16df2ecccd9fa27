// Stand-in for com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader under the
// shortened name the code uses, of which the code reads the work scheduler (d); d.b() hands on to the
// real WorkScheduler.schedule(context, attemptNumber).
package m6;

import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkScheduler;

public class f_2 {
    public final Scheduler d;

    public f_2(WorkScheduler workScheduler) {
        this.d = new Scheduler(workScheduler);
    }

    // Stand-in for WorkScheduler, of which the code calls schedule(context, attemptNumber) (b).
    public static final class Scheduler {
        private final WorkScheduler real;

        Scheduler(WorkScheduler real) {
            this.real = real;
        }

        public void b(TransportContext context, int attemptNumber) {
            real.schedule(context, attemptNumber);
        }
    }
}
