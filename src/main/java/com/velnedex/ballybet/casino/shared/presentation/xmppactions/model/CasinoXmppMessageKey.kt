package com.velnedex.ballybet.casino.shared.presentation.xmppactions.model

import com.google.gson.annotations.SerializedName

/**
 * The xmppMessageKey of a casino XMPP event; Gson reads it by constant name, or by the name the
 * XMPP stanza gives it.
 */
enum class CasinoXmppMessageKey {
    MessageNotificationCasino,
    @SerializedName("message-immediate")
    MessageImmediateCasino
}
