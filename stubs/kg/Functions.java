// Stand-in for io.reactivex.internal.functions.Functions under the renamed package the code uses;
// its EMPTY_CONSUMER is package-private there, so both constants are handed on from the real class.
package kg;

import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

public final class Functions {
    public static final Action EMPTY_ACTION = io.reactivex.internal.functions.Functions.EMPTY_ACTION;
    public static final Consumer<Object> EMPTY_CONSUMER = io.reactivex.internal.functions.Functions.emptyConsumer();

    private Functions() {
    }
}
