// Stand-in for io.reactivex.rxjava3.internal.functions.Functions under the shortened name the code
// uses: c is EMPTY_ACTION, d emptyConsumer(), e ON_ERROR_MISSING, f alwaysTrue(); all are the real ones.
package kg;

import io.reactivex.rxjava3.functions.Action;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.functions.Predicate;
import io.reactivex.rxjava3.internal.functions.Functions;

public final class a_2 {
    public static final Action c = Functions.EMPTY_ACTION;
    public static final Consumer<Object> d = Functions.emptyConsumer();
    public static final Consumer<Throwable> e = Functions.ON_ERROR_MISSING;
    public static final Predicate<Object> f = Functions.alwaysTrue();

    private a_2() {
    }
}
