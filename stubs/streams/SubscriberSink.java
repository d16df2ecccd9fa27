// Stand-in for org.reactivestreams.Subscriber under the renamed name the code uses; it is the real
// interface (onSubscribe, onNext, onError, onComplete keep their names).
package streams;

public interface SubscriberSink<T> extends org.reactivestreams.Subscriber<T> {
}
