// Stand-in for com.google.android.gms.common.internal.IAccountAccessor under the shortened name the code
// uses; extends the real interface.
package com.google.android.gms.common.internal;

public interface e_2 extends IAccountAccessor {
}
