/*
 * Applies a mapper function to every item of a Flowable. subscribeActual picks
 * MapConditionalSubscriber when the downstream is a ConditionalSubscriber, which keeps its
 * tryOnNext path, and MapSubscriber otherwise. Both variants follow the same rules. A mapper
 * failure or a null result cancels upstream and ends the stream with onError. When queue fusion is
 * granted, the mapper runs inside poll instead of onNext.
 */
package rx.ops;

import io.reactivex.exceptions.Exceptions;
import io.reactivex.functions.Function;
import io.reactivex.internal.fuseable.ConditionalSubscriber;
import io.reactivex.internal.fuseable.QueueSubscription;
import java.util.Objects;
import io.reactivex.Flowable;
import org.reactivestreams.Subscriber;
import io.reactivex.internal.subscribers.BasicFuseableConditionalSubscriber;
import io.reactivex.internal.subscribers.BasicFuseableSubscriber;

public final class MapOperator<T, U> extends SourceOperator<T, U> {
    public final Function<? super T, ? extends U> mapper;

    public MapOperator(Flowable<T> source, Function<? super T, ? extends U> mapper) {
        super(source);
        this.mapper = mapper;
    }

    @Override
    public void subscribeActual(Subscriber<? super U> t) {
        if (t instanceof ConditionalSubscriber) {
            this.source.subscribe(new MapConditionalSubscriber<>((ConditionalSubscriber) t, this.mapper));
        } else {
            this.source.subscribe(new MapSubscriber<>(t, this.mapper));
        }
    }

    public static final class MapSubscriber<T, U> extends BasicFuseableSubscriber<T, U> {
        public final Function<? super T, ? extends U> mapper;

        public MapSubscriber(Subscriber<? super U> sink, Function<? super T, ? extends U> mapper) {
            super(sink);
            this.mapper = mapper;
        }

        @Override
        public void onNext(T t) {
            // The done check drops items that arrive after a terminal signal, for instance after
            // an earlier mapper failure.
            if (!this.done) {
                // Once fusion is active (non-zero sourceMode), the item is not mapped here. Null
                // is forwarded as a signal, and the downstream pulls the real item through poll,
                // which applies the mapper.
                if (this.sourceMode != 0) {
                    this.downstream.onNext(null);
                    return;
                }
                Object apply;
                try {
                    apply = this.mapper.apply(t);
                    Objects.requireNonNull(apply, "The mapper function returned a null value.");
                } catch (Throwable th) {
                    Exceptions.throwIfFatal(th);
                    this.upstream.cancel();
                    onError(th);
                    return;
                }
                this.downstream.onNext((U) apply);
            }
        }

        @Override
        public U poll() throws Exception {
            U result = null;
            // A null from the queue means it is empty and is returned as is. Unlike in onNext,
            // mapper exceptions here propagate to the caller of poll.
            T value = this.qs.poll();
            if (value != null) {
                U result2 = (U) this.mapper.apply(value);
                Objects.requireNonNull(result2, "The mapper function returned a null value.");
                result = result2;
            }
            return result;
        }

        @Override
        public int requestFusion(int mode) {
            QueueSubscription<T> qs = this.qs;
            // Fusion is refused (0 is returned) when upstream offers no queue or the requested
            // mode has bit 4 set. Mode 7 gives 7 & 4 = 4 and returns 0, while mode 3 gives 3 & 4 =
            // 0 and is forwarded upstream.
            if (qs == null || (mode & 4) != 0) {
                return 0;
            }
            int m = qs.requestFusion(mode);
            // Only a granted non-zero mode is recorded, which switches onNext to the forwarding
            // path; a refusal leaves sourceMode as it was.
            if (m != 0) {
                this.sourceMode = m;
            }
            return m;
        }
    }

    /**
     * Applies the same mapping rules as MapSubscriber, for a downstream that reports through
     * tryOnNext whether it accepted each item.
     */
    public static final class MapConditionalSubscriber<T, U> extends BasicFuseableConditionalSubscriber<T, U> {
        public final Function<? super T, ? extends U> mapper;

        public MapConditionalSubscriber(ConditionalSubscriber<? super U> conditionalSubscriber, Function<? super T, ? extends U> mapper) {
            super(conditionalSubscriber);
            this.mapper = mapper;
        }

        @Override
        public void onNext(T t) {
            if (!this.done) {
                if (this.sourceMode != 0) {
                    this.downstream.onNext(null);
                    return;
                }
                Object apply;
                try {
                    apply = this.mapper.apply(t);
                    Objects.requireNonNull(apply, "The mapper function returned a null value.");
                } catch (Throwable th) {
                    Exceptions.throwIfFatal(th);
                    this.upstream.cancel();
                    onError(th);
                    return;
                }
                this.downstream.onNext((U) apply);
            }
        }

        @Override
        public boolean tryOnNext(T t) {
            // After termination, the item is reported as not accepted.
            if (this.done) {
                return false;
            }
            Object apply;
            try {
                apply = this.mapper.apply(t);
                Objects.requireNonNull(apply, "The mapper function returned a null value.");
            } catch (Throwable th) {
                Exceptions.throwIfFatal(th);
                this.upstream.cancel();
                onError(th);
                // After a mapper failure, the error is signalled and true is returned, unlike the
                // false of the done case.
                return true;
            }
            // Otherwise the downstream's own answer for the mapped item is passed back unchanged.
            return this.downstream.tryOnNext((U) apply);
        }

        @Override
        public U poll() throws Exception {
            U result = null;
            T value = this.qs.poll();
            if (value != null) {
                U result2 = (U) this.mapper.apply(value);
                Objects.requireNonNull(result2, "The mapper function returned a null value.");
                result = result2;
            }
            return result;
        }

        @Override
        public int requestFusion(int mode) {
            QueueSubscription<T> qs = this.qs;
            if (qs == null || (mode & 4) != 0) {
                return 0;
            }
            // Fusion is negotiated exactly as in MapSubscriber: a refused or missing queue yields
            // 0, and a granted mode is stored in sourceMode.
            int m = qs.requestFusion(mode);
            if (m != 0) {
                this.sourceMode = m;
            }
            return m;
        }
    }
}
