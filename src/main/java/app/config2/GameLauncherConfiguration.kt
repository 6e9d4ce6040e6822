package app.config2

import Oi.b_2

/**
 * Each property maps to the key named in its annotation; the property canUseRemoteGameEvents reads
 * the key "useRemoteGameEvents", so renaming the property leaves the key unchanged. miniGameConfig
 * is the only nullable field.
 */
data class GameLauncherConfiguration(
    @b_2("chatHost")
    var chatHost: String,
    @b_2("country")
    var country: String,
    @b_2("currency")
    var currency: String,
    @b_2("gameOperator")
    var gameOperator: String,
    @b_2("gamesMasterConfigPath")
    var gamesMasterConfigPath: String,
    @b_2("gxConsoleHost")
    var gxConsoleHost: String,
    @b_2("gxConsoleRemoteLaunchHost")
    var gxConsoleRemoteLaunchHost: String,
    @b_2("jurisdiction")
    var jurisdiction: String,
    @b_2("language")
    var language: String,
    @b_2("partnerId")
    var partnerId: Long,
    @b_2("isChatEnabled")
    var isChatEnabled: Boolean,
    @b_2("isFunPanelEnabled")
    var isFunPanelEnabled: Boolean,
    @b_2("miniGameConfig")
    var miniGameConfig: MiniGameConfig?,
    @b_2("useRemoteGameEvents")
    var canUseRemoteGameEvents: Boolean,
)
