package navmapper

import app.casino.mapper.SectionMapper
import app.data.model.GameEntity
import app.data.model.Result2
import app.lobby.data.ExtraWrapper
import app.util2.FeatureGate
import com.velnedex.ballybet.casino.lobby.data.model.cache.CasinoGameSectionCache
import com.velnedex.ballybet.casino.lobby.domain.entity.CasinoGameLayoutType
import com.velnedex.ballybet.casino.shared.data.mapper.ImageMapper
import games.GameSection

/**
 * Maps a category's cached sections to the in-game navigation's game sections: each section's
 * games as the lobby maps a game tile (the dynamic DFG layouts as DFG sections); a section without
 * games is invisible.
 */
class InGameNavSectionsMapper(
    private val imageMapper: ImageMapper,
    private val visibilityUtil: FeatureGate,
) {
    fun mapSections(sections: Array<CasinoGameSectionCache>, extra: ExtraWrapper): Result2<List<GameSection>> =
        Result2.Success(sections.map { section -> mapSection(section, extra) })

    fun mapError(error: Throwable): Result2<List<GameSection>> = Result2.Fail(error)

    private fun mapSection(section: CasinoGameSectionCache, extra: ExtraWrapper): GameSection {
        val games = section.games.orEmpty().map { game ->
            SectionMapper.mapGame(game, extra, imageMapper, visibilityUtil, false) as GameEntity.CasinoGameEntity
        }
        return when {
            games.isEmpty() -> GameSection.InvisibleEntity(section.title, section.sectionId, section.name)
            section.layout?.type in CasinoGameLayoutType.DYNAMIC_DFG.types ->
                GameSection.DFGSectionEntity(section.title, section.sectionId, section.name, games)
            else -> GameSection.GamesWrapperEntity(section.title, section.sectionId, section.name, section.image, games)
        }
    }
}
