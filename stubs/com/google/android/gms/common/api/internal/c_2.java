// Stand-in for com.google.android.gms.common.api.internal.ListenerHolder (final in Play services) under
// the shortened name the code uses; holds the real ListenerHolder.
package com.google.android.gms.common.api.internal;

public final class c_2<L> {
    public final ListenerHolder<L> real;

    public c_2(ListenerHolder<L> real) {
        this.real = real;
    }
}
