// Stand-in for io.reactivex.rxjava3.functions.Function under the renamed name the merged callbacks
// (app.callbacks.*) and SearchListener implement (apply); it is the real interface.
package rx;

public interface Consumer2<T, R> extends io.reactivex.rxjava3.functions.Function<T, R> {
}
