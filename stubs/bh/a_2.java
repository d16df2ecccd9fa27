// Stand-in for io.reactivex.rxjava3.subjects.PublishSubject under the shortened name the code uses;
// hands on to a real PublishSubject. e() is onNext().
package bh;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.subjects.PublishSubject;

public final class a_2<T> extends b_2<T> {
    private final PublishSubject<T> real = PublishSubject.create();

    public a_2() {
    }

    @Override
    protected void subscribeActual(Observer<? super T> observer) {
        real.subscribe(observer);
    }

    public void e(T value) {
        real.onNext(value);
    }

    @Override
    public void onSubscribe(Disposable d) {
        real.onSubscribe(d);
    }

    @Override
    public void onNext(T value) {
        real.onNext(value);
    }

    @Override
    public void onError(Throwable e) {
        real.onError(e);
    }

    @Override
    public void onComplete() {
        real.onComplete();
    }
}
