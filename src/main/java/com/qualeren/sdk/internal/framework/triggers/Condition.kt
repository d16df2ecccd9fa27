/*
 * Sealed marker type that trigger conditions implement so that ConditionChecker can match on them.
 */
package com.qualeren.sdk.internal.framework.triggers

internal sealed interface Condition
