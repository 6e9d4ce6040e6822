/*
 * Asks the fused location client for one high-accuracy fix and turns the task's outcome into a
 * DeviceCoordinatesResult for a suspending caller. getDeviceCoordinates wraps the task in a
 * coroutine that is resumed by the success, cancel or failure listener. A null fix and any failure
 * both become PermissionDenied, and a cancel becomes Idle. Every request uses the token of the
 * shared source, so cancelLocationRequest can end them all and then install a fresh source so that
 * later requests are not cancelled at once.
 */
package com.velnedex.ballybet.features.geolocation.geofencing

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.location.Location
import app.geo2.DeviceCoordinatesResult
import app.geo2.GeoPoint
import com.google.android.gms.location.FusedLocationProviderClient as FusedLocationClient
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.Priority
import androidx.core.content.ContextCompat
import location.LocationProvider
import logging.Logger
import com.google.android.gms.tasks.CancellationTokenSource
import com.google.android.gms.tasks.TaskExecutors
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

/**
 * Implementation of [LocationProvider] using a Fused Location client
 */
class DeviceGPSCoordinatesProvider(private val context: Context) : LocationProvider {

    private val locationClient: FusedLocationClient = LocationServices.getFusedLocationProviderClient(context)
    /**
     * This source is replaced after each cancel because a cancelled token stays cancelled.
     */
    private var cancellationTokenSource : CancellationTokenSource = CancellationTokenSource()

    @SuppressLint("MissingPermission")
    override suspend fun getDeviceCoordinates(): DeviceCoordinatesResult {
        // The coroutine stays suspended until a task listener, or the catch below, resumes it.
        return suspendCoroutine { continuation ->
            try {
                val locationTask = locationClient
                    .getCurrentLocation(Priority.PRIORITY_HIGH_ACCURACY, cancellationTokenSource.token)
                locationTask.addOnSuccessListener(TaskExecutors.MAIN_THREAD, SuccessCallback {
                    val location = it as Location?
                    if (location != null) {
                        continuation.resume(
                            DeviceCoordinatesResult.Granted(GeoPoint(location.latitude, location.longitude))
                        )
                    } else {
                        // A task that completes without a location is reported as
                        // PermissionDenied, not as an error.
                        continuation.resume(
                            DeviceCoordinatesResult.PermissionDenied(NullPointerException("Null location received"))
                        )
                    }
                }
                )
                locationTask.addOnCanceledListener(TaskExecutors.MAIN_THREAD, CancelCallback(continuation))
                // No executor is passed here, unlike for the other listeners, so the task's
                // default executor runs this callback.
                locationTask.addOnFailureListener(FailureCallback(continuation))
            } catch (exception: IllegalArgumentException) {
                Logger.error("FusedLocation IllegalArgumentException $exception")
                continuation.resume(DeviceCoordinatesResult.PermissionDenied(exception))
            }
        }
    }

    /** Cancels the pending location requests (each ends as Idle). */
    fun cancelLocationRequest() {
        cancellationTokenSource.cancel()
        cancellationTokenSource = CancellationTokenSource()
    }

    /** Whether the app holds a location permission, fine or coarse. */
    fun checkGeoLocationPermissions(): Boolean =
        listOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION).any {
            // The result is true when either permission is granted, so coarse alone is enough.
            ContextCompat.checkSelfPermission(context, it) == PackageManager.PERMISSION_GRANTED
        }
}
