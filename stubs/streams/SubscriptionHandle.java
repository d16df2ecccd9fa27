// Stand-in for org.reactivestreams.Subscription under the renamed name the code uses; it is the real
// interface (request, cancel keep their names), so instances go to the library as they are.
package streams;

public interface SubscriptionHandle extends org.reactivestreams.Subscription {
}
