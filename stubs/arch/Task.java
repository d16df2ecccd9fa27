// Stand-in for androidx.arch.core.util.Function under the renamed name the merged dispatchers
// (app.callbacks.FunctionDispatcher, ValueMapper, DeferredAction) implement; they name its method
// run. Extends the real interface, whose apply() hands on to run().
package arch;

public interface Task extends androidx.arch.core.util.Function<Object, Object> {
    Object run(Object input);

    @Override
    default Object apply(Object input) {
        return run(input);
    }
}
