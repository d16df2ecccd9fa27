// Stand-in for kotlin.Pair under the shortened name the code uses (kotlin.Pair is final, so this is a
// plain pair with its two public fields p = first, q = second).
package gh;

public final class h_2<A, B> {
    public final A p;
    public final B q;

    public h_2(A first, B second) {
        this.p = first;
        this.q = second;
    }
}
