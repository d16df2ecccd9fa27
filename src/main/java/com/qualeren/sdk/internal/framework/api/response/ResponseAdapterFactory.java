/*
 * Moshi adapter factory that supplies a ConditionJsonAdapter for any type whose raw class is
 * Condition and returns null otherwise, so Moshi goes on to its other factories for every other
 * type.
 */
package com.qualeren.sdk.internal.framework.api.response;

import com.qualeren.sdk.internal.framework.triggers.Condition;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.Types;

import java.lang.reflect.Type;
import java.util.Set;

import intrinsics.Checks;

/**
 * A JSON adapter factory that supplies the adapter for {@link Condition}.
 * 一、该类实现了JsonAdapter.Factory,为Condition类型提供Moshi的json适配器
 */
public final class ResponseAdapterFactory implements JsonAdapter.Factory {
  public static final ResponseAdapterFactory INSTANCE = new ResponseAdapterFactory();

  @Override
  public final JsonAdapter create(Type type, Set annotations, Moshi moshi) {
    ConditionJsonAdapter.Companion companion = ConditionJsonAdapter.Companion;
    // Types.getRawType reduces a parameterized or plain type to its class; the annotations set is
    // never consulted, so an annotated Condition gets the same adapter.
    Class rawType = Types.getRawType(type);
    return Checks.areEqual(rawType, Condition.class) ? new ConditionJsonAdapter(moshi)
        : null;
  }
}
