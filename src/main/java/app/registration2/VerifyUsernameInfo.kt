/*
 * Holds a username check's result: whether the name already exists, plus suggested alternatives.
 */
package app.registration2

data class VerifyUsernameInfo(
    val existing: Boolean,
    val suggestions: List<String>,
)
