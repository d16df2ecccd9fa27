// Stand-in for timber.log.Timber under the renamed name the ML code uses (Sink = Timber.Tree; sinks is
// the tree array that inlined Timber calls read); error hands on to Timber.
package logging;

import timber.log.Timber;

public final class Logs {
    /** Snapshot the inlined log calls read and discard; Timber keeps its own array private. */
    public static volatile Sink[] sinks = new Sink[0];

    private Logs() {
    }

    public abstract static class Sink extends Timber.Tree {
    }

    public static void error(Throwable t) {
        Timber.e(t);
    }
}
