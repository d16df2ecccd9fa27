// Stand-in for com.google.android.gms.common.api.internal.RegistrationMethods.Builder under the
// shortened name the code uses; holds the real builder (made by RegistrationMethods.builder()).
package com.google.android.gms.common.api.internal;

import com.google.android.gms.common.api.Api;

public final class e_2<A extends Api.AnyClient, L> {
    public final RegistrationMethods.Builder<A, L> real;

    public e_2(RegistrationMethods.Builder<A, L> real) {
        this.real = real;
    }
}
