/*
 * Models a game catalogue entry as a sealed hierarchy of three variants (bingo, casino and Dfg)
 * that share title, urls, image, colour, visibility, section title and jackpot through the base
 * constructor. Each variant overrides those shared properties, narrows jackpot to RegularJackpot
 * and adds its own fields, so a when over GameEntity must handle all three. The variants are data
 * classes, and the two with-methods return updated copies instead of changing state.
 */
package app.data.model

import app.bingo2.BingoInformation
import app.dfg.DfgIcon
import app.dfg.DfgWinners
import games.jackpot.Jackpot
import games.jackpot.RegularJackpot

sealed class GameEntity(
    open val title: String,
    open val name: String?,
    open val size: GameSize?,
    open val demoUrl: String?,
    open val realUrl: String?,
    open val representativeColor: Int?,
    open val fullImageUrl: String?,
    open val isVisible: Boolean,
    open val sectionTitle: String?,
    open val jackpot: Jackpot?
) {

    /**
     * Bingo variant: unlike the base, size is non-null and a BingoInformation is required, so it
     * cannot be built without both.
     */
    data class BingoGameEntity(
        override val title: String,
        override val name: String?,
        val evlaRia: String?,
        override val size: GameSize,
        override val demoUrl: String?,
        override val realUrl: String?,
        override val representativeColor: Int?,
        override val fullImageUrl: String?,
        override val isVisible: Boolean,
        override val sectionTitle: String?,
        val sectionId: String?,
        override val jackpot: RegularJackpot?,
        val bingoInformation: BingoInformation
    ) : GameEntity(
        title = title, name = name, size = size, demoUrl = demoUrl,
        realUrl = realUrl, representativeColor = representativeColor,
        fullImageUrl = fullImageUrl, isVisible = isVisible, sectionTitle = sectionTitle,
        jackpot = jackpot
    )

    /**
     * Casino variant: every field except title, isVisible and isVisibleInSearch has a null
     * default, so callers can build one from those three alone. isVisibleInSearch is a separate
     * flag from isVisible.
     */
    data class CasinoGameEntity(
        override val title: String,
        override val name: String? = null,
        val evlaRia: String? = null,
        override val size: GameSize? = null,
        override val demoUrl: String? = null,
        override val realUrl: String? = null,
        override val representativeColor: Int? = null,
        override val fullImageUrl: String? = null,
        override val isVisible: Boolean,
        val isVisibleInSearch: Boolean,
        override val sectionTitle: String? = null,
        val sectionId: String? = null,
        override val jackpot: RegularJackpot? = null,
    ) : GameEntity(
        title = title, name = name, size = size, demoUrl = demoUrl, realUrl = realUrl,
        representativeColor = representativeColor, fullImageUrl = fullImageUrl,
        isVisible = isVisible, sectionTitle = sectionTitle, jackpot = jackpot
    ) {
        // Uses the data-class copy, so every other field keeps its value and the receiver is left
        // unchanged. Passing null removes the jackpot.
        fun withJackpot(jackpot: RegularJackpot?): CasinoGameEntity {
            return this.copy(
                jackpot = jackpot,
            )
        }
    }

    /**
     * Dfg variant: non-null size plus icons, progress, availability, picks, remaining days and
     * winners, with the end-of-day countdown kept as a preformatted string.
     */
    data class DfgGameEntity(
        override val title: String,
        override val name: String?,
        val evlaRia: String?,
        override val size: GameSize,
        override val demoUrl: String?,
        override val realUrl: String?,
        override val representativeColor: Int?,
        override val fullImageUrl: String?,
        override val isVisible: Boolean,
        override val sectionTitle: String?,
        val sectionId: String?,
        override val jackpot: RegularJackpot?,
        val dfgIcons: List<DfgIcon>,
        val isInProgress: Boolean,
        val isAvailable: Boolean,
        val mfgEarnedPicks: Int,
        val shouldShowPlayButton: Boolean,
        val daysLeftInCurrentMonth: Int,
        val dfgWinners: DfgWinners?,
        val formattedTimeUntilEndOfDay: String
    ) : GameEntity(
        title = title,
        name = name,
        size = size,
        demoUrl = demoUrl,
        realUrl = realUrl,
        representativeColor = representativeColor,
        fullImageUrl = fullImageUrl,
        isVisible = isVisible,
        sectionTitle = sectionTitle,
        jackpot = jackpot
    ) {
        /**
         * The defaults are the current values, so either field can be updated alone. Called with
         * only formattedTimeUntilEndOfDay, it keeps the jackpot, while an explicit null jackpot
         * clears it.
         */
        fun withJackpotAndTimeUntilEndOfDay(
            jackpot: RegularJackpot? = this.jackpot,
            formattedTimeUntilEndOfDay: String = this.formattedTimeUntilEndOfDay
        ): DfgGameEntity {
            return this.copy(
                jackpot = jackpot,
                formattedTimeUntilEndOfDay = formattedTimeUntilEndOfDay
            )
        }
    }
}
