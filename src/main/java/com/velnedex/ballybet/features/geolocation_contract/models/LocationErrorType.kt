package com.velnedex.ballybet.features.geolocation_contract.models

/** Why a location check failed: no usable location, or no permission to read it. */
enum class LocationErrorType {
    LocationError,
    PermissionError
}
