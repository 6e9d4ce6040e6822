package games.jackpot

/**
 * The `GameLobbyIndexes` data class holds the indexes for various game elements
 * used to display jackpots (RedTiger, Legendary, Blueprint).
 */
data class GameLobbyIndexes(
    /**
     * A list of [GamePosition] objects representing the positions within sections.
     */
    val sectionIndexes: MutableList<GamePosition> = mutableListOf(),

    /**
     * The index of the game the Blueprint Jackpot belongs to in blueprint entity.
     */
    val indexInBlueprintEntity: Int = -1,

    /**
     * The index of the game the RedTiger Jackpot belongs to in redTiger entity.
     */
    val indexInRedTigerEntity: Int = -1,

    /**
     * The index of the game the Legendary Jackpot belongs to in legendaryJackpot entity.
     */
    val indexInLegendaryJackpotEntity: Int = -1
)
