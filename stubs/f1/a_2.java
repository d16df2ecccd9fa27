// Stand-in for androidx.localbroadcastmanager.content.LocalBroadcastManager under the shortened name
// the code uses; hands on to the real one.
package f1;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

public final class a_2 {
    private final LocalBroadcastManager real;

    private a_2(LocalBroadcastManager real) {
        this.real = real;
    }

    // getInstance
    public static a_2 a(Context context) {
        return new a_2(LocalBroadcastManager.getInstance(context));
    }

    // registerReceiver
    public void b(BroadcastReceiver receiver, IntentFilter filter) {
        real.registerReceiver(receiver, filter);
    }

    // sendBroadcast
    public boolean c(Intent intent) {
        return real.sendBroadcast(intent);
    }

    // unregisterReceiver
    public void d(BroadcastReceiver receiver) {
        real.unregisterReceiver(receiver);
    }
}
