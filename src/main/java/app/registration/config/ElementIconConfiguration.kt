/*
 * Describes one layout icon, where every image and link field is optional.
 */
package app.registration.config

data class ElementIconConfiguration(
    val image: String?,
    val imageUrl: String?,
    val url: String?
)
