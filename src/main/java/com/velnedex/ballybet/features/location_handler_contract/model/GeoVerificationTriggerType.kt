package com.velnedex.ballybet.features.location_handler_contract.model

/** What asked for a location check. */
enum class GeoVerificationTriggerType {
    EXTERNAL,
    EXCITE
}
