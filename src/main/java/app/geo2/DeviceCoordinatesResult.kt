package app.geo2

/** The device's position when it could be read; point is null otherwise. */
sealed class DeviceCoordinatesResult(open val point: GeoPoint?) {
    data class Granted(override val point: GeoPoint) : DeviceCoordinatesResult(point)
    class PermissionDenied(val exception: Exception) : DeviceCoordinatesResult(null)
    data object Idle : DeviceCoordinatesResult(null)
}
