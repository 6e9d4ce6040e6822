package com.velnedex.ballybet.core.navigation.models

/**
 * The app's verticals.
 */
enum class VerticalType {
    CASINO,
    SPORTS;

    companion object {
        /** The vertical of that name; null for any other value. */
        fun fromValue(value: String): VerticalType? = entries.firstOrNull { it.name == value }
    }
}
