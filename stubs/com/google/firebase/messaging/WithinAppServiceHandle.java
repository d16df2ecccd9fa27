// Same-package handle on com.google.firebase.messaging.WithinAppServiceConnection (package-private in
// firebase-messaging) for the push.ServiceConnector stand-in; hands on to the real connection.
package com.google.firebase.messaging;

import android.content.Context;
import android.content.Intent;
import com.google.android.gms.tasks.Task;

public final class WithinAppServiceHandle {
    private final WithinAppServiceConnection real;

    public WithinAppServiceHandle(Context context, String action) {
        this.real = new WithinAppServiceConnection(context, action);
    }

    public Task<Void> sendIntent(Intent intent) {
        return real.sendIntent(intent);
    }
}
