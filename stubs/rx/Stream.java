// Stand-in for io.reactivex.Flowable under the renamed name the DAO interfaces return; it is a real
// Flowable (subclasses say how they subscribe).
package rx;

import io.reactivex.Flowable;

public abstract class Stream<T> extends Flowable<T> {
}
