// Stand-in for io.reactivex.rxjava3.core.Scheduler under the shortened name the code uses.
package eg;

public abstract class q_2 extends io.reactivex.rxjava3.core.Scheduler {
}
