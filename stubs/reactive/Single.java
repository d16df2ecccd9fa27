// Stand-in for io.reactivex.rxjava3.core.Single under the renamed name app.callbacks.CallbackDispatcher
// uses; it is a real Single (subclasses say how they subscribe).
package reactive;

public abstract class Single<T> extends io.reactivex.rxjava3.core.Single<T> {
}
