/*
 * Abstract lifecycle callback that also listens for dialog cancellation, giving subclasses a
 * handler, a pending error slot, a started flag and an availability object.
 */
package auth.signin;

import android.content.DialogInterface;
import android.os.Handler;

import com.google.android.gms.common.api.internal.LifecycleCallback;

import java.util.concurrent.atomic.AtomicReference;

public abstract class DialogLifecycleCallback
	extends LifecycleCallback implements DialogInterface.OnCancelListener {

    public Handler handler;
    /**
     * An AtomicReference lets a pending error be set or cleared atomically by different threads.
     */
    public AtomicReference<StatusHolder> pendingError;
    /**
     * Volatile so a change made on one thread is seen by reads on others.
     */
    public volatile boolean started;
    public com.google.android.gms.common.GoogleApiAvailability errorDialogListener;

	public final void onErrorResult(w6.a_2 connectionResult, int errorCode) {
		throw null;
	}

	public final void dismissDialog() {
		throw null;
	}

	public void onCancel(DialogInterface dialogInterface) {
		throw null;
	}
}
