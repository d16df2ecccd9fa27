// Stand-in for io.reactivex.rxjava3.subjects.PublishSubject under the renamed name the SDK's sync graph
// and framework graph use for the quick links stream (built with no arguments; the quick links sync posts
// to it and the quick links repository listens); hands every call on to a real PublishSubject.
package reactive;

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
