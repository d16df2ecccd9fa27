// Stand-in for androidx.lifecycle.MutableLiveData under the renamed name the settings and SDK code use;
// emit / publish / update are the renamed value setters: on the main thread they hand on to setValue,
// elsewhere to postValue.
package coroutines;

import android.os.Looper;
import androidx.lifecycle.MutableLiveData;

public class ResultSubject<T> extends MutableLiveData<T> {
    public ResultSubject() {
        super();
    }

    public void emit(T value) {
        set(value);
    }

    public void publish(T value) {
        set(value);
    }

    public void update(T value) {
        set(value);
    }

    private void set(T value) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            setValue(value);
        } else {
            postValue(value);
        }
    }
}
