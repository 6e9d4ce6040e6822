package com.velnedex.ballybet.core.navigation.models

/**
 * The app's verticals.
 */
enum class VerticalType {
    CASINO,
    SPORTS
}
