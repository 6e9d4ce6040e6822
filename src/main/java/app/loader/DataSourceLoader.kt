/*
 * Adapts KeepAliveApi to KeepAliveUseCase: each load() makes one keepAlive() call.
 */
package app.loader

import app.account.api.KeepAliveApi
import keepalive.KeepAliveUseCase

class DataSourceLoader(val dataSource: KeepAliveApi) : KeepAliveUseCase {
    override suspend fun load() {
        dataSource.keepAlive()
    }
}
