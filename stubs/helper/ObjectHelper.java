// Stand-in for io.reactivex.internal.subscriptions.SubscriptionHelper (RxJava 2) under the renamed
// name the code uses; hands on to the real class.
package helper;

import io.reactivex.internal.subscriptions.SubscriptionHelper;
import org.reactivestreams.Subscription;

public final class ObjectHelper {
    private ObjectHelper() {
    }

    // validate: true if current is null; otherwise cancels next and reports a second onSubscribe
    public static boolean validate(Subscription current, Subscription next) {
        return SubscriptionHelper.validate(current, next);
    }
}
