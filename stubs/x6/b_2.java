// Stand-in for com.google.android.gms.common.api.ApiException under the shortened name the code uses;
// it is the real class.
package x6;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;

public class b_2 extends ApiException {
    public b_2(Status status) {
        super(status);
    }
}
