/*
 * A Failure subtype that carries a single reason string.
 */
package app.failure

class ReasonError(val reason: String): Failure()
