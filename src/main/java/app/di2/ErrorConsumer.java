/*
 * Forwards each error passed to d to the DebugLogger's exception method after casting it to
 * Throwable; kind is stored, but the switch has only a default branch.
 */
package app.di2;

import app.keyboard.support.AppLog;

public final class ErrorConsumer implements ig.d_2 {
    public final int kind;
    public final AppLog.DebugLogger listener;

    public ErrorConsumer(AppLog.DebugLogger listener, int arity) {this.kind = arity;
        this.listener= listener;
    }

    @Override
    public final void d(Object throwable) {
        switch (this.kind) {
            default:
                this.listener.exception((Throwable) throwable);
                return;
        }
    }
}
