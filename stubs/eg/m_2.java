// Stand-in for io.reactivex.rxjava3.core.ObservableEmitter under the shortened name the code uses.
package eg;

public interface m_2<T> extends io.reactivex.rxjava3.core.ObservableEmitter<T> {
}
