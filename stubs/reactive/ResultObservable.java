// Stand-in for io.reactivex.Flowable under the renamed name the DAO code builds its query streams as
// (a real Flowable, rx.Stream): subscribeOn / observeOn with a scheduler under its renamed name
// (reactive.Scheduler) hand on to Flowable's and give the result under this name.
package reactive;

import io.reactivex.Flowable;
import org.reactivestreams.Subscriber;

public abstract class ResultObservable<T> extends rx.Stream<T> {

    public final ResultObservable<T> subscribeOn(Scheduler scheduler) {
        return of(subscribeOn((io.reactivex.Scheduler) scheduler));
    }

    public final ResultObservable<T> observeOn(Scheduler scheduler) {
        return of(observeOn((io.reactivex.Scheduler) scheduler));
    }

    public static <T> ResultObservable<T> of(final Flowable<T> source) {
        return new ResultObservable<T>() {
            @Override
            protected void subscribeActual(Subscriber<? super T> subscriber) {
                source.subscribe(subscriber);
            }
        };
    }
}
