/*
 * Immutable category value; a null availability is distinct from an empty list.
 */
package games

data class InGameNavCategoryEntity(
    val id: String,
    val name: String,
    val title: String,
    val url: String,
    val availability: List<String>?,
)
