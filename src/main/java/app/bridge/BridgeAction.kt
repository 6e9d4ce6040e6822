/*
 * Defines the closed set of actions that cross the bridge, each tied to one fixed event-name
 * string from the companion object and passed up as eventName. Three marker interfaces split the
 * actions into groups that a consumer can branch on. Subclasses with data wrap one optional typed
 * payload: Gson-annotated data classes from this package, library models, or raw JSON. Singleton
 * objects carry no data. Every subclass overrides equals, hashCode and toString by hand, so
 * instances with equal payloads compare equal and hash alike.
 */
package app.bridge

import com.google.gson.annotations.SerializedName
import com.velnedex.ballybet.libraries.mfe_kit.model.CloseActionBaseName
import com.google.gson.JsonObject as BroadcastEvent

/**
 * Sealed, so a `when` over BridgeAction can be exhaustive. Each subclass passes one companion
 * constant as eventName. The equals overrides compare only carried fields, because their class check
 * already fixes the type.
 */
sealed class BridgeAction(open val eventName: String) {

    /** Actions that navigate, routed to the navigation bus. */
    sealed interface NavigationAction

    /** Actions that carry a payload for the caller's callback. */
    sealed interface PayloadAction

    /** Actions routed to the action bus. */
    sealed interface NoPayloadAction

