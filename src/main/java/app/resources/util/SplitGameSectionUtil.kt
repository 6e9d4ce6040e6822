package app.resources.util

import app.data.model.SectionEntity.GamesWrapperEntity
import app.lobby.data.ExtraWrapper
import app.util2.FeatureGate
import com.velnedex.ballybet.casino.lobby.data.model.cache.CasinoGameCache
import com.velnedex.ballybet.casino.lobby.data.model.cache.CasinoGameSectionCache
import com.velnedex.ballybet.casino.shared.data.mapper.ImageMapper
import datetime.DateUtil

/**
 * Splits a section with a long game list into several game sections.
 */
interface SplitGameSectionUtil {
    fun isLargeGameList(games: List<CasinoGameCache>): Boolean

    fun buildSections(
        sectionCache: CasinoGameSectionCache,
        extra: ExtraWrapper,
        imageMapper: ImageMapper,
        visibilityUtil: FeatureGate,
        dateUtil: DateUtil
    ): ArrayList<GamesWrapperEntity>
}
