/*
 * Gson-mapped record pairing a message key with an unparsed string payload; both are nullable and
 * default to null.
 */
package casino.xmpp

import com.google.gson.annotations.SerializedName
import com.velnedex.ballybet.casino.shared.presentation.xmppactions.model.CasinoXmppMessageKey

data class CasinoXmppEvent(
    @SerializedName("xmppMessageKey") val casinoXmppMessageKey: CasinoXmppMessageKey? = null,
    @SerializedName("payload") val payload: String? = null
)
