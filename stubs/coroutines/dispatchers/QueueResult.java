// Stand-in for kotlinx.coroutines.internal.Symbol under the renamed name app.queue.QueueResults uses;
// the real class is final and internal to Kotlin callers, so this wraps a real Symbol and hands
// toString on to it.
package coroutines.dispatchers;

import kotlinx.coroutines.internal.Symbol;

public final class QueueResult {
    private final Symbol real;

    public QueueResult(String symbol) {
        this.real = new Symbol(symbol);
    }

    @Override
    public String toString() {
        return real.toString();
    }
}
