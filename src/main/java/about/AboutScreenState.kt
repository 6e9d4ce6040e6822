/*
 * Immutable data holder pairing a name string with a code string.
 */
package about

internal data class AboutScreenState(
    val name: String,
    val code: String
)