    /**
     * A Navigate can carry a resolved target, a navigation error, both, or neither, because both
     * fields default to null. Equality and hash use both fields, so Navigate(p, null) and
     * Navigate(p, e) are different actions.
     */
    class Navigate(val payload: NavigationPayload? = null, val exception: NavigationException? = null) : BridgeAction(ACTION_NAVIGATE), NavigationAction {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Navigate) return false
            if (payload != other.payload) return false
            if (exception != other.exception) return false
            return true
        }

        override fun hashCode(): Int {
            // On a null payload this resolves to Kotlin's Any?.hashCode() extension, which returns
            // 0, so Navigate() hashes to 31 * 0 + 0 = 0 instead of throwing.
            var result = payload.hashCode()
            result = 31 * result + exception.hashCode()
            return result
        }

        override fun toString(): String {
            return "Navigate(payload=$payload, exception=$exception)"
        }
    }
    /**
     * The payload is one required path. A null payload hashes to 0, so two OpenLink() instances
     * built without a payload are equal and share a hash.
     */
    class OpenLink(val payload: OpenLinkPayload? = null) : BridgeAction(ACTION_OPEN_LINK), NavigationAction {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is OpenLink) return false
            if (payload != other.payload) return false
            return true
        }

        override fun hashCode(): Int {
            return payload.hashCode()
        }

        override fun toString(): String {
            return "OpenLink(payload=$payload)"
        }
    }
    /**
     * Singleton with no data. Since only one instance exists, the type test in equals amounts to
     * identity. The constant hash stays the same across process runs, unlike the default identity
     * hash of an object.
     */
    object ShowDeposit : BridgeAction(ACTION_SHOW_DEPOSIT), NavigationAction {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ShowDeposit) return false

            return true
        }

        override fun hashCode(): Int {
            return 1818411895
        }

        override fun toString(): String {
            return "ShowDeposit"
        }
    }

    /**
     * Carries the game id to open. Equality and hash follow the payload data class, so two
     * instances wrapping the same gameId are equal.
     */
    class OpenGameInfo(val payload: OpenGameInfoPayload? = null) : BridgeAction(ACTION_OPEN_GAME_INFO), NavigationAction {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is OpenGameInfo) return false
            if (payload != other.payload) return false
            return true
        }

        override fun hashCode(): Int {
            return payload.hashCode()
        }

        override fun toString(): String {
            return "OpenGameInfo(payload=$payload)"
        }
    }

    /**
     * The payload is Gson's JsonObject under the BroadcastEvent alias, and it is the only untyped
     * payload here. Equality therefore compares JSON members, not references, and a null payload
     * hashes to 0.
     */
    class Broadcast(val payload: BroadcastEvent? = null) : BridgeAction(ACTION_BROADCAST), PayloadAction {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Broadcast) return false
            if (payload != other.payload) return false
            return true
        }

        override fun hashCode(): Int {
            return payload.hashCode()
        }

        override fun toString(): String {
            return "BroadCast(payload=$payload)"
        }
    }

    /**
     * Data-free singleton in the NoPayloadAction group. It is distinct from RefreshBalance, which
     * has its own event name and identity.
     */
    object FetchBalance : BridgeAction(ACTION_FETCH_BALANCE), NoPayloadAction {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is FetchBalance) return false

            return true
        }

        override fun hashCode(): Int {
            return 1941821164
        }

        override fun toString(): String {
            return "FetchBalance"
        }
    }

    /**
     * Data-free singleton in the NoPayloadAction group. Like the other objects, it returns a fixed
     * hash and prints its bare name.
     */
    object KeepAlive : BridgeAction(ACTION_KEEP_ALIVE), NoPayloadAction {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is KeepAlive) return false

            return true
        }

        override fun hashCode(): Int {
            return 588606558
        }

        override fun toString(): String {
            return "KeepAlive"
        }
    }

    /**
     * Singleton with no data. A consumer gets the logout signal only from the type or from
     * ACTION_AUTH_LOGOUT.
     */
    object AuthLogout : BridgeAction(ACTION_AUTH_LOGOUT), NoPayloadAction {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is AuthLogout) return false

            return true
        }

        override fun hashCode(): Int {
            return 2062483452
        }

        override fun toString(): String {
            return "AuthLogout"
        }
    }

    /**
     * LoadComplete and LoadFailed are separate data-free singletons, so a load outcome is told
     * apart by type alone and no status field is needed.
     */
    object LoadComplete : BridgeAction(ACTION_LOAD_COMPLETE), NoPayloadAction {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is LoadComplete) return false

            return true
        }

        override fun hashCode(): Int {
            return 1129058409
        }

        override fun toString(): String {
            return "LoadComplete"
        }
    }

    object LoadFailed : BridgeAction(ACTION_LOAD_FAILED), NoPayloadAction {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is LoadFailed) return false

            return true
        }

        override fun hashCode(): Int {
            return -332693651
        }

        override fun toString(): String {
            return "LoadFailed"
        }
    }

    /**
     * Wraps a CloseActionBaseName library model and belongs to the PayloadAction group.
     */
    class Close(val payload: CloseActionBaseName? = null) : BridgeAction(ACTION_CLOSE), PayloadAction {
        /**
         * Gson maps this field to the JSON key "basename". The constructor never assigns it, so in
         * instances built in Kotlin it stays null.
         */
        @SerializedName("basename")
        private val basename: CloseActionBaseName? = null

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Close) return false
            if (payload !== other.payload) return false
            if (basename !== other.basename) return false
            return true
        }

        /**
         * Spells out the null check with ?: 0. With both fields null the result is 31 * 0 + 0 = 0.
         */
        override fun hashCode(): Int {
            var result = payload?.hashCode() ?: 0
            result = 31 * result + (basename?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return "Close(payload=$payload, basename=$basename)"
        }
    }

    /**
     * Track carries a payload yet implements NoPayloadAction. Grouping follows the marker
     * interface, not whether data is present, and the same holds for ShowCustomNotification and
     * SetBalance.
     */
    class Track(val payload: TrackEventPayload? = null) : BridgeAction(ACTION_TRACK), NoPayloadAction {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Track) return false
            if (payload != other.payload) return false
            return true
        }

        override fun hashCode(): Int {
            return payload.hashCode()
        }

        override fun toString(): String {
            return "Track(payload=$payload)"
        }
    }

    /**
     * Wraps the notification content. A null payload still yields a valid action that hashes to 0.
     */
    class ShowCustomNotification(val payload: CustomNotificationPayload? = null) : BridgeAction(ACTION_SHOW_CUSTOM_NOTIFICATION), NoPayloadAction {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ShowCustomNotification) return false
            if (payload != other.payload) return false
            return true
        }

        override fun hashCode(): Int {
            return payload.hashCode()
        }

        override fun toString(): String {
            return "ShowCustomNotification(payload=$payload)"
        }
    }

    /**
     * The offset payload goes with the PayloadAction group. Equality follows the payload data
     * class.
     */
    class SetPageBottomOffset(val payload: BottomPageOffsetPayload? = null) : BridgeAction(ACTION_SET_PAGE_BOTTOM_OFFSET), PayloadAction {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is SetPageBottomOffset) return false

            if (payload != other.payload) return false

            return true
        }

        override fun hashCode(): Int {
            return payload.hashCode()
        }

        override fun toString(): String {
            return "SetPageBottomOffset(payload=$payload)"
        }
    }

    /**
     * The payload's amount is itself nullable, so SetBalance(SetBalancePayload()) and SetBalance()
     * are both valid and are not equal to each other.
     */
    class SetBalance(val payload: SetBalancePayload? = null) : BridgeAction(ACTION_SET_BALANCE), NoPayloadAction {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is SetBalance) return false

            if (payload != other.payload) return false

            return true
        }

        override fun hashCode(): Int {
            return payload.hashCode()
        }

        override fun toString(): String {
            return "SetBalance(payload=$payload)"
        }
    }

    /**
     * NavigationDisable carries a payload, while its counterpart NavigationEnable is a data-free
     * singleton, and both sit in the PayloadAction group.
     */
    class NavigationDisable(val payload: NavigationDisablePayload? = null) : BridgeAction(ACTION_NAVIGATION_DISABLE), PayloadAction {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is NavigationDisable) return false

            if (payload != other.payload) return false

            return true
        }

        override fun hashCode(): Int {
            return payload.hashCode()
        }

        override fun toString(): String {
            return "NavigationDisable(payload=$payload)"
        }

    }

    /**
     * equals drops the identity shortcut and relies on the type test alone. For a singleton the
     * result is the same.
     */
    object NavigationEnable : BridgeAction(ACTION_NAVIGATION_ENABLE), PayloadAction {
        override fun equals(other: Any?): Boolean {
            return other is NavigationEnable
        }

        override fun hashCode(): Int {
            return 37819361
        }

        override fun toString(): String {
            return "NavigationEnable"
        }
    }

    /**
     * Data-free singleton. Its equals uses only the type test, which matches identity because
     * there is one instance.
     */
    object RefreshBalance : BridgeAction(ACTION_REFRESH_BALANCE), NoPayloadAction {
        override fun equals(other: Any?): Boolean {
            return other is RefreshBalance
        }

        override fun hashCode(): Int {
            return 221983019
        }

        override fun toString(): String {
            return "RefreshBalance"
        }
    }

    /**
     * Data-free singleton in the NoPayloadAction group, with a fixed hash and its bare name as
     * toString.
     */
    object RefreshRewardPoints : BridgeAction(ACTION_REFRESH_REWARD_POINTS), NoPayloadAction {
        override fun equals(other: Any?): Boolean {
            return other is RefreshRewardPoints
        }

        override fun hashCode(): Int {
            return -348942333
        }

        override fun toString(): String {
            return "RefreshRewardPoints"
        }
    }

    /**
     * Each of the 19 constants is passed by exactly one of the 19 subclasses, so an event name
     * maps to its subclass one-to-one. Changing a value changes the eventName of that action
     * everywhere.
     */
    companion object {
        const val ACTION_AUTH_LOGOUT = "AUTH_LOGOUT"
        const val ACTION_BROADCAST = "BROADCAST"
        const val ACTION_CLOSE = "CLOSE"
        const val ACTION_FETCH_BALANCE = "FETCH_BALANCE"
        const val ACTION_KEEP_ALIVE = "KEEP_ALIVE"
        const val ACTION_LOAD_COMPLETE = "LOAD_COMPLETE"
        const val ACTION_LOAD_FAILED = "LOAD_FAILED"
        const val ACTION_NAVIGATE = "NAVIGATE"
        const val ACTION_OPEN_GAME_INFO = "OPEN_GAME_INFO"
        const val ACTION_OPEN_LINK = "OPEN_LINK"
        const val ACTION_SHOW_DEPOSIT = "SHOW_DEPOSIT"
        const val ACTION_TRACK = "TRACK"
        const val ACTION_REFRESH_BALANCE = "REFRESH_BALANCE"
        const val ACTION_SHOW_CUSTOM_NOTIFICATION = "SHOW_CUSTOM_NOTIFICATION"
        const val ACTION_SET_PAGE_BOTTOM_OFFSET = "SET_PAGE_BOTTOM_OFFSET"
        const val ACTION_SET_BALANCE = "SET_BALANCE"
        const val ACTION_REFRESH_REWARD_POINTS = "REFRESH_REWARD_POINTS"
        const val ACTION_NAVIGATION_DISABLE = "NAVIGATION_DISABLE"
        const val ACTION_NAVIGATION_ENABLE = "NAVIGATION_ENABLE"
    }
}
