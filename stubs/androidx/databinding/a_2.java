// Stand-in for androidx.databinding.BaseObservable under the shortened name the code uses; extends the
// BaseObservable stand-in (databinding-runtime is not served).
package androidx.databinding;

public class a_2 extends BaseObservable {
    public a_2() {
        super();
    }
}
