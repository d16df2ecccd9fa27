// Stand-in for kotlin.Pair under the renamed name tensorflow/TensorFlowModelScheduler uses (kotlin.Pair
// is final, so this is a plain pair with the same two public fields first and second).
package tuples;

public final class Pair<A, B> {
    public final A first;
    public final B second;

    public Pair(A first, B second) {
        this.first = first;
        this.second = second;
    }
}
