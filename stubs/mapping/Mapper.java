// Stand-in for androidx.arch.core.util.Function under the renamed name the merged callbacks
// (app.callbacks.*Mapper, MultiModeFunction) implement; it is the real interface (apply).
package mapping;

public interface Mapper<I, O> extends androidx.arch.core.util.Function<I, O> {
}
