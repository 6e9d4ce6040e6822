/*
 * A FetchAction that suspends on the account API's fetchReference and returns its string.
 */
package data.source

import app.account.api.AccountApi

internal class DataSourceFetchAction(private val dataSource: AccountApi): FetchAction {
    override suspend fun fetch(): String {
        return dataSource.fetchReference()
    }
}
