// Stand-in for io.reactivex.rxjava3.disposables.Disposable under the shortened name the code uses;
// g() hands on to dispose().
package gg;

public interface c_2 extends io.reactivex.rxjava3.disposables.Disposable {
    default void g() {
        dispose();
    }
}
