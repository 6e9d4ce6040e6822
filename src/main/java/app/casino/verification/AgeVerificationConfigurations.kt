/*
 * Holds the minimum verified age as a string value.
 */
package app.casino.verification

data class AgeVerificationConfigurations(
    val minimumVerifiedAge: String
)
