// Stand-in for com.google.android.gms.common.api.internal.RegisterListenerMethod under the shortened
// name the code uses. The code's subclass only passes on what the real class's constructor takes
// (listener holder, features, auto-resolve flag, method key) and adds no registerListener(), so this
// keeps those values as the real class does rather than extending the abstract real class.
package com.google.android.gms.common.api.internal;

public class d_2 {
    public final c_2<?> holder;
    public final w6.c_2[] features;
    public final boolean autoResolveMissingFeatures;
    public final int methodKey;

    public d_2(c_2<?> holder, w6.c_2[] features, boolean autoResolveMissingFeatures, int methodKey) {
        this.holder = holder;
        this.features = features;
        // as in RegisterListenerMethod: only set when features are given
        this.autoResolveMissingFeatures = features != null && autoResolveMissingFeatures;
        this.methodKey = methodKey;
    }
}
