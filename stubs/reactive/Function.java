// Stand-in for io.reactivex.functions.Consumer under the renamed name that the app/providers
// consumers implement (they define accept); a Consumer to RxJava 2.
package reactive;

public interface Function<T> extends io.reactivex.functions.Consumer<T> {
}
