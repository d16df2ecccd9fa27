/*
 * Wraps one h_2 source and a kind. On call(), kind 0 builds a DataResult from the source's d
 * field; any other kind builds a StoreResult from its c field.
 */
package app.measurement;

import java.util.concurrent.Callable;

public final class ResultCallable implements Callable {
    public final int kind;
    public final com.google.android.gms.internal.measurement.h_2 source;

    public ResultCallable(com.google.android.gms.internal.measurement.h_2 source, int pass) {
        this.kind = pass;
        // Both branches store the same source, so pass only matters through kind.
        if (pass != 1) {
            this.source = source;
        } else {
            this.source = source;
        }
    }

    @Override
    public final Object call() {
        switch (this.kind) {
            case 0:
                com.google.android.gms.internal.measurement.h_2 source = this.source;
                DataResult input = new DataResult(source.d);
                return input;
            // Example: a kind of 1, 2 or -1 all land here and yield a StoreResult.
            default:
                com.google.android.gms.internal.measurement.h_2 source2 = this.source;
                return new StoreResult(source2.c);
        }
    }
}
