/*
 * Models the lobby's content sections as a closed set of data classes that share title, ids,
 * layout and column count, each adding its own payload of games, jackpots, slides, banners or
 * promotions. Renderers can branch on the sealed type exhaustively. Each subclass computes
 * isVisible on every read from its layout and, for some, from whether a content list is empty.
 * Because several lists are SnapshotStateList, adding or removing items in place can change
 * visibility without building a new entity.
 */
package app.data.model

import androidx.compose.runtime.snapshots.SnapshotStateList
import app.offers.OffersEntity
import app.promotions.view.PromotionEntity
import com.velnedex.ballybet.casino.lobby.data.model.SectionStyle
import games.jackpot.Jackpot

/**
 * Each subclass overrides these open properties with its own constructor parameters and passes the
 * same values up, so the overriding values are the ones read through the base type.
 */
sealed class SectionEntity(
    open val title: String?,
    open val sectionId: String?,
    open val entryId: String?,
    open val layout: SectionLayout,
    open val columns: Int,
) {
    /**
     * Every subclass implements this as a getter with no backing field, so it reflects the current
     * layout and list contents at the time of each read.
     */
    abstract val isVisible: Boolean

    /**
     * Visibility here ignores slides, so a layout that is not EmptySection and reports itself
     * visible shows this section even with zero slides.
     */
    data class SlideWrapperEntity(
        override val title: String?,
        override val sectionId: String?,
        override val entryId: String?,
        val name: String?,
        override val layout: SectionLayout,
        override val columns: Int,
        val slides: List<CasinoSlideEntity>,
    ) : SectionEntity(
        title = title,
        sectionId = sectionId,
        entryId = entryId,
        layout = layout,
        columns = columns,
    ) {
        /**
         * An EmptySection layout is hidden regardless of its own isVisible; any other layout
         * defers to layout.isVisible.
         */
        override val isVisible: Boolean
            get() = layout !is SectionLayout.EmptySection && layout.isVisible
    }

    data class GamesWrapperEntity(
        override val title: String?,
        override val sectionId: String?,
        override val entryId: String?,
        val name: String?,
        override val layout: SectionLayout,
        override val columns: Int,
        val games: SnapshotStateList<GameEntity>,
    ) : SectionEntity(
        title = title,
        sectionId = sectionId,
        entryId = entryId,
        layout = layout,
        columns = columns,
    ) {
        /**
         * Adds a content check: a visible layout with 0 games gives false, and adding one game to
         * the same list gives true on the next read.
         */
        override val isVisible: Boolean
            get() = layout !is SectionLayout.EmptySection && layout.isVisible && games.isNotEmpty()
    }

    /**
     * Carries jackpot presentation data; the payout count, total and their show flags are all
     * nullable, so readers must handle null separately from false.
     */
    data class LegendaryJackpotEntity(
        override val title: String?,
        override val sectionId: String?,
        override val entryId: String?,
        val name: String?,
        override val layout: SectionLayout,
        override val columns: Int,
        val games: SnapshotStateList<GameEntity>,
        val jackpots: SnapshotStateList<Jackpot>,
        val jackpotNames: List<String>,
        val jackpotIconsList: List<String>,
        val legendaryJackpotLogo: String,
        val legendaryJackpotBackground: String,
        val lastWeekPayoutCount: Int?,
        val lastWeekPayoutTotal: String?,
        val showLastWeekPayoutCount: Boolean?,
        val showLastWeekPayoutTotal: Boolean?,
    ) : SectionEntity(
        title = title,
        sectionId = sectionId,
        entryId = entryId,
        layout = layout,
        columns = columns,
    ) {
        /**
         * Unlike the games wrappers, neither games nor jackpots is checked, so an empty jackpot
         * list does not hide this section.
         */
        override val isVisible: Boolean
            get() = layout !is SectionLayout.EmptySection && layout.isVisible
    }

    /**
     * The icon list is named jackpotIconList here, not jackpotIconsList as in
     * LegendaryJackpotEntity, so shared code cannot read the two under one name.
     */
    data class BlueprintJackpotEntity(
        override val title: String?,
        override val sectionId: String?,
        override val entryId: String?,
        val name: String?,
        override val layout: SectionLayout,
        override val columns: Int,
        val games: SnapshotStateList<GameEntity>,
        val jackpots: SnapshotStateList<Jackpot>,
        val jackpotNames: List<String>,
        val jackpotIconList: List<String>,
        val blueprintLogo: String,
    ) : SectionEntity(
        title = title,
        sectionId = sectionId,
        entryId = entryId,
        layout = layout,
        columns = columns,
    ) {
        /**
         * Visibility depends only on the layout; the jackpot and game lists are not consulted.
         */
        override val isVisible: Boolean
            get() = layout !is SectionLayout.EmptySection && layout.isVisible
    }

    /**
     * Unlike the other two jackpot entities, this one has no icon list, only names and a logo.
     */
    data class RedTigerJackpotEntity(
        override val title: String?,
        override val sectionId: String?,
        override val entryId: String?,
        val name: String?,
        override val layout: SectionLayout,
        override val columns: Int,
        val games: SnapshotStateList<GameEntity>,
        val jackpots: SnapshotStateList<Jackpot>,
        val jackpotNames: List<String>,
        val redTigerLogo: String,
    ) : SectionEntity(
        title = title,
        sectionId = sectionId,
        entryId = entryId,
        layout = layout,
        columns = columns,
    ) {
        /**
         * Visibility depends only on the layout.
         */
        override val isVisible: Boolean
            get() = layout !is SectionLayout.EmptySection && layout.isVisible
    }

    /**
     * applicationName is non-null while href, image and videoUrl may be null.
     */
    data class VideoBannerEntity(
        override val title: String?,
        override val sectionId: String?,
        override val entryId: String?,
        val name: String?,
        override val layout: SectionLayout,
        override val columns: Int,
        val href: String?,
        val image: String?,
        val videoUrl: String?,
        val applicationName: String,
    ) : SectionEntity(
        title = title,
        sectionId = sectionId,
        entryId = entryId,
        layout = layout,
        columns = columns,
    ) {
        /**
         * Visibility does not require image or videoUrl, so a banner with both null still counts
         * as visible when its layout does.
         */
        override val isVisible: Boolean
            get() = layout !is SectionLayout.EmptySection && layout.isVisible
    }

    /**
     * Holds only an optional link and image beyond the shared fields.
     */
    data class BannerEntity(
        override val title: String?,
        override val sectionId: String?,
        override val entryId: String?,
        val name: String?,
        override val layout: SectionLayout,
        override val columns: Int,
        val href: String?,
        val image: String?,
    ) : SectionEntity(
        title = title,
        sectionId = sectionId,
        entryId = entryId,
        layout = layout,
        columns = columns
    ) {
        override val isVisible: Boolean
            get() = layout !is SectionLayout.EmptySection && layout.isVisible
    }

    data class BingoGamesWrapperEntity(
        override val title: String?,
        override val sectionId: String?,
        override val entryId: String?,
        val name: String?,
        override val layout: SectionLayout,
        override val columns: Int,
        val games: SnapshotStateList<GameEntity>,
    ) : SectionEntity(
        title = title,
        sectionId = sectionId,
        entryId = entryId,
        layout = layout,
        columns = columns,
    ) {
        /**
         * Same rule as GamesWrapperEntity: an empty games list hides the section.
         */
        override val isVisible: Boolean
            get() = layout !is SectionLayout.EmptySection && layout.isVisible && games.isNotEmpty()
    }

    data class PromotionsWrapperEntity(
        override val title: String?,
        override val sectionId: String?,
        override val entryId: String?,
        val name: String?,
        override val layout: SectionLayout,
        override val columns: Int,
        val promotions: SnapshotStateList<PromotionEntity>,
        val offers: SnapshotStateList<OffersEntity>,
    ) : SectionEntity(
        title = title,
        sectionId = sectionId,
        entryId = entryId,
        layout = layout,
        columns = columns,
    ) {
        /**
         * Only promotions is checked; a section with offers but no promotions is hidden.
         */
        override val isVisible: Boolean
            get() = layout !is SectionLayout.EmptySection && layout.isVisible && promotions.isNotEmpty()
    }

    /**
     * games, slides and style are nullable here, unlike in the other wrappers.
     */
    data class DFGSectionEntity(
        override val title: String?,
        override val sectionId: String?,
        override val entryId: String?,
        val name: String?,
        override val layout: SectionLayout,
        override val columns: Int,
        val href: String?,
        val games: SnapshotStateList<GameEntity>?,
        val slides: List<CasinoSlideEntity>?,
        val style: SectionStyle?,
        val loggedIn: Boolean,
        val isDfgFeatureEnabled: Boolean,
    ) : SectionEntity(
        title = title,
        sectionId = sectionId,
        entryId = entryId,
        layout = layout,
        columns = columns,
    ) {
        /**
         * loggedIn and isDfgFeatureEnabled are carried but play no part in visibility; only the
         * layout decides it.
         */
        override val isVisible: Boolean
            get() = layout !is SectionLayout.EmptySection && layout.isVisible
    }

    /**
     * The primary constructor is private, so code outside the class can create one only through
     * the EmptySection constructor below.
     */
    data class InvisibleEntity private constructor(
        override val title: String?,
        override val sectionId: String?,
        override val entryId: String?,
        val name: String?,
        override val layout: SectionLayout,
        override val columns: Int,
    ) : SectionEntity(
        title = title,
        sectionId = sectionId,
        entryId = entryId,
        layout = layout,
        columns = columns
    ) {
        /**
         * Fills title, ids and name with null and columns with 0, keeping only the given
         * EmptySection layout.
         */
        constructor(layout: SectionLayout.EmptySection) : this(null, null, null, null, layout, 0)

        /**
         * Constant false, so this entity is hidden even without the EmptySection check the other
         * subclasses use.
         */
        override val isVisible: Boolean
            get() = false
    }
}
