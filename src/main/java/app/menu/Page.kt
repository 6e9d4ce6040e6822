/*
 * Wraps the image URL of a single page.
 */
package app.menu

data class Page(
    val imageUrl: String,
)
