/*
 * Exposes the XMPP actions API's userId flow through StringFlowSource, unchanged.
 */
package app.sdk2

import app.sdk.SdkServices
import kotlinx.coroutines.flow.Flow as Flow3

class XmppLastMessageProvider(private val sdk: SdkServices) : StringFlowSource {
    override fun getValue(): Flow3<String> = sdk.xmppActionsApi.userId
}
