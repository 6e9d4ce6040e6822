package app.routing

/**
 * Takes the member's previous login time as the server sends it and hands the toasts on to the screens: the
 * last-logged-in provider the login use cases set and the vertical screens collect.
 */
typealias LastLoginToastSource = lastlogin.LastLoggedInProvider
