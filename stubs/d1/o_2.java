// Stand-in for androidx.lifecycle.MutableLiveData under the shortened name the code uses; i() sets the
// value on the main thread and posts it from any other thread.
package d1;

import android.os.Looper;
import androidx.lifecycle.MutableLiveData;

public class o_2<T> extends MutableLiveData<T> {
    public o_2() {
        super();
    }

    public void i(T value) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            setValue(value);
        } else {
            postValue(value);
        }
    }
}
