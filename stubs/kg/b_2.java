// Stand-in for io.reactivex.rxjava3.internal.functions.ObjectHelper under the shortened name the code
// uses; b() hands on to verifyPositive().
package kg;

import io.reactivex.rxjava3.internal.functions.ObjectHelper;

public final class b_2 {
    private b_2() {
    }

    public static int b(int value, String paramName) {
        return ObjectHelper.verifyPositive(value, paramName);
    }
}
