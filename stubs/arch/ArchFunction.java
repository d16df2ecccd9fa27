// Stand-in for androidx.arch.core.util.Function under the renamed name app.callbacks.TaskDispatcher
// implements; it is the real interface (apply).
package arch;

public interface ArchFunction extends androidx.arch.core.util.Function<Object, Object> {
}
