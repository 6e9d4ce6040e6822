/*
 * Exposes the XMPP actions API's token flow through LazyListStateHolder, unchanged.
 */
package app.sdk2

import app.sdk.SdkServices
import kotlinx.coroutines.flow.Flow as Flow3

class XmppConnectionStateProvider(private val sdk: SdkServices) : LazyListStateHolder {
    override fun getValue(): Flow3<String> = sdk.xmppActionsApi.token
}
