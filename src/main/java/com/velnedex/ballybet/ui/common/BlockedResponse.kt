package com.velnedex.ballybet.ui.common

/**
 * The server's message for a blocked or paused account, as the error popup shows it.
 */
data class BlockedResponse(val message: String)
