/*
 * Writes jackpot amounts into lobby section entities in place. addJackpotValuesToSections fetches
 * jackpot info keyed by game name and asks the helper where each game sits in the sections. It
 * merges those positions into jackpotsByGame, then hands each cached game to applyJackpotValues.
 * That method either rewrites a slot in a jackpot section's own jackpot list or rebuilds the game
 * entity with a thumbnail jackpot, and formatCurrency formats the amounts. Cached positions are
 * applied to whatever list is passed in, so they only fit sections laid out like the ones they
 * were taken from.
 */
package com.velnedex.ballybet.casino.lobby.domain.jackpot.mapper

import helper.JackpotMapperHelper
import games.jackpot.BlueprintJackpot
import games.jackpot.GameLobbyIndexes
import games.jackpot.LegendaryJackpot
import games.jackpot.RedTigerJackpot
import games.jackpot.RegularJackpot
import jackpot.JackpotInfo
import app.data.model.GameEntity
import app.data.model.SectionEntity
import jackpots.JackpotsProviderContract
import app.sdk.SdkServices
import java.text.NumberFormat
import java.util.Currency

class JackpotMapper(
    val jackpotsProvider: JackpotsProviderContract,
    val jackpotMapperHelper: JackpotMapperHelper,
    val sdk: SdkServices,
) {
    /**
     * Entries are only added until invalidateCache, so games indexed on an earlier call are applied
     * again on later calls with whatever info is fetched then.
     */
    val jackpotsByGame = mutableMapOf<String, GameLobbyIndexes>()

    /**
     * Forgets the game positions, for sections that replace the ones they were taken from.
     */
    fun invalidateCache() {
        jackpotsByGame.clear()
    }

    suspend fun addJackpotValuesToSections(lobbySections: ArrayList<SectionEntity>) {
        // Fetched once per call, so every game in this pass is priced from the same snapshot.
        val jackpotsInfoByGame = jackpotsProvider.getAllJackpotsMap()

        // putAll overwrites the positions of games found again and keeps the rest, so the cache
        // can be larger than this result.
        jackpotMapperHelper.mapIndexesOfGames(
            lobbySections,
            jackpotsInfoByGame
        ).also { jackpotsByGame.putAll(it) }
        // Iterates the cache rather than the fresh indexes, so a cached game with no info in this
        // snapshot gets a null jackpotInfo and is blanked.
        jackpotsByGame.forEach { (gameName, indexes) ->
            val jackpotsInfo = jackpotsInfoByGame[gameName]
            applyJackpotValues(lobbySections, indexes, gameName, jackpotsInfo)
        }
    }

    /**
     * Uses the configured locale for grouping, decimals and symbol placement, but the currency
     * comes from the jackpot itself. Currency.getInstance throws IllegalArgumentException for a
     * code that is not a valid ISO 4217 code.
     */
    fun formatCurrency(jackpotInfo: JackpotInfo): String {
        val locale = sdk.configurationApi.locale()
        val currencyIso = jackpotInfo.currencyIso
        return NumberFormat.getCurrencyInstance(locale).apply {
            currency = Currency.getInstance(currencyIso)
        }.format(jackpotInfo.currentValue)
    }

    // Jackpot sections get their jackpot tile replaced; any other section gets the game thumbnail updated.
    fun applyJackpotValues(
        lobbySections: List<SectionEntity>,
        indexes: GameLobbyIndexes,
        jackpotName: String,
        jackpotInfo: JackpotInfo?
    ) {
        val sectionIndexes = indexes.sectionIndexes
        // An index of -1 means the game has no slot in that kind of entity. The when below checks
        // Red Tiger first, then Blueprint, then Legendary, so a game with several slots is treated
        // only as the first match.
        val isRedTigerGame = indexes.indexInRedTigerEntity != -1
        val isBlueprintGame = indexes.indexInBlueprintEntity != -1
        val isLegendaryGame = indexes.indexInLegendaryJackpotEntity != -1

        // Each position is a section index plus an index within that section's games. The three
        // provider branches cast the section to their own type, so a position in another section
        // type throws ClassCastException.
        sectionIndexes.forEach { gamePosition ->
            val thumbnailJackpot = when {
                isRedTigerGame -> {
                    val redTigerJackpotEntity =
                        lobbySections[gamePosition.sectionIndex] as SectionEntity.RedTigerJackpotEntity
                    val jackpots = redTigerJackpotEntity.jackpots
                    // With no info, the slot keeps the cached game name and gets empty value and
                    // timer strings rather than a stale amount.
                    jackpots[indexes.indexInRedTigerEntity] = jackpotInfo?.let {
                        RedTigerJackpot(
                            jackpotValue = formatCurrency(jackpotInfo),
                            jackpotCountDownTimerValue = jackpotInfo.countDownTime,
                            jackpotName = jackpotInfo.gameName
                        )
                    } ?: RedTigerJackpot(
                        jackpotValue = "",
                        jackpotCountDownTimerValue = "",
                        jackpotName = jackpotName
                    )
                    // Skips the thumbnail update below, so games in the provider branches never
                    // get their game entity rebuilt.
                    return@forEach
                }
                isBlueprintGame -> {
                    val blueprintJackpotEntity =
                        lobbySections[gamePosition.sectionIndex] as SectionEntity.BlueprintJackpotEntity
                    val jackpots = blueprintJackpotEntity.jackpots
                    jackpots[indexes.indexInBlueprintEntity] = jackpotInfo?.let {
                        BlueprintJackpot(
                            jackpotValue = formatCurrency(jackpotInfo),
                            jackpotName = jackpotInfo.gameName
                        )
                    } ?: BlueprintJackpot("", jackpotName)
                    return@forEach
                }
                isLegendaryGame -> {
                    val legendaryJackpotEntity =
                        lobbySections[gamePosition.sectionIndex] as SectionEntity.LegendaryJackpotEntity
                    val jackpots = legendaryJackpotEntity.jackpots
                    jackpots[indexes.indexInLegendaryJackpotEntity] = jackpotInfo?.let {
                        LegendaryJackpot(
                            jackpotValue = formatCurrency(jackpotInfo),
                            jackpotName = jackpotInfo.gameName
                        )
                    } ?: LegendaryJackpot("", jackpotName)
                    return@forEach
                }
                else -> {
                    // Null when there is no info, so the rebuilt game carries no jackpot.
                    jackpotInfo?.let {
                        RegularJackpot(
                            jackpotValue = formatCurrency(jackpotInfo),
                            jackpotName = jackpotInfo.gameName
                        )
                    }
                }
            }

            // Reached only by games with no provider slot. A regular game inside a jackpot section
            // is rebuilt through that section's games list. Section types not listed here are left
            // untouched.
            when (val sectionEntity = lobbySections[gamePosition.sectionIndex]) {
                is SectionEntity.GamesWrapperEntity -> {
                    val game = sectionEntity.games[gamePosition.indexInSection] as GameEntity.CasinoGameEntity
                    sectionEntity.games[gamePosition.indexInSection] =
                        game.withJackpot(thumbnailJackpot)
                }
                is SectionEntity.DFGSectionEntity -> {
                    // DFG games are rebuilt with a copy method that also takes the time until end
                    // of day, unlike the casino game branches.
                    val game = sectionEntity.games?.get(gamePosition.indexInSection) as GameEntity.DfgGameEntity
                    sectionEntity.games!![gamePosition.indexInSection] =
                        game.withJackpotAndTimeUntilEndOfDay(thumbnailJackpot)
                }
                is SectionEntity.BlueprintJackpotEntity -> {
                    val game = sectionEntity.games[gamePosition.indexInSection] as GameEntity.CasinoGameEntity
                    sectionEntity.games[gamePosition.indexInSection] = game.withJackpot(thumbnailJackpot)
                }
                is SectionEntity.RedTigerJackpotEntity -> {
                    val game = sectionEntity.games[gamePosition.indexInSection] as GameEntity.CasinoGameEntity
                    sectionEntity.games[gamePosition.indexInSection] = game.withJackpot(thumbnailJackpot)
                }
                is SectionEntity.LegendaryJackpotEntity -> {
                    val game = sectionEntity.games[gamePosition.indexInSection] as GameEntity.CasinoGameEntity
                    sectionEntity.games[gamePosition.indexInSection] = game.withJackpot(thumbnailJackpot)
                }
                else -> {}
            }
        }
    }
}
