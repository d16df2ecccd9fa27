// Stand-in for org.reactivestreams.Subscription under the shortened name the code uses; its
// members (request, cancel) keep their real names.
package xj;

public interface c_2 extends org.reactivestreams.Subscription {
}
