/*
 * Splits a cached game section into chunks of at most 32 games, one GamesWrapperEntity per chunk.
 * Each chunk gets index-suffixed ids, the section layout and the bucket's column count, and only
 * the first keeps the title; games go through SectionMapper.toGame and hidden ones are dropped.
 */
package app.resources.util

import androidx.compose.runtime.toMutableStateList
import app.casino.mapper.SectionMapper.createLayoutConfig
import app.casino.mapper.SectionMapper.toGame
import app.data.model.SectionEntity.GamesWrapperEntity
import app.data.model.SectionLayout.EmptySection
import app.lobby.data.ExtraWrapper
import datetime.DateUtil
import app.util2.FeatureGate
import com.velnedex.ballybet.casino.lobby.data.model.cache.CasinoGameCache
import com.velnedex.ballybet.casino.lobby.data.model.cache.CasinoGameSectionCache
import com.velnedex.ballybet.casino.shared.data.mapper.ImageMapper

class GameSectionMapper : SplitGameSectionUtil {
    /**
     * True only above 32 games, the chunk size buildSections uses, so a list of exactly 32 stays
     * one section.
     */
    override fun isLargeGameList(games: List<CasinoGameCache>): Boolean {
        return games.size > 32
    }

    override fun buildSections(
        sectionCache: CasinoGameSectionCache,
        extra: ExtraWrapper,
        imageMapper: ImageMapper,
        visibilityUtil: FeatureGate,
        dateUtil: DateUtil
    ): ArrayList<GamesWrapperEntity> {
        val gameColumnBucket = extra.bucket
        // For example 70 games give chunks of 32, 32 and 6; a null game list gives no chunks and
        // so an empty result.
        val games = sectionCache.games?.chunked(32) ?: emptyList()
        val sections = ArrayList<GamesWrapperEntity>()
        for ((splitIndex, splitGames) in games.withIndex()) {
            // only the first split section keeps the title
            val newTitle = if (splitIndex == 0) sectionCache.title else null
            // Suffixing the index keeps ids distinct across chunks, e.g. a sectionId of top gives
            // top0 and top1.
            val id = "${sectionCache.sectionId}$splitIndex"
            val key = "${sectionCache.entryId}$splitIndex"
            val name = sectionCache.name.orEmpty()
            val layout = sectionCache.layout?.run { createLayoutConfig(this, extra, visibilityUtil, null) } ?: EmptySection(false)
            // Hidden games are removed after chunking, so a chunk may hold fewer than 32 games, or
            // none, and is still added.
            val mappedGames = splitGames.map { game ->
                toGame(
                    cache = game,
                    buckets = extra,
                    imageMapper = imageMapper,
                    visibilityUtil = visibilityUtil,
                    dateUtil = dateUtil,
                    sectionId = sectionCache.sectionId + splitIndex,
                    sectionTitle = sectionCache.title
                )
            }.filter {
                // filter out games that should be hidden
                it.isVisible
            }
            // Kept as a Compose snapshot state list so reads of the games can be tracked by the
            // UI.
            val sectionGames = mappedGames.toMutableStateList()
            val columnCount = gameColumnBucket.columns
            sections.add(
                GamesWrapperEntity(
                    title = newTitle,
                    sectionId = id,
                    entryId = key,
                    name = name,
                    layout = layout,
                    columns = columnCount,
                    games = sectionGames
                )
            )
        }
        return sections
    }
}
