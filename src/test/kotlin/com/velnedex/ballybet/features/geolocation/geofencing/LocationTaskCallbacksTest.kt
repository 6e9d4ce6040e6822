package com.velnedex.ballybet.features.geolocation.geofencing

import app.geo2.DeviceCoordinatesResult
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import kotlin.coroutines.suspendCoroutine

@RunWith(RobolectricTestRunner::class)
class LocationTaskCallbacksTest {
    @Test
    fun aFailedLocationTaskCountsAsDeniedWithoutAPoint() = runBlocking {
        val failure = IllegalStateException("no fix")
        val result = suspendCoroutine { FailureCallback(it).onFailure(failure) }
        assertEquals(failure, (result as DeviceCoordinatesResult.PermissionDenied).exception)
        assertNull(result.point)
    }

    @Test
    fun aCancelledLocationTaskIsIdle() = runBlocking {
        val result = suspendCoroutine { CancelCallback(it).onCanceled() }
        assertEquals(DeviceCoordinatesResult.Idle, result)
    }
}
