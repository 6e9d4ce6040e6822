/*
 * Immutable launch settings for a game: hosts, locale and operator strings, feature switches and
 * game keys, with only partnerId allowed to be null.
 */
package app.append

data class GameLauncherConfigEntity(
    val chatHost: String,
    val country: String,
    val currency: String,
    val gameOperator: String,
    val gamesMasterConfigPath: String,
    val gxConsoleHost: String,
    val gxConsoleRemoteLaunchHost: String,
    val jurisdiction: String,
    val language: String,
    val partnerId: Long?,
    val isChatEnabled: Boolean,
    val isFunPanelEnabled: Boolean,
    val canUseRemoteGameEvents: Boolean,
    val associatedMainGameKey: String,
    val miniGameKey: String,
)
