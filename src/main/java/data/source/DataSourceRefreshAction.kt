/*
 * A RefreshAction that calls reset on the account API when invoked.
 */
package data.source

import app.account.api.AccountApi

internal class DataSourceRefreshAction(private val dataSource: AccountApi): RefreshAction {
    override fun invoke() {
        dataSource.reset()
    }
}
