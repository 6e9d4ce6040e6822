package com.velnedex.ballybet.features.geolocation.models

/** How a listed state is served: in this app, or through a partner app to download. */
enum class StateSupportType {
    DEFAULT,
    PARTNER_APP_STATE
}
