// Stand-in under the renamed name for two library loggers the Java code calls: timber.log.Timber
// (Tree / trees, read by inlined Timber calls) and an SDK logger's Kotlin default-argument calls
// log / logThrowable(logger, message, throwable, attributes, mask). Both hand on to Timber.
package logging;

import java.util.Map;
import timber.log.Timber;

public final class Logger {
    /** Snapshot the inlined log calls read and discard; Timber keeps its own array private. */
    public static volatile Tree[] trees = new Tree[0];

    private static final Logger INSTANCE = new Logger();

    private Logger() {
    }

    /** The shared instance app code writes debug lines through: getInstance().log(message). */
    public static Logger getInstance() {
        return INSTANCE;
    }

    public void log(String message) {
        Timber.d(message);
    }

    public abstract static class Tree extends Timber.Tree {
    }

    /** Debug message; bit 1 / bit 2 of mask mean throwable / attributes were left at their defaults. */
    public static void log(Object tag, String message, Throwable t, Map<String, ?> attributes, int mask) {
        tree(tag).d((mask & 2) != 0 ? null : t, message);
    }

    /** Error message with its cause; bit 2 of mask means attributes were left at their default. */
    public static void logThrowable(Object tag, String message, Throwable t, Map<String, ?> attributes, int mask) {
        tree(tag).e(t, message);
    }

    private static Timber.Tree tree(Object tag) {
        return tag instanceof String ? Timber.tag((String) tag) : Timber.asTree();
    }
}
