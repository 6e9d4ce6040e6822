package com.velnedex.ballybet.ui.features.launcher.mvvm.model

/**
 * The configuration whose load failed; the retry popup receives [id] and hands it back with the
 * retry result.
 */
enum class ConfigType(val id: Int) {
    VERSION_FILE(1),
    STATE_AGNOSTIC(2),
    STATE_SPECIFIC(3)
}
