package app.casino.sections

import com.velnedex.ballybet.casino.lobby.data.model.cache.CasinoGameSectionCache

// True when the section has games but no slides.
fun CasinoGameSectionCache.isSectionEmpty(): Boolean {
    // A local copy lets the null check smart-cast the property.
    val games = games
    return !(games == null || games.isEmpty()) && (slides == null || slides.isEmpty())
}
