/*
 * Exposes the SDK's XMPP actions flow through FlagCheck, reading the property again on each call,
 * without transforming it.
 */
package app.sdk2

import app.sdk.SdkServices
import com.velnedex.ballybet.casino.contracts.websocket.CasinoXmppAction
import kotlinx.coroutines.flow.Flow as Flow3

class CasinoXmppActionsProvider(private val sdk: SdkServices) : FlagCheck {
    override fun getValue(): Flow3<CasinoXmppAction> = sdk.xmppActionsApi.actions
}
