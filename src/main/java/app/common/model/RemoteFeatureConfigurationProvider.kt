package app.common.model

/**
 * The app's feature switches as the features read them, each resolved from its feature set.
 */
interface RemoteFeatureConfigurationProvider {
    fun isCasinoInGameNav(): Boolean

    fun isCasinoInGameComplianceButton(): Boolean

    fun isCasinoInGameOperatorBar(): Boolean

    fun isCasino(): Boolean

    fun isShowGameInfoRgLogo(): Boolean

    fun isCasinoInGameHistoryButton(): Boolean

    fun isCasinoRulesOnGameInfo(): Boolean

    fun isSessionLimitForcedLogout(): Boolean

    fun isLobbyPersonalisation(): Boolean

    fun isAutoScrollAnimation(): Boolean

    fun isNewJackpotGamesDesign(): Boolean

    fun isCasinoLoggedOutCompliance(): Boolean

    fun isRemoteConfigurableSearch(): Boolean

    fun isSixtyMinutesDalnoRio(): Boolean

    fun isCasinoComplianceMenuItem(): Boolean

    fun isBingoGames(): Boolean

    fun isLastPlayedGameBar(): Boolean

    fun isSlotLimitEnabled(): Boolean

    fun isLegendaryJackpots(): Boolean

    fun isCasinoDfg(): Boolean

    fun isOtpSetupRequired(): Boolean

    fun isNativeRegistration(): Boolean

    fun isSessionRemindersRealityCheckSessions(): Boolean

    fun isVault(): Boolean

    fun isGeoFencingEnabled(): Boolean
}
