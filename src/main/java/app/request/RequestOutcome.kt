/*
 * Represents a request's state as exactly one of four cases: pending, success, failure or
 * cancelled.
 */
package app.request

/**
 * Sealed, so a when over it can be exhaustive.
 */
sealed class RequestOutcome {

    class Pending(requestCode: String = "") : RequestOutcome()

    class Success(requestCode: String) : RequestOutcome()

    class Failure(requestCode: String) : RequestOutcome()

    class Cancelled(requestCode: String) : RequestOutcome()
}
