/*
 * Supplies a new RsaSigner on every get() call, with one shared factory instance kept in the
 * nested Holder.
 */
package com.qualeren.sdk.internal.framework.security;

import javax.inject.Provider;

public final class SecurityFactory implements Provider {

  @Override
  public Object get() {
    return new RsaSigner();
  }

  public static final class Holder {
    public static final SecurityFactory INSTANCE = new SecurityFactory();
  }
}
