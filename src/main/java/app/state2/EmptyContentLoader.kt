package app.state2

import flows.ObservableState

/**
 * A content loader with no pages: the login use case holds one (the rewards hub's loader, which no
 * class in the tree implements) and reads nothing from it.
 */
class EmptyContentLoader : ContentLoader<Nothing> {
    override val state: ObservableState = object : ObservableState {}
    override val hasMore: Boolean = false

    override suspend fun loadNext(): Nothing? = null
}
