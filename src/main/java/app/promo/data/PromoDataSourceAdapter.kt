/*
 * Answers the repository's bar-config request by delegating to the category data source's
 * last-played-game-bar fetch, suspending until it completes.
 */
package app.promo.data

import datasource.CategoryDataSource
import app.data.model.RemoteLastPlayedGameBarEntity

class PromoDataSourceAdapter(
    private val dataSource: CategoryDataSource,
) : PromoRepository {
    override suspend fun getBarConfig(): RemoteLastPlayedGameBarEntity =
        dataSource.fetchLastPlayedGameBar()
}
