package app.config2

import Oi.b_2

/**
 * Defaults to an empty map rather than null, yet the type still allows null, so callers must check
 * both.
 */
data class LocalisableConfiguration(
    @b_2("localisableDictionary")
    val localisableDictionary: Map<String, String>? = mapOf()
)
