/*
 * Wraps an IBinder as an ILocationCallback, giving BinderProxy the interface descriptor for that
 * callback.
 */
package app.location;

import android.os.IBinder;

import locationimpl.BinderProxy;

public final class LocationCallbackProxy extends BinderProxy implements ILocationCallback {
    public LocationCallbackProxy(IBinder binder) {
        super(binder, "com.google.android.gms.location.ILocationCallback");
    }
}
