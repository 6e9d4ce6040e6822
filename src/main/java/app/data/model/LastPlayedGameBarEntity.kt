/*
 * Bundles the last played game, a mode flag and the bar configuration, each null by default.
 */
package app.data.model

data class LastPlayedGameBarEntity(
    val gameEntity: LastPlayedGameItemEntity? = null,
    val gameMode: Boolean? = null,
    val gameBarConfiguration: RemoteLastPlayedGameBarEntity? = null
)
