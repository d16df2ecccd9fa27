// Stand-in for io.reactivex.functions.Consumer under the renamed name that ui/ResultConsumer and
// themes/button/Theme{List,Result}Consumer implement (they define accept); a Consumer to RxJava 2.
package functions;

public interface Function<T> extends io.reactivex.functions.Consumer<T> {
}
