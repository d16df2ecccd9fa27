// Stand-in for io.reactivex.rxjava3.internal.operators.flowable.FlowableInternalHelper.RequestMax under
// the shortened name the code uses; accept() hands on to the real RequestMax.INSTANCE.
package og;

import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.internal.operators.flowable.FlowableInternalHelper;
import org.reactivestreams.Subscription;

public final class d_2 implements Consumer<Subscription> {
    public static final d_2 INSTANCE = new d_2();

    private d_2() {
    }

    @Override
    public void accept(Subscription subscription) {
        FlowableInternalHelper.RequestMax.INSTANCE.accept(subscription);
    }
}
