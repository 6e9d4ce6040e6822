/*
 * Result of a submission: a nullable success flag and error text, both null by default.
 */
package app.ingame

data class SubmissionState(
    val isSubmissionSuccess: Boolean? = null,
    val error: String? = null
)
