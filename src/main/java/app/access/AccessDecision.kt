/*
 * Access check result: still pending, granted, or denied with a reason.
 */
package app.access

sealed class AccessDecision {
    object Pending : AccessDecision()
    object Granted : AccessDecision()
    data class Denied(val reason: String) : AccessDecision()
}
