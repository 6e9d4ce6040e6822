/*
 * Holds a navigation error message that a Navigate action can carry.
 */
package app.bridge

data class NavigationException(val exception: String)
