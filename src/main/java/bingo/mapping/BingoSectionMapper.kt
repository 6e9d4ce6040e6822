package bingo.mapping

import bingoinfo.BingoGameInfo
import com.velnedex.ballybet.casino.lobby.domain.entity.CasinoGameSectionEntity
import com.velnedex.ballybet.casino.lobby.domain.entity.GameEntity
import games.jackpot.GameLobbyIndexes
import games.jackpot.GamePosition

/**
 * Mapper that handles Game Information updates for the BingoLobby
 */
class BingoSectionMapper (
    private val bingoMapperHelper: BingoMapperHelper,
) {

    // Game id to the positions of that game in the sections
    private val groupsByGameId = mutableMapOf<String, GameLobbyIndexes>()

    /**
     * Updates the list of Section Entities with updated Game Info
     */
    fun applyGameInfos(
        sections: ArrayList<CasinoGameSectionEntity>,
        info: List<BingoGameInfo>,
        showTimeRange: Boolean,
    ) {

        // OPTIMIZATION - We check to see if we have already cached the locations for games and
        // only run this logic if empty
        if (groupsByGameId.isEmpty()) {
            // The cache is built once and never cleared, so it stays valid only while later calls
            // pass sections with the same layout; a moved or removed game would be cast or indexed
            // wrongly below.
            val map = mutableMapOf<String, GameLobbyIndexes>()
            sections.forEachIndexed { sectionIndex, sectionEntity ->

                if (sectionEntity is CasinoGameSectionEntity.BingoGamesWrapperEntity) {
                    sectionEntity.games.forEachIndexed { gameIndex, gameEntity ->
                        val position = GamePosition(sectionIndex, gameIndex)

                        if (gameEntity is GameEntity.BingoGameEntity) {
                            val gameId = gameEntity.bingoInformation.gameId
                            // A game id can appear in several sections or twice in one, so every
                            // position is kept and each copy gets the same update.
                            if (map[gameId]?.sectionIndexes != null) {
                                map[gameId]?.sectionIndexes?.add(position)
                            } else {
                                map[gameId] = GameLobbyIndexes(
                                    sectionIndexes = mutableListOf(position)
                                )
                            }
                        }
                    }
                }
            }
            // We store the mapped out data in a cache so that it can be used for all later updates
            groupsByGameId.putAll(map)
        }

        // ITERATE - Iterate the GameIDs and match them with Bingo Games to update their bingo information
        info.forEach { infoItem ->
            val sectionLocation = groupsByGameId[infoItem.gameId] ?: return@forEach

            // The casts assume the cached positions still hold bingo wrappers and bingo games; a
            // different sections list would throw ClassCastException or IndexOutOfBoundsException.
            sectionLocation.sectionIndexes.forEach { position ->


                val section = sections[position.sectionIndex] as CasinoGameSectionEntity.BingoGamesWrapperEntity
                val game = section.games[position.gameIndex] as GameEntity.BingoGameEntity

                // The time-range path replaces only timeText, so value, ratio, tag and flags keep
                // their earlier values.
                val bingoInformation = if (showTimeRange) {
                    game.bingoInformation.copy(
                        timeText = bingoMapperHelper.bingoTimeMapper.bingoTimeUtil.formatTimeRange(
                            start = infoItem.startMillis,
                            end = infoItem.endMillis,
                            locale = bingoMapperHelper.bingoTimeMapper.sharedSdk.configurationApi.currentLocale()
                        )
                    )
                } else {
                    val currencySymbol = bingoMapperHelper.currencyAPI.currencySymbol()
                    val decimalCoinAbbreviation = bingoMapperHelper.sdk.currencyApi.decimalCoinAbbreviation()
                    game.bingoInformation.copy(
                        valueText = infoItem.value?.let {
                            bingoMapperHelper.formatCurrency(
                                it.toDouble()
                            )
                        } ?: "",
                        secondaryValueText = infoItem.secondaryValue?.let {
                            bingoMapperHelper.formatCurrency(
                                it.toDouble()
                            )
                        } ?: "",
                        ratioText = infoItem.multiplier?.let {multiplier ->
                            if (multiplier == 0.0) ""
                            else if (multiplier > 1.0) "$currencySymbol$multiplier" //if multiplier is greater than 1 we will display it as an amount instead of a percentage
                            else "${(multiplier * 100).toInt()}$decimalCoinAbbreviation"
                        } ?: "",
                        tag = infoItem.tag,
                        isFlagged = infoItem.isFlagged,
                        isActive = infoItem.isActive
                    )
                }

                val updatedGame = game.copy(
                    bingoInformation = bingoInformation
                )

                // The section's games list is changed in place, so callers see the update through
                // the same sections list.
                section.games[position.gameIndex] = updatedGame
            }
        }
    }
}
