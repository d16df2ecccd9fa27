/*
 * Wraps an IBinder as an ILocationListener, giving BinderProxy that listener's interface
 * descriptor.
 */
package app.location;

import android.os.IBinder;

import locationimpl.BinderProxy;

public final class LocationListenerProxy extends BinderProxy implements ILocationListener {
    public LocationListenerProxy(IBinder binder) {
        super(binder, "com.google.android.gms.location.ILocationListener");
    }
}
