/*
 * Serializable display text for a screen, where the image and button may be absent.
 */
package app.geofencing

data class GeofencingViewData(
    val title: String,
    val image: String?,
    val reason: String,
    val button: String?) : java.io.Serializable
