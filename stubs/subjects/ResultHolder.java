// Stand-in for io.reactivex.rxjava3.subjects.PublishSubject under the renamed name
// app.connectivity.ConnectivityMonitor uses for its state stream (chosen from the callers: built with no
// arguments, a stream of changes); hands every call on to a real PublishSubject (the real class is final).
package subjects;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.subjects.PublishSubject;
import io.reactivex.rxjava3.subjects.Subject;

public final class ResultHolder<T> extends Subject<T> {
    private final PublishSubject<T> real = PublishSubject.create();

    @Override
    protected void subscribeActual(Observer<? super T> observer) {
        real.subscribe(observer);
    }

    @Override
    public void onSubscribe(Disposable d) {
        real.onSubscribe(d);
    }

    @Override
    public void onNext(T t) {
        real.onNext(t);
    }

    @Override
    public void onError(Throwable e) {
        real.onError(e);
    }

    @Override
    public void onComplete() {
        real.onComplete();
    }

    @Override
    public boolean hasObservers() {
        return real.hasObservers();
    }

    @Override
    public boolean hasThrowable() {
        return real.hasThrowable();
    }

    @Override
    public boolean hasComplete() {
        return real.hasComplete();
    }

    @Override
    public Throwable getThrowable() {
        return real.getThrowable();
    }
}
