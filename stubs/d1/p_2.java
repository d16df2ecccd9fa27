// Stand-in for androidx.lifecycle.Observer under the shortened name the code uses; onChanged() hands on
// to a().
package d1;

import androidx.lifecycle.Observer;

public interface p_2<T> extends Observer<T> {
    void a(T value);

    @Override
    default void onChanged(T value) {
        a(value);
    }
}
