// Stand-in for kotlin.jvm.functions.Function1 under the renamed name the code uses for one-argument
// Kotlin lambdas; accept is the name one caller (app/events/EventConsumer) uses for invoke.
package functions;

import kotlin.jvm.functions.Function1;

public interface Consumer2<P, R> extends Function1<P, R> {
    default R accept(P value) {
        return invoke(value);
    }
}
