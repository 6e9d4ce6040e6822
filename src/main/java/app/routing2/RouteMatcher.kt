/*
 * Finds a sports tab from a name by exact match, or from a path by suffix. Tabs are checked in
 * list order, and null is returned when none match.
 */
package app.routing2

import app.sports.SportsTab

object RouteMatcher {

    private val routes = listOf(
        SportsTab.Main,
        SportsTab.Live,
        SportsTab.Explore,
        SportsTab.Bets
    )

    fun findByName(name: String?): SportsTab? {
        return routes.firstOrNull { name == it.path.trim() }
    }

    fun findByPath(path: String): SportsTab? {
        return routes.firstOrNull { path.endsWith(it.path.trim()) }
    }
}
