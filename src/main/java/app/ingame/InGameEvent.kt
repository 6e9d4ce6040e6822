/*
 * Models in-game events as a name paired with a string payload that defaults to an empty JSON
 * object. Fixed events are singletons with a set name, while response and update events are data
 * classes that carry their own payload.
 */
package app.ingame

/**
 * The name is not open, so each subclass fixes it through the constructor; the payload is open,
 * and the data subclasses override it.
 */
sealed class InGameEvent(val name: String = "", open val payload: String = "{}") {
    object PlayInterruptedEvent : InGameEvent("playInterrupted")
    object PlayResumedEvent : InGameEvent("playResumed")
    object OpenCommunityEvent : InGameEvent("openCommunity")
    object HideCommunityEvent : InGameEvent("hideCommunity")
    object OpenGameHistoryEvent : InGameEvent("openGameHistory")
    object CloseGameHistoryEvent : InGameEvent("closeGameHistory")
    object MuteEvent : InGameEvent("mute")
    object PauseEvent : InGameEvent("pause")
    object ResumeEvent : InGameEvent("resume")
    /**
     * Not sent to the page: the web view loads the state's URL again.
     */
    object ReloadEvent : InGameEvent("reload")
    /**
     * NoneEvent and UnknownEvent both keep the defaults, an empty name and a "{}" payload, so only
     * their type tells them apart.
     */
    object NoneEvent : InGameEvent()
    object UnknownEvent : InGameEvent()
    /**
     * The event name here differs from the class name and is passed along with the payload.
     */
    data class ResponsePostDailyFreeGames(override val payload: String) : InGameEvent("responsePostDailyFreeGames",payload)
    data class ResponseGameInfo(override val payload: String) : InGameEvent("responseGameInfo",payload)
    data class ResponseErrorPostDailyFreeGames(override val payload: String) : InGameEvent("responsePostDailyFreeGamesError",payload)
    data class DepositEvent(override val payload: String) : InGameEvent("deposit", payload)
    data class MessageEvent(override val payload: String) : InGameEvent("message", payload)
    data class BalanceUpdateEvent(override val payload: String) : InGameEvent("balanceUpdate", payload)
}
