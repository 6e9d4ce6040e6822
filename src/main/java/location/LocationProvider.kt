package location

import app.geo2.DeviceCoordinatesResult

/** Reads the device's current position. */
interface LocationProvider {
    suspend fun getDeviceCoordinates(): DeviceCoordinatesResult
}
