package com.velnedex.ballybet.features.settings.data.constants

/**
 * How odds are shown; the key is the value stored and offered by the settings menu.
 */
enum class OddsFormat(val key: String) {
    AMERICAN("american"),
    DECIMAL("decimal");

    companion object {
        @JvmStatic
        fun fromKey(key: String): OddsFormat = entries.firstOrNull { it.key == key } ?: AMERICAN
    }
}
