/*
 * Wraps an IBinder as an IDeviceOrientationListener by giving BinderProxy the binder and the
 * matching interface descriptor string.
 */
package app.location;

import android.os.IBinder;

import locationimpl.BinderProxy;

public final class DeviceOrientationListenerProxy extends BinderProxy implements IDeviceOrientationListener {
    public DeviceOrientationListenerProxy(IBinder binder) {
        super(binder, "com.google.android.gms.location.IDeviceOrientationListener");
    }
}
