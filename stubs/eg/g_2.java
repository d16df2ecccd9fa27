// Stand-in for io.reactivex.rxjava3.core.FlowableSubscriber under the shortened name the code uses.
package eg;

public interface g_2<T> extends io.reactivex.rxjava3.core.FlowableSubscriber<T> {
}
