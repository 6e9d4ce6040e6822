/*
 * Sealed hierarchy of three section variants, each carrying a list of casino game entities that is
 * handed to the base constructor and overridden as a property; hasGames reports whether a section
 * has content.
 */
package games

import app.data.model.GameEntity

sealed class GameSection(
    open val games: List<GameEntity.CasinoGameEntity>,
) {
    abstract fun hasGames(): Boolean

    data class GamesWrapperEntity(
        val title: String?,
        val sectionId: String?,
        val name: String?,
        val image: String?,
        override val games: List<GameEntity.CasinoGameEntity>,
    ) : GameSection(games) {
        override fun hasGames(): Boolean = games.isNotEmpty()
    }

    data class DFGSectionEntity(
        val title: String?,
        val sectionId: String?,
        val name: String?,
        override val games: List<GameEntity.CasinoGameEntity>,
    ) : GameSection(games) {
        override fun hasGames(): Boolean = games.isNotEmpty()
    }

    /**
     * Every field has a default, so it can be built with no arguments.
     */
    data class InvisibleEntity(
        val title: String? = null,
        val sectionId: String? = null,
        val name: String? = null,
        override val games: List<GameEntity.CasinoGameEntity> = emptyList(),
    ) : GameSection(games) {
        /**
         * Always false, even when a non-empty list is passed in.
         */
        override fun hasGames(): Boolean = false
    }
}
