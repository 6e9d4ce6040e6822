package com.velnedex.ballybet.ui.common

/**
 * The account UI's hooks that the vertical screens call.
 */
interface AccountUiSetter {
    /** Greets a member who has just logged in, with their name. */
    val onRecentLogin: RecentLogin

    fun interface RecentLogin {
        fun call(name: UXString)
    }
}
