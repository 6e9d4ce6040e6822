package externalscreen

import result.NavigationResult

/** The host opened the screen. */
object NavigationSucceeded : NavigationResult

/** No host was there to open the screen, or the host left the request alone. */
object NavigationIgnored : NavigationResult
