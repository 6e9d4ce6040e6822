package com.velnedex.ballybet.core.managers.configuration.models.cookieconsent

/**
 * Where the cookie consent popup is shown: in the on-boarding screens or in the lobby.
 */
enum class CookieConsentPosition {
    ON_BOARDING,
    LOBBY,
}
