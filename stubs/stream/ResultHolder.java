// Stand-in for io.reactivex.rxjava3.core.ObservableEmitter under the renamed name SearchWidgetViewModel
// uses for its inputEmitter (chosen from the callers: set by the owner, emit is onNext); wraps the real
// emitter the owner's Observable.create hands out.
package stream;

import io.reactivex.rxjava3.core.ObservableEmitter;

public final class ResultHolder<T> {
    private final ObservableEmitter<T> real;

    public ResultHolder(ObservableEmitter<T> real) {
        this.real = real;
    }

    public void emit(T value) {
        real.onNext(value);
    }
}
