/*
 * Session-limit display state; every field is nullable and starts as null.
 */
package app.ingame

data class SpanishSessionLimitState(
    val showSpanishSessionLimit: Boolean? = null,
    val sessionLimitType: SessionLimitType? = null,
    val submissionState: SubmissionState? = null
)
