package bingo.mapping

import app.bingo2.BingoGameInfo
import app.data.model.GameEntity
import app.data.model.SectionEntity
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
     * Forgets the cached game positions, so the next update maps them from the sections it gets.
     */
    fun invalidateCache() {
        groupsByGameId.clear()
    }

    /**
     * Updates the list of Section Entities with updated Game Info
     */
    fun applyGameInfos(
        sections: ArrayList<SectionEntity>,
        info: List<BingoGameInfo>,
        showTimeRange: Boolean,
    ) {

        // OPTIMIZATION - We check to see if we have already cached the locations for games and
        // only run this logic if empty
        if (groupsByGameId.isEmpty()) {
            // The cache stays until invalidateCache, so it is valid only while later calls pass
            // sections with the same layout; the sections holder clears it when it replaces them.
            val map = mutableMapOf<String, GameLobbyIndexes>()
            sections.forEachIndexed { sectionIndex, sectionEntity ->

                if (sectionEntity is SectionEntity.BingoGamesWrapperEntity) {
                    sectionEntity.games.forEachIndexed { gameIndex, gameEntity ->
                        val position = GamePosition(sectionIndex, gameIndex)

                        if (gameEntity is GameEntity.BingoGameEntity) {
                            val gameId = gameEntity.bingoInformation.bingoStreamId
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
            val sectionLocation = groupsByGameId[infoItem.bingoStreamId] ?: return@forEach

            // The casts assume the cached positions still hold bingo wrappers and bingo games; a
            // different sections list would throw ClassCastException or IndexOutOfBoundsException.
            sectionLocation.sectionIndexes.forEach { position ->


                val section = sections[position.sectionIndex] as SectionEntity.BingoGamesWrapperEntity
                val game = section.games[position.indexInSection] as GameEntity.BingoGameEntity

                // The countdown path replaces only the remaining time, so prize, jackpot, ticket
                // cost, players and flags keep their earlier values.
                val bingoInformation = if (showTimeRange) {
                    game.bingoInformation.copy(
                        formattedRemainingTime = bingoMapperHelper.bingoTimeMapper.bingoTimeUtil.formatCountdown(
                            time = infoItem.remainingTimeFromXmppInMillis,
                            otherTime = infoItem.defaultRemainingTimeFromXmppInMillis,
                            locale = bingoMapperHelper.bingoTimeMapper.sharedSdk.configurationApi.locale()
                        )
                    )
                } else {
                    val currencySymbol = bingoMapperHelper.currencyAPI.currencySymbol()
                    val decimalCoinAbbreviation = bingoMapperHelper.sdk.currencyApi.decimalCoinAbbreviation()
                    game.bingoInformation.copy(
                        formattedPrizeValue = infoItem.prizeValue?.let {
                            bingoMapperHelper.formatCurrency(
                                it.toDouble()
                            )
                        } ?: "",
                        formattedJackpotValue = infoItem.jackpotValue?.let {
                            bingoMapperHelper.formatCurrency(
                                it.toDouble()
                            )
                        } ?: "",
                        formattedCostPerTicket = infoItem.costPerTicket?.let {multiplier ->
                            if (multiplier == 0.0) ""
                            else if (multiplier > 1.0) "$currencySymbol$multiplier" //if multiplier is greater than 1 we will display it as an amount instead of a percentage
                            else "${(multiplier * 100).toInt()}$decimalCoinAbbreviation"
                        } ?: "",
                        numberOfPlayers = infoItem.numberOfPlayers,
                        isSuperJackpot = infoItem.isSuperJackpot,
                        isProgressiveJackpot = infoItem.isProgressiveJackpot
                    )
                }

                val updatedGame = game.copy(
                    bingoInformation = bingoInformation
                )

                // The section's games list is changed in place, so callers see the update through
                // the same sections list.
                section.games[position.indexInSection] = updatedGame
            }
        }
    }
}
