/*
 * Decides whether a parsed trigger Condition holds for the current device state. Callers set
 * location and keyboardContext first, and matches reads them when it reaches a location or context
 * condition. matches switches on the condition's type. It calls itself again for each ConditionOr
 * entry and passes ConditionAnd to andEvaluator along with this checker. Package and version
 * checks query the system at call time. A missing minimum version counts as 0, so it always
 * passes.
 */
package com.qualeren.sdk.internal.framework.triggers

import android.content.Context
import android.location.Location
import android.os.Build

import a3.AndEvaluator


import com.qualeren.sdk.KeyboardContext

import kotlin.Unit



import kotlin.Function0 as Callback


/**
 * Checks if a [Condition] is true.
 */
internal class ConditionChecker(private val context: Context) {
  /**
   * Last known position; while it is null, every ConditionLocation evaluates to false.
   */
  var location: Location? = null
  var locationListener: Callback<Unit>? = null
  /**
   * Starts at NONE, so context conditions stay false until a caller sets this.
   */
  var keyboardContext: KeyboardContext = KeyboardContext.NONE
  private val andEvaluator = AndEvaluator(4)
  private val orEvaluator = AndEvaluator(5)
  private val contextEvaluator = SwitchMaps()
  private val packageEvaluator = AndEvaluator(6)
  private val versionEvaluator = AndEvaluator(10)
  private val locationEvaluator = AndEvaluator(3)

  /**
   * Any Condition type not listed below, ConditionNetwork included, reaches else and yields false.
   * A ConditionOr with a null or empty array is also false.
   */
  fun matches(condition: Condition): Boolean {
    return when (condition) {
      // And
      is ConditionAnd -> andEvaluator.evaluate(condition, this)
      // Or: true if any nested condition matches
      is ConditionOr -> condition.conditions?.any { matches(it) } ?: false
      // Context
      is ConditionContext -> {
        val data = keyboardContext
        when (condition.context) {
          // Any context except none and password fields
          ConditionContext.ContextType.ANY ->
              data != KeyboardContext.NONE && data != KeyboardContext.PASSWORD
          ConditionContext.ContextType.BROWSER -> data == KeyboardContext.BROWSER
          ConditionContext.ContextType.MESSAGING -> data == KeyboardContext.MESSAGING
          // A context left null in the JSON never matches.
          null -> false
        }
      }
      // Packages: every listed package has to be installed
      is ConditionRequiredPackages -> condition.packages.all { packageName ->
        try {
          // An empty package list passes, because all on an empty array is true. A missing package
          // makes getPackageInfo throw, and the catch turns that into false.
          context.packageManager.getPackageInfo(packageName, 0)
          true
        } catch (e: Exception) {
          false
        }
      }
      // Version
      is ConditionMinAndroidVersion -> (condition.minAndroidVersion ?: 0) <= Build.VERSION.SDK_INT
      // Location: current position has to lie within the radius around the target
      is ConditionLocation -> {
        val current = location
        // distanceBetween writes the distance in meters into index 0 of this array.
        val results = FloatArray(1)
        val target = condition.location
        if (current != null && target?.lat != null && target.long != null &&
            target.radius != null) {
          Location.distanceBetween(target.lat, target.long, current.latitude,
              current.longitude, results)
          // Example: with a radius of 100 and a distance of 80.5 meters the result is true. A
          // distance of exactly 100 also matches.
          results[0] <= target.radius.toFloat()
        } else {
          false
        }
      }
      else -> false
    }
  }
}
