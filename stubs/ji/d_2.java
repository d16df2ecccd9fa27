// Stand-in for kotlinx.datetime.Instant (final) under the shortened name the code uses: built from a
// java.time.Instant; p is that instant, as in the real class.
package ji;

public final class d_2 {
    public final java.time.Instant p;

    public d_2(java.time.Instant value) {
        this.p = value;
    }

}
