/*
 * Supplies a new KeyboardContextTracker on every get() call, with one shared factory instance kept
 * in the nested Holder.
 */
package com.qualeren.sdk.internal.framework.ime;

import javax.inject.Provider;

public final class ImeContextFactory implements Provider {

  @Override
  public Object get() {
    return new KeyboardContextTracker();
  }

  public static final class Holder {
    public static final ImeContextFactory INSTANCE = new ImeContextFactory();
  }
}
