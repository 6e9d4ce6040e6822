/*
 * Holds the game launch settings that Gson fills from JSON through the SerializedName keys: chat
 * and console hosts, locale and operator data, partner id and feature flags.
 */
package app.config2

import com.google.gson.annotations.SerializedName

/**
 * Each property name matches its JSON key except canUseRemoteGameEvents, which is read from
 * useRemoteGameEvents; miniGameConfig is the only nullable field.
 */
data class GameLauncherConfiguration(
    @SerializedName("chatHost")
    var chatHost: String,
    @SerializedName("country")
    var country: String,
    @SerializedName("currency")
    var currency: String,
    @SerializedName("gameOperator")
    var gameOperator: String,
    @SerializedName("gamesMasterConfigPath")
    var gamesMasterConfigPath: String,
    @SerializedName("gxConsoleHost")
    var gxConsoleHost: String,
    @SerializedName("gxConsoleRemoteLaunchHost")
    var gxConsoleRemoteLaunchHost: String,
    @SerializedName("jurisdiction")
    var jurisdiction: String,
    @SerializedName("language")
    var language: String,
    @SerializedName("partnerId")
    var partnerId: Long,
    @SerializedName("isChatEnabled")
    var isChatEnabled: Boolean,
    @SerializedName("isFunPanelEnabled")
    var isFunPanelEnabled: Boolean,
    @SerializedName("miniGameConfig")
    var miniGameConfig: MiniGameConfig?,
    @SerializedName("useRemoteGameEvents")
    var canUseRemoteGameEvents: Boolean,
)
