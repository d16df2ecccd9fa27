// Stand-in for com.google.firebase.messaging.EnhancedIntentService (FirebaseMessagingService's base) under
// the renamed name app.callbacks.TaskDispatcher uses; extends the real class. onServiceStarted() is the
// body of its onStartCommand completion listener: the real private finishTask(intent), which completes the
// wakeful intent and stops the service once its private count of running tasks reaches zero. No outside
// class can reach that count, so it hands on to the real finishTask by reflection.
package push;

import android.content.Intent;
import com.google.firebase.messaging.EnhancedIntentService;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import tasks.PendingResult;

public abstract class BroadcastProcessor extends EnhancedIntentService {
    public static void onServiceStarted(BroadcastProcessor processor, Intent intent, PendingResult result) {
        try {
            Method finishTask = EnhancedIntentService.class.getDeclaredMethod("finishTask", Intent.class);
            finishTask.setAccessible(true);
            finishTask.invoke(processor, intent);
        } catch (InvocationTargetException e) {
            Throwable cause = e.getCause();
            if (cause instanceof RuntimeException) {
                throw (RuntimeException) cause;
            }
            throw new IllegalStateException(cause);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
