/*
 * Shifts every signal of a Flowable later in time on a Scheduler worker. subscribeActual creates
 * one worker per subscription and subscribes a DelaySubscriber. That subscriber schedules each
 * onNext and onComplete after the fixed delay, and each onError either after the delay or at once,
 * depending on delayError. The DelaySubscriber is also the downstream's Subscription, so requests
 * pass straight upstream and cancellation stops both the upstream and the worker.
 */
package rx.ops;

import io.reactivex.internal.subscriptions.SubscriptionHelper;
import java.util.concurrent.TimeUnit;
import io.reactivex.Flowable;
import io.reactivex.FlowableSubscriber;
import io.reactivex.Scheduler;
import io.reactivex.subscribers.SerializedSubscriber;
import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

public final class DelayOperator<T> extends SourceOperator<T, T> {
    public final long delay;
    public final boolean delayError;
    public final Scheduler scheduler;
    public final TimeUnit unit;

    public DelayOperator(Flowable<T> source, long delay, TimeUnit unit, Scheduler scheduler, boolean delayError) {
        super(source);
        this.delay = delay;
        this.unit = unit;
        this.scheduler = scheduler;
        this.delayError = delayError;
    }

    @Override
    public void subscribeActual(Subscriber<? super T> t) {
        // With delayError false, the downstream gets a SerializedSubscriber wrapper, since errors
        // then take the zero-delay path in onError while values keep their delay.
        Subscriber<? super T> actual = this.delayError ? t : new SerializedSubscriber<>(t);
        Scheduler.Worker w = this.scheduler.createWorker();
        this.source.subscribe(new DelaySubscriber(actual, this.delay, this.unit, w, this.delayError));
    }

    public static final class DelaySubscriber<T> implements FlowableSubscriber<T>, Subscription {
        public final Subscriber<? super T> downstream;
        public final boolean delayError;
        public final long delay;
        public final TimeUnit unit;
        public final Scheduler.Worker worker;
        public Subscription upstream;

        public DelaySubscriber(Subscriber<? super T> s, long delay, TimeUnit unit, Scheduler.Worker worker, boolean delayError) {
            this.downstream = s;
            this.delay = delay;
            this.unit = unit;
            this.worker = worker;
            this.delayError = delayError;
        }

        @Override
        public void onSubscribe(Subscription s) {
            // validate rejects a second upstream subscription, so upstream is set once before the
            // downstream can request or cancel through this object.
            if (SubscriptionHelper.validate(this.upstream, s)) {
                this.upstream = s;
                this.downstream.onSubscribe(this);
            }
        }

        @Override
        public void onNext(T t) {
            // Example: with a 300 ms delay, values arriving at 0 ms and 100 ms reach downstream at
            // about 300 ms and 400 ms. Nothing is buffered here; the worker holds the pending
            // tasks.
            this.worker.schedule(new ValueNotifier(t), this.delay, this.unit);
        }

        @Override
        public void onError(Throwable e) {
            // With delayError false, the error is scheduled at 0 and can overtake values still
            // waiting. Example: a value at 0 ms with a 300 ms delay and an error at 50 ms give the
            // error first, at about 50 ms. The worker disposal that follows can leave that value
            // undelivered.
            this.worker.schedule(new ErrorNotifier(e), this.delayError ? this.delay : 0L, this.unit);
        }

        @Override
        public void onComplete() {
            this.worker.schedule(new CompleteNotifier(), this.delay, this.unit);
        }

        /**
         * Upstream is cancelled first, then the worker is disposed, so no further scheduled work
         * for this subscriber runs.
         */
        @Override
        public void cancel() {
            this.upstream.cancel();
            this.worker.dispose();
        }

        @Override
        public void request(long n) {
            // Demand passes through unchanged, since this operator neither drops nor adds items.
            this.upstream.request(n);
        }

        public final class ErrorNotifier implements Runnable {
            public final Throwable error;

            public ErrorNotifier(Throwable error) {
                this.error = error;
            }

            @Override
            public void run() {
                try {
                    DelaySubscriber.this.downstream.onError(this.error);
                } finally {
                    // The finally block disposes the worker even if the downstream throws, ending
                    // this subscription's scheduled work after the terminal signal.
                    DelaySubscriber.this.worker.dispose();
                }
            }
        }

        public final class CompleteNotifier implements Runnable {
            @Override
            public void run() {
                try {
                    DelaySubscriber.this.downstream.onComplete();
                } finally {
                    DelaySubscriber.this.worker.dispose();
                }
            }
        }

        /**
         * Value delivery does not dispose the worker, since later values and the terminal signal
         * still need it.
         */
        public final class ValueNotifier implements Runnable {
            public final T value;

            public ValueNotifier(T value) {
                this.value = value;
            }

            @Override
            public void run() {
                DelaySubscriber.this.downstream.onNext(this.value);
            }
        }
    }
}
