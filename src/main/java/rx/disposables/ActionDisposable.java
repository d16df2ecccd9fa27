/*
 * Disposable that runs its RxJava Action on the first dispose; anything the action throws goes to
 * wg.c_2.a, whose result is thrown.
 */
package rx.disposables;

public final class ActionDisposable extends AbstractDisposable<io.reactivex.rxjava3.functions.Action> {

    public ActionDisposable(io.reactivex.rxjava3.functions.Action action) {
        super(action);
    }

    @Override
    public void disposeResource(io.reactivex.rxjava3.functions.Action v) {
        try {
            v.run();
        } catch (Throwable e) {
            throw wg.c_2.a(e);
        }
    }

}
