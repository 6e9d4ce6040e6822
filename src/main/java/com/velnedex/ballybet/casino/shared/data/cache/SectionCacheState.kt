package com.velnedex.ballybet.casino.shared.data.cache

/**
 * Where the lobby's section cache stands: nothing cached, being built in the background, or
 * filled.
 */
enum class SectionCacheState {
    EMPTY,
    BUILDING,
    INITIALISED,
}
