// Stand-in for com.google.android.gms.common.api.internal.RemoteCall under the shortened name the code
// uses; extends the real interface, so an instance can be handed to Play services as a RemoteCall.
package com.google.android.gms.common.api.internal;

public interface f_2<T, U> extends RemoteCall<T, U> {
}
