/*
 * Holds a logged flag and an app name, defaulting to false and null.
 */
package app.navigation2

data class SearchViewState(
    val searchLoggedState: Boolean = false,
    val appName: String? = null
)
