package com.velnedex.ballybet.corecontract

/**
 * The kind of build the app was made as.
 */
enum class BuildType {
    RELEASE,
    RC,
    DEBUG
}
