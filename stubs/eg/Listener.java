// Stand-in for io.reactivex.rxjava3.core.ObservableEmitter under the renamed name PackVibesLoader's
// install job takes (chosen from the callers); it is the real interface, and instances are
// qg.Progress.Emitter wrappers that hand on to the real emitter.
package eg;

public interface Listener<T> extends io.reactivex.rxjava3.core.ObservableEmitter<T> {
}
