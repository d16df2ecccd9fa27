// Stand-in for androidx.localbroadcastmanager.content.LocalBroadcastManager under the renamed name
// app.callbacks.TaskDispatcher uses; it holds the real manager, and send() hands on to its
// sendBroadcast().
package broadcast;

import android.content.Intent;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

public final class LocalBroadcasts {
    private final LocalBroadcastManager real;

    public LocalBroadcasts(LocalBroadcastManager real) {
        this.real = real;
    }

    public boolean send(Intent intent) {
        return real.sendBroadcast(intent);
    }
}
