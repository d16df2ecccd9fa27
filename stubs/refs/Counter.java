// Stand-in for kotlin.jvm.internal.Ref.IntRef under the renamed name app.callbacks.DeferredAction uses
// (count is its element). The real class is final, so this is a mutable int holder of its own.
package refs;

public final class Counter {
    public int count;
}
