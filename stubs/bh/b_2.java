// Stand-in for io.reactivex.rxjava3.subjects.Subject under the shortened name the code uses: an
// Observable that is also an Observer.
package bh;

import io.reactivex.rxjava3.core.Observer;

public abstract class b_2<T> extends eg.l_2<T> implements Observer<T> {
}
