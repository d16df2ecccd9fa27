package app.keyboard.vibes;

import app.keyboard.support.AppLog;
import io.reactivex.functions.Consumer;

public final class ErrorConsumer implements Consumer {
    public final int kind;
    public final AppLog.DebugLogger errorSink;

    public ErrorConsumer(AppLog.DebugLogger errorSink, int kind) {
        this.kind = kind;
        this.errorSink = errorSink;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.kind) {
            default:
                // Every kind logs the throwable; a non-Throwable argument fails the cast.
                errorSink.exception((Throwable) obj);
                return;
        }
    }
}
