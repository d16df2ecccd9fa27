/*
 * Tracks service bindings so that each bind made through this manager can be matched with its
 * unbind. A lazily created shared instance holds a concurrent map from each ServiceConnection to
 * itself. internalBind adds the connection before binding and drops it again if binding fails or
 * throws, and unbind removes it after calling unbindService. ExcludedConnection instances skip the
 * map on both paths. Binding is refused when the target package's application info carries the
 * stopped flag.
 */
package bind;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.PackageManager;
import android.os.Build;

import wrappers.ComponentUtils;

import java.util.concurrent.ConcurrentHashMap;

import java.util.NoSuchElementException;
import java.util.Objects;
import java.util.concurrent.Executor;

import connection.ExcludedConnection;

public class ServiceBindingManager {
    public static final Object lock;
    /**
     * Volatile so that a thread reading it outside the lock in getInstance sees a fully
     * constructed instance.
     */
    public static volatile ServiceBindingManager instance;
    public ConcurrentHashMap<ServiceConnection, ServiceConnection> connections = new ConcurrentHashMap<>();

    static {
        lock = new Object();
    }

    public static ServiceBindingManager getInstance() {
        if (instance == null) {
            synchronized (lock) {
                if (instance == null) {
                    instance = new ServiceBindingManager();
                }
            }
        }
        ServiceBindingManager serviceBindingManager = instance;
        Objects.requireNonNull(serviceBindingManager, "null reference");
        return serviceBindingManager;
    }

    /**
     * On API 29 (Q) and above with a non-null executor, callbacks go through the executor
     * overload. Otherwise the three-argument bindService is used, and any executor passed in is
     * ignored.
     */
    public static final boolean bindServiceCompat(Context context, Intent intent, ServiceConnection serviceConnection, int flags, Executor executor) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && executor != null) {
            return context.bindService(intent, flags, executor, serviceConnection);
        }
        return context.bindService(intent, serviceConnection, flags);
    }

    public boolean bind(Context context, Intent intent, ServiceConnection serviceConnection, int flags) {
        // The context's class name is passed as the caller name, and no executor is given, so
        // callbacks use the default delivery.
        return this.internalBind(context, context.getClass().getName(), intent, serviceConnection, flags, true, null);
    }

    public void unbind(Context context, ServiceConnection serviceConnection) {
        // Only registered, non-excluded connections take this branch. The finally block removes
        // the map entry even when unbindService throws an exception that is not caught here.
        if (!(serviceConnection instanceof ExcludedConnection) && this.connections.containsKey(serviceConnection)) {
            try {
                ServiceConnection registeredConnection = this.connections.get(serviceConnection);
                try {
                    context.unbindService(registeredConnection);
                }
                catch (IllegalArgumentException illegalArgumentException) {
                }
                catch (IllegalStateException illegalStateException) {
                }
                catch (NoSuchElementException noSuchElementException) {
                }
                // failures to unbind are ignored
            }
            finally {
                this.connections.remove(serviceConnection);
            }
            return;
        }
        // Unregistered or excluded connections are unbound directly. The same three exceptions are
        // swallowed, so unbinding a connection that Android no longer knows does not throw.
        try {
            context.unbindService(serviceConnection);
        }
        catch (IllegalArgumentException illegalArgumentException) {
        }
        catch (IllegalStateException illegalStateException) {
        }
        catch (NoSuchElementException noSuchElementException) {
        }
    }

    public final boolean internalBind(Context context, String callerName, Intent intent, ServiceConnection serviceConnection, int flags, boolean flag, Executor executor) {
        ComponentName component = intent.getComponent();
        if (component != null) {
            String packageName = component.getPackageName();
            "com.google.android.gms".equals(packageName);
            try {
                // 0x200000: the target application is in the stopped state
                if ((ComponentUtils.getPackageManager(context).getApplicationInfo(packageName, 0).flags & 0x200000) != 0) {
                    return false;
                }
            }
            catch (PackageManager.NameNotFoundException nameNotFoundException) {}
        }
        boolean bound;
        if (!(serviceConnection instanceof ExcludedConnection)) {
            // putIfAbsent keeps the first entry when the same connection is bound again, so the
            // map holds at most one entry per connection.
            ServiceConnection existingConnection = this.connections.putIfAbsent(serviceConnection, serviceConnection);
            if (existingConnection != null && serviceConnection != existingConnection) {
                String.format("Duplicate binding with the same ServiceConnection: %s, %s, %s.", serviceConnection, callerName, intent.getAction());
            }
            try {
                bound = ServiceBindingManager.bindServiceCompat(context, intent, serviceConnection, flags, executor);
            }
            catch (Throwable throwable) {
                // The two-argument remove deletes the entry only while it still maps to this
                // connection; the original throwable is then rethrown.
                this.connections.remove(serviceConnection, serviceConnection);
                throw throwable;
            }
            // A false result means the system did not bind, so no unbind will follow and the entry
            // must not linger in the map.
            if (!bound) {
                this.connections.remove(serviceConnection, serviceConnection);
                return false;
            }
        } else {
            bound = ServiceBindingManager.bindServiceCompat(context, intent, serviceConnection, flags, executor);
        }
        return bound;
    }
}
