/*
 * Holds the compliance and product logo image URLs as plain strings.
 */
package app.login.model

data class LoginUiLogos(
    val complianceLogoUrl: String,
    val productLogoUrl: String
)
