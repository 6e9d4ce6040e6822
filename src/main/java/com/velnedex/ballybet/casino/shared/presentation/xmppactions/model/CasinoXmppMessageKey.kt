package com.velnedex.ballybet.casino.shared.presentation.xmppactions.model

/**
 * The xmppMessageKey of a casino XMPP event; Gson reads it by constant name.
 */
enum class CasinoXmppMessageKey {
    MessageNotificationCasino,
    MessageImmediateCasino
}
