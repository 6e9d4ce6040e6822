/*
 * Declares a paged loader exposing its state and whether more pages remain.
 */
package app.state2

import flows.ObservableState

interface ContentLoader<Page> {
    val state: ObservableState
    val hasMore: Boolean
    suspend fun loadNext(): Page?
}
