/*
 * Navigation targets split by vertical, and only the vertical-agnostic target carries a
 * close-button flag.
 */
package navigation.path

sealed class NavigationPath {
    data class Casino(val path: String): NavigationPath()
    data class Sports(val path: String): NavigationPath()
    data class VerticalAgnostic(val path: String, val shouldShowCloseButton: Boolean) : NavigationPath()
}
