// Stand-in for io.reactivex.Observable (RxJava 2) under the renamed name the merged callbacks use; it is
// a real Observable (subclasses say how they subscribe).
package reactive;

import io.reactivex.Observable;

public abstract class Signal<T> extends Observable<T> {
}
