/*
 * Empty internal class with no fields or methods; ConditionChecker creates one instance.
 */
package com.qualeren.sdk.internal.framework.triggers

internal class SwitchMaps()
