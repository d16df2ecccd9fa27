/*
 * Each permission check asks the context once through checkCallingOrSelfPermission and stores the
 * answer in a nullable Boolean, so later calls return the stored answer without asking again. The
 * instance is created on the first getInstance() call and shared by every caller.
 */
package messaging;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.util.Log;

import java.util.ArrayDeque;
import java.util.Queue;

/**
 * Singleton that caches the device permissions required by FCM.
 */
public class PermissionCache {

    public static PermissionCache instance;
    public String token = null;
    // null indicates the status has not been cached yet
    public Boolean wakeLockPermitted = null;
    public Boolean networkStatePermitted = null;

    public final Queue<Intent> pendingIntents = new ArrayDeque<>();

    /**
     * Synchronized so two threads making the first call cannot create two instances.
     */
    public static synchronized PermissionCache getInstance() {
        if (instance == null) {
            instance = new PermissionCache();
        }
        return instance;
    }

    public boolean hasAccessNetworkStatePermission(Context context) {
        // Once set, the cached value is returned even if a different context is passed later.
        if (networkStatePermitted == null) {
            networkStatePermitted = (context.checkCallingOrSelfPermission(
                    Manifest.permission.ACCESS_NETWORK_STATE) == PackageManager.PERMISSION_GRANTED);
        }
        if (!networkStatePermitted) {
            Log.isLoggable("FirebaseMessaging", Log.DEBUG);
        }
        return networkStatePermitted;
    }

    public boolean hasWakeLockPermission(Context context) {
        // Uses the same caching as the network-state check, here for the WAKE_LOCK permission.
        if (wakeLockPermitted == null) {
            wakeLockPermitted = (context.checkCallingOrSelfPermission(Manifest.permission.WAKE_LOCK)
                    == PackageManager.PERMISSION_GRANTED);
        }
        if (!wakeLockPermitted) {
            Log.isLoggable("FirebaseMessaging", Log.DEBUG);
        }
        return wakeLockPermitted;
    }
}
