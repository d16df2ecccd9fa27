// Stand-in for com.google.android.datatransport.runtime.scheduling.persistence.SQLiteEventStore under the
// renamed name the merged callbacks use. The members they use are private or package-private there:
// LOG is PROTOBUF_ENCODING (the same encoding as n6.l_2.u), Op is its package-private Function
// interface, written here as a small public interface with the called method (apply); a() lets an Op
// go where the shortened name of the same interface (n6.l_2.b_2) is taken.
package store;

public final class Operators {
    public static final encoding.Log LOG = new encoding.Log(n6.l_2.u);

    private Operators() {
    }

    public interface Op<T, U> extends n6.l_2.b_2 {
        U apply(T input);

        @SuppressWarnings("unchecked")
        @Override
        default Object a(Object input) {
            return apply((T) input);
        }
    }
}
