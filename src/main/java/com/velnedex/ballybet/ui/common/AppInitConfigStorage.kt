package com.velnedex.ballybet.ui.common

/**
 * The app config stored when the app starts; reset so that the next start loads it again.
 */
interface AppInitConfigStorage {
    fun resetAppConfig()
}
