/*
 * The menu is Closed, or Main with an active index and category items.
 */
package app.home

import app.data.model.CategoryEntity

sealed class MenuState {
    object Closed : MenuState()
    data class Main(
        val activeIndex: Int,
        val menuItems: List<CategoryEntity>,
    ) : MenuState()
}
