// Stand-in for the binding part of com.google.firebase.messaging.FcmBroadcastProcessor (its lock and
// bindToMessagingService, private there) under the renamed name app.callbacks.TaskDispatcher uses: bind()
// sends the intent to the app's messaging service over one shared in-app connection (the real
// WithinAppServiceConnection, reached through com.google.firebase.messaging.WithinAppServiceHandle) and,
// once it is handled, gives ServiceStarter.ERROR_UNKNOWN, as the real one does.
package push;

import android.content.Context;
import android.content.Intent;
import com.google.android.gms.tasks.Task;
import com.google.firebase.messaging.ServiceStarter;
import com.google.firebase.messaging.WithinAppServiceHandle;

public final class ServiceConnector {
    public static final Object LOCK = new Object();
    private static WithinAppServiceHandle connection;

    private ServiceConnector() {
    }

    public static Task<Integer> bind(Context context, Intent intent) {
        WithinAppServiceHandle conn;
        synchronized (LOCK) {
            if (connection == null) {
                connection = new WithinAppServiceHandle(context, "com.google.firebase.MESSAGING_EVENT");
            }
            conn = connection;
        }
        return conn.sendIntent(intent).continueWith(InlineExecutor.INSTANCE, task -> ServiceStarter.ERROR_UNKNOWN);
    }
}
