/*
 * Receives error signals from an Rx stream and writes each Throwable to the given TaggedLogger,
 * passing null as the second argument.
 */
package app.keyboard.vibes;

import app.keyboard.support.TaggedLogger;
import io.reactivex.rxjava3.functions.Consumer;

public final class ErrorConsumer implements Consumer {
    public final int kind;
    public final TaggedLogger errorSink;

    public ErrorConsumer(TaggedLogger errorSink, int kind) {
        this.kind = kind;
        this.errorSink = errorSink;
    }

    @Override
    public final void accept(Object obj) {
        // The switch has only a default branch, so every kind value ends in logging.
        switch (this.kind) {
            default:
                errorSink.error((Throwable) obj, null);
                return;
        }
    }
}
