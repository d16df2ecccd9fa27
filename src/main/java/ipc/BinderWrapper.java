/*
 * Adapts a raw IBinder to IInterface by holding it and returning it unchanged from asBinder.
 */
package ipc;

import android.os.IBinder;
import android.os.IInterface;

public class BinderWrapper
implements IInterface {
    public final IBinder binder;

    @Override
    public final IBinder asBinder() {
        return this.binder;
    }

    public BinderWrapper(IBinder iBinder) {
        this.binder = iBinder;
    }
}
