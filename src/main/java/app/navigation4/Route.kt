/*
 * Routes: a default one, or main with its categories and selected index.
 */
package app.navigation4

import games.InGameNavCategoryEntity

sealed class Route {
    object Default : Route()
    data class Main(
        val selectedCategoryIndex: Int,
        val categories: List<InGameNavCategoryEntity>,
    ) : Route()
}
