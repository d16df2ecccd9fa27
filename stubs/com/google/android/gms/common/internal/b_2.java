// Stand-in for com.google.android.gms.common.internal.BaseGmsClient under the shortened name the code
// uses: the base of the tree's Play services clients, with p() = disconnect(). Nested: c_2 =
// BaseGmsClient.ConnectionProgressReportCallbacks, e_2 = BaseGmsClient.SignOutCallbacks (both extend
// the real interfaces).
package com.google.android.gms.common.internal;

public abstract class b_2 {
    // disconnect
    public abstract void p();

    public interface c_2 extends BaseGmsClient.ConnectionProgressReportCallbacks {
    }

    public interface e_2 extends BaseGmsClient.SignOutCallbacks {
    }
}
