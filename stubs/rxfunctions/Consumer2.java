// Stand-in for io.reactivex.rxjava3.functions.Function under the renamed name app.callbacks.ValueMapper
// implements (apply() is run()); the real apply() hands on to run(). It extends arch.Task, which
// names its method run as well, so that ValueMapper, implementing both, inherits one apply().
package rxfunctions;

public interface Consumer2 extends arch.Task, io.reactivex.rxjava3.functions.Function<Object, Object> {
    @Override
    default Object apply(Object input) {
        return run(input);
    }
}
