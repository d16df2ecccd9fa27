/*
 * Feeds device location into the trigger condition checker. On construction it asynchronously
 * takes the application context and a condition checker from the app module. If coarse or fine
 * location permission is granted, it then registers a fused location client for balanced-power
 * updates delivered on the main looper. Each fix that passes the timestamp check is stored on the
 * checker, and the checker's location listener is invoked.
 */
package com.qualeren.sdk.internal.repository.location

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.location.Location
import android.os.Looper
import androidx.core.content.ContextCompat
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import com.qualeren.sdk.internal.DiComponents
import com.qualeren.sdk.internal.async
import com.qualeren.sdk.internal.framework.di.AppModule
import com.qualeren.sdk.internal.framework.triggers.ConditionChecker

/**
 * Repository that tracks the device location for the trigger conditions.
 */
internal class LocationRepository {

  /**
   * Assigned inside the init block's async work, so reading it before that work runs throws
   * UninitializedPropertyAccessException.
   */
  lateinit var context: Context

  private lateinit var triggerConditionsState: ConditionChecker

  private var locationClient: FusedLocationProviderClient? = null

  // Location listener
  @SuppressLint("MissingPermission")
  private val locationListener = object : LocationCallback() {
    override fun onLocationResult(locationResult: LocationResult) {
      // lastLocation may be null, and then there is nothing to validate.
      locationResult.lastLocation?.validateThenNotify()
    }

    private fun Location.validateThenNotify() {
      let { location ->
        if (isLocationValid(location)) {
          "Got a valid location: $location".infoLog()
          // Stored before the listener is invoked, so the callback sees the new location.
          triggerConditionsState.location = location
          triggerConditionsState.locationListener?.invoke()
        }
      }
    }
  }


  //  skip the location if its time is more than 5 mins ahead of the current time
  private fun isLocationValid(location: Location?): Boolean = location?.let {
    // Five minutes is 1000 × 60 × 5 = 300000 ms; a fix stamped at exactly now + 300000 passes, one
    // stamped 1 ms later fails, and a null location is rejected.
    val maxLocAgeMs = 1_000 * 60 * 5
    it.time <= System.currentTimeMillis() + maxLocAgeMs
  } ?: false

  private fun hasLocationPermission(): Boolean = (ContextCompat.checkSelfPermission(
    context,
    Manifest.permission.ACCESS_COARSE_LOCATION,
  ) == PackageManager.PERMISSION_GRANTED) || (
      ContextCompat.checkSelfPermission(
        context,
        Manifest.permission.ACCESS_FINE_LOCATION,
      ) == PackageManager.PERMISSION_GRANTED
    )


  init {
    async {
      (DiComponents.framework as AppModule).apply {
        this@LocationRepository.context = application
        this@LocationRepository.triggerConditionsState = conditionCheckerProvider.get()
      }
      // Runs only after context and triggerConditionsState are assigned, since the permission
      // check needs the context and the listener writes to the checker.
      onLocationPermissionChanged()
    }
  }

  // Creates the location client and registers for location updates when permission is granted
  @SuppressLint("MissingPermission")
  internal fun onLocationPermissionChanged() = trace("onLocationPermissionChanged") {
    // Either coarse or fine permission is enough; with neither, nothing is registered and
    // locationClient keeps its previous value.
    if (hasLocationPermission()) {
      locationClient = LocationServices.getFusedLocationProviderClient(context)
      // Now register for any location updates
      if (hasLocationPermission()) {
        locationClient?.requestLocationUpdates(
          LocationRequest().apply {
            isWaitForAccurateLocation = true
            priority = LocationRequest.PRIORITY_BALANCED_POWER_ACCURACY
            // The interval is 30 × 60 × 1000 = 1800000 ms, so updates are requested every thirty
            // minutes.
            interval = 30 * 60 * 1000L
          },
          locationListener,
          Looper.getMainLooper(),
        )
      }
    }
  }
}
