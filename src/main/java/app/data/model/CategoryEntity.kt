/*
 * Category data in which only the icons list may be null.
 */
package app.data.model

data class CategoryEntity(
    val id: String,
    val name: String,
    val title: String,
    val icons: List<IconEntity>?,
    val url: String,
    val background: BackgroundEntity,
    val slug: String,
)
