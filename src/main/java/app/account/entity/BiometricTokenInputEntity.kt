/*
 * Pairs a decrypted token with a nullable rememberJwtToken as one input value.
 */
package app.account.entity

data class BiometricTokenInputEntity(
    val decryptedToken: String,
    val rememberJwtToken: String?,
)
