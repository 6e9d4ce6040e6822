/*
 * Adapts KeepAlive to KeepAliveApi by forwarding each keepAlive() call to sendKeepAlive().
 */
package app.flow

import app.account.api.KeepAliveApi
import network.keepalive.KeepAlive

class KeepAliveImpl(
    val keepAliveApi: KeepAlive
) : KeepAliveApi {

    override suspend fun keepAlive() {
        keepAliveApi.sendKeepAlive()
    }
}
