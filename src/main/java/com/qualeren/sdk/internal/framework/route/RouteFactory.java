/*
 * Supplies a new ThrottledSignal on every get() call, with one shared factory instance kept in the
 * nested Holder.
 */
package com.qualeren.sdk.internal.framework.route;

import javax.inject.Provider;

public final class RouteFactory implements Provider {

  @Override
  public Object get() {
    return new ThrottledSignal();
  }

  public static final class Holder {
    public static final RouteFactory INSTANCE = new RouteFactory();
  }
}
