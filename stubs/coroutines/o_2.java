// Stand-in for androidx.lifecycle.MutableLiveData under the shortened name the SDK code uses (the same
// class as d1.o_2): d = hasActiveObservers, e = observe, k = setValue. Every setValue (also the one
// postValue runs on the main thread) goes through k, so a subclass overriding k sees each value.
package coroutines;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

public class o_2<T> extends d1.o_2<T> {
    public o_2() {
        super();
    }

    public boolean d() {
        return hasActiveObservers();
    }

    public void e(LifecycleOwner owner, Observer<? super T> observer) {
        observe(owner, observer);
    }

    public void k(T value) {
        super.setValue(value);
    }

    @Override
    public void setValue(T value) {
        k(value);
    }
}
